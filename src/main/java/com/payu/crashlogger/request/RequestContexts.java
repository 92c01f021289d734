/*
 * Groups a request's app, device and OS descriptions into one value, with field-by-field equality,
 * a combined hash and a nested text form.
 */
package com.payu.crashlogger.request;

import kotlin.jvm.internal.Intrinsics;

public final class RequestContexts {

    public final AppInfo app;
    public final DeviceInfo device;
    public final OsInfo os;

    public RequestContexts(AppInfo app, DeviceInfo device, OsInfo os) {
        this.app = app;
        this.device = device;
        this.os = os;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestContexts)) {
            return false;
        }
        RequestContexts other = (RequestContexts) obj;

        if (!Intrinsics.areEqual(this.app, other.app)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.device, other.device)) {
            return false;
        }
        return Intrinsics.areEqual(this.os, other.os);
    }

    @Override
    public final int hashCode() {
        // Computes (app*31 + device)*31 + os, in the same order equals compares the fields. All
        // three must be non-null.
        return this.os.hashCode() + ((this.device.hashCode() + (this.app.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Nested toString calls give e.g. Contexts(app=App(...), device=..., os=Os(...)).
        return "Contexts(app=" + this.app + ", device=" + this.device + ", os=" + this.os + ')';
    }
}
