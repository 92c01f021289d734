package androidx.camera.core.processing.concurrent;

import android.app.Activity;
import android.widget.Toast;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.lanrano.aiimsgeneric.eStamping.EstampingActivity;

import java.util.concurrent.ExecutionException;

/**
 * The app's tasks for the main thread, which the optimizer merged under this library-looking name
 * (CameraX has no such public class). Types 8 and 9: the ABHA linking screens show their error
 * message (c). Type 11: once the camera provider is ready, the eStamping screen binds its camera.
 */
public final class d implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public d(int type, Object owner, Object value) {
        this.a = type;
        this.b = owner;
        this.c = value;
    }

    @Override
    public final void run() {
        switch (a) {
            case 8:
            case 9:
                Toast.makeText((Activity) b, (String) c, Toast.LENGTH_LONG).show();
                return;
            case 11:
                try {
                    ((EstampingActivity) b).bindCamera(((ListenableFuture<ProcessCameraProvider>) c).get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
                return;
            default:
                return;
        }
    }
}
