package com.norrodor.sovary.qrscanner.registrationmobileno;

/** Asks for ABHA address suggestions for the transaction's profile. */
public final class SuggestionRequest extends AbhaJsonRequest {
    public SuggestionRequest(AbhaRegistrationActivity activity, SuggestionResponseListener listener,
                             SuggestionErrorListener errorListener) {
        super("registration/phr/suggestion", body("transactionId", activity.txnId), listener, errorListener);
    }
}
