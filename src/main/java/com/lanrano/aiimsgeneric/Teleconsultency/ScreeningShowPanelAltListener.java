/*
 * Shows the allergies field on the screening screen and switches the two allergy buttons to the
 * "right" and "close" icons. It runs the same three steps as the other show-panel listener.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;

import com.lanrano.aiimsjammu.R;

public final class ScreeningShowPanelAltListener implements View.OnClickListener {
  public final ScreeningActivity activity;

  public ScreeningShowPanelAltListener(final ScreeningActivity act) {
    this.activity = act;
  }

  @Override
  public void onClick(final View view) {
    this.activity.allergiesField.setVisibility(View.VISIBLE);
    this.activity.showAllergiesButton.setImageResource(R.drawable.right);
    this.activity.showHideAllergiesButton.setImageResource(R.drawable.close);
  }
}
