/*
 * Click handler that reveals the medications field of a ScreeningActivity and swaps the two toggle
 * icons, giving the show button the right drawable and the hide button the close drawable.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;

import com.lanrano.aiimsjammu.R;

public final class ScreeningShowListener implements View.OnClickListener {

    public final ScreeningActivity screeningActivity;


    public ScreeningShowListener(ScreeningActivity screeningActivity) {
        this.screeningActivity = screeningActivity;
    }

    @Override
    public void onClick(View v) {
        screeningActivity.medicationsField.setVisibility(View.VISIBLE);
        screeningActivity.showMedicationsButton.setImageResource(R.drawable.right);
        screeningActivity.hideMedicationsButton.setImageResource(R.drawable.close);
    }
}
