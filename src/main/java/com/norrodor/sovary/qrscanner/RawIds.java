package com.norrodor.sovary.qrscanner;

/**
 * Fixed ids for raw resource files opened by name elsewhere.
 */
public abstract class RawIds {
    public static final int abdm = 2131951616;
    public static final int fcm_cert = 2131951617;
    public static final int prodssl = 2131951622;
    public static final int uatssl = 2131951625;
}
