/*
 * Flips the fever answer on each tap of its label. It restyles the label and sets the activity's
 * feverSelected flag and its matching "Y"/"N" text together.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;
import android.widget.TextView;

public final class FeverToggleListener implements View.OnClickListener {
  public final TextView label;
  public final ScreeningActivity screen;

  public FeverToggleListener(final ScreeningActivity context, final TextView valueLabel) {
    this.screen = context;
    this.label = valueLabel;
  }

  @Override
  public void onClick(final View view) {
    if (this.screen.feverSelected) {
      ScreeningActivity.setActiveStyle(this.screen, this.label);
      this.screen.feverSelected = false;
      this.screen.feverText = "N";
    } else {
      ScreeningActivity.setCompletedStyle(this.screen, this.label);
      this.screen.feverSelected = true;
      this.screen.feverText = "Y";
    }
  }
}
