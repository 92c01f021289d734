/*
 * OTP entry screen for the ABHA-number flow with a resend countdown. onCreate wires the views and
 * progress dialog, starts the timer, and attaches listeners to the resend text and the verify
 * button. startResendTimer disables the resend text, recolours it, resets countdownMillis and
 * posts the timer runnable one second later. onDestroy removes that runnable so it cannot run
 * after the screen is gone.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.u0;

import com.norrodor.sovary.qrscanner.R;
import com.norrodor.sovary.qrscanner.util.ActivityStack;

public class VerifyOtpWithAbhaNumberActivity extends AppCompatActivity {
    /**
     * Reset to 60000 ms each time startResendTimer runs.
     */
    public long countdownMillis;
    public Button verifyButton;
    public TextView resendOtpTextView;
    public TextView timerTextView;
    public EditText otpEditText;
    public ProgressDialog progressDialog;
    /**
     * Kept in a field so onDestroy can remove its pending post.
     */
    public u0 timerRunnable;
    public Handler timerHandler;
    public String mobileNo;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityStack.registerActivity(this);

        setContentView(R.layout.activity_verify_otp_with_abha_number);
        resendOtpTextView = (TextView) findViewById(R.id.btnResendOTP);
        timerTextView = (TextView) findViewById(R.id.textViewTimer);
        verifyButton = (Button) findViewById(R.id.materialLogin);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        otpEditText = (EditText) findViewById(R.id.editText);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // Runs before the resend listener is attached, so resend starts disabled.
        startResendTimer();

        resendOtpTextView.setOnClickListener(new VerifyOtpResendClickListener(this));

        verifyButton.setOnClickListener(new VerifyOtpClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes this activity from ActivityStack's allActivities list directly.
        ActivityStack.allActivities.remove(this);
        Handler handler = this.timerHandler;
        // Both are checked because the runnable is removed only if the timer was started.
        if (handler != null && this.timerRunnable != null) {
            handler.removeCallbacks(this.timerRunnable);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, which is the main thread when
     * called from onCreate.
     */
    public final void startResendTimer() {
        timerHandler = new Handler();
        countdownMillis = 60000L;
        resendOtpTextView.setEnabled(false);
        // Packed ARGB colour int for the disabled resend text.
        resendOtpTextView.setTextColor(-7829368);

        timerRunnable = new u0(this,22);

        // The first tick comes 1000 ms after the timer starts.
        timerHandler.postDelayed(timerRunnable, 1000L);
    }
}
