/*
 * Routes Volley success and error callbacks, plus one Task completion, to a single screen action
 * chosen by an integer type code fixed at construction. Each branch casts the stored target and
 * extra objects to the types that branch expects, so a type code paired with the wrong objects
 * fails with a ClassCastException. Most branches parse a JSON or string reply, hide a progress
 * view and either fill a list adapter or show a dialog or toast. The payment branches read an
 * initiation reply and either start a gateway, open a result screen or show a failure. The gateway
 * is chosen from the current hospital code.
 */
package androidx.camera.camera2.internal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.util.text.Strings;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norrodor.sovary.qrscanner.registrationmobileno.ResponseAbhaAddressCreationActivity;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.Appointment.AppointmentSummaryActivity;
import com.lanrano.aiimsgeneric.Appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.Appointment.PaymentStatusActivity;
import com.lanrano.aiimsgeneric.Billings.billing.PaymentStatus;
import com.lanrano.aiimsgeneric.Billings.billing.TariffBilling;
import com.lanrano.aiimsgeneric.BloodStock.adapter.BloodStockAdapter;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;
import com.lanrano.aiimsgeneric.DoctorLogin.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.DrugAvailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.DrugAvailability.adapter.DrugAvailabilityAdapter;
import com.lanrano.aiimsgeneric.DrugAvailability.model.DrugAvailabilityModel;
import com.lanrano.aiimsgeneric.HospitalItem;
import com.lanrano.aiimsgeneric.LabReports.ReportDetailsAdapter;
import com.lanrano.aiimsgeneric.MyOrders.OrderDetailsActivity;
import com.lanrano.aiimsgeneric.PaymentGateways.PayUGateway.PayUCheckoutLauncher;
import com.lanrano.aiimsgeneric.PaymentGateways.Razorpay.RazorpayPaymentHandler;
import com.lanrano.aiimsgeneric.Registration.RegistrationActivity;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.model.PrescriptionItem;
import com.lanrano.aiimsgeneric.RxView.PatientEpisodeListActivity;
import com.lanrano.aiimsgeneric.RxView.adapter.PrescriptionAdapter;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgeneric.Teleconsultency.TransactionHistory.TransactionHistory;
import com.lanrano.aiimsgeneric.Teleconsultency.TransactionHistory.model.TransactionRecord;
import com.lanrano.aiimsgeneric.Teleconsultency.model.LocationItem;
import com.lanrano.aiimsgeneric.eStamping.EstampingActivity;
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import com.lanrano.aiimsjammu.R;
import com.example.aiims_rx_creation.util.AppHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashSet;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback whose behaviour is chosen by the type code in {@code a_3};
 * {@code b_2} holds the owning object and {@code c} the captured value.
 */
public final class p implements Response.ErrorListener, Response.Listener, OnCompleteListener {
    /**
     * Type code that selects the branch in onErrorResponse and onResponse; onComplete never reads
     * it and always treats the target as a SplashScreen.
     */
    public final int a_3;
    /**
     * Owning screen or adapter that each branch casts to its own expected class before calling
     * back into it.
     */
    public final Object b_2;
    /**
     * Value captured with the callback, such as a progress view, the original request JSON, a list
     * to fill or a file name; its type depends on the type code.
     */
    public final Object c;

    /**
     * Stores the three values without checking them; the caller must pair the code with a target
     * and extra of the classes that code's branch casts to.
     */
    public p(int type, Object target, Object extra) {
        this.a_3 = type;
        this.b_2 = target;
        this.c = extra;
    }





    /**
     * Volley error path: codes 11, 12 and 21 have their own branches, and every other code,
     * including codes that only have success branches, falls to the default, which casts the
     * target to TransactionHistory.
     */
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        int type = this.a_3;
        Object extra = this.c;
        Object target = this.b_2;
        switch (type) {
            case 11: {
                ResponseAbhaAddressCreationActivity abhaRegistrationResponseActivity = (ResponseAbhaAddressCreationActivity) target;
                String crNumber = (String) extra;
                // The progress card is hidden before the toast so the screen does not stay in a
                // loading state after a failed link request.
                abhaRegistrationResponseActivity.progressCard.setVisibility(8);
                Toast.makeText(abhaRegistrationResponseActivity, "Unable to link ABHA with Your CR Number. Please try again later.", 0).show();
                // The extra link-error view is shown only when the activity flagged that linking
                // was requested; otherwise the toast is the only feedback.
                if (abhaRegistrationResponseActivity.linkingRequested) {
                    abhaRegistrationResponseActivity.showLinkError();
                    return;
                }
                return;
            }
            case 12: {
                AppointmentSummaryActivity appointmentSummaryActivity = (AppointmentSummaryActivity) target;
                GeometricProgressView geometricProgressView = (GeometricProgressView) extra;
                int code = AppointmentSummaryActivity.defaultCode;
                appointmentSummaryActivity.getClass();
                // ErrorHandler turns the VolleyError into user feedback, and the progress view
                // passed as the extra is then hidden.
                ErrorHandler.handleVolleyError(appointmentSummaryActivity, volleyError);
                geometricProgressView.setVisibility(8);
                return;
            }
            case 21: {
                ReportDetailsAdapter reportDetailsAdapter = (ReportDetailsAdapter) target;
                Context context = (Context) extra;
                // The adapter hides its placeholder card, and the toast uses the Context passed as
                // the extra, not the adapter.
                reportDetailsAdapter.placeholderCard.setVisibility(8);
                Toast.makeText(context, "Unable to connect", 0).show();
                return;
            }
            default: {
                // Default error branch for any code other than 11, 12 and 21; the extra must be a
                // ProgressBar.
                TransactionHistory transactionHistory = (TransactionHistory) target;
                ProgressBar progressBar = (ProgressBar) extra;
                int code = TransactionHistory.UNSET_CODE;
                transactionHistory.getClass();
                ErrorHandler.handleVolleyError(transactionHistory, volleyError);
                progressBar.setVisibility(8);
                return;
            }
        }
    }

    /**
     * The result type depends on the branch: a JSONObject for 13, 16, 18, 28 and the default, a
     * String for 14, 15, 17, 20, 22, 24 and 26, and a JSONArray for 23.
     */
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object result) {
        int type = this.a_3;
        Object extra = this.c;
        Object target = this.b_2;
        switch (type) {
            case 13: {
                OPDAppointmentSlotSelectionActivity slotActivity = (OPDAppointmentSlotSelectionActivity) target;
                JSONObject request = (JSONObject) extra;
                JSONObject response = (JSONObject) result;
                // Hidden before parsing, so a failure caught below does not leave the progress
                // card showing.
                slotActivity.progressCard.setVisibility(8);
                try {
                    response.toString();
                    // getString throws JSONException when a key is missing, which ends in the
                    // catch below; the request fields use optString, which returns an empty string
                    // instead.
                    String status = response.getString("status");
                    String txnStatus = response.getString("currentTxnStatus");
                    response.getString("transactionId");
                    String message = response.getString("msg");
                    String serviceResponse = response.getString("serviceResponse");
                    String paymentType = request.optString("paymentType");
                    String isPaid = request.optString("is_paid");
                    // Decision table: status "1" with currentTxnStatus "Initiated" and is_paid "1"
                    // starts a gateway; "Initiated" with is_paid "0" books directly; any other
                    // pair with status "1" shows an initiation failure; any other status shows the
                    // server's msg. A missing is_paid reads as "" and matches neither "1" nor "0".
                    if (status.equalsIgnoreCase("1")) {
                        if (!txnStatus.equalsIgnoreCase("Initiated") || !isPaid.equalsIgnoreCase("1")) {
                            if (txnStatus.equalsIgnoreCase("Initiated") && isPaid.equalsIgnoreCase("0")) {
                                // For unpaid bookings serviceResponse is itself a JSON string, and
                                // it is parsed again here.
                                JSONObject service = new JSONObject(serviceResponse);
                                // SUCCESS is compared case-sensitively with "true", unlike the
                                // case-insensitive checks elsewhere in this branch.
                                if (service.getString("SUCCESS").equals("true")) {
                                    Intent intent = new Intent(slotActivity, AppointmentSummaryActivity.class);
                                    intent.putExtra("appointmentDetails", slotActivity.appointmentDetails);
                                    intent.putExtra("apptno", service.getString("APPTNO"));
                                    intent.putExtra("paymentType", paymentType);
                                    slotActivity.startActivity(intent);
                                    // The slot screen is finished after starting the summary, so
                                    // Back does not return to slot selection.
                                    slotActivity.finish();
                                    return;
                                }
                                String failureMessage = service.getString("msg");
                                // A blank or whitespace-only server message is replaced with a
                                // fixed text, so the dialog never appears empty.
                                if (failureMessage.trim().isEmpty()) {
                                    failureMessage = "Unable to make appointment.Please try again later.";
                                }
                                new AlertDialog.Builder(slotActivity).setTitle("Failed!").setMessage(failureMessage).setPositiveButton("OK", null).show();
                                return;
                            }
                            slotActivity.showTransactionFailure("Transaction initiation Failed. Please try again later.");
                            return;
                        }
                        // Paid path: buyer and transaction fields come from the original request
                        // JSON, not the reply; any missing field becomes an empty string.
                        String firstName = request.optString("firstName");
                        String lastName = request.optString("lastName");
                        String address = request.optString("address");
                        String email = request.optString("email");
                        String mobileNumber = request.optString("mobileNumber");
                        String amount = request.optString("amount");
                        String transactionId = request.optString("transactionId");
                        String paramRefId = request.optString("actual_param_ref_id");
                        request.optString("is_paid");
                        String serviceFlag = request.optString("serviceFlag");
                        String billReqNo = request.optString("bill_req_no");
                        String hospitalCode = AppConstants.hospitalCode;
                        // Pick the payment gateway configured for the current hospital.
                        int gateway;
                        // Each listed hospital code maps to a selector from 0 to 9, and any other
                        // code yields -1. A null code makes the string switch throw
                        // NullPointerException, which the catch below absorbs.
                        switch (hospitalCode) {
                            case "10811":
                                gateway = 1;
                                break;
                            case "21917":
                                gateway = 9;
                                break;
                            case "22914":
                                gateway = 4;
                                break;
                            case "23921":
                                gateway = 2;
                                break;
                            case "27916":
                                gateway = 5;
                                break;
                            case "91925":
                                gateway = 6;
                                break;
                            case "93915":
                                gateway = 3;
                                break;
                            case "98926":
                                gateway = 0;
                                break;
                            case "99912":
                                gateway = 7;
                                break;
                            case "99918":
                                gateway = 8;
                                break;
                            default:
                                gateway = -1;
                                break;
                        }
                        // The activity's result launcher is handed to the helpers that start
                        // another screen for the payment.
                        androidx.activity.result.ActivityResultLauncher launcher = slotActivity.resultLauncher;
                        switch (gateway) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                // Selectors 0 to 3 share one helper, which receives the hospital
                                // code, so it can tell them apart, and the appointment's CR number
                                // as its last argument.
                                new com.google.mlkit.common.internal.model.a_2(slotActivity, launcher, 8).u(hospitalCode, firstName, lastName, address, email, mobileNumber, amount, transactionId, serviceFlag, paramRefId, slotActivity.appointmentDetails.crNo);
                                return;
                            case 4:
                                // The new handler is kept on the activity before createOrder runs,
                                // so the activity holds the same instance that received itself as
                                // both arguments.
                                slotActivity.razorpayHandler = new RazorpayPaymentHandler(slotActivity, slotActivity);
                                // First and last names are joined with one space; an empty last
                                // name leaves a trailing space.
                                String fullName = firstName + " " + lastName;
                                String crNo = slotActivity.appointmentDetails.crNo;
                                slotActivity.razorpayHandler.createOrder(slotActivity, fullName, mobileNumber, email, amount, transactionId, crNo, hospitalCode, serviceFlag);
                                return;
                            case 5:
                                new AppHelper(8, slotActivity, launcher).launchPayment(firstName, lastName, address, email, mobileNumber, amount, transactionId, serviceFlag);
                                return;
                            case 6:
                            case 7:
                            case 8:
                                // Only selectors 6 to 8 receive bill_req_no; the other helpers are
                                // not given it.
                                new SecurePreferences(9, slotActivity, launcher).startGatewayActivity(firstName, lastName, address, email, mobileNumber, amount, transactionId, billReqNo, serviceFlag);
                                return;
                            case 9:
                                // This helper gets only the first name and the CR number rather
                                // than the address and last name.
                                new PayUCheckoutLauncher(slotActivity, slotActivity).startPayment(firstName, email, mobileNumber, amount, transactionId, serviceFlag, slotActivity.appointmentDetails.crNo);
                                return;
                            default:
                                // Selector -1 returns here with the progress card already hidden
                                // and no message shown.
                                return;
                        }
                    }
                    // Reached when status is not "1"; the server's msg is shown as the failure
                    // text.
                    slotActivity.showTransactionFailure(message);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Payment-status reply for PaymentStatusActivity; the extra is the gateway's result
            // string, such as "success", and the reply arrives as raw text.
            case 14: {
                PaymentStatusActivity paymentStatusActivity = (PaymentStatusActivity) target;
                String txnResult = (String) extra;
                String body = (String) result;
                int code = PaymentStatusActivity.defaultCode;
                paymentStatusActivity.getClass();
                try {
                    JSONObject response = new JSONObject(body);
                    response.optString("msg");
                    response.optString("status");
                    response.optString("action");
                    // A present transactionDetails object decides the path; msg, status and action
                    // are read but do not affect the outcome.
                    JSONObject transactionDetails = response.optJSONObject("transactionDetails");
                    // A missing updateStatus defaults to an empty string through optString's
                    // second argument.
                    String updateStatus = response.optString("updateStatus", "");
                    if (transactionDetails != null) {
                        paymentStatusActivity.handleResponse(transactionDetails, txnResult, updateStatus);
                        return;
                    } else if (txnResult.equalsIgnoreCase("success")) {
                        paymentStatusActivity.showAlert("Transaction Success", "The transaction was successful, but we were unable to save the service at this time. Please wait for 15 minutes and check the status in the Transaction Summary. If the service is not updated, the amount will be refunded automatically.");
                        return;
                    } else {
                        paymentStatusActivity.showAlert("Transaction failed. ", "Please try again later.");
                        return;
                    }
                } catch (JSONException e) {
                    // Unparseable text shows the same failure alert as a non-success result
                    // without details.
                    e.printStackTrace();
                    paymentStatusActivity.showAlert("Transaction failed. ", "Please try again later.");
                    return;
                }
            }
            // Same flow as code 14, applied to the PaymentStatus screen of the billing module.
            case 15: {
                PaymentStatus paymentStatus = (PaymentStatus) target;
                String txnResult = (String) extra;
                String body = (String) result;
                int code = PaymentStatus.DEFAULT_VALUE;
                paymentStatus.getClass();
                try {
                    JSONObject response = new JSONObject(body);
                    response.optString("msg");
                    response.optString("status");
                    response.optString("action");
                    JSONObject transactionDetails = response.optJSONObject("transactionDetails");
                    String updateStatus = response.optString("updateStatus", "");
                    if (transactionDetails != null) {
                        paymentStatus.handleResponse(transactionDetails, txnResult, updateStatus);
                        return;
                    } else if (txnResult.equalsIgnoreCase("success")) {
                        paymentStatus.showAlert("Transaction Success", "The transaction was successful, but we were unable to save the service at this time. Please wait for 15 minutes and check the status in the Transaction Summary. If the service is not updated, the amount will be refunded automatically.");
                        return;
                    } else {
                        paymentStatus.showAlert("Transaction failed. ", "Please try again later.");
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    paymentStatus.showAlert("Transaction failed. ", "Please try again later.");
                    return;
                }
            }
            // Initiation reply for tariff billing; it follows the same decision table as code 13,
            // but the unpaid path checks a Status field and opens PaymentStatus.
            case 16: {
                TariffBilling tariffBilling = (TariffBilling) target;
                JSONObject request = (JSONObject) extra;
                JSONObject response = (JSONObject) result;
                // Hidden before parsing so every exit below, including the catch, leaves the
                // progress view hidden.
                tariffBilling.progressView.setVisibility(8);
                try {
                    response.toString();
                    String status = response.getString("status");
                    String txnStatus = response.getString("currentTxnStatus");
                    String bankTxnId = response.getString("transactionId");
                    String message = response.getString("msg");
                    String serviceResponse = response.getString("serviceResponse");
                    // Amount and the other request fields are read before branching because both
                    // the unpaid screen and the gateways use the amount.
                    String amount = request.optString("amount");
                    String paymentMode = request.optString("paymentMode");
                    String transactionDate = request.optString("transactionDate");
                    String isPaid = request.optString("is_paid");
                    if (status.equalsIgnoreCase("1")) {
                        if (!txnStatus.equalsIgnoreCase("Initiated") || !isPaid.equalsIgnoreCase("1")) {
                            if (txnStatus.equalsIgnoreCase("Initiated") && isPaid.equalsIgnoreCase("0")) {
                                // The nested serviceResponse must carry Status equal to "1",
                                // compared case-insensitively; any other value shows the failure
                                // dialog.
                                if (new JSONObject(serviceResponse).getString("Status").equalsIgnoreCase("1")) {
                                    Intent intent = new Intent(tariffBilling.getApplicationContext(), PaymentStatus.class);
                                    intent.putExtra("transStatus", txnStatus);
                                    intent.putExtra("crno", tariffBilling.crNo);
                                    intent.putExtra("amt", amount);
                                    intent.putExtra("fname", tariffBilling.patientName);
                                    intent.putExtra("lname", tariffBilling.billingNote);
                                    intent.putExtra("emailId", tariffBilling.billingStatus);
                                    intent.putExtra("paymode", paymentMode);
                                    intent.putExtra("banktxnid", bankTxnId);
                                    intent.putExtra("txnid", tariffBilling.transactionId);
                                    intent.putExtra("txndate", transactionDate);
                                    // Unlike code 13, the billing screen is not finished after the
                                    // status screen starts.
                                    tariffBilling.startActivity(intent);
                                    return;
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(tariffBilling);
                                builder.setMessage("Transaction FAILED. Please try again later.");
                                builder.setCancelable(true);
                                // The dialog's OK button is wired to a listener built with the
                                // billing screen and the code 2.
                                builder.setPositiveButton("OK", new com.atom.atompaynetzsdk.i(tariffBilling, 2));
                                builder.create().show();
                                return;
                            }
                            // Status "1" without a matching Initiated and is_paid pair shows the
                            // server's msg.
                            tariffBilling.showTransactionFailed(message);
                            return;
                        }
                        // Paid path: request fields feed the gateways exactly as in code 13; here
                        // the CR number comes from the screen's session.
                        String firstName = request.optString("firstName");
                        String lastName = request.optString("lastName");
                        String address = request.optString("address");
                        String email = request.optString("email");
                        String mobileNumber = request.optString("mobileNumber");
                        String transactionId = request.optString("transactionId");
                        String paramRefId = request.optString("actual_param_ref_id");
                        request.optString("is_paid");
                        String serviceFlag = request.optString("serviceFlag");
                        String billReqNo = request.optString("bill_req_no");
                        String hospitalCode = AppConstants.hospitalCode;
                        // Pick the payment gateway configured for the current hospital.
                        int gateway;
                        // Same code-to-selector table as code 13; a change in one copy needs the
                        // same change in the others.
                        switch (hospitalCode) {
                            case "10811":
                                gateway = 1;
                                break;
                            case "21917":
                                gateway = 9;
                                break;
                            case "22914":
                                gateway = 4;
                                break;
                            case "23921":
                                gateway = 2;
                                break;
                            case "27916":
                                gateway = 5;
                                break;
                            case "91925":
                                gateway = 6;
                                break;
                            case "93915":
                                gateway = 3;
                                break;
                            case "98926":
                                gateway = 0;
                                break;
                            case "99912":
                                gateway = 7;
                                break;
                            case "99918":
                                gateway = 8;
                                break;
                            default:
                                gateway = -1;
                                break;
                        }
                        androidx.activity.result.ActivityResultLauncher launcher = tariffBilling.resultLauncher;
                        switch (gateway) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                // Selectors 0 to 3 get the session's CR number as their last
                                // argument.
                                new com.google.mlkit.common.internal.model.a_2(tariffBilling, launcher, 8).u(hospitalCode, firstName, lastName, address, email, mobileNumber, amount, transactionId, serviceFlag, paramRefId, tariffBilling.session.getCrNo());
                                return;
                            case 4:
                                tariffBilling.razorpayHandler = new RazorpayPaymentHandler(tariffBilling, tariffBilling);
                                String fullName = firstName + " " + lastName;
                                String crNo = tariffBilling.session.getCrNo();
                                tariffBilling.razorpayHandler.createOrder(tariffBilling, fullName, mobileNumber, email, amount, transactionId, crNo, hospitalCode, serviceFlag);
                                return;
                            case 5:
                                new AppHelper(8, tariffBilling, launcher).launchPayment(firstName, lastName, address, email, mobileNumber, amount, transactionId, serviceFlag);
                                return;
                            case 6:
                            case 7:
                            case 8:
                                new SecurePreferences(9, tariffBilling, launcher).startGatewayActivity(firstName, lastName, address, email, mobileNumber, amount, transactionId, billReqNo, serviceFlag);
                                return;
                            case 9:
                                new PayUCheckoutLauncher(tariffBilling, tariffBilling).startPayment(firstName, email, mobileNumber, amount, transactionId, serviceFlag, tariffBilling.session.getCrNo());
                                return;
                            default:
                                // An unlisted hospital code returns here with nothing shown.
                                return;
                        }
                    }
                    // Any status other than "1" shows the server's msg through the billing screen.
                    tariffBilling.showTransactionFailed(message);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Text-to-speech style reply: the audio1Base64 field and the extra string are both
            // handed to playAudio.
            case 17: {
                DeskActivity deskActivity = (DeskActivity) target;
                String audioTarget = (String) extra;
                String body = (String) result;
                int code = DeskActivity.defaultCode;
                deskActivity.getClass();
                try {
                    deskActivity.playAudio(new JSONObject(body).getString("audio1Base64"), audioTarget);
                    return;
                } catch (JSONException e) {
                    // On a missing or malformed field, the progress view is hidden here; on
                    // success this branch leaves it to playAudio.
                    e.printStackTrace();
                    deskActivity.progressView.setVisibility(8);
                    return;
                }
            }
            // FCM registration reply: the response content is not used; success alone triggers
            // storing the token that was sent.
            case 18: {
                DoctorDrawerHomeActivity doctorDrawerHomeActivity = (DoctorDrawerHomeActivity) target;
                String fcmToken = (String) extra;
                JSONObject response = (JSONObject) result;
                int code = DoctorDrawerHomeActivity.DEFAULT_ZERO;
                doctorDrawerHomeActivity.getClass();
                response.toString();
                // The token in the extra is saved under the key "fcmToken" in the session's
                // SharedPreferences, so the last token sent is kept.
                Strings.putStringPref((SharedPreferences) doctorDrawerHomeActivity.session.preferences, "fcmToken", fcmToken);
                return;
            }
            // Drug availability: parses pat_details and appends one model per in-stock item to the
            // list passed as the extra.
            case 20: {
                DrugAvailabilityActivity drugAvailabilityActivity = (DrugAvailabilityActivity) target;
                ArrayList drugs = (ArrayList) extra;
                String body = (String) result;
                drugAvailabilityActivity.progressCard.setVisibility(8);
                try {
                    JSONArray details = new JSONObject(body).getJSONArray("pat_details");
                    for (int index = 0; index < details.length(); index++) {
                        JSONObject item = details.getJSONObject(index);
                        String drugName = item.getString("ITEM");
                        String quantity = item.getString("QTY");
                        // A fixed label prefix is removed from item names wherever it appears.
                        if (drugName.contains("NIMS Drug-")) {
                            drugName = drugName.replaceAll("NIMS Drug-", "");
                        }
                        // 91 is the character '['; the name is cut at the first bracket, so
                        // "Paracetamol 500 [Tab]" becomes "Paracetamol 500 " with its trailing
                        // space kept.
                        if (drugName.contains("[")) {
                            drugName = drugName.substring(0, drugName.indexOf(91));
                        }
                        // Everything from the first ".00" on is dropped, so "25.00" becomes "25"
                        // and "0.00" becomes "0"; "12.50" has no ".00" and stays as is.
                        if (quantity.indexOf(".00") != -1) {
                            quantity = quantity.substring(0, quantity.indexOf(".00"));
                        }
                        // Items whose trimmed quantity is exactly "0" are skipped; "0.50" is not
                        // "0" and is kept.
                        if (!quantity.equalsIgnoreCase("0")) {
                            drugs.add(new DrugAvailabilityModel(drugName, quantity));
                        }
                    }
                    // A new adapter is built over the same list on every reply; items added before
                    // a failure stay in the list even though no adapter is set.
                    drugAvailabilityActivity.drugAdapter = new DrugAvailabilityAdapter(0, drugAvailabilityActivity, drugs);
                    drugAvailabilityActivity.resultList.setAdapter(drugAvailabilityActivity.drugAdapter);
                    return;
                } catch (Exception e) {
                    drugAvailabilityActivity.progressCard.setVisibility(8);
                    e.printStackTrace();
                    return;
                }
            }
            // File download: a non-empty body is saved under the given file name through
            // ErrorHandler.
            case 22: {
                OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity) target;
                String fileName = (String) extra;
                String body = (String) result;
                orderDetailsActivity.progressCard.setVisibility(8);
                // An empty body is the only signal of server failure that this branch checks.
                if (body.length() == 0) {
                    Toast.makeText(orderDetailsActivity, "FTP server is down , pls try after sometime.", 0).show();
                    return;
                } else {
                    ErrorHandler.saveFile(orderDetailsActivity, "Mytransactions", fileName, body);
                    return;
                }
            }
            // District list: each ID and NAME pair becomes a LocationItem appended to the extra
            // list, which then backs the spinner.
            case 23: {
                RegistrationActivity registrationActivity = (RegistrationActivity) target;
                ArrayList districts = (ArrayList) extra;
                JSONArray array = (JSONArray) result;
                int code = RegistrationActivity.NO_SELECTION;
                registrationActivity.getClass();
                array.toString();
                try {
                    for (int index = 0; index < array.length(); index++) {
                        JSONObject item = array.getJSONObject(index);
                        String id = item.getString("ID");
                        String name = item.getString("NAME");
                        districts.add(new LocationItem(id, name));
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter(registrationActivity, R.layout.new_patient_custom_layout, districts);
                    registrationActivity.districtSpinner.setAdapter(arrayAdapter);
                    // A city is preselected only when the hospital code has one; when getCityName
                    // returns null, the spinner keeps its default selection.
                    String cityName = RegistrationActivity.getCityName(AppConstants.hospitalCode);
                    if (cityName != null) {
                        AdapterView spinner = registrationActivity.districtSpinner;
                        int position = 0;
                        // Linear search by case-insensitive match on each item's toString; for
                        // items "Jammu" and "Kathua" with city "kathua" it stops at 1, and when
                        // nothing matches the position is reset to 0.
                        while (true) {
                            if (position >= spinner.getCount()) {
                                position = 0;
                                break;
                            } else if (spinner.getItemAtPosition(position).toString().equalsIgnoreCase(cityName)) {
                                break;
                            } else {
                                position++;
                            }
                        }
                        registrationActivity.districtSpinner.setSelection(position);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(registrationActivity, "Error parsing response", 1).show();
                    return;
                }
            }
            // Episode list: each pat_details entry becomes a PrescriptionItem, and department
            // names feed the filter spinner.
            case 24: {
                PatientEpisodeListActivity patientEpisodeListActivity = (PatientEpisodeListActivity) target;
                ArrayList episodes = (ArrayList) extra;
                String body = (String) result;
                patientEpisodeListActivity.progressCard.setVisibility(8);
                try {
                    JSONArray details = new JSONObject(body).getJSONArray("pat_details");
                    // An empty array switches the screen to its no-record state and returns before
                    // any adapter is built.
                    if (details.length() == 0) {
                        Toast.makeText(patientEpisodeListActivity, "No record found", 0).show();
                        patientEpisodeListActivity.noRecordCard.setVisibility(0);
                        patientEpisodeListActivity.headingText.setVisibility(8);
                        patientEpisodeListActivity.listView.setVisibility(8);
                        return;
                    }
                    // "All" is added before the department names so that it is one of the filter
                    // choices.
                    patientEpisodeListActivity.items.add("All");
                    for (int index = 0; index < details.length(); index++) {
                        JSONObject item = details.getJSONObject(index);
                        String unitName = item.getString("UNITNAME");
                        String visitNo = item.getString("VISITNO");
                        String hrgnumPuk = item.getString("HRGNUM_PUK");
                        String deptCode = item.getString("DEPTCODE");
                        item.getString("AGE_SEX");
                        String deptName = item.getString("DEPTNAME");
                        String episodeCode = item.getString("EPISODECODE");
                        String visitDate = item.getString("VISITDATE");
                        String patAddress = item.getString("PATADDRESS");
                        String hospitalCode = item.getString("HOSPITAL_CODE");
                        String unitCode = item.getString("UNITCODE");
                        String patName = item.getString("PATNAME");
                        String deCode = item.getString("DECODE");
                        // Constructor arguments follow the order read above, so a change to
                        // PrescriptionItem's parameters needs the same change here.
                        episodes.add(new PrescriptionItem(unitName, visitNo, hrgnumPuk, deptCode, deptName, episodeCode, visitDate, patAddress, hospitalCode, unitCode, patName, deCode));
                        patientEpisodeListActivity.items.add(deptName);
                    }
                    PrescriptionAdapter prescriptionAdapter = new PrescriptionAdapter();
                    prescriptionAdapter.context = patientEpisodeListActivity;
                    // Both fields refer to the same list object, so a change through one is
                    // visible through the other.
                    prescriptionAdapter.prescriptions = episodes;
                    prescriptionAdapter.allPrescriptions = episodes;
                    prescriptionAdapter.inflater = LayoutInflater.from(patientEpisodeListActivity);
                    patientEpisodeListActivity.adapter = prescriptionAdapter;
                    patientEpisodeListActivity.listView.setAdapter(prescriptionAdapter);
                    // Passing the filter items through a HashSet removes duplicate department
                    // names, and the list then takes the set's iteration order, not insertion
                    // order.
                    HashSet uniqueItems = new HashSet();
                    uniqueItems.addAll(patientEpisodeListActivity.items);
                    patientEpisodeListActivity.items.clear();
                    patientEpisodeListActivity.items.addAll(uniqueItems);
                    ArrayAdapter filterAdapter = new ArrayAdapter(patientEpisodeListActivity, android.R.layout.simple_spinner_dropdown_item, patientEpisodeListActivity.items);
                    patientEpisodeListActivity.filterSpinner.setAdapter(filterAdapter);
                    return;
                } catch (JSONException e) {
                    // Malformed JSON shows the no-record state and also hides the progress card,
                    // which was already hidden above.
                    e.printStackTrace();
                    patientEpisodeListActivity.noRecordCard.setVisibility(0);
                    patientEpisodeListActivity.headingText.setVisibility(8);
                    patientEpisodeListActivity.listView.setVisibility(8);
                    patientEpisodeListActivity.progressCard.setVisibility(8);
                    return;
                }
            }
            // Transaction history: PAYMENT_GATEWAY_DETAILS rows become TransactionRecord objects
            // appended to the extra list.
            case 26: {
                TransactionHistory transactionHistory = (TransactionHistory) target;
                ArrayList records = (ArrayList) extra;
                String body = (String) result;
                int code = TransactionHistory.UNSET_CODE;
                transactionHistory.getClass();
                try {
                    JSONArray details = new JSONObject(body).getJSONArray("PAYMENT_GATEWAY_DETAILS");
                    // An empty array shows the no-records view, the same view used on failure
                    // below.
                    if (details.length() == 0) {
                        transactionHistory.showNoRecords();
                        return;
                    }
                    for (int index = 0; index < details.length(); index++) {
                        JSONObject item = details.getJSONObject(index);
                        String transId = item.getString("TRANS_ID");
                        item.getString("PG_TRANS_ID");
                        item.getString("NAME");
                        item.getString("MOBILE");
                        item.getString("DEPT");
                        String transDate = item.getString("TRANS_DT");
                        String payMode = item.getString("PAY_MODE");
                        String transAmount = item.getString("TRANS_AMT");
                        String transType = item.getString("TRANS_TYPE");
                        String transStatus = item.getString("STATUS");
                        // TRANS_DT lands in doctorName, PAY_MODE in patientName, TRANS_AMT in
                        // date, STATUS in time and TRANS_TYPE in status; any code that reads a
                        // TransactionRecord sees these values under those field names.
                        TransactionRecord transactionRecord = new TransactionRecord();
                        transactionRecord.orderId = transId;
                        transactionRecord.doctorName = transDate;
                        transactionRecord.patientName = payMode;
                        transactionRecord.date = transAmount;
                        transactionRecord.time = transStatus;
                        transactionRecord.status = transType;
                        records.add(transactionRecord);
                    }
                    // The list is shown through BloodStockAdapter constructed with mode 1.
                    transactionHistory.transactionAdapter = new BloodStockAdapter(transactionHistory, records, 1);
                    transactionHistory.transactionList.setAdapter(transactionHistory.transactionAdapter);
                    // The pull-to-refresh spinner is stopped only on this success path.
                    transactionHistory.refreshLayout.setRefreshing(false);
                    transactionHistory.dataLayout.setVisibility(0);
                    transactionHistory.noRecordLayout.setVisibility(8);
                    return;
                } catch (Exception e) {
                    transactionHistory.showNoRecords();
                    e.fillInStackTrace();
                    return;
                }
            }
            // eStamping initiation reply: loading is cleared first, then the same status and
            // is_paid checks as the other payment branches decide the outcome.
            case 28: {
                EstampingActivity estampingActivity = (EstampingActivity) target;
                JSONObject request = (JSONObject) extra;
                JSONObject response = (JSONObject) result;
                int flag = EstampingActivity.DEFAULT_FLAG;
                estampingActivity.setLoading(false);
                try {
                    response.toString();
                    String status = response.getString("status");
                    String txnStatus = response.getString("currentTxnStatus");
                    response.getString("transactionId");
                    String message = response.getString("msg");
                    response.getString("serviceResponse");
                    String isPaid = request.optString("is_paid");
                    if (status.equalsIgnoreCase("1")) {
                        // Paid path: unlike the other payment branches, no hospital-code table is
                        // used here, and a single helper is always built.
                        if (txnStatus.equalsIgnoreCase("Initiated") && isPaid.equalsIgnoreCase("1")) {
                            String amount = request.optString("amount");
                            // The helper is kept in the screen's barcodeModel field and uses the
                            // screen's permissionLauncher as its launcher.
                            estampingActivity.barcodeModel = new com.google.mlkit.common.internal.model.a_2(estampingActivity, estampingActivity.permissionLauncher, 8);
                            com.google.mlkit.common.internal.model.a_2 gateway = estampingActivity.barcodeModel;
                            String fullName = estampingActivity.patientFullName;
                            String orderId = estampingActivity.pendingOrderId;
                            String address = estampingActivity.address;
                            String reference = estampingActivity.pendingReference;
                            String mobileNumber = estampingActivity.patientSession.getPatientDetails().mobileNumber;
                            String transactionId = estampingActivity.transactionId;
                            String serviceType = estampingActivity.serviceType;
                            // Arguments come from the screen's own fields and session, except
                            // amount, which comes from the request JSON.
                            gateway.u(AppConstants.hospitalCode, fullName, orderId, address, reference, mobileNumber, amount, transactionId, serviceType, "", estampingActivity.patientSession.getCrNo());
                        } else if (txnStatus.equalsIgnoreCase("Initiated") && isPaid.equalsIgnoreCase("0")) {
                            // Initiated but unpaid opens the bottom sheet for the screen's current
                            // payment mode.
                            estampingActivity.showBottomSheet(estampingActivity.paymentMode);
                        } else {
                            // Status "1" without an Initiated status shows this fixed failure
                            // text.
                            estampingActivity.showTransactionFailed("Transaction Initiation FAILED. Please try again.");
                        }
                    } else {
                        estampingActivity.showTransactionFailed(message);
                    }
                    // Every path in the try block ends here; errors in the reply are only printed
                    // by the catch.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Default for every code not listed above: eVisit initiation reply for
            // eVisitDeptUnitList, using the same decision table as code 13.
            default: {
                eVisitDeptUnitList visitList = (eVisitDeptUnitList) target;
                JSONObject request = (JSONObject) extra;
                JSONObject response = (JSONObject) result;
                // Hidden before parsing so it is also hidden when the catch runs.
                visitList.progressBarCardView.setVisibility(8);
                try {
                    response.toString();
                    String status = response.getString("status");
                    String txnStatus = response.getString("currentTxnStatus");
                    response.getString("transactionId");
                    String message = response.getString("msg");
                    String serviceResponse = response.getString("serviceResponse");
                    String isPaid = request.optString("is_paid");
                    if (status.equalsIgnoreCase("1")) {
                        if (!txnStatus.equalsIgnoreCase("Initiated") || !isPaid.equalsIgnoreCase("1")) {
                            if (txnStatus.equalsIgnoreCase("Initiated") && isPaid.equalsIgnoreCase("0")) {
                                JSONObject service = new JSONObject(serviceResponse);
                                // The nested success field is a three-way switch: "1" books, "0"
                                // shows the server's refusal message, and any other value returns
                                // with no dialog.
                                String success = service.getString("success");
                                if (success.equalsIgnoreCase("1")) {
                                    String department = service.getString("department");
                                    String unit = service.getString("unit");
                                    String roomNo = service.getString("room_no");
                                    String queueNo = service.getString("queue_no");
                                    // The detail text is built from the selected patient and the
                                    // reply; for department "Medicine", unit "II", room "12" and
                                    // queue "7" it ends "for Medicine( II ) in Room No: 12 with
                                    // Queue No: 7".
                                    visitList.showSuccessDialog(service.getString("message"), "eVisit request for " + visitList.selectedPatient.getFullName() + " (" + visitList.selectedPatient.age + "/" + visitList.selectedPatient.gender + " ) for " + department + "( " + unit + " ) in Room No: " + roomNo + " with Queue No: " + queueNo);
                                    return;
                                } else if (success.equalsIgnoreCase("0")) {
                                    visitList.showSuccessDialog("eVisit Facility", service.getString("message"));
                                    return;
                                } else {
                                    return;
                                }
                            }
                            // Status "1" without an Initiated status shows the reply's msg.
                            visitList.showMessageDialog(message);
                            return;
                        }
                        String firstName = request.optString("firstName");
                        String lastName = request.optString("lastName");
                        String address = request.optString("address");
                        String email = request.optString("email");
                        String mobileNumber = request.optString("mobileNumber");
                        String amount = request.optString("amount");
                        String transactionId = request.optString("transactionId");
                        String paramRefId = request.optString("actual_param_ref_id");
                        request.optString("is_paid");
                        String serviceFlag = request.optString("serviceFlag");
                        String billReqNo = request.optString("bill_req_no");
                        String hospitalCode = AppConstants.hospitalCode;
                        // Pick the payment gateway configured for the current hospital.
                        int gateway;
                        switch (hospitalCode) {
                            case "10811":
                                gateway = 1;
                                break;
                            case "21917":
                                gateway = 9;
                                break;
                            case "22914":
                                gateway = 4;
                                break;
                            case "23921":
                                gateway = 2;
                                break;
                            case "27916":
                                gateway = 5;
                                break;
                            case "91925":
                                gateway = 6;
                                break;
                            case "93915":
                                gateway = 3;
                                break;
                            case "98926":
                                gateway = 0;
                                break;
                            case "99912":
                                gateway = 7;
                                break;
                            case "99918":
                                gateway = 8;
                                break;
                            default:
                                gateway = -1;
                                break;
                        }
                        // This screen passes its settingsLauncher to the gateway helpers where the
                        // other screens pass a result launcher.
                        androidx.activity.result.ActivityResultLauncher launcher = visitList.settingsLauncher;
                        switch (gateway) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                // Selectors 0 to 3 get the selected patient's CR number, which is
                                // also used by selectors 4 and 9 below.
                                new com.google.mlkit.common.internal.model.a_2(visitList, launcher, 8).u(hospitalCode, firstName, lastName, address, email, mobileNumber, amount, transactionId, serviceFlag, paramRefId, visitList.selectedPatient.crNo);
                                return;
                            case 4:
                                visitList.razorpayHandler = new RazorpayPaymentHandler(visitList, visitList);
                                String fullName = firstName + " " + lastName;
                                String crNo = visitList.selectedPatient.crNo;
                                visitList.razorpayHandler.createOrder(visitList, fullName, mobileNumber, email, amount, transactionId, crNo, hospitalCode, serviceFlag);
                                return;
                            case 5:
                                new AppHelper(8, visitList, launcher).launchPayment(firstName, lastName, address, email, mobileNumber, amount, transactionId, serviceFlag);
                                return;
                            case 6:
                            case 7:
                            case 8:
                                new SecurePreferences(9, visitList, launcher).startGatewayActivity(firstName, lastName, address, email, mobileNumber, amount, transactionId, billReqNo, serviceFlag);
                                return;
                            case 9:
                                new PayUCheckoutLauncher(visitList, visitList).startPayment(firstName, email, mobileNumber, amount, transactionId, serviceFlag, visitList.selectedPatient.crNo);
                                return;
                            default:
                                return;
                        }
                    } else {
                        // Any status other than "1" shows the reply's msg.
                        visitList.showMessageDialog(message);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Remote config completion for SplashScreen; the type code is ignored, so this callback must
     * be built with a SplashScreen target and a FirebaseRemoteConfig extra.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Object target = this.b_2;
        Object extra = this.c;
        SplashScreen splashScreen = (SplashScreen) target;
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) extra;
        int code = SplashScreen.versionCode;
        splashScreen.getClass();
        // Only a successful fetch reads config values; welcome_message is read but its value is
        // not used.
        if (task.isSuccessful()) {
            ((Boolean) task.getResult()).booleanValue();
            remoteConfig.getString("welcome_message");
            String remoteVersion = remoteConfig.getString("android_Version");
            String version = "1.0";
            // An empty android_Version keeps the "1.0" default, so a blank remote value and a
            // failed fetch give the same version check.
            if (!remoteVersion.isEmpty()) {
                version = remoteVersion;
            }
            splashScreen.checkVersionAndProceed(version);
            return;
        }
        // A failed fetch still moves the splash screen on, with the default version.
        splashScreen.checkVersionAndProceed("1.0");
    }
}
