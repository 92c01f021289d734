/*
 * Declares an empty abstract class, used as the cast type for values accepted by kinds 0 and 1 in
 * k.
 */
package androidx.camera.core.imagecapture;

public abstract class e {
}
