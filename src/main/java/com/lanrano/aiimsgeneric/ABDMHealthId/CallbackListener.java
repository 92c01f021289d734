package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import org.json.JSONObject;

/**
 * Answers of the requests of the health-ID form (CreateHealthID). kind: 0 the failed ABDM data
 * lookup (requestAbdmData), 1 the failed creation, 2 the answer and 3 the failure of the Health ID
 * lookup for the CR number that the screen sends when it opens.
 */
public final class CallbackListener implements Response.Listener<String>, Response.ErrorListener {
    public final CreateHealthID activity;
    public final int kind;

    public CallbackListener(CreateHealthID activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Kind 2: a Health ID already linked to the CR number is reported with the server's message. */
    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String message = json.optString("message", "");
            if (!message.isEmpty()) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (kind == 1) {
            // The creation failed, so the form may be sent again.
            activity.btn_details_submit.setEnabled(true);
        }
        ErrorHandler.showError(activity, error);
    }
}
