package androidx.camera.camera2.internal.compat;

import com.lanrano.aiimsgeneric.DoctorDesk.AnalyzeErrorListener;
import com.lanrano.aiimsgeneric.DoctorDesk.AnalyzeResponseListener;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;

import java.io.File;

/**
 * The "Retry" of the doctor desk's failed audio analysis, which the optimizer placed under this
 * library-looking name (CameraX has no such public class): the same recording is analysed again
 * for the same step and tag. Type 7 comes from a response that could not be read, type 8 from a
 * network error.
 */
public final class d implements Runnable {
    public final Object a;
    public final Integer b;
    public final String c;
    public final File d;
    public final int e;

    public d(Object listener, Integer step, String tag, File audioFile, int type) {
        this.a = listener;
        this.b = step;
        this.c = tag;
        this.d = audioFile;
        this.e = type;
    }

    @Override
    public final void run() {
        DeskActivity activity = e == 7 ? ((AnalyzeResponseListener) a).activity : ((AnalyzeErrorListener) a).activity;
        activity.analyzeAudio(b, c, d);
    }
}
