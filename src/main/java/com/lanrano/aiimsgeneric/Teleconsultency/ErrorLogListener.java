/*
 * Volley error listener whose only action is converting the error to a string; the UI and app
 * state stay unchanged.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class ErrorLogListener implements Response.ErrorListener {


    @Override
    public final void onErrorResponse(VolleyError error) {

        Objects.toString(error);
    }


}
