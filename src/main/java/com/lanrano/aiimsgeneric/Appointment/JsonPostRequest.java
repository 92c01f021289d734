/*
 * Sends a POST (Volley method 1) whose body is a caller-supplied JSON string encoded as UTF-8 and
 * labelled application/json.
 */
package com.lanrano.aiimsgeneric.Appointment;

import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class JsonPostRequest extends StringRequest {

    public final String body;

    public JsonPostRequest(String str, androidx.camera.camera2.internal.m0 listener, androidx.camera.camera2.internal.g errorListener, String str2) {
        super(1, str, listener, errorListener);
        this.body = str2;
    }

    @Override
    public final byte[] getBody() {
        try {
            String str = this.body;
            // A null body yields null, which Volley sends as a request without a body; the same
            // happens if UTF-8 encoding is reported unsupported.
            if (str != null) {
                return str.getBytes("utf-8");
            }
            return null;
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }

    @Override
    public final Map getHeaders() {
        return androidx.profileinstaller.c.q("cdac", "");
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
