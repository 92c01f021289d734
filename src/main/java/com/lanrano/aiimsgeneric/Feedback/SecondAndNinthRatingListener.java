/*
 * Writes the picked smile level as text into answer2 or answer9, so one class covers two rating
 * widgets told apart by index.
 */
package com.lanrano.aiimsgeneric.Feedback;

/**
 * Rating listener for questions 2 (index 0) and 9 (any other index).
 */
public final class SecondAndNinthRatingListener implements com.hsalf.smilerating.SmileRating.OnRatingSelectedListener {
    public final FeedbackActivity activity;
    public final int questionIndex;

    public SecondAndNinthRatingListener(FeedbackActivity activity, int questionIndex) {
        this.activity = activity;
        this.questionIndex = questionIndex;
    }

    @Override
    public final void onRatingSelected(int level, boolean reselected) {
        // Index 0 selects question 2; every other index, such as 1 or 8, writes answer9.
        if (questionIndex == 0) {
            activity.answers.answer2 = String.valueOf(level);
        } else {
            activity.answers.answer9 = String.valueOf(level);
        }
    }
}
