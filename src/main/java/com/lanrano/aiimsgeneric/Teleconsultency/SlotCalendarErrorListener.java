/*
 * When the calendar request fails, finishes the slot selection activity and shows a short "Error
 * Loading Calendar." toast, using that activity as the toast's context.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SlotCalendarErrorListener implements Response.ErrorListener {
  public final SlotSelectionActivity activity;

  public SlotCalendarErrorListener(final SlotSelectionActivity act) {
    this.activity = act;
  }

  @Override
  public final void onErrorResponse(final VolleyError error) {
    this.activity.finish();
    Toast.makeText(this.activity, "Error Loading Calendar.", Toast.LENGTH_SHORT).show();
  }
}
