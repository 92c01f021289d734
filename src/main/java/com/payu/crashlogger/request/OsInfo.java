/*
 * Immutable value describing the operating system by build, kernel version and version. The name
 * is fixed to Android in its text form, equality and hash.
 */
package com.payu.crashlogger.request;

import kotlin.jvm.internal.Intrinsics;

public final class OsInfo {
    public final String build;
    public final String kernelVersion;
    public final String version;

    public OsInfo(String build, String kernelVersion, String version) {
        this.build = build;
        this.kernelVersion = kernelVersion;
        this.version = version;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Os(build=");

        sb.append(this.build);
        sb.append(", kernel_version=");

        sb.append(this.kernelVersion);
        sb.append(", name=");
        // The name is not stored. The literal is written so the output reads Os(build=...,
        // kernel_version=..., name=Android, version=...).
        sb.append("Android");
        sb.append(", version=");

        return androidx.profileinstaller.c.n(sb, this.version, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OsInfo)) {
            return false;
        }
        OsInfo other = (OsInfo) obj;
        String str = other.build;

        if (!Intrinsics.areEqual(this.build, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kernelVersion, other.kernelVersion)) {
            return false;
        }
        // Both sides are the same literal, so equality rests on the three stored fields.
        if (!Intrinsics.areEqual("Android", "Android")) {
            return false;
        }
        return Intrinsics.areEqual(this.version, other.version);
    }

    @Override
    public final int hashCode() {
        // Folds build, kernelVersion, the fixed name and version in that order, with a multiplier
        // of 31. All three fields must be non-null.
        int i = this.build.hashCode() * 31;

        int m = (this.kernelVersion.hashCode() + i) * 31;

        String str = "Android";

        return this.version.hashCode() + ((m + str.hashCode()) * 31);
    }
}
