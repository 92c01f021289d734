/*
 * Executor that chooses the thread for each task by mode: inline on the caller (0), a new thread
 * per task (1), the Android main looper (2) or the React Native UI thread (3). The no-argument
 * constructor selects the main-looper mode, and unknown modes run inline.
 */
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.UiThreadUtil;

import java.util.concurrent.Executor;

public final class ThreadSwitchExecutor implements Executor {
    public static volatile ThreadSwitchExecutor instance;

    public int mode;

    public ThreadSwitchExecutor() {
        this(2);
    }

    public ThreadSwitchExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {


        switch (mode) {
            // calling thread
            case 0: {
                runnable.run();
                break;
            }
            // new thread
            case 1: {
                // Each task gets its own unpooled, default-named thread.
                new Thread(runnable).start();


            }
            break;
            // UI thread
            case 2: {
                Handler mUiThreadHandler;
                {
                    // A new Handler is built on every call, and post runs the task later on the
                    // main thread even when called from that thread.
                    mUiThreadHandler = new Handler(Looper.getMainLooper());
                    mUiThreadHandler.post(runnable);
                }
            }
            break;
            // React Native UI thread, inline when already on it
            case 3: {
                {
                    // Runs at once when already on the UI thread, unlike mode 2, which always
                    // defers.
                    if (UiThreadUtil.isOnUiThread()) {
                        runnable.run();
                    } else {
                        UiThreadUtil.runOnUiThread(() -> runnable.run());
                    }

                }

            }
            break;
            default: {
                // Unknown modes, e.g. 4, run on the caller's thread.
                runnable.run();
            }
        }
    }
}
