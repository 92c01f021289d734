package com.lanrano.aiimsgeneric.TariffEnquiry;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

/**
 * A failed token or tariff request: hides the progress card and shows the error.
 */
public final class TokenErrorListener implements Response.ErrorListener {
    public final TariffActivity activity;

    public TokenErrorListener(TariffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        ErrorHandler.showError(activity, error);
    }
}
