/*
 * Expands the screening form's conditions field, applying the same visibility and icons to
 * conditionsField, showConditionsButton and hideConditionsButton as ShowSecondSectionListener
 * does.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;

import com.lanrano.aiimsjammu.R;

public final class ShowThirdSectionListener implements  View.OnClickListener {

    public final ScreeningActivity activity;

    public ShowThirdSectionListener(ScreeningActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        ScreeningActivity thisActivity = activity;
        thisActivity.conditionsField.setVisibility(View.VISIBLE);
        thisActivity.showConditionsButton.setImageResource(R.drawable.right);
        thisActivity.hideConditionsButton.setImageResource(R.drawable.close);
    }
}
