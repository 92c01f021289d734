/*
 * Stores a chosen smile rating as a string in one answer field of the activity. questionIndex 0
 * writes answer10, and any other value writes answer7.
 */
package com.lanrano.aiimsgeneric.Feedback;

public final class FeedbackRatingListener implements com.hsalf.smilerating.SmileRating.OnRatingSelectedListener {

public final FeedbackActivity activity;
public final int       questionIndex;

   
    public FeedbackRatingListener(FeedbackActivity s, int i) {
        this.questionIndex = i;
        this.activity      = s;
    }

    @Override
    public final void onRatingSelected(int i, boolean reselected) {
         int i2 = this.questionIndex;
        FeedbackActivity s2      = this.activity ;
        switch (i2) {
            case 0:
                s2.answers.answer10 = String.valueOf(i) ;
                return;
            default:
                s2.answers.answer7 = String.valueOf(i);
        }
    }
}
