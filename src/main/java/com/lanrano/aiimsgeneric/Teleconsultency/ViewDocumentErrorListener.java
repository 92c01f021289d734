package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * When a document request fails, the three page buttons on the document viewer are enabled again,
 * so a page can be chosen once more. The error object itself is not examined.
 */
public final class ViewDocumentErrorListener implements Response.ErrorListener {
  public final ViewDocumentActivity activity;

  public ViewDocumentErrorListener(final ViewDocumentActivity act) {
    this.activity = act;
  }

  @Override
  public final void onErrorResponse(final VolleyError error) {
    ViewDocumentErrorListener.this.activity.page1Button.setEnabled(true);
    ViewDocumentErrorListener.this.activity.page2Button.setEnabled(true);
    ViewDocumentErrorListener.this.activity.page3Button.setEnabled(true);
  }
}
