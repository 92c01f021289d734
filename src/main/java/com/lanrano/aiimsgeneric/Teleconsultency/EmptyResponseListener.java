/*
 * Volley success listener that accepts a string reply and ignores it.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.Response;

public final class EmptyResponseListener implements Response.Listener {

    public EmptyResponseListener() {
        super();
    }

    public final void onResponse(Object response) {
        final String response1 = (String) response;
    }
}
