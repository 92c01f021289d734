package androidx.camera.camera2.internal;

/**
 * The "Dismiss" of the doctor desk's audio-analysis retry dialog (types 9 and 10), which the
 * optimizer placed under this library-looking name (CameraX has no such public class). The
 * dialog closes itself; nothing else happens.
 */
public final class h implements Runnable {
    public final int a;

    public h(int type) {
        this.a = type;
    }

    @Override
    public final void run() {
    }
}
