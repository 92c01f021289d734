/*
 * Reports Volley failures from registration requests through ErrorHandler.showError, with the mode
 * chosen by the caller deciding any extra UI work.
 */
package com.lanrano.aiimsgeneric.Registration;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class RegistrationErrorListener
        implements Response.ErrorListener {

    public final int errorMode;
    /**
     * Activity whose register button and progress view are reset, and which hosts the error
     * display.
     */
    public final RegistrationActivity activity;

    public RegistrationErrorListener(RegistrationActivity activity, int errorMode) {
        this.errorMode = errorMode;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        RegistrationActivity activityLoc = this.activity;
        // Modes 1 and 2, used by the two registration request paths, re-enable the register button
        // and hide progress before the error is shown. Mode 0 also prints the stack trace, and
        // mode 3 or any other value only shows the error.
        switch (errorMode){
            case 0:
                error.printStackTrace();
                error.toString();
                // Passing the error to error handler
                ErrorHandler.showError(activityLoc, error);
                break;
            case 1:
                activityLoc.registerButton.setEnabled(true);
                activityLoc.progressView.setVisibility(View.GONE);
                // Passing the error to error handler
                ErrorHandler.showError(activityLoc, error);
                break;
            case 2:
                activityLoc.registerButton.setEnabled(true);
                activityLoc.progressView.setVisibility(View.GONE);
                // Passing the error to error handler
                ErrorHandler.showError(activityLoc, error);
                break;
            case 3:
                // Passing the error to error handler
                ErrorHandler.showError(activityLoc, error);
                break;
            default:
                // Passing the error to error handler
                ErrorHandler.showError(activityLoc, error);
        }

    }
}
