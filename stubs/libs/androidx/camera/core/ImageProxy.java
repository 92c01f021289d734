/*
 * Stand-in for CameraX (androidx.camera:camera-core, camera-camera2, camera-lifecycle, camera-view),
 * which no registry here serves. The camera is a device: here it keeps the use cases it is given
 * and delivers no frame.
 */
package androidx.camera.core;

/** One camera frame; the stand-in camera delivers none. */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    /** The frame's media image. */
    android.media.Image getImage();

    /** The frame's metadata. */
    ImageInfo getImageInfo();
}
