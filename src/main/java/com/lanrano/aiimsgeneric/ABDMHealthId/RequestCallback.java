package com.lanrano.aiimsgeneric.ABDMHealthId;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers of the requests of the Aadhaar health-ID form (AadhaarCreateHealthID). kind: 0 the
 * patient record of the CR number, which fills the empty name and email fields, 1 its failure, 2
 * the failed creation.
 */
public final class RequestCallback implements Response.Listener<String>, Response.ErrorListener {
    public final AadhaarCreateHealthID activity;
    public final int kind;

    public RequestCallback(AadhaarCreateHealthID activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            JSONArray details = json.optJSONArray("patientdetails");
            if (details == null || details.length() == 0) {
                return;
            }
            JSONObject patient = details.getJSONObject(0);
            fillIfEmpty(activity.firstName, patient.optString("firstName"));
            fillIfEmpty(activity.middleName, patient.optString("middleName"));
            fillIfEmpty(activity.lastName, patient.optString("lastName"));
            fillIfEmpty(activity.emailId, patient.optString("email"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void fillIfEmpty(android.widget.EditText field, String value) {
        if (field.getText().toString().isEmpty() && value != null && !value.isEmpty()) {
            field.setText(value);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (kind == 2) {
            // The creation failed, so the form may be sent again.
            activity.submitButton.setEnabled(true);
        }
        ErrorHandler.showError(activity, error);
    }
}
