package kotlin.jvm.internal;

import android.app.Activity;
import android.content.Intent;

/**
 * The app's "share app" action, which the optimizer placed under this library-looking name (the
 * Kotlin standard library has no class of this name). The ABHA screens and the drawer call it
 * from their share menu item.
 */
public final class i {

    private i() {
    }

    /**
     * Opens the system chooser to share a link to the app in its store.
     */
    public static void v(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
