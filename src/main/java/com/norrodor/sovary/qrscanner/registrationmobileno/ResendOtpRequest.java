/*
 * Posts a resend for the current transaction, using the OTP screen's txnId extra and its mobileNo.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

/** Sends the OTP of the OTP screen's transaction again. */
public final class ResendOtpRequest extends AbhaJsonRequest {
    /**
     * If txnId is absent, the body helper sends it as an empty string.
     */
    public ResendOtpRequest(VerifyOtpWithMobileNO activity, ResendOtpListener listener, VerifyOtpErrorListener2 errorListener) {
        super("registration/mobile/login/resendOtp",
                body("transactionId", activity.getIntent().getStringExtra("txnId"), "mobile", activity.mobileNo),
                listener, errorListener);
    }
}
