/*
 * Collapses the medications section of the screening form and swaps both toggle icons to mark the
 * section as hidden.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;

import com.lanrano.aiimsjammu.R;

public final class HideFirstSectionListener implements  View.OnClickListener {
    public final ScreeningActivity activity;

    public HideFirstSectionListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // GONE also frees the field's layout space, unlike INVISIBLE.
        activity.medicationsField.setVisibility(View.GONE);
        activity.showMedicationsButton.setImageResource(R.drawable.covid_right);
        activity.hideMedicationsButton.setImageResource(R.drawable.covid_close_red);
    }
}
