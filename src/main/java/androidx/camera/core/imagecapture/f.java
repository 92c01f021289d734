/*
 * Declares an empty abstract class, used as the cast type for values accepted by h's default case.
 */
package androidx.camera.core.imagecapture;

public abstract class f {
}
