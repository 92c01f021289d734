/*
 * Flips the foreign-travel answer on each tap of its label. It restyles the label and updates the
 * activity's flag and its matching "Y"/"N" text in step, so the two cannot disagree.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;
import android.widget.TextView;

public final class ForeignTravelToggleListener implements View.OnClickListener {
  public final TextView label;
  public final ScreeningActivity screen;

  public ForeignTravelToggleListener(final ScreeningActivity context, final TextView valueLabel) {
    this.screen = context;
    this.label = valueLabel;
  }

  @Override
  public void onClick(final View view) {
    if (this.screen.foreignTravelSelected) {
      ScreeningActivity.setActiveStyle(this.screen, this.label);
      this.screen.foreignTravelSelected = false;
      this.screen.foreignTravelText = "N";
    } else {
      ScreeningActivity.setCompletedStyle(this.screen, this.label);
      this.screen.foreignTravelSelected = true;
      this.screen.foreignTravelText = "Y";
    }
  }
}
