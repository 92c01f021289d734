/*
 * Shows the outcome of a payment using values passed in the launching intent. onCreate binds the
 * layout views, copies the intent extras into fields, logs them, and fills the name, amount, date
 * and order views. It then picks a success or failure look by comparing the status text and the
 * service type. Every branch calls scheduleRedirect, so a delayed task runs five seconds later
 * whatever the outcome. showPaymentSuccess reads serviceType, so onCreate must set that field
 * before calling it.
 */
package com.lanrano.aiimsgeneric.ccavGateway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.m;
import androidx.appcompat.app.AppCompatActivity;

import com.brentvatne.exoplayer.k;
import com.lanrano.aiimsgeneric.estamping.SessionManager;
import com.lanrano.aiimsjammu.R;

public class StatusActivity extends AppCompatActivity {
    public TextView fromView;
    public TextView amountView;
    public TextView orderIdView;
    public TextView dateView;
    public TextView bankIdView;
    public TextView headerView;
    public TextView helpView;
    public RelativeLayout progressView;
    public SessionManager sessionManager;
    public ImageView statusImage;
    public LinearLayout dataLayout;
    public TextView eVisitDetailsView;

    /**
     * These are raw string extras from the launching intent. A missing extra stays null, and
     * string concatenation then writes it as the text "null", for example in fullName.
     */
    public String fullName;
    public String lastName;
    public String email;
    public String amount;
    public String txnDate;
    public String txnId;
    public String crNo;
    public String payMode;
    public String transStatus;
    public String serviceType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);

        progressView = findViewById(R.id.progress_view);
        sessionManager=new SessionManager(StatusActivity.this);

        dataLayout = findViewById(R.id.ll_data);
        headerView = findViewById(R.id.tv_header);
        amountView = findViewById(R.id.tv_amount);
        dateView = findViewById(R.id.tv_date);
        fromView = findViewById(R.id.tv_from);
        orderIdView = findViewById(R.id.tv_order_id);
        bankIdView = findViewById(R.id.tv_bank_id);
        helpView = findViewById(R.id.tv_help_order_details);
        statusImage = findViewById(R.id.img_status);
        eVisitDetailsView = findViewById(R.id.tv_evisit_details);
        Intent intent = getIntent();
        if (intent != null) {

            // Joins first and last name with one space, so "A" and "B" give "A B".
            fullName=intent.getStringExtra("fname")+" "+intent.getStringExtra("lname");
            lastName=intent.getStringExtra("lname");
            amount=(intent.getStringExtra("amt"));
            crNo=(intent.getStringExtra("crno"));
            transStatus=intent.getStringExtra("transStatus");
            email=intent.getStringExtra("emailId");
            payMode=(intent.getStringExtra("paymode"));
            txnId= (intent.getStringExtra("txnid"));
            txnDate=(intent.getStringExtra("txndate"));
            serviceType=intent.getStringExtra("servicetype");

            // Builds a debug string by appending each value directly before its label with no
            // separator, so txnId "T1" becomes "T1id". amount is written twice and txnId twice,
            // under different labels.
            String mNameDetails="";
            mNameDetails += fullName + "name"+"";
            mNameDetails += txnId + "id"+"";
            mNameDetails += lastName + "lname"+"";
            mNameDetails += email + "email"+"";
            mNameDetails += crNo + "crno"+"";
            mNameDetails += payMode + "mode"+"";
            mNameDetails += amount + "amount"+"";
            mNameDetails += amount + "orgTxnAmount"+"";
            mNameDetails += transStatus + "status"+"";
            mNameDetails += txnId + "clientId"+"";
            mNameDetails += txnDate + "txndate"+"";
            mNameDetails += serviceType;

            Log.d("servicetype",""+""+mNameDetails);


  // The CR number goes in parentheses after the name, e.g. "A B (123)".
  fromView.setText(fullName+" ("+crNo+")");
        amountView.setText(amount);
        dateView.setText(txnDate);
        orderIdView.setText("Order Id : "+txnId);

        // equalsIgnoreCase is called on transStatus and serviceType, so both extras must be
        // present or this throws. A successful status with a service type other than eBilling or
        // eVisit falls through to the failure branch.
        if(transStatus.equalsIgnoreCase("Transaction Successful!") && serviceType.equalsIgnoreCase("eBilling")){
            eVisitDetailsView.setVisibility(View.GONE);
            scheduleRedirect();
            showPaymentSuccess();
        }else if(transStatus.equalsIgnoreCase("Transaction Successful!") && serviceType.equalsIgnoreCase("eVisit")){
            eVisitDetailsView.setVisibility(View.VISIBLE);
            scheduleRedirect();
            showPaymentSuccess();
        } else {
            scheduleRedirect();
            headerView.setText("Payment Failed");
            helpView.setText("Need Help?");
            helpView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_error_24,0,0,0);
            statusImage.setImageResource(R.drawable.ic_baseline_error_24);
            eVisitDetailsView.setVisibility(View.GONE);
        }
        // The help click listener is attached after the branch, so it is set in every outcome.
        helpView.setOnClickListener(new k(this,5));}

    }
    /**
     * new Handler() binds to the calling thread's Looper. Since onCreate calls this on the main
     * thread, the task runs there after 5000 ms.
     */
    public final void scheduleRedirect() {
        // runs the follow-up task after five seconds
        new Handler().postDelayed(new m(StatusActivity.this, 7), 5000);
    }

    /**
     * The help text depends on serviceType: "eVisit" (any case) gets the confirm prompt, and every
     * other value gets the summary prompt.
     */
    public final void showPaymentSuccess() {
        headerView.setText("Money Paid");
        if(serviceType.equalsIgnoreCase("eVisit"))
            helpView.setText("Confirm your eVisit Now");
        else {
            helpView.setText("View Transaction Summary");
        }
        statusImage.setImageResource(R.drawable.right);
    }
}
