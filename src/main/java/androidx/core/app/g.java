package androidx.core.app;

import android.app.Activity;

/**
 * The app's permission request helper, which the optimizer placed under this library-looking
 * name (androidx.core has no such public class).
 */
public class g {

    /**
     * Asks the user for the permissions; the result reaches the activity's
     * onRequestPermissionsResult with the request code.
     */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
