/*
 * Shared Boolean flags; the default-true flag is the same object as TRUE_FLAG.
 */
package com.example.aiims_rx_creation.util;

public abstract class BooleanConstants {

    public static final Boolean FALSE_FLAG = Boolean.FALSE;
    public static final Boolean TRUE_FLAG = Boolean.TRUE;
    public static final Boolean DEFAULT_TRUE_FLAG = TRUE_FLAG;
}
