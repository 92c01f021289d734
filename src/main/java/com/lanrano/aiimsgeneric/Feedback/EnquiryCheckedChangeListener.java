package com.lanrano.aiimsgeneric.Feedback;

import android.widget.RadioGroup;

import com.lanrano.aiimsjammu.R;

/**
 * The enquiry type of the feedback charts (general, special or all), kept in selectedValue for
 * the next question picked from the list.
 */
public final class EnquiryCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final ViewFeedback activity;
    public final int kind;

    public EnquiryCheckedChangeListener(ViewFeedback activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // General is the type checked at start, whose value the screen starts with.
        if (checkedId == R.id.radio_general) {
            activity.selectedValue = "4";
        } else if (checkedId == R.id.radio_special) {
            activity.selectedValue = "5";
        } else if (checkedId == R.id.radio_all) {
            activity.selectedValue = "0";
        }
    }
}
