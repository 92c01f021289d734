/*
 * Shows the tariff lines of one bill, lets the patient check some of them and pays their sum
 * through a payment gateway. onCreate takes the request number from the intent, fetches the lines
 * with Volley and keeps the pay button off. The checkbox listener of TariffListAdapter writes the
 * running total and the '@'-joined tariff ids into totalAmount and paymentDetails, and turns the
 * button on. A tap on pay disables the button and asks AuthService for a token; startPayment
 * records the initiation through initiatePayment. Every gateway callback ends in
 * openPaymentStatus, which opens PaymentStatus and closes this screen.
 */
package com.lanrano.aiimsgeneric.Billings.billing;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.internal.p;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.login.DialogClickListener;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.Notification.ObfuscatedHolder;
import com.lanrano.aiimsgeneric.PaymentGateways.PayUGateway.PayUPaymentHandler;
import com.lanrano.aiimsgeneric.PaymentGateways.Razorpay.RazorpayPaymentHandler;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONArray;
import org.json.JSONException;

public class TariffBilling extends AppCompatActivity implements View.OnClickListener, TariffBillingHost, PaymentResultWithDataListener, RazorpayPaymentHandler.RazorpayPaymentListener, PayUPaymentHandler.PayUCallbackListener {
    public static final int defaultCode = 0;
    public SecurePreferences session;
    public TextView total_tariffamount;
    public Button paynow;
    public ListView tariffListView;
    public GeometricProgressView progressView;
    public CardView norecordCard;
    /**
     * requestNo and hiddenvalue come from the launching intent; paymentDetails holds the
     * '@'-joined tariff ids of the checked lines.
     */
    public String hospCode = "", requestNo = "", hiddenvalue = "", paymentDetails = "";
    public JSONArray patientMultiDetails = new JSONArray();
    /**
     * totalAmount starts empty and stays empty until a line is first checked or unchecked.
     */
    public String crNo = "", totalAmount = "";
    /**
     * This fixed service type goes to the status screen with every outcome.
     */
    public final String serviceType = "eBilling";
    public String patientName, email, mobileNo, address;
    public RazorpayPaymentHandler razorpayHandler;
    /**
     * Every status path below sends this field to PaymentStatus, whichever gateway reported.
     */
    public String txnId = "";
    /** Marker read by the payment callbacks. */
    public static final int screenState = 0;
    /** The pay button and the session under the names the payment callbacks use. */
    public Button payButton;
    public SecurePreferences preferences;
    /** Amount of the payment being made; empty until a payment starts. */
    public String amount = "";
    /** Transaction of the payment being made, with the payer's last name and e-mail, for the status screen. */
    public String transactionId = "", billingNote = "", billingStatus = "";
    /**
     * Created in onCreate; a tap on the pay button asks it for a token.
     */
    public AuthService tokenService;
    public final ArrayList<TariffDetails> selectedItems = new ArrayList<>();
    public final StringBuilder selectedAmounts = new StringBuilder();

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first. A fresh Billing screen is then started with the hospital
        // code, mobile number and crno from the session, and finish closes this one.
        super.onBackPressed();
        Intent i = new Intent(TariffBilling.this, Billing.class);
        i.putExtra("hospcode", AppConstants.hospital_code);
        i.putExtra("mobileno", session.getMobileNo());
        i.putExtra("crno", session.getCrNo());
        startActivity(i);
        finish(); //kills current activity
    }

    @Override
    public void onClick(View v) {
        if (v == paynow) {

            // Turning the button off and grey before the token request means a second tap cannot
            // send another request while one is pending.
            paynow.setEnabled(false);
            paynow.setBackgroundColor(
                    ContextCompat.getColor(TariffBilling.this, R.color.darkgray));

            progressView.setVisibility(View.VISIBLE);
            tokenService.getToken(new ObfuscatedHolder(this, 12));

        }
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, or it throws
     * IllegalStateException. Calling it in the constructor meets that rule, and results go to a
     * TariffDetailsResponseHandler built with 0.
     */
    public TariffBilling() {
        resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new TariffDetailsResponseHandler(this, 0));

    }

    public final ActivityResultLauncher resultLauncher;

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tariffbilling_list);
        tokenService = new AuthService(TariffBilling.this);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws NullPointerException if the theme provides no action bar, which
        // stops onCreate here.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true); // show back button

        // session and preferences name the same SecurePreferences object, so both see the same
        // stored token and CR number.
        session = new SecurePreferences(TariffBilling.this, 10);
        preferences = session;

        Bundle bd = getIntent().getExtras();
        // With no extras, requestNo stays "", so the details URL ends in "/" and names no request.
        if (bd != null) {
            // Bundle.getString returns null for a missing key, so extras without "reqno" leave
            // requestNo null, and the URL then ends in "null" instead of "".
            requestNo = bd.getString("reqno");
            hiddenvalue = bd.getString("hiddenvalue");
        }
        // crNo and hospCode are read once here and reused later by startPayment.
        crNo = session.getCrNo();
        hospCode = AppConstants.hospital_code;

        progressView = (GeometricProgressView) findViewById(R.id.progress_view);
        tariffListView = (ListView) findViewById(R.id.tariffbillinglistview);
        total_tariffamount = (TextView) findViewById(R.id.total_tariffamount);
        paynow = (Button) findViewById(R.id.btn_paynow);
        payButton = paynow;
        norecordCard = (CardView) findViewById(R.id.norecordcard);


        // Example: hospital code 100 and request 55 give eBillingPhoneUrl followed by 100/55.
        String drslisturl = AppConstants.eBillingPhoneUrl + hospCode + "/" + requestNo;
        // The same handler class takes both roles: built with 1 it receives the response, and
        // built with 2 it receives the Volley error.
        StringRequest stringRequest = new StringRequest(drslisturl, new TariffDetailsResponseHandler(this, 1), new TariffDetailsResponseHandler(this, 2));
        // 500 * 1000 ms is a 500-second initial timeout, with Volley's default retry count.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f));
        VolleySingleton.getInstance(TariffBilling.this).addToRequestQueue(stringRequest);
        paynow.setOnClickListener(this);
        // The button stays off and grey until TariffCheckedChangeListener finds at least one line
        // checked.
        paynow.setEnabled(false);
        paynow.setBackgroundColor(
                ContextCompat.getColor(TariffBilling.this, R.color.darkgray));
        // Multiple-choice mode lets several rows be checked; the totals and ids come from
        // TariffListAdapter.selectedItems, which the checkbox listeners keep.
        tariffListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow only finishes; unlike onBackPressed, it does not start Billing again.
        if (id == android.R.id.home) {

            finish();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // Payment Success in s
        Toast.makeText(this, "Payment Successful! ID: " + s, Toast.LENGTH_LONG).show();
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String orderId = paymentData.getOrderId();
        // The status screen gets the locally held txnId rather than the gateway payment id s or
        // the order id.
        openPaymentStatus(txnId, serviceType, "success");
    }

    /**
     * Every error code i ends as "failed"; the message s appears only in the toast.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // Payment failed with code
        Toast.makeText(this, "Payment Failed! Error: " + s, Toast.LENGTH_LONG).show();
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String orderId = paymentData.getOrderId();
        openPaymentStatus(txnId, serviceType, "failed");
    }

    /**
     * bank_status is forwarded unchanged as gatewayTransStatus. It is "success" or "failed" from
     * the fixed-status callbacks, or the transStatus passed to the other two.
     */
    public final void openPaymentStatus(String txnId, String serviceType, String bank_status) {

        Intent intent = new Intent(getApplicationContext(), PaymentStatus.class);
        intent.putExtra("gatewayTransStatus", bank_status);
        intent.putExtra("txnid", txnId);
        intent.putExtra("servicetype", serviceType);
        intent.putExtra("crno", session.getCrNo());
        // totalAmount is the value last set by TariffCheckedChangeListener, formatted as a double
        // such as "150.0".
        intent.putExtra("amt", totalAmount);
        intent.putExtra("fname", patientName);
        startActivity(intent);
        // finish removes this screen, so it is not left in the back stack beneath PaymentStatus.
        finish();
    }

    /**
     * Builds the initiation record for APPOINTMENT_ENDPOINT_NEW_PAYMENT_URL. orderid fills
     * transactionId, pgTransactionId and clientTransactionId alike, and amount fills both amount
     * and originalAmount. Both statuses start as "Initiated". Contact and family fields come from
     * the session's patient details, while address is this screen's field of that name.
     */
    public final void initiatePayment(String orderid, String crNo, String hospCode,
                                 String firstname, String lastname, String email, String amount, String todaysDate, String tariffId) {
        org.json.JSONObject object = new org.json.JSONObject();
        try {
            object.put("transactionId", orderid);
            object.put("amount", amount);
            object.put("responseStatus", "Initiated");
            object.put("paymentMode", "Mobile Payment Gateway");
            object.put("pgTransactionId", orderid);
            object.put("clientTransactionId", orderid);
            object.put("originalAmount", amount);
            object.put("currency", "");
            object.put("bankResponseStatus", "Initiated");
            object.put("bankcode", "");
            object.put("bank_reference_number", "");
            object.put("transactionDate", todaysDate);
            object.put("isValid", "1");
            object.put("isMobile", "1");
            object.put("serviceFlag", "eBilling");
            object.put("isSchedulerProcessed", "0");
            object.put("episodeCode", "0");
            object.put("reason", "");
            object.put("hospCode", hospCode);
            object.put("deptCode", "");
            object.put("deptName", "");
            object.put("deptUnitCode", "");
            object.put("deptUnitName", "");
            object.put("tariffId", tariffId);
            object.put("remarks", "NA");
            object.put("other_details", "None");
            object.put("firstName", firstname);
            object.put("lastName", lastname);
            object.put("mobileNumber", session.getPatientDetails().mobileNo);
            object.put("email", email);
            object.put("address", address);
            object.put("gender", session.getPatientDetails().gender);
            object.put("age", session.getPatientDetails().age);
            object.put("fatherName", session.getPatientDetails().fatherName);
            object.put("spouseName", session.getPatientDetails().spouseName);
            object.put("crno", crNo);
            object.put("country", "");
            object.put("cin", "");
            //appointment data
            object.put("apptNo", "");
            object.put("apptDate", "");
            object.put("apptShift", "M");
            object.put("shiftName", "");
            object.put("shiftSt", "");
            object.put("shiftEt", "");
            object.put("slostSt", "");
            object.put("slotEt", "");
            object.put("freeSlotDtl", "");
            object.put("slotStatus", "");
            object.put("apptStatus", "");
            object.put("paymentType", "");
            object.put("transType", "");
            // hiddenvalue and requestNo come from the intent sent by BillItemClickListener, which ties
            // this payment to the chosen bill.
            object.put("hiddenBillVal", hiddenvalue);
            object.put("evisitApptNo", "");
            object.put("deviceType", "Android");
            object.put("appVersion", "");
            object.put("platform", "Mobile");
            object.put("ipAddress", "");
            object.put("userAgent", "");
            object.put("bill_req_no", requestNo);
            object.put("patient_mid_name", "");
            object.put("actual_param_ref_id", "");
            object.put("is_paid", "1");
            object.put("dept_location", "");
            object.put("estamping_json_data", "");

            // The progress view is shown only after every put has succeeded; a JSONException skips
            // it and the request, leaving only the stack trace.
            progressView.setVisibility(View.VISIBLE);
            String PAY_URL = AppConstants.APPOINTMENT_ENDPOINT_NEW_PAYMENT_URL;
            // Volley errors for this request go to a TariffDetailsResponseHandler built with 4,
            // separate from the list handlers built with 1 and 2.
            TariffPaymentRequest request = new TariffPaymentRequest(this, PAY_URL, object, new p(16, this, object), new TariffDetailsResponseHandler(this, 4));
            // 500000 ms is a 500-second timeout, with one retry.
            request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
            VolleySingleton.getInstance(this).addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * name becomes the dialog message under a fixed title; the dialog can be dismissed with back
     * as well as with OK.
     */
    public final void showTransactionFailed(String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TariffBilling.this);
        builder.setMessage(name);
        builder.setTitle("Transaction Failed");
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogClickListener(this, 4));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onPaymentFailed(String response, String status, String txnRefNo, String transStatus, String txnErrorDesc, String mid) {

        openPaymentStatus(txnId, serviceType, transStatus);
    }

    @Override
    public void onPaymentSuccess(String response, String status, String txnRefNo, String transStatus, String txnErrorDesc, String mid) {

        openPaymentStatus(txnId, serviceType, transStatus);
    }

    @Override
    public void onPaymentError(String errorMessage) {
        // No gateway status comes with this callback, so the fixed "failed" is used.
        openPaymentStatus(txnId, serviceType, "failed");
    }

    /**
     * Starts paying the checked tariff lines once the transaction number is known: records the
     * initiation with the patient's details; its answer opens the gateway.
     */
    public final void startPayment(String txnId, String amount, String billingCode, String name, String mobileNo,
                                   String email, String totalAmount, String date, String tariffIds) {
        // Example: amount "" or null with totalAmount "150.0" sets this.amount to "150.0", while
        // amount "200" keeps "200". Only this.amount, not the totalAmount parameter, reaches
        // initiatePayment.
        this.amount = amount == null || amount.isEmpty() ? totalAmount : amount;
        this.transactionId = txnId;
        this.billingNote = "";
        this.billingStatus = email;
        // lastname goes out empty, and crNo and hospCode are the fields onCreate set, so this must
        // run after onCreate.
        initiatePayment(txnId, crNo, hospCode, name, "", email, this.amount, date, tariffIds);
    }
}
