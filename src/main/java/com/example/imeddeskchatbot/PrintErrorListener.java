/*
 * Error listener for feedback requests that only prints the Volley error's stack trace and shows
 * nothing to the user.
 */
package com.example.imeddeskchatbot;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PrintErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}
