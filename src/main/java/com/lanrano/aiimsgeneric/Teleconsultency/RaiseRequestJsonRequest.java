/*
 * Sends a Volley POST whose body is the given string, encoded as UTF-8 and labelled as JSON.
 * Success goes to the raise-request response listener and failure to the slot error delegate.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class RaiseRequestJsonRequest extends StringRequest {
  public final String body;

  public RaiseRequestJsonRequest(final String url, final RaiseRequestResponseListener listener,
                   final SlotErrorDelegateListener errorListener, final String data) {
    super(Method.POST, url, listener, errorListener);
    this.body = data;

  }

  @Override
  public final Map<String, String> getHeaders() {

    return androidx.profileinstaller.c.q("cdac", "");
  }

  @Override
  public final byte[] getBody() {
    try {
      // A null body sends no payload. UTF-8 is always available on Java, but the checked exception
      // must still be caught, and it also yields null.
      return this.body == null ? null : this.body.getBytes("utf-8");
    } catch (final UnsupportedEncodingException uee) {
      return null;
    }
  }

  @Override
  public final String getBodyContentType() {
    return "application/json; charset=utf-8";
  }
}
