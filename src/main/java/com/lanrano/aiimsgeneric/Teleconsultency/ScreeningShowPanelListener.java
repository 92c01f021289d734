/*
 * Shows the allergies field on the screening screen and sets the show button to the "right" icon
 * and the show/hide button to the "close" icon.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;

import com.lanrano.aiimsjammu.R;

public final class ScreeningShowPanelListener implements View.OnClickListener {
  public final ScreeningActivity activity;

  public ScreeningShowPanelListener(final ScreeningActivity act) {
    this.activity = act;
  }

  @Override
  public void onClick(final View view) {
    this.activity.allergiesField.setVisibility(View.VISIBLE);
    this.activity.showAllergiesButton.setImageResource(R.drawable.right);
    this.activity.showHideAllergiesButton.setImageResource(R.drawable.close);
  }
}
