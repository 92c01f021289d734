package com.lanrano.aiimsgeneric.Teleconsultency;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * A Volley POST whose form parameters carry the hospital code from secure preferences, the
 * activity's current request id and the serial number passed in at construction.
 */
public final class ViewDocumentRequest extends StringRequest {
  public final ViewDocumentActivity activity;
  public final String slNumber;

  public ViewDocumentRequest(final ViewDocumentActivity act, final String url,
                      final ViewDocumentResponseListener listener,
                      final ViewDocumentErrorListener errorListener, final String value) {
    super(Request.Method.POST, url, listener, errorListener);
    this.activity = act;
    this.slNumber = value;
  }

  @Override
  public final Map<String, String> getParams() {
    // Volley calls this when it builds the request body, so the preferences and the activity's
    // requestId are read at that moment rather than at construction, and a requestId changed
    // before sending is the one that goes out.
    final SecurePreferences sp = new SecurePreferences(this.activity, 10);
    final Map<String, String> params = new HashMap<>();
    params.put("hospCode", sp.getHospCode());
    params.put("requestID", this.activity.requestId);
    params.put("slno", this.slNumber);
    return params;
  }
}
