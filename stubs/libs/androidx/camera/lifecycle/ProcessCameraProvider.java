/*
 * Stand-in for CameraX (androidx.camera:camera-core, camera-camera2, camera-lifecycle, camera-view),
 * which no registry here serves. The camera is a device: here it keeps the use cases it is given
 * and delivers no frame.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One provider per process; it keeps the use cases bound to it. */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        bound.addAll(Arrays.asList(useCases));
        return new Camera() { };
    }

    public boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    public void unbindAll() {
        bound.clear();
    }
}
