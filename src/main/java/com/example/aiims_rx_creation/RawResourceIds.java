/*
 * Three int compile-time constants named after raw resources, copied into callers when compiled.
 */
package com.example.aiims_rx_creation;

public abstract class RawResourceIds {
    public static final int fcm_cert = 2131951617;
    public static final int prodssl = 2131951622;
    public static final int uatssl = 2131951625;
}
