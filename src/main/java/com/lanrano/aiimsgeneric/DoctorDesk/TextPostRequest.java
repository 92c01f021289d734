/*
 * POST request used to save a prescription. It sends a caller-built string as UTF-8 with a JSON
 * content type and a fixed userName header, and reports to PrescriptionResponseListener and
 * ProgressErrorListener.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class TextPostRequest extends StringRequest {
   public final String body;

   public TextPostRequest(String url, PrescriptionResponseListener listener, ProgressErrorListener errorListener, String body) {
      // Method 1 is Volley's POST.
      super(1, url, listener, errorListener);
      this.body = body;
   }

   @Override
   public final byte[] getBody() {
      byte[] bytes;
      try {
         String value = this.body;
         // A null body or an encoding failure returns null, so Volley sends no body.
         if(value != null) {
            bytes = value.getBytes("utf-8");
            return bytes;
         }
      } catch (UnsupportedEncodingException e) {
         ;
      }

      bytes = null;
      return bytes;
   }

   @Override
   public final Map getHeaders() {
      return androidx.profileinstaller.c.q("userName", "EXAMPLECLIENT");
   }

   @Override
   public final String getBodyContentType() {
      return "application/json; charset=utf-8";
   }
}
