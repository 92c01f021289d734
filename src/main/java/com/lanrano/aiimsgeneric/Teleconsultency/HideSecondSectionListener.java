/*
 * Collapses the conditions section of the screening form, removing the field from layout, and
 * switches its show and hide buttons to the icons that mark a closed section.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;

import com.lanrano.aiimsjammu.R;

public final class HideSecondSectionListener implements  View.OnClickListener {

    public final ScreeningActivity activity;

    public HideSecondSectionListener(ScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ScreeningActivity thisActivity = activity;

        thisActivity.conditionsField.setVisibility(View.GONE);
        thisActivity.showConditionsButton.setImageResource(R.drawable.covid_right);
        thisActivity.hideConditionsButton.setImageResource(R.drawable.covid_close_red);
    }
}
