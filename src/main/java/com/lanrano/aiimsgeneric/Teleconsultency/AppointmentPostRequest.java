/*
 * Volley string request that sends the stored string as a POST body (method code 1 is
 * Request.Method.POST) with a JSON content type; replies go to an AppointmentRequestListener and
 * failures go to a SlotErrorListener.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.toolbox.StringRequest;

import java.nio.charset.Charset;
import java.util.Map;

public final class AppointmentPostRequest extends StringRequest {


    public final String requestBody;

    public AppointmentPostRequest(String url, AppointmentRequestListener requestListener, SlotErrorListener errorResponseListener, String requestBody) {

        super(1, url, requestListener, errorResponseListener);
        this.requestBody = requestBody;
    }

    @Override
    public byte[] getBody() {
        String body = requestBody;
        // The string is encoded as UTF-8 to match the declared charset. A null body returns null,
        // so no payload is sent.
        return body == null ? null : (body.getBytes(Charset.forName("utf-8")));
    }
    public Map getHeaders() {
        return androidx.profileinstaller.c.q("cdac", "");
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
