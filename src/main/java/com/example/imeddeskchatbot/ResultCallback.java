/*
 * Receives either a parsed JSON reply or a ready-to-show error message.
 */
package com.example.imeddeskchatbot;

import org.json.JSONObject;

public interface ResultCallback {
    void onResponse(JSONObject response);
    void onError(String error);

}
