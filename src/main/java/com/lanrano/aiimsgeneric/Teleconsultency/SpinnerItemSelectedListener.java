/*
 * Reacts to a spinner choice on the screening screen. Mode 0 maps the chosen gender label to a
 * one-letter code stored in the activity. Any other mode changes the relative-name field's hint to
 * name the chosen relation.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
  /**
   * The position indexes this array directly, so it must list the spinner's items in the same
   * order and be at least as long.
   */
  public final String[] options;
  public final int mode;
  public final ScreeningActivity screen;

  public SpinnerItemSelectedListener(final ScreeningActivity context, final String[] choices,
                              final int set) {
    this.mode = set;
    this.screen = context;
    this.options = choices;
  }

  @Override
  public final void onItemSelected(final AdapterView arg0, final View arg1, final int position,
                                   final long id) {
    switch (this.mode) {
      case 0:
        // Labels are compared case-insensitively, so "female" also gives "F". A label outside the
        // three leaves genderCode unchanged.
        if (this.options[position].equalsIgnoreCase("Male")) {
          this.screen.genderCode = "M";
        } else if (this.options[position].equalsIgnoreCase("Female")) {
          this.screen.genderCode = "F";
        } else if (this.options[position].equalsIgnoreCase("Transgender")) {
          this.screen.genderCode = "T";
        }
        return;
      default:
        // A relation other than Father, Mother or Spouse leaves the previous hint in place.
        if (this.options[position].equalsIgnoreCase("Father")) {
          this.screen.relativeNameField.setHint("Father's Name*");
          this.screen.relativeNameField.getText().toString();
        } else if (this.options[position].equalsIgnoreCase("Mother")) {
          this.screen.relativeNameField.setHint("Mother's Name*");
          this.screen.relativeNameField.getText().toString();
        } else if (this.options[position].equalsIgnoreCase("Spouse")) {
          this.screen.relativeNameField.setHint("Spouse's Name*");
          this.screen.relativeNameField.getText().toString();
        }
        return;
    }

  }

  @Override
  public final void onNothingSelected(final AdapterView parent) {
  }
}
