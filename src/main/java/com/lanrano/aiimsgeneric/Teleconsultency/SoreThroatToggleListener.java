/*
 * Flips the sore-throat answer on each tap of its label. It restyles the label and updates the
 * activity's soreThroatSelected flag and "Y"/"N" text together, so the flag and text always match.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;
import android.widget.TextView;

public final class SoreThroatToggleListener implements View.OnClickListener {
  public final TextView label;
  public final ScreeningActivity screen;

  public SoreThroatToggleListener(final ScreeningActivity context, final TextView valueLabel) {
    this.screen = context;
    this.label = valueLabel;
  }

  @Override
  public void onClick(final View view) {
    if (this.screen.soreThroatSelected) {
      ScreeningActivity.setActiveStyle(this.screen, this.label);
      this.screen.soreThroatSelected = false;
      this.screen.soreThroatText = "N";
    } else {
      ScreeningActivity.setCompletedStyle(this.screen, this.label);
      this.screen.soreThroatSelected = true;
      this.screen.soreThroatText = "Y";
    }
  }
}
