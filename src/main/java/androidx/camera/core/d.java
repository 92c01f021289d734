package androidx.camera.core;

/**
 * The app's hidden-string helper, which R8 moved into this package. r returns its argument
 * unchanged: nothing is decoded here, and a caller gets the literal it passed (the stand-in server
 * takes that value as the key).
 */
public abstract class d {

    /**
     * Returns value unchanged.
     */
    public static String r(String value) {
        return value;
    }
}
