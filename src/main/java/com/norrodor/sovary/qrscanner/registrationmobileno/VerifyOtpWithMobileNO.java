/*
 * Screen with an OTP field, a verify button and a resend control held back by a timer. onCreate
 * reads mobileNo, builds the progress dialog and starts the timer, then wires
 * ResendOtpClickListener and VerifyOtpClickListener, both given this activity and its public
 * fields. onDestroy cancels the pending timer callback so it does not run on a destroyed screen.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.u0;

import com.norrodor.sovary.qrscanner.R;

public class VerifyOtpWithMobileNO extends AppCompatActivity {

    public EditText otpField;
    public Button verifyBtn;
    public TextView resendBtn, timerTextView;
    public ProgressDialog progressDialog;
    public String mobileNo;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.norrodor.sovary.qrscanner.util.ActivityStack.registerActivity(this);
        setContentView(R.layout.activity_login_otp_with_mobile_no);

        otpField = (EditText) findViewById(R.id.editText);
        verifyBtn = (Button) findViewById(R.id.materialLogin);
        resendBtn = (TextView) findViewById(R.id.btnResendOTP);
        timerTextView = (TextView) findViewById(R.id.textViewTimer);
        // region Back button in action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // endregion
        mobileNo = getIntent().getStringExtra("mobileNo");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        startResendTimer();

        resendBtn.setOnClickListener(new ResendOtpClickListener(this));
        verifyBtn.setOnClickListener(new VerifyOtpClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        com.norrodor.sovary.qrscanner.util.ActivityStack.allActivities.remove(this);
        // Both are null only if onDestroy runs before startResendTimer; otherwise the pending
        // runnable is removed so it cannot run after the activity is gone.
        if (timerHandler != null && timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public final void startResendTimer() {
        // Created on the calling thread's looper; when called from onCreate that is the main
        // thread, so the runnable can touch the views.
        timerHandler = new Handler();
        resendDelayMillis = 1 * 60 * 1000; // 1 minute

        // The resend control is disabled and grey before the first tick, which is posted after
        // 1000 ms.
        resendBtn.setEnabled(false);
        resendBtn.setTextColor(Color.GRAY);

        timerRunnable = new u0(this, 21);

        timerHandler.postDelayed(timerRunnable, 1000); // Start the timer after 1 second
    }

    public String pendingOtp;
    public Handler timerHandler;
    public u0 timerRunnable;
    public long resendDelayMillis;
}
