/*
 * Stores the chosen smile level as text in answer1 or answer8, so one class serves two rating
 * widgets that differ only by index.
 */
package com.lanrano.aiimsgeneric.Feedback;

/**
 * Rating listener for questions 1 (index 0) and 8 (any other index).
 */
public final class FirstAndEighthRatingListener implements com.hsalf.smilerating.SmileRating.OnRatingSelectedListener {
    public final FeedbackActivity activity;
    public final int questionIndex;

    public FirstAndEighthRatingListener(FeedbackActivity activity, int questionIndex) {
        this.activity = activity;
        this.questionIndex = questionIndex;
    }

    @Override
    public final void onRatingSelected(int level, boolean reselected) {
        // Only index 0 means question 1; any other index, for example 1 or 7, writes answer8.
        if (questionIndex == 0) {
            activity.answers.answer1 = String.valueOf(level);
        } else {
            activity.answers.answer8 = String.valueOf(level);
        }
    }
}
