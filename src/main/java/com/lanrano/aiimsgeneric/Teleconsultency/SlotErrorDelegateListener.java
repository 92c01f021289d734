/*
 * Passes any Volley failure on the slot selection screen straight to the shared error handler,
 * with the activity as context, and leaves the screen's views unchanged.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class SlotErrorDelegateListener implements Response.ErrorListener {
  public final SlotSelectionActivity activity;

  public SlotErrorDelegateListener(final SlotSelectionActivity act) {
    this.activity = act;
  }

  @Override
  public final void onErrorResponse(final VolleyError error) {
    ErrorHandler.handleError(this.activity, error);
  }
}
