package com.lanrano.aiimsgeneric.Feedback;

import android.widget.RadioGroup;

import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsjammu.R;

/**
 * The roster type chosen on the OPD enquiry screen: All shows every department, General and
 * Special those of that roster type.
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final Enquiry activity;
    public final int kind;

    public CheckedChangeListener(Enquiry activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_general) {
            activity.filterDepartments("General");
        } else if (checkedId == R.id.radio_special) {
            activity.filterDepartments("Special");
        } else {
            activity.filterDepartments(null);
        }
    }
}
