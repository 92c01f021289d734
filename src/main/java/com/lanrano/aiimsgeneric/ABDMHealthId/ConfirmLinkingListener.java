/*
 * Volley calls one of the two callbacks with the outcome of the linking request on the screen
 * passed in. Each path except a recognised success turns that screen's confirm button back on; a
 * success closes the screen instead.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import org.json.JSONObject;

/**
 * The answer (kind 3) and the failure (kind 6) of linking a Health ID to the CR number
 * (ConfirmLinking). A linked Health ID ends the flow; a failure lets the user confirm again.
 */
public final class ConfirmLinkingListener implements Response.Listener<String>, Response.ErrorListener {
    public final ConfirmLinking activity;
    public final String healthId;
    public final int kind;

    public ConfirmLinkingListener(int kind, ConfirmLinking activity, String healthId) {
        this.kind = kind;
        this.activity = activity;
        this.healthId = healthId;
    }

    /**
     * Used where no Health ID is known, so healthId stays null.
     */
    public ConfirmLinkingListener(ConfirmLinking activity, int kind) {
        this(kind, activity, null);
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String status = json.optString("status", "");
            String message = json.optString("message", "");
            // Either status "1" or "success" in any letter case counts as linked, so
            // {"status":"SUCCESS"} passes. A missing status becomes "" and falls through to the
            // retry toast.
            if (status.equals("1") || status.equalsIgnoreCase("success")) {
                Toast.makeText(activity, message.isEmpty() ? "Health ID " + healthId + " linked" : message,
                        Toast.LENGTH_SHORT).show();
                // The return skips the button re-enable below because the screen is closing.
                activity.finish();
                return;
            }
            Toast.makeText(activity, message.isEmpty() ? "Please try again." : message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Error parsing response", Toast.LENGTH_SHORT).show();
        }
        // Reached after a non-success status or an unparsable answer, so the user can confirm
        // again.
        activity.confirmButton.setEnabled(true);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.confirmButton.setEnabled(true);
        ErrorHandler.showError(activity, error);
    }
}
