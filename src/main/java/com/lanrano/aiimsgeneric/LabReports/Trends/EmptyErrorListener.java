/*
 * Volley error callback that does nothing, so a failed request is dropped without any message.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
