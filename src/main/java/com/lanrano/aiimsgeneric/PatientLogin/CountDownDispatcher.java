/*
 * Drives the resend-OTP countdown on LoginMainScreenActivity, ticking once a second and writing
 * the remaining time into its resendOtpText view. When the countdown ends, the text becomes a
 * plain Resend OTP label and gets a new click listener. Only KIND_RESEND does anything; other
 * kinds tick and finish without effect.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.os.CountDownTimer;
import android.view.View;


public final class CountDownDispatcher extends CountDownTimer {
    public static final int KIND_RESEND = 0;

    /**
     * For KIND_RESEND this is cast to LoginMainScreenActivity, so that kind needs that activity as
     * its target.
     */
    public final Object target;
    // Selects which kind of target this timer updates on tick and finish.
    public final int kind;

    public CountDownDispatcher(Object target, long millisInFuture, int kind) {
        super(millisInFuture, 1000);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (kind) {
            case KIND_RESEND: {
                LoginMainScreenActivity activity = (LoginMainScreenActivity) target;
                activity.resendOtpText.setVisibility(View.VISIBLE);
                // Integer division truncates, so 75,000 ms left gives 75 s and shows 01:15, while
                // anything under one second shows 00:00.
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                long remainingSeconds = seconds % 60;
                activity.resendOtpText.setText(String.format("Resend OTP in %02d:%02d", minutes, remainingSeconds));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case KIND_RESEND: {
                LoginMainScreenActivity activity = (LoginMainScreenActivity) target;
                activity.resendOtpText.setVisibility(View.VISIBLE);
                activity.resendOtpText.setText("Resend OTP");
                activity.resendOtpText.setOnClickListener(new com.brentvatne.exoplayer.k(this, 7));
                break;
            }
        }
    }

}
