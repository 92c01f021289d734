/*
 * Stand-in for CameraX (androidx.camera:camera-core, camera-camera2, camera-lifecycle, camera-view),
 * which no registry here serves. The camera is a device: here it keeps the use cases it is given
 * and delivers no frame.
 */
package androidx.camera.core;

/** The preview use case: it keeps the surface provider it is given and sends it no frame. */
public final class Preview extends UseCase {
    /** Where preview frames would be drawn. */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
