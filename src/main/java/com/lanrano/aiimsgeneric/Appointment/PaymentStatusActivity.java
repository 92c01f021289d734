/*
 * Shows the result of an OPD appointment payment. onCreate fills in what the intent already knows
 * (patient, fee, order id). After the delay, fetchStatus posts the transaction id and service type
 * with the session's token. handleResponse reduces the transaction details to success, pending or
 * failure, and displayStatus renders that result. serviceId is shared state: handleResponse stores
 * the booked number, and displayStatus clears it for any outcome but success before wiring the
 * help link. showAlert offers another ending that opens My Orders.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails2;
import com.lanrano.aiimsgeneric.MyOrders.MyOrdersActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The outcome of an OPD appointment payment. Ten seconds after it opens it asks the server for the
 * transaction (androidx.camera.camera2.internal.p case 14 hands the answer to handleResponse);
 * a booked appointment leads on to AppointmentSummaryActivity (ClickRouter case 1).
 */
public class PaymentStatusActivity extends AppCompatActivity {
    public static final int defaultCode = 0;

    public SecurePreferences session;
    public AppointmentDetails2 appointmentDetails;
    public String txnId = "";
    public String serviceType = "";
    public String gatewayStatus = "";
    /** The appointment number the server booked; empty while none is known. */
    public String serviceId = "";

    public TextView headerView, amountView, dateView, fromView, orderIdView, bankIdView, helpView, detailsView, payModeView;
    public ImageView statusImage;
    public View progressView;
    public View dataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);
        // The session supplies the bearer token for the status request.
        session = new SecurePreferences(this, 10);
        progressView = findViewById(R.id.progress_view);
        dataLayout = findViewById(R.id.ll_data);
        headerView = findViewById(R.id.tv_header);
        amountView = findViewById(R.id.tv_amount);
        dateView = findViewById(R.id.tv_date);
        fromView = findViewById(R.id.tv_from);
        orderIdView = findViewById(R.id.tv_order_id);
        bankIdView = findViewById(R.id.tv_bank_id);
        helpView = findViewById(R.id.tv_help_order_details);
        detailsView = findViewById(R.id.tv_details_msg);
        statusImage = findViewById(R.id.img_status);
        payModeView = findViewById(R.id.tv_pay_mode);

        Intent intent = getIntent();
        // Only gatewayStatus is defaulted. txnId and serviceType stay null when their extras are
        // missing, and the order line then reads "Order Id: null".
        txnId = intent.getStringExtra("txnid");
        serviceType = intent.getStringExtra("servicetype");
        gatewayStatus = intent.getStringExtra("gatewayTransStatus");
        if (gatewayStatus == null) {
            gatewayStatus = "";
        }
        // Without this extra, the patient and amount views keep their layout text until the status
        // arrives.
        appointmentDetails = (AppointmentDetails2) intent.getSerializableExtra("appointmentDetails");
        if (appointmentDetails != null) {
            fromView.setText(appointmentDetails.firstName + " " + appointmentDetails.lastName);
            amountView.setText("\u20B9 " + appointmentDetails.fee);
        }
        orderIdView.setText("Order Id: " + txnId);
        // The delayed call runs on the main thread. gatewayStatus is read when fetchStatus builds
        // the request, not when the call is scheduled.
        new Handler(Looper.getMainLooper()).postDelayed(this::fetchStatus, 10000);
    }

    /** Asks the server for the transaction by its id and service type. */
    public void fetchStatus() {
        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, AppConstants.ORDER_DETAILS_URL,
                new androidx.camera.camera2.internal.p(14, this, gatewayStatus),
                new androidx.camera.camera2.internal.g(this, 21)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The token is read from session when Volley asks for the headers, not when the
                // request object is built.
                headers.put("Authorization", "Bearer " + session.getToken());
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("transactionId", txnId);
                params.put("serviceType", serviceType);
                return params;
            }
        };
        // 50 s timeout and one retry. With a backoff multiplier of 1.0, the retry's timeout grows
        // to 100 s.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Works out the result from the transaction details: the service reply's "Status" "1" or a
     * service reply equal to the booked appointment number is a success; otherwise the gateway's
     * or the stored status decides, and anything unsettled is pending.
     */
    public void handleResponse(JSONObject result, String transStatus, String updatedDbTxnStatus) {
        String serviceJson = result.optString("serviceJson");
        serviceId = result.optString("serviceId");
        String paymentType = result.optString("paymentType");
        String pgTxnId = result.optString("pgTransactionId");
        String txnDate = result.optString("transactionDate");
        String amount = result.optString("amount");
        String responseStatus = result.optString("responseStatus");
        String status;
        try {
            // Example: serviceJson {"Status":"1"} gives success. {"Status":"0"} gives failed,
            // which is not final and falls through to the checks below.
            status = "1".equals(new JSONObject(serviceJson).optString("Status")) ? "success" : "failed";
        } catch (Exception e) {
            // Reached when serviceJson isn't a JSON object. It succeeds only if it equals
            // serviceId ignoring case, e.g. "A12" and "a12"; an empty serviceId never matches and
            // leaves an empty status.
            status = !serviceId.isEmpty() && serviceJson.equalsIgnoreCase(serviceId) ? "success" : "";
        }
        if (!status.equals("success")) {
            // The success checks come first, so responseStatus "success" with a stored "failure"
            // still ends as pending.
            if (responseStatus.equalsIgnoreCase("success") || updatedDbTxnStatus.equalsIgnoreCase("success")) {
                // Paid, but the appointment is not yet booked: shown as pending.
                status = "pending";
            } else if (responseStatus.equalsIgnoreCase("failure") || updatedDbTxnStatus.equalsIgnoreCase("failure")) {
                status = "failure";
            } else {
                // Anything else, such as two empty statuses, counts as pending.
                status = "pending";
            }
        }
        displayStatus(status, paymentType, pgTxnId, txnDate, amount);
    }

    public void displayStatus(String status, String paymentType, String bankId, String txnDate, String amount) {
        showData();
        // Values are written as given, so an empty pgTransactionId shows "Bank Id: ".
        bankIdView.setText("Bank Id: " + bankId);
        payModeView.setText("Payment Mode: " + paymentType);
        dateView.setText(txnDate);
        amountView.setText("\u20B9 " + amount);
        // Only "success" and "pending" (in any case) have their own branch; every other status
        // shows the failure view.
        if (status.equalsIgnoreCase("success")) {
            headerView.setText("Money Paid");
            helpView.setText("View Appointment");
            statusImage.setImageResource(R.drawable.right);
        } else if (status.equalsIgnoreCase("pending")) {
            // The summary needs a booked appointment; without one the orders list is shown.
            serviceId = "";
            headerView.setText("Pending");
            helpView.setText("My Orders");
            detailsView.setText("The transaction status is pending, Please wait for 15 minutes and check the status in the My Orders. If the service is not updated, the amount will be refunded automatically.");
            statusImage.setImageResource(R.drawable.ic_pending);
        } else {
            serviceId = "";
            headerView.setText("Payment Failed");
            helpView.setText("My Orders");
            detailsView.setText("Transaction failed. Please try again later.");
            statusImage.setImageResource(R.drawable.ic_baseline_error_24);
        }
        // All three branches set the same handler. They differ only in the link text and in
        // whether serviceId is kept.
        helpView.setOnClickListener(new ClickRouter(1, this, paymentType));
    }

    public void showData() {
        progressView.setVisibility(View.GONE);
        dataLayout.setVisibility(View.VISIBLE);
    }

    public void showAlert(String title, String msg) {
        // Hides the progress view and shows the data layout before the dialog, as displayStatus
        // does.
        showData();
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(true)
                .setPositiveButton("OK", (dialog, which) -> {
                    // Only OK leaves the screen. The dialog is cancelable, so Back dismisses it
                    // and stays here.
                    startActivity(new Intent(this, MyOrdersActivity.class));
                    finish();
                })
                .create()
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
