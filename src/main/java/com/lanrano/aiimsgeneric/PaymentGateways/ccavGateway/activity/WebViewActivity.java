/*
 * Starts a payment session. onCreate saves the launch intent and service type for later use by
 * PaymentResponseBridge, then POSTs a PaymentStatusRequest to the URL in the rsa_key_url extra.
 * WebViewResponseListener then either shows showErrorDialog or runs a PaymentResultTask bound to
 * this activity. The bridge finally sets the result and finishes the activity. Back navigation
 * opens the login screen.
 */
package com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.atom.atompaynetzsdk.i;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;
import com.lanrano.aiimsjammu.R;
import com.payu.upisdk.util.a_2;

public class WebViewActivity extends AppCompatActivity {

    public Intent intent;
    public String response;
    public String serviceType, extraParam;

    @Override
    public final void onBackPressed() {
        // After the default back handling, the login screen is started and this activity finished
        // explicitly.
        super.onBackPressed();

        startActivity(new Intent(WebViewActivity.this, LoginMainScreenActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        new SecurePreferences(this, 10);


        intent = getIntent();
        serviceType = getIntent().getStringExtra("merchant_param4");
        final String INPUT_ACCESS_CODE = intent.getStringExtra("access_code");
        String orderId = intent.getStringExtra("order_id");
        // Called before the request is queued. Both listeners call a_2.n when the request
        // completes or fails.
        a_2.G0(WebViewActivity.this);

        PaymentStatusRequest pr = new PaymentStatusRequest(
                intent.getStringExtra("rsa_key_url"),
                new WebViewResponseListener(this),
                new WebViewErrorListener(),
                INPUT_ACCESS_CODE,
                orderId
        );
        // The timeout is 30000 ms with one retry and the default backoff multiplier of 1. That
        // makes at most two attempts, and the retry's timeout grows to 60000 ms.
        pr.setRetryPolicy(new DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created each time onCreate runs.
        RequestQueue rQueue = Volley.newRequestQueue(WebViewActivity.this);
        rQueue.add(pr);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater mInflater = getMenuInflater();
        mInflater.inflate(R.menu.patient_toolbar_menu, menu);


        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {

            // The toolbar home button only finishes this activity, without the login redirect that
            // back navigation performs.
            case android.R.id.home:
                finish();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final void showErrorDialog(String message) {
        // The regex matches each newline character, so "A\nB" becomes "AB" before it is shown.
        if (message.contains("\n"))
            message = message.replaceAll("\\\n", "");
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Error!!!");
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new i(this, 7));
        alertDialog.show();
    }
}
