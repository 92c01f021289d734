package androidx.camera.core.impl.utils;

/**
 * The desk home's count of today's OPD patients, which the optimizer placed under this
 * library-looking name (CameraX has no such public class).
 */
public final class j {

    public int a;

    public j(int count) {
        this.a = count;
    }
}
