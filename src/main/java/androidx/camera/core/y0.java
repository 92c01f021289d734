/*
 * Enum of three states: unknown, success, or conversion error.
 */
package androidx.camera.core;

public enum y0 {
    UNKNOWN,
    SUCCESS,
    ERROR_CONVERSION;
}
