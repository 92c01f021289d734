/*
 * Shows the tariff items of one billing request and starts online payment for them. onCreate reads
 * the request number, total amount and hidden value from the launching intent, fills the patient
 * header from the session, and sends two GET requests: one for the tariff details of the request
 * and one for the patient's details. Pressing pay asks the server for a transaction id for the
 * request, and passes the request number and the current text of resultBuilder, as the amount, to
 * that response handler. initiatePayment builds and sends the payment-initiation call and hands
 * its response to PaymentListener. Back navigation opens TestBilling with the patient's
 * identifiers.
 */
package com.lanrano.aiimsgeneric.billing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.y2;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.estamping.SessionManager;
import com.lanrano.aiimsgeneric.util.ApiUrls;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.example.imeddeskchatbot.Util.FcmTokenListener;

import java.util.ArrayList;
import java.util.Objects;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONArray;

public class TariffDetails extends AppCompatActivity implements View.OnClickListener {
    public TextView crView, nameView;
    public GeometricProgressView progressView;
    public ListView tariffListView;
    public Button payNowButton;
    public CardView noRecordCard;

    public SessionManager patientInfo;
    public String mobileNo = "", hospitalCode = "",
            requestNo = "", hiddenValue = "", totalAmount = "", priceEstimationId = "";
    public JSONArray tariffArray = new JSONArray();
    public final ArrayList tariffItems = new ArrayList();
    /**
     * Its text at the moment pay is pressed is sent as the amount, so an empty builder sends an
     * empty amount.
     */
    public final StringBuilder resultBuilder = new StringBuilder();

    public static final int defaultCode = 0;
    public String orderedQuantity, doctorName, estimationAmount, estimationId;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // TestBilling is started again with the hospital code, mobile number and CR number as
        // extras, and this screen is then finished so it is not left on the back stack.
        Intent intent = new Intent(TariffDetails.this, TestBilling.class);
        Integer hospitalId = ApiUrls.HOSPITAL_ID;
        intent.putExtra("hospcode", "91925");
        intent.putExtra("mobileno", patientInfo.getMobileNo());
        intent.putExtra("crno", patientInfo.getCrNo());
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // The activity itself is the click listener, so the view is compared by identity, and only
        // the pay button is registered.
        if (view == payNowButton) {
            // The amount and the request number are captured now, so later list selections do not
            // change the values sent to this request's handler.
            String amount = resultBuilder.toString();
            String alphanObtainedString = requestNo;

            // the response starts the payment initiation for this request
            Request request = new StringRequest(
                    0,
                    ApiUrls.PAYMENT_TXN_ID_URL + alphanObtainedString + "&hospcode=" + hospitalCode,
                    new androidx.transition.h(this, alphanObtainedString, amount, 4),
                    new TariffDetailsListener(this, 2));
            // The timeout is 500000 ms with one retry and a backoff multiplier of 1.0. Volley adds
            // timeout × multiplier on each retry, so the first attempt waits 500 s and the retry
            // waits 1000 s.
            request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));

            VolleySingleton.getInstance(TariffDetails.this).addToRequestQueue(request);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_tarifflist);

        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        patientInfo = new SessionManager(TariffDetails.this);

        // If extras exist but a key is absent, getString returns null and replaces the
        // empty-string default. With no extras at all, the fields stay "".
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            requestNo = intent.getString("reqno");
            totalAmount = intent.getString("totalamt");
            hiddenValue = intent.getString("hiddenvalue");
        }
        String currentCrNo = patientInfo.getCrNo();
        Integer hospitalId = ApiUrls.HOSPITAL_ID;
        hospitalCode = "91925";
        mobileNo = patientInfo.getMobileNo();

        crView = findViewById(R.id.cr);
        nameView = findViewById(R.id.name);
        progressView = findViewById(R.id.progress_view);
        tariffListView = findViewById(R.id.tariffdetailslistview);
        payNowButton = findViewById(R.id.btn_paynow);
        noRecordCard = findViewById(R.id.norecordcard);

        crView.setText(patientInfo.getCrNo());
        nameView.setText(patientInfo.getPatientName());

        // Method 0 is a GET. The same listener class handles both outcomes: mode 0 is the success
        // callback and mode 1 is the error callback.
        Request jsonArrayRequest = new StringRequest(0,
                ApiUrls.TARIFF_DETAILS_URL + hospitalCode + "/" + requestNo,
                new TariffDetailsListener(this, 0),
                new TariffDetailsListener(this, 1));
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        VolleySingleton.getInstance(TariffDetails.this).addToRequestQueue(jsonArrayRequest);

        // PATIENT SPECIFIC DATA
        Request patientDetailsFetchRequest = new StringRequest(
                0,
                ApiUrls.PATIENT_DETAILS_URL + patientInfo.getCrNo() + "&hospcode=" + "91925" + "&mobileno=" + patientInfo.getMobileNo(),
                new FcmTokenListener(this, 28),
                new com.google.firebase.platforminfo.c(this, 27));
        // This request has a shorter timeout of 50000 ms, so the first attempt waits 50 s and the
        // single retry waits 100 s.
        patientDetailsFetchRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(patientDetailsFetchRequest);

        payNowButton.setOnClickListener(this);

        // Multiple-choice mode lets several tariff rows be checked at once, and the item click
        // listener reacts to each toggle.
        tariffListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        tariffListView.setOnItemClickListener(new y2(this, 2));
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Sends one GET whose query string carries the payer, the amount and the identifiers. The
     * values are concatenated as given, and the hospital code, wallet account, episode code,
     * patient category, pay mode, status and service type are fixed.
     */
    public final void initiatePayment(String requestId, String reqNo, String firstName, String lastName,
                                      String mobileNo, String amount, String date, String CrNo,
                                      String clientTxnId, String hiddenValue, final String tariffId) {
        String str = hiddenValue.replaceAll("#", "@");
        // The caret is escaped because in a regular expression a bare "^" is a start anchor.
        // Example: "12#A^3" becomes "12@A@3".
        String str0 = str.replaceAll("\\^", "@");
        String paymentURL = ApiUrls.PAYMENT_INITIATE_URL + requestId + "&sabpaisatxnid=" + reqNo
                + "&hospcode=" + "91925" + "&patwalletaccno=0&fname=" + firstName + "&lname=" + lastName
                + "&mobileno=" + mobileNo + "&responsestatus=Initiated&amount=" + amount
                + "&txndate=" + date + "&crno=" + CrNo
                + "&episodecode=0&patcatcode=11&paymode=" + "Mobile Payment Gateway" + "&clienttxnid=" + clientTxnId + "&reqno=" + reqNo
                + "&tariffid=" + tariffId + "&hiddenvalue=" + str0 + "&servicetype=eBilling";

        // PaymentListener receives the payer details, the "eBilling" service type and the request
        // numbers. Errors go to mode 3 of TariffDetailsListener.
        Request paymentRequest = new StringRequest(
                0,
                paymentURL,
                new PaymentListener(this, firstName, lastName,
                        mobileNo, amount, requestId, "eBilling", reqNo, 0),
                new TariffDetailsListener(this, 3)
        );
        paymentRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        VolleySingleton.getInstance(TariffDetails.this).addToRequestQueue(paymentRequest);
    }
}
