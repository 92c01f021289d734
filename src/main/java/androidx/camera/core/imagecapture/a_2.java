/*
 * Declares an abstract class with no fields, constructors or methods.
 */
package androidx.camera.core.imagecapture;

public abstract class a_2 {
}
