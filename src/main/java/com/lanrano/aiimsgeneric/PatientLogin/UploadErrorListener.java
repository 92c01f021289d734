/*
 * Error side of the profile-image upload: prints the Volley error's stack trace, then passes the
 * error with the fragment's host activity to ErrorHandler.handleError.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class UploadErrorListener implements Response.ErrorListener {
    public final PatientProfileFragment fragment;

    public UploadErrorListener(PatientProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        ErrorHandler.handleError(fragment.getActivity(), error);
    }
}
