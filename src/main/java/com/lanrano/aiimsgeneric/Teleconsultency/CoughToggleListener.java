/*
 * Flips the cough answer on each tap of its label. It restyles the label and sets the activity's
 * coughSelected flag and its matching "Y"/"N" text together.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;
import android.widget.TextView;

public final class CoughToggleListener implements View.OnClickListener {
  public final TextView label;
  public final ScreeningActivity screen;

  public CoughToggleListener(final ScreeningActivity context, final TextView valueLabel) {
    this.screen = context;
    this.label = valueLabel;
  }

  @Override
  public void onClick(final View view) {
    if (this.screen.coughSelected) {
      ScreeningActivity.setActiveStyle(this.screen, this.label);
      this.screen.coughSelected = false;
      this.screen.coughText = "N";
    } else {
      ScreeningActivity.setCompletedStyle(this.screen, this.label);
      this.screen.coughSelected = true;
      this.screen.coughText = "Y";
    }
  }
}
