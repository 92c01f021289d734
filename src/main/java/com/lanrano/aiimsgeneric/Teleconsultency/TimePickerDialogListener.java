/*
 * When the dialog button is pressed, writes the two number pickers into the screening height
 * field. The first value is followed by a single quote and the second by two.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.content.DialogInterface;
import android.widget.NumberPicker;

public final class TimePickerDialogListener implements DialogInterface.OnClickListener {
  public final ScreeningActivity screen;
  public final NumberPicker hourPicker;
  public final NumberPicker minutePicker;

  public TimePickerDialogListener(final ScreeningActivity a, final NumberPicker hourSelect,
                           final NumberPicker minuteSelect) {
    this.screen = a;
    this.hourPicker = hourSelect;
    this.minutePicker = minuteSelect;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int whichButton) {
    new StringBuilder().append(this.hourPicker.getValue()).append(" ' ")
        .append(this.minutePicker.getValue()).append("'");
    // With the pickers at 5 and 7, the field reads "5' 7''". The text is rebuilt from both pickers
    // on every press, replacing whatever the field held.
    this.screen.heightView
        .setText(String.valueOf(this.hourPicker.getValue() + "' " + this.minutePicker.getValue()
            + "''"));
  }
}
