package com.norrodor.sovary.qrscanner.registrationmobileno;

/** Checks the OTP sent to the mobile number within the transaction the OTP screen was opened with. */
public final class VerifyOtpRequest extends AbhaJsonRequest {
    public VerifyOtpRequest(VerifyOtpWithMobileNO activity, MobileNoLoginResponseListener listener,
                            VerifyOtpErrorListener errorListener, String otp) {
        super("registration/mobile/login/validateOtp",
                body("otp", otp, "transactionId", activity.getIntent().getStringExtra("txnId")),
                listener, errorListener);
        activity.pendingOtp = otp;
    }
}
