/*
 * Flips the breathing-difficulty answer each time its label is tapped. The label is restyled, and
 * the boolean flag and its "Y"/"N" text are updated together in the screening activity so the two
 * always agree.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;
import android.widget.TextView;

public final class BreathingDifficultyToggleListener implements View.OnClickListener {
  public final TextView label;
  public final ScreeningActivity screen;

  public BreathingDifficultyToggleListener(final ScreeningActivity context, final TextView valueLabel) {
    this.screen = context;
    this.label = valueLabel;
  }

  @Override
  public void onClick(final View view) {
    if (this.screen.breathingDifficultySelected) {
      ScreeningActivity.setActiveStyle(this.screen, this.label);
      this.screen.breathingDifficultySelected = false;
      this.screen.breathingDifficultyText = "N";
    } else {
      ScreeningActivity.setCompletedStyle(this.screen, this.label);
      this.screen.breathingDifficultySelected = true;
      this.screen.breathingDifficultyText = "Y";
    }
  }
}
