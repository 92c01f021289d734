package com.lanrano.aiimsgeneric.Feedback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

/**
 * A failed feedback submit: the error is shown and the answers stay for another try.
 */
public final class FeedbackErrorListener implements Response.ErrorListener {
    public final FeedbackActivity activity;

    public FeedbackErrorListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorHandler.handleError(activity, error);
    }
}
