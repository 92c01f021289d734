/*
 * Each tap switches the COVID screening layout between VISIBLE and GONE. Any state other than
 * VISIBLE, including INVISIBLE, counts as hidden and becomes visible.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;

public final class ToggleVisibilityListener implements View.OnClickListener {
  public final ScreeningActivity activity;

  public ToggleVisibilityListener(final ScreeningActivity act) {
    this.activity = act;
  }

  @Override
  public void onClick(final View view) {
    if (this.activity.covidScreenLayout.getVisibility() == View.VISIBLE) {
      this.activity.covidScreenLayout.setVisibility(View.GONE);
    } else {
      this.activity.covidScreenLayout.setVisibility(View.VISIBLE);
    }
  }
}
