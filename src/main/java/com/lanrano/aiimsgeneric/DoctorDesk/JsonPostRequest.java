/*
 * POST request to a caller-given URL. Its body is a prebuilt string sent as UTF-8 JSON, with a
 * fixed userName header.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class JsonPostRequest extends StringRequest {
   public final String body;

   public JsonPostRequest(String url, JsonPostResponseListener listener, JsonPostErrorListener errorListener, String body) {
      super(1, url, listener, errorListener);
      this.body = body;
   }

   @Override
   public final byte[] getBody() {
      byte[] bytes;
      try {
         String value = this.body;
         // A null body or an encoding failure falls through to return null, so Volley writes no
         // request body.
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
      // This replaces Volley's form-encoded default so the server reads the body as JSON.
      return "application/json; charset=utf-8";
   }
}
