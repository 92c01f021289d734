/*
 * Reports a failed status or remark POST by passing the Volley error, with the context given at
 * construction, to ErrorHandler.handleError.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

/** A request update that failed is reported to the doctor. */
public final class JsonPostErrorListener implements Response.ErrorListener {
    public final Context context;

    public JsonPostErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorHandler.handleError(context, error);
    }
}
