package com.example.aiims_rx_creation.adaptor;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/*
 * Volley error listener that ignores errors.
 */
public final class SilentErrorListener implements Response.ErrorListener {
    /**
     * Any network failure is dropped here, so the caller gets no callback and no message when the
     * request fails.
     */
    @Override
    public void onErrorResponse(VolleyError error) {}
}
