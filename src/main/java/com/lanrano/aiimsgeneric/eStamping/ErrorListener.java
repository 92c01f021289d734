/*
 * Despite its name, handles successful Volley replies for the e-stamping screen: it clears the
 * loading state, then shows a bottom-sheet message from the first "details" entry when status is
 * "1", or from a top-level "msg" field when that lookup throws.
 */
package com.lanrano.aiimsgeneric.eStamping;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorListener implements Response.Listener {
    public final EstampingActivity activity;

    public ErrorListener(EstampingActivity estampingActivity) {
        this.activity = estampingActivity;
    }

    @Override
    public final void onResponse(Object response) {
        String string = (String)response;
        int i = EstampingActivity.DEFAULT_FLAG;
        EstampingActivity estampingActivity = this.activity;
        estampingActivity.setLoading(false);
        try {
            JSONObject json = new JSONObject(string);
            // A reply whose status is present but not "1" returns with nothing shown.
            if (json.getString("status").equalsIgnoreCase("1")) {
                JSONArray details = json.getJSONArray("details");
                String message = details.getJSONObject(0).getString("MSG");
                estampingActivity.showBottomSheet(message);
                return;
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            try {
                JSONObject json = new JSONObject(string);
                String message = json.getString("msg");
                estampingActivity.showBottomSheet(message);
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        }
    }
}
