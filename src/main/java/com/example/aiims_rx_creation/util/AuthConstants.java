/*
 * Holds one int constant, DEFAULT_VALUE, set to zero in a static initializer.
 */
package com.example.aiims_rx_creation.util;

public abstract class AuthConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        String algorithm = ApiConfig.HASH_ALGORITHM;
    }
}
