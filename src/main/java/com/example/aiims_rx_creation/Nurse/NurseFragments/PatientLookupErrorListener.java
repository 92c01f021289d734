/*
 * Logs a failed patient lookup by printing the Volley error's stack trace, and changes no UI.
 */
package com.example.aiims_rx_creation.Nurse.NurseFragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PatientLookupErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The message string is fetched and then discarded. Only the stack trace is printed.
        volleyError.getMessage();
        volleyError.printStackTrace();
    }
}
