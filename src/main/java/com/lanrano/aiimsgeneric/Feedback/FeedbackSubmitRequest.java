/*
 * Volley calls getParams when it builds the body at send time, so the answers are read as they are
 * then, not when the request was created.
 */
package com.lanrano.aiimsgeneric.Feedback;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.RetryPolicies;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the questionnaire answers with the patient's CR number, mobile number and hospital code.
 */
public final class FeedbackSubmitRequest extends StringRequest {
    public final FeedbackActivity activity;

    public FeedbackSubmitRequest(FeedbackActivity activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
        setRetryPolicy(RetryPolicies.DEFAULT);
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        String[] answers = activity.answers.all();
        // The answer at index i is sent under the key answer(i+1); for example index 0 becomes
        // answer1 and index 18 becomes answer19.
        for (int i = 0; i < answers.length; i++) {
            params.put("answer" + (i + 1), answers[i]);
        }
        params.put("crNo", String.valueOf(activity.ratingHelper.getCrNo()));
        params.put("mobileNo", String.valueOf(activity.ratingHelper.getMobileNo()));
        // The hospital code comes from the app constant, not from the patient details that
        // ratingHelper supplies.
        params.put("hospCode", AppConstants.HOSP_CODE);
        return params;
    }
}
