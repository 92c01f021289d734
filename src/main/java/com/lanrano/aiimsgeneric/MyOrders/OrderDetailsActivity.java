/*
 * Shows one past payment from the launching intent's extras and lets the user act on it. onCreate
 * binds the views, copies the extras into fields, fills the labels and gives the four buttons one
 * OrderActionClickListener each. Only a "success" status triggers loadServiceResult, which first
 * obtains a token from AuthService and then queues a TransactionRequest. The public fields are the
 * state the listeners read, so onCreate must have run before any of them fires.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsgeneric.util.TokenCallback;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

/**
 * One order of "My orders": its payment, the service's own answer for a paid order
 * (OrderDetailsResponseListener 0), status check, invoice download and booking the service again
 * (OrderActionClickListener 0-3).
 */
public class OrderDetailsActivity extends AppCompatActivity {
    public static final int q = 0;

    /**
     * Bound in onCreate before any request is queued, so the views exist by the time any response
     * arrives.
     */
    public OrderDetailsBinding binding;
    public ProgressBar progressBar;
    public View progressCard;
    public TextView statusText;
    /**
     * Source of bearer tokens; each server call here asks it for one before the request is built.
     */
    public AuthService callbackHandler;
    public SecurePreferences session;

    /**
     * Raw intent extras. A missing key leaves the field null, and its label then reads "null"
     * because string concatenation prints null that way.
     */
    public String txnStatus, transactionId, serviceFlag, bankTransactionId, txnAmount, txnDatetime, crNo, hospCode, isPaid;
    // The names the status check (mlkit e 15) and the invoice downloads read.
    public String orderId, hospitalCode, paymentRefNo, billingReference;
    /**
     * onCreate leaves these four null.
     */
    public String receiptNumber, billNumber, queueNumber, appointmentNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        session = new SecurePreferences(this, 10);
        callbackHandler = new AuthService(this);
        binding = new OrderDetailsBinding(findViewById(R.id.order_result_layout),
                (TextView) findViewById(R.id.order_result_message), (TextView) findViewById(R.id.order_result_details));
        progressBar = findViewById(R.id.order_progress);
        progressCard = findViewById(R.id.order_progress_card);
        statusText = findViewById(R.id.order_status_text);

        // Keys are read exactly as spelled here, "clientTnxid" included; a sender using another
        // spelling leaves the field null.
        txnStatus = getIntent().getStringExtra("txnStatus");
        transactionId = getIntent().getStringExtra("clientTnxid");
        serviceFlag = getIntent().getStringExtra("serviceType");
        bankTransactionId = getIntent().getStringExtra("bankTransactionId");
        txnAmount = getIntent().getStringExtra("txnAmount");
        txnDatetime = getIntent().getStringExtra("txnDatetime");
        crNo = getIntent().getStringExtra("CrNo");
        hospCode = getIntent().getStringExtra("HospCode");
        isPaid = getIntent().getStringExtra("isPaid");
        // The order id and billing reference both alias the client transaction id, and the payment
        // reference aliases the bank's id. They are copied once, so a later change to
        // transactionId does not reach them.
        orderId = transactionId;
        hospitalCode = hospCode;
        paymentRefNo = bankTransactionId;
        billingReference = transactionId;

        ((TextView) findViewById(R.id.order_service_text)).setText("Service: " + serviceFlag);
        ((TextView) findViewById(R.id.order_txn_id_text)).setText("Transaction ID: " + transactionId);
        ((TextView) findViewById(R.id.order_amount_text)).setText("Amount: " + txnAmount);
        ((TextView) findViewById(R.id.order_date_text)).setText("Date: " + txnDatetime);
        ((TextView) findViewById(R.id.order_bank_txn_text)).setText("Bank Transaction ID: " + bankTransactionId);
        updateOrderStatus(txnStatus);

        // One listener class serves all four buttons. The number picks the action, so it must stay
        // in step with the cases OrderActionClickListener handles.
        findViewById(R.id.btn_copy_txn_id).setOnClickListener(new OrderActionClickListener(this, 0));
        findViewById(R.id.btn_check_status).setOnClickListener(new OrderActionClickListener(this, 1));
        findViewById(R.id.btn_download_invoice).setOnClickListener(new OrderActionClickListener(this, 2));
        findViewById(R.id.btn_repeat_service).setOnClickListener(new OrderActionClickListener(this, 3));

        // Calling equalsIgnoreCase on the literal keeps a missing extra from throwing. "SUCCESS"
        // also matches, while any other status skips the fetch.
        if ("success".equalsIgnoreCase(txnStatus)) {
            loadServiceResult();
        }
    }

    /**
     * The service's own answer for the paid transaction (receipt, appointment, visit or stamp).
     */
    public final void loadServiceResult() {
        progressBar.setVisibility(View.VISIBLE);
        // The request is built only after a token arrives; a token error hides the bar and shows
        // the error text instead.
        callbackHandler.getToken(new TokenCallback() {
            @Override
            public void onSuccess(String token) {
                // The transaction id is appended to orderDetailsUrl and passed again along with
                // the token.
                TransactionRequest request = new TransactionRequest(AppConstants.orderDetailsUrl + transactionId,
                        new OrderDetailsResponseListener(OrderDetailsActivity.this, 0), new androidx.camera.camera2.internal.m0(0),
                        transactionId, token);
                // Timeout 50 s, one retry, multiplier 1.0. Volley grows the timeout by itself
                // times the multiplier, so the retry waits 50000 + 50000 × 1.0 = 100000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
                VolleySingleton.getInstance(OrderDetailsActivity.this).addToRequestQueue(request);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(String error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(OrderDetailsActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Keeps the field and the label in step; a new status should come through here rather than be
     * set on txnStatus alone.
     */
    public final void updateOrderStatus(String status) {
        txnStatus = status;
        statusText.setText("Status: " + status);
    }

    /**
     * Saves a Base64 PDF under the transactions folder and opens it.
     */
    public final void savePdf(String base64, String fileName) {
        // A null or empty answer only shows the toast; nothing is written.
        if (base64 == null || base64.length() == 0) {
            Toast.makeText(this, "FTP server is down , pls try after sometime.", Toast.LENGTH_SHORT).show();
            return;
        }
        ErrorHandler.showResult(this, "Mytransactions", fileName, base64);
    }

    /**
     * Fetches a PDF from the address an invoice answer gave and saves it.
     */
    public final void downloadPdf(String pdfUrl, String fileName) {
        // The bar is shown here but never hidden by this method; it stays up until one of the two
        // listeners runs.
        progressBar.setVisibility(View.VISIBLE);
        // The GET body arrives as a string and goes to PdfSaveListener together with fileName;
        // failures go to ProgressErrorListener.
        StringRequest request = new StringRequest(Request.Method.GET, pdfUrl, new PdfSaveListener(this, fileName), new ProgressErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }
}
