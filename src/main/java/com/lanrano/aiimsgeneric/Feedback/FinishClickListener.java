/*
 * On click, closes the activity held by the given FeedbackSuccessListener; the clicked view itself
 * is not used.
 */
package com.lanrano.aiimsgeneric.Feedback;

import android.view.View;

public final  class FinishClickListener implements View.OnClickListener {
	
public final FeedbackSuccessListener successListener;

    public FinishClickListener(FeedbackSuccessListener s) {
        this.successListener = s;
    }

    @Override
    public void onClick(View v) {
    	this.successListener.activity.finish();
    }
}
