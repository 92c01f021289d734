package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;
import android.view.WindowManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

/**
 * When a slot-selection request fails, this listener makes the window touchable again, hides both
 * the progress and content areas, and then hands the error to the shared handler.
 */
public final class SlotSelectionErrorListener implements Response.ErrorListener {
  public final SlotSelectionActivity activity;

  public SlotSelectionErrorListener(final SlotSelectionActivity act) {
    this.activity = act;
  }

  @Override
  public final void onErrorResponse(final VolleyError error) {
    // Without clearing FLAG_NOT_TOUCHABLE, a window carrying that flag would go on ignoring
    // touches after the failure.
    this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    this.activity.progressLayout.setVisibility(View.GONE);
    this.activity.contentLayout.setVisibility(View.GONE);
    ErrorHandler.handleError(this.activity, error);
  }
}
