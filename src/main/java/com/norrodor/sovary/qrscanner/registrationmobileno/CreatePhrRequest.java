package com.norrodor.sovary.qrscanner.registrationmobileno;

/** Creates the ABHA address chosen in the spinner for the transaction's profile. */
public final class CreatePhrRequest extends AbhaJsonRequest {
    public CreatePhrRequest(AbhaRegistrationActivity activity, CreatePhrAddressListener listener,
                            CreatePhrErrorListener errorListener) {
        super("registration/phr/create",
                body("transactionId", activity.txnId,
                        "phrAddress", String.valueOf(activity.phrSpinner.getSelectedItem())),
                listener, errorListener);
    }
}
