/*
 * POST request that sends a JSONObject as its UTF-8 encoded body in place of Volley's form
 * parameters, with a matching JSON content type; the reply is delivered as a string.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.toolbox.StringRequest;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class JsonBodyRequest extends StringRequest {

    public final JSONObject body;

    public JsonBodyRequest(String sds, EmptyResponseListener resp, ErrorPrintListener listener, JSONObject jsObj) {
        // Method code 1 is POST in Volley's Request.Method.
        super(1, sds, resp, listener);
        this.body = jsObj;
    }


    @Override
    public final byte[] getBody() {

        String str = this.body.toString();
        Charset set = StandardCharsets.UTF_8;
        byte[] bytes = str.getBytes(set);


        return bytes;
    }

    @Override
    public final String getBodyContentType() {


        return "application/json; charset=utf-8";
    }



}
