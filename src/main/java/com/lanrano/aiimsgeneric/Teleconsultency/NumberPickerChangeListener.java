/*
 * Listens for value changes on a number picker and branches on the mode fixed at construction.
 * Each of the three branches reads the picker's current value and returns.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.widget.NumberPicker;

public final class NumberPickerChangeListener implements NumberPicker.OnValueChangeListener {
  public final int mode;

  public NumberPickerChangeListener(final int set) {
    this.mode = set;
  }

  @Override
  public final void onValueChange(final NumberPicker picker, final int oldValue, final int newValue) {
    switch (this.mode) {
      case 0:
        picker.getValue();
        return;
      case 1:
        picker.getValue();
        return;
      default:
        picker.getValue();
        return;
    }
  }
}
