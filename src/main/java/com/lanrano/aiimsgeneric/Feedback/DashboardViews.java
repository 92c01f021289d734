package com.lanrano.aiimsgeneric.Feedback;

/**
 * Two holders in one class: the answers of the feedback questionnaire, one rating (1-5 as text, "0" unrated)
 * per question, and the views of the bio-medical-waste dashboard (BmwDashboardActivity), which
 * casts each view to its type.
 */
public final class DashboardViews {
    public String answer1, answer2, answer3, answer4, answer5, answer6, answer7, answer8, answer9, answer10;
    public String answer11, answer12, answer13, answer14, answer15, answer16, answer17, answer18, answer19;

    public Object root, bmwTitle, arrowIcon, arrowIconBlack, arrowIconBlue, arrowIconRed, blackDustbinCard, blueDustbinCard,
            dropdownTextView, logoutButton, noDataLayout, progressBar, progressBarCard, progressBarLayout, redDustbinCard,
            toolbar, toolbarLayout, topBar, yellowDustbinCard;

    public String[] all() {
        return new String[]{answer1, answer2, answer3, answer4, answer5, answer6, answer7, answer8, answer9, answer10,
                answer11, answer12, answer13, answer14, answer15, answer16, answer17, answer18, answer19};
    }
}
