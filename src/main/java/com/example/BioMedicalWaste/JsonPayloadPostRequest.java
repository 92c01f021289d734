/*
 * A Volley POST request whose body is the given JSONObject, sent as application/json. The string
 * reply goes to a SaveDataListener, and errors go to an ActivityResponseListener.
 */
package com.example.BioMedicalWaste;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public final class JsonPayloadPostRequest extends StringRequest {
    public final JSONObject body;


    /**
     * Custom StringRequest that sends JSON body
     */
    public JsonPayloadPostRequest(String url, SaveDataListener listener, ActivityResponseListener errorListener, JSONObject body) {
        super(Request.Method.POST, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        this.body.toString();
        // The body is re-serialized on every call, using the platform default charset.
        return this.body.toString().getBytes();
    }
    @Override
    public String getBodyContentType() {
        return "application/json";
    }

}
