/*
 * Shows the payment outcome screen from intent extras: payer name with CR number, amount, date and
 * order id. It picks the success look only when transStatus is "Transaction Successful!" and the
 * service type is eBilling or eVisit. Every other combination gets the failure look. In every
 * branch it queues a delayed follow-up task and attaches a click listener to the help text.
 */
package com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brentvatne.exoplayer.k;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskTaskRunnable;
import com.lanrano.aiimsjammu.R;

public class StatusActivity extends AppCompatActivity {
    public TextView headerText, fromText, amountText, dateText,
            orderIdText, bankIdText, helpText,evisitDetailsText;
    public ImageView statusImage;
    public LinearLayout dataLayout;
    public RelativeLayout progressView;
    public String transactionStatus, fullName, amount, crNumber,
            transactionId, transactionDate, serviceType;
    public SecurePreferences loader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);
        progressView = findViewById(R.id.progress_view);
        // Created with the argument 10 and kept in the loader field.
        loader =new SecurePreferences(this, 10);

        dataLayout = findViewById(R.id.ll_data);

        headerText = findViewById(R.id.tv_header);
        amountText = findViewById(R.id.tv_amount);
        dateText = findViewById(R.id.tv_date);
        fromText = findViewById(R.id.tv_from);
        orderIdText = findViewById(R.id.tv_order_id);
        bankIdText = findViewById(R.id.tv_bank_id);
        helpText = findViewById(R.id.tv_help_order_details);
        statusImage = findViewById(R.id.img_status);
        evisitDetailsText =findViewById(R.id.tv_evisit_details);

        Intent intent = getIntent();
        if (intent != null) {

            String fname = intent.getStringExtra("fname");
            String lname = intent.getStringExtra("lname");
            // A missing extra appears as the text "null". For example, fname "A" with no lname
            // gives "A null".
            fullName = fname + " " + lname;
            lname = intent.getStringExtra("lname");
            amount = intent.getStringExtra("amt");
            crNumber = intent.getStringExtra("crno");
            transactionStatus = intent.getStringExtra("transStatus");
            String emailId = intent.getStringExtra("emailId");
            String paymode = intent.getStringExtra("paymode");
            transactionId = intent.getStringExtra("txnid");
            transactionDate = intent.getStringExtra("txndate");
            serviceType = intent.getStringExtra("servicetype");

            fromText.setText(fullName + " (" + crNumber + ")");
            amountText.setText(amount);
            dateText.setText(transactionDate);
            orderIdText.setText("Order Id : "+transactionId);

            // Both transStatus and servicetype must be present, because equalsIgnoreCase is called
            // on them and a null would throw. Matching ignores case, so "EBILLING" counts as
            // eBilling.
            if(transactionStatus.equalsIgnoreCase("Transaction Successful!") && serviceType.equalsIgnoreCase("eBilling")){

                evisitDetailsText.setVisibility(View.GONE);
                scheduleRedirect();
                showMoneyPaid();
            }
            else if (transactionStatus.equalsIgnoreCase("Transaction Successful!") && serviceType.equalsIgnoreCase("eVisit")) {
                evisitDetailsText.setVisibility(View.VISIBLE);

                scheduleRedirect();
                showMoneyPaid();
            } else {
                scheduleRedirect();
                headerText.setText("Payment Failed");
                helpText.setText("Need Help?");
                helpText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_error_24, 0, 0, 0);
                statusImage.setImageResource(R.drawable.ic_baseline_error_24);
                evisitDetailsText.setVisibility(View.GONE);


            }
            // Attached in every branch, so the help text is clickable whatever the outcome.
            helpText.setOnClickListener(new k(this,8));


        }
    }

    // Runs the follow-up task after five seconds
    public final void scheduleRedirect() {
        // Each branch of onCreate calls this once, so one delayed task is queued per creation. The
        // Handler uses the calling thread's looper, which here is the main thread.
        new Handler().postDelayed(new DeskTaskRunnable(this,1), 5000);
    }

    /**
     * Called only after the success check has passed. The help label depends on the service type,
     * compared ignoring case.
     */
    public final void showMoneyPaid() {

        headerText.setText("Money Paid");

        if (serviceType.equalsIgnoreCase("eVisit")) {
            helpText.setText("Confirm your eVisit Now");
        } else {
            helpText.setText("View Transaction Summary");
        }
        statusImage.setImageResource(R.drawable.right);

    }



}
