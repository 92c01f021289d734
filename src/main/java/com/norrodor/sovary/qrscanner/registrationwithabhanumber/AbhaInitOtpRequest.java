/*
 * Posts to the ABHA-number init/transaction endpoint, asking for a mobile OTP for the given ABHA
 * number and mobile number.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

/** Sends an OTP to the mobile number of the ABHA number. */
public final class AbhaInitOtpRequest extends AbhaNumberRequest {
    public AbhaInitOtpRequest(CreateAbhaInitOtpResponseListener listener, CreateAbhaInitOtpErrorListener errorListener,
                              String healthIdNumber, String mobileNumber) {
        super("init/transaction",
                body("healthIdNumber", healthIdNumber, "authMethod", "MOBILE_OTP", "mobile", mobileNumber),
                listener, errorListener);
        // The number is stored on the listener while the request is built, before it is queued.
        listener.mobileNumber = mobileNumber;
    }
}
