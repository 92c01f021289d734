/*
 * Serves as a dialog button handler on the screening screen: mode 0 empties the weight field, and
 * any other mode empties the height field.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.content.DialogInterface;

public final class ClearTextDialogListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final ScreeningActivity screen;

  public ClearTextDialogListener(final ScreeningActivity a, final int set) {
    this.mode = set;
    this.screen = a;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int whichButton) {
    switch (this.mode) {
      case 0:
        this.screen.weightView.setText("");
        this.screen.weightView.getText().toString();
        return;
      // Every non-zero mode, such as 1 or 2, lands here, so the mode works as a two-way choice.
      default:
        this.screen.heightView.setText("");
        this.screen.weightView.getText().toString();
        return;
    }
  }
}
