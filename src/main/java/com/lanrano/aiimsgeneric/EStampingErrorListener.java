/*
 * One callback object serves Play services task failures, Volley error responses and activity
 * results, and the constructor's kind picks the branch each callback takes. Kinds 0 and 1 matter
 * only to onFailure and kind 3 only to onErrorResponse; any other kind falls to each switch's
 * default.
 */
package com.lanrano.aiimsgeneric;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.EncryptionUrls;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.google.android.gms.tasks.OnFailureListener;


public final class EStampingErrorListener implements OnFailureListener, Response.ErrorListener, androidx.activity.result.ActivityResultCallback {
    // Selects which of the merged callbacks this instance carries out.
    public final int kind;

    public EStampingErrorListener(final int kind) {
        this.kind = kind;
    }


    @Override
    public void onActivityResult(final Object o) {
        // The cast throws ClassCastException if the result is not a Boolean, while a null result
        // passes the cast.
        final Boolean granted = (Boolean) o;
        final int requestCode = DashboardActivity.NO_REQUEST_CODE;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        switch (this.kind) {
            default: {
                final int requestCode = DashboardActivity.NO_REQUEST_CODE;
                volleyError.getMessage();
                return;
            }
            case 3: {
                final String keyUrl = EncryptionUrls.GET_KEY_URL;
                return;
            }
        }
    }

    @Override
    public void onFailure(final Exception ex) {
        switch (this.kind) {
            default: {
                // Every kind other than 0 and 1 lands here and prints the exception's stack trace.
                ex.printStackTrace();
                return;
            }
            case 1: {
                final int requestCode = SplashScreen.versionCode;
                return;
            }
            case 0: {
                final int requestCode = SplashScreen.versionCode;
                return;
            }
        }
    }
}
