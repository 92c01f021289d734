/*
 * Handles the e-stamping service reply. It stores the raw text, copies the charges, queue number
 * and codes into activity fields, and builds the payment-mode message shown to the patient. On
 * success it turns loading back on and asks geoChecker for a token. Any other status shows the
 * server message in the bottom sheet, and a reply that cannot be parsed falls back to a "msg" key.
 */
package com.lanrano.aiimsgeneric.eStamping;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class EstampingResponseListener implements Response.Listener<String> {
    public final EstampingActivity activity;
    public final JSONObject patientJson;

    public EstampingResponseListener(EstampingActivity activity, JSONObject patientJson) {
        this.activity = activity;
        this.patientJson = patientJson;
    }

    @Override
    public final void onResponse(String serviceResponse) {
        int DEFAULT_FLAG = EstampingActivity.DEFAULT_FLAG;
        activity.setLoading(false);
        // The raw reply is kept before parsing, so it is stored even when the JSON turns out to be
        // invalid.
        activity.serviceResponse = serviceResponse;
        try {
            // Each getString throws JSONException when its key is absent. One missing key skips
            // every later line and jumps to the catch, and activity fields assigned before it stay
            // overwritten.
            JSONObject responseObject = new JSONObject(serviceResponse);
            activity.amount = responseObject.getString("charges");
            String msg = responseObject.getString("message");
            String status = responseObject.getString("success");
            String deptName = responseObject.getString("dept_name");
            String unitName = responseObject.getString("unit_name");
            String roomName = responseObject.getString("room_name");
            activity.serviceId = responseObject.getString("queue_no");
            activity.deptUnitCode = responseObject.getString("dept_code");
            activity.hospitalCode = responseObject.getString("tariff_id");
            activity.tariffId = responseObject.getString("unit_code");
            String visitDate = responseObject.getString("visit_date");

            // The date in the message is the device's current date as day, abbreviated English
            // month and four-digit year; Locale.US keeps the month names English whatever the
            // phone's language.
            SimpleDateFormat requiredFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            Date date = new Date();
            String outputDate = requiredFormat.format(date);

            // getString turns a numeric JSON 1 into the text "1", so a success sent as either
            // number or string matches.
            if (status.equalsIgnoreCase("1")) {
                // When department, unit, room and queue number are all "0", the server's message
                // is used as it stands instead of the built sentence.
                if (deptName.equalsIgnoreCase("0") && unitName.equalsIgnoreCase("0")
                        && roomName.equalsIgnoreCase("0") && activity.serviceId.equalsIgnoreCase("0")) {
                    activity.paymentMode = msg;
                } else {
                    // Otherwise a confirmation is built from the session patient's name, age and
                    // gender plus the reply's department, unit, room and queue number.
                    activity.paymentMode = "eStamping request for "
                            + activity.patientSession.getPatient().getName()
                            + " ( " + activity.patientSession.getPatient().age
                            + "/ " + activity.patientSession.getPatient().gender + " ) on " + outputDate +
                            " in " + deptName + " ( " + unitName + " ) is successfully accepted. " +
                            "Please visit Room No: " + roomName + " and your Queue No is " + activity.serviceId;

                }
                // Loading is turned back on while the token is fetched.
                activity.setLoading(true);
                activity.geoChecker.getToken(new androidx.appcompat.app.f(this, "", "Initiated", 17));
            } else {
                // For any status other than "1", no token is requested and the server message is
                // shown to the user.
                activity.showBottomSheet(msg);
            }
        } catch (JSONException jsonException) {
            // After a failed parse the reply is parsed again to look for a "msg" key; if that also
            // fails, the error is only logged and nothing is shown.
            jsonException.printStackTrace();
            try {
                activity.showBottomSheet(new JSONObject(serviceResponse).getString("msg"));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
