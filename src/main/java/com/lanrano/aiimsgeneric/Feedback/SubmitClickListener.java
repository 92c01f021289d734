/*
 * On click, builds a FeedbackSubmitRequest for FEEDBACK_URL from the activity, with success and
 * error listeners bound to it, and adds it to the shared Volley queue for asynchronous sending.
 */
package com.lanrano.aiimsgeneric.Feedback;

import android.view.View;

import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;

public final  class SubmitClickListener implements View.OnClickListener {
	
public final FeedbackActivity activity;

    public SubmitClickListener(FeedbackActivity s) {
        this.activity = s;
    }

    @Override
    public void onClick(View v) {
        FeedbackActivity s  = this.activity;
        s.getClass();
        // A new request is made per click, so repeated taps queue repeated submissions.
        FeedbackSubmitRequest stringRequest = new FeedbackSubmitRequest(s, AppConstants.FEEDBACK_URL, new FeedbackSuccessListener(s), new FeedbackErrorListener(s));

        VolleySingleton.getInstance(s).addToRequestQueue(stringRequest);
    }
}
