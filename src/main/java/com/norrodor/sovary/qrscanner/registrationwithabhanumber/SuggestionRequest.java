package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

/** Asks for ABHA address suggestions for the ABHA number's transaction. */
public final class SuggestionRequest extends AbhaNumberRequest {
    public SuggestionRequest(CreatePhrAddressActivity activity, SuggestionResponseListener listener,
                             SuggestionErrorListener errorListener) {
        super("phr/suggestion", body("transactionId", activity.txnId), listener, errorListener);
    }
}
