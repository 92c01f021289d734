/*
 * Handles the reply to a transaction-slot request: on status "1" the first slot's transaction
 * number is stored on the activity, patient fields are read from the session with defaults, and
 * everything goes to sendPaymentDetails with the values captured at construction and the original
 * request JSON. The transaction number and patient fields are written to the activity's own
 * fields, so they reflect the latest reply.
 */
package com.lanrano.aiimsgeneric.eStamping;

import android.widget.Toast;

import com.android.volley.Response;
import com.lanrano.aiimsjammu.R;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TxnSlotResponseListener implements Response.Listener {
    public final EstampingActivity activity;
    public final String amount;
    public final String mobileNumber;
    public final String registrationNumber;
    public final String hospitalCode;
    public final String departmentName;
    public final String unitName;
    public final JSONObject requestJson;

    /**
     * These values stay unchanged until the reply arrives and are then passed straight through to
     * sendPaymentDetails.
     */
    public TxnSlotResponseListener(EstampingActivity estampingActivity, String amount, String mobileNumber, String registrationNumber, String hospitalCode, String departmentName, String unitName, JSONObject requestJson) {
        this.activity = estampingActivity;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.registrationNumber = registrationNumber;
        this.hospitalCode = hospitalCode;
        this.departmentName = departmentName;
        this.unitName = unitName;
        this.requestJson = requestJson;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String amount = this.amount;
        String mobileNumber = this.mobileNumber;
        String registrationNumber = this.registrationNumber;
        String hospitalCode = this.hospitalCode;
        String departmentName = this.departmentName;
        String unitName = this.unitName;
        JSONObject requestJson = this.requestJson;
        String response = (String) obj;
        int i = EstampingActivity.DEFAULT_FLAG;
        EstampingActivity estampingActivity = this.activity;
        // Loading is cleared before parsing, so it ends even when the reply is malformed.
        estampingActivity.setLoading(false);
        try {
            JSONObject responseJson = new JSONObject(response);
            if (responseJson.getString("status").equalsIgnoreCase("1")) {
                JSONArray slotList = responseJson.getJSONArray("slot_list");
                // With an empty slot_list the activity's transactionId is left as it was, so a
                // number from an earlier reply may still be used below.
                if (slotList.length() > 0) {
                    JSONObject firstSlot = slotList.getJSONObject(0);
                    estampingActivity.transactionId = firstSlot.getString("HSTNUM_TXN_NO");
                    System.out.println("Request-txnid--------->" + estampingActivity.transactionId);
                }
                String txnId = estampingActivity.transactionId;
                // Payment details are sent only when a transaction number is present; otherwise
                // the method ends with nothing shown.
                if (txnId != null && !txnId.isEmpty()) {
                    // The date uses the default locale and time zone, with a four-digit year and
                    // two-digit month and day.
                    String format = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
                    System.out.println("Request-txndate--------->" + format);
                    estampingActivity.patientFullName = estampingActivity.patientSession.getPatientInfo().name;
                    estampingActivity.pendingOrderId = estampingActivity.patientSession.getPatientInfo().orderId;
                    estampingActivity.pendingReference = estampingActivity.patientSession.getPatientInfo().email;
                    estampingActivity.address = estampingActivity.patientSession.getPatientInfo().address;
                    // An empty email falls back to the hospital email string resource, and an
                    // empty order ID or address becomes "NA". A null value from the session makes
                    // these calls throw, and the catch below then skips the payment.
                    if (estampingActivity.pendingReference.equalsIgnoreCase("") || estampingActivity.pendingReference.isEmpty()) {
                        estampingActivity.pendingReference = estampingActivity.getString(R.string.hospemail_raw);
                    }
                    if (estampingActivity.pendingOrderId.equalsIgnoreCase("") || estampingActivity.pendingOrderId.isEmpty()) {
                        estampingActivity.pendingOrderId = "NA";
                    }
                    if (estampingActivity.address.equalsIgnoreCase("") || estampingActivity.address.isEmpty()) {
                        estampingActivity.address = "NA";
                    }
                    estampingActivity.sendPaymentDetails(estampingActivity.transactionId, amount, mobileNumber, AppConstants.APP_ID, estampingActivity.patientFullName, estampingActivity.pendingOrderId, estampingActivity.pendingReference, registrationNumber, format, hospitalCode, estampingActivity.serviceType, departmentName, unitName, estampingActivity.tariffId, estampingActivity.deptUnitCode, estampingActivity.screenName, requestJson);
                }
            } else {
                // Any status other than "1" gives a short generic toast.
                Toast.makeText(estampingActivity, "Error. Please try again later.", 0).show();
            }
        } catch (Exception e) {
            // JSON and runtime errors are only printed, so a malformed reply shows the user no
            // message.
            e.printStackTrace();
        }
    }
}
