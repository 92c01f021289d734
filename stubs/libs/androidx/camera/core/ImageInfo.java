/*
 * Stand-in for CameraX (androidx.camera:camera-core, camera-camera2, camera-lifecycle, camera-view),
 * which no registry here serves. The camera is a device: here it keeps the use cases it is given
 * and delivers no frame.
 */
package androidx.camera.core;

/** A frame's metadata. */
public interface ImageInfo {
    /** How far the frame must be turned to stand upright, in degrees. */
    int getRotationDegrees();
}
