package com.lanrano.aiimsgeneric.Feedback;

/**
 * The answers of the feedback questionnaire, one rating (0-4 as text) per question.
 */
public final class DashboardViews {
    public String answer1, answer2, answer3, answer4, answer5, answer6, answer7, answer8, answer9, answer10;
    public String answer11, answer12, answer13, answer14, answer15, answer16, answer17, answer18, answer19;

    public String[] all() {
        return new String[]{answer1, answer2, answer3, answer4, answer5, answer6, answer7, answer8, answer9, answer10,
                answer11, answer12, answer13, answer14, answer15, answer16, answer17, answer18, answer19};
    }
}
