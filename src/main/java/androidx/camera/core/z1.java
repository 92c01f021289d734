/*
 * Unchecked exception with message and cause; y1 builds one on cancellation.
 */
package androidx.camera.core;

public final class z1 extends RuntimeException {

    public z1(String message, Throwable cause) {
        super(message, cause);
    }
}
