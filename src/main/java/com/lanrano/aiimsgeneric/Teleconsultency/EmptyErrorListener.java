/*
 * Volley error listener that ignores failures entirely, with no UI change, logging or retry.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
