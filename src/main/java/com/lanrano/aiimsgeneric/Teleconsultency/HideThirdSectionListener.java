/*
 * Collapses the allergies section of the screening form, removing the field from layout, and sets
 * the show button to the check icon and the hide button to the red close icon.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;

import com.lanrano.aiimsjammu.R;

public final class HideThirdSectionListener implements  View.OnClickListener {

    public final ScreeningActivity activity;

    public HideThirdSectionListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ScreeningActivity thisActivity = activity;
        thisActivity.allergiesField.setVisibility(View.GONE);
        thisActivity.showAllergiesButton.setImageResource(R.drawable.covid_right);
        thisActivity.showHideAllergiesButton.setImageResource(R.drawable.covid_close_red);
    }
}
