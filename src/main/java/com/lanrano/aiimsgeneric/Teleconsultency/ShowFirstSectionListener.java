/*
 * Expands the medications section of the screening form and sets the show button to the check icon
 * and the hide button to the plain close icon, undoing the collapsed look.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;

import com.lanrano.aiimsjammu.R;

public final class ShowFirstSectionListener implements  View.OnClickListener {
    public final ScreeningActivity activity;

    public ShowFirstSectionListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.medicationsField.setVisibility(View.VISIBLE);
        activity.showMedicationsButton.setImageResource(R.drawable.right);
        activity.hideMedicationsButton.setImageResource(R.drawable.close);
    }
}
