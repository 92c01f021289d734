/*
 * Immutable value holding an app's build, identifier and version, with field-by-field equality, a
 * hash over the same fields and a readable text form.
 */
package com.payu.crashlogger.request;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {

    public final String appBuild;
    public final String appIdentifier;
    public final String appVersion;

    public AppInfo(String appBuild, String appIdentifier, String appVersion) {
        this.appBuild = appBuild;
        this.appIdentifier = appIdentifier;
        this.appVersion = appVersion;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("App(app_build=");

        sb.append(this.appBuild);
        sb.append(", app_identifier=");

        sb.append(this.appIdentifier);
        sb.append(", app_version=");

        return androidx.profileinstaller.c.n(sb, this.appVersion, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof admits only AppInfo. Intrinsics.areEqual treats two
        // nulls as equal, so null fields still compare.
        if (!(obj instanceof AppInfo)) {
            return false;
        }
        AppInfo other = (AppInfo) obj;
        String str = other.appBuild;

        if (!Intrinsics.areEqual(this.appBuild, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appIdentifier, other.appIdentifier)) {
            return false;
        }
        return Intrinsics.areEqual(this.appVersion, other.appVersion);
    }

    @Override
    public final int hashCode() {
        // Needs appBuild and appVersion to be non-null, because both are dereferenced directly.
        // The fields are folded in with a multiplier of 31, in the same order equals checks them.
        int i = this.appBuild.hashCode() * 31;

        int m = androidx.profileinstaller.c.c(this.appIdentifier, i, 31);


        return this.appVersion.hashCode() + m;
    }
}
