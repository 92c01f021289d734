/*
 * Adapts eligibility callbacks to VerificationResultListener by turning each ApiResponse into a
 * VerificationResult.
 */
package com.payu.ui.view.fragments;

import com.payu.base.listeners.VerifyServiceListener;
import com.payu.base.models.ApiResponse;
import com.payu.ui.model.listeners.VerificationResultListener;
import com.payu.ui.model.models.VerificationResult;

public final class EligibilityListener implements VerifyServiceListener {

    @Override
    public final void eligibilityDetails(ApiResponse response) {
        Boolean status = response.getStatus();
        VerificationResult result = null;
        // With a null status no result is built and the listener is not called; otherwise status,
        // error message and success message are copied in that order.
        if (status != null) {
            boolean isEligible = status;
            result = new VerificationResult(isEligible, response.getErrorMessage(), response.getSuccessMessage());
        }

        if (result != null)
            this.listener.onResult(result);
    }

    public final VerificationResultListener listener;

    /**
     * The listener is used without a null check, so it must be non-null when a response arrives.
     */
    public EligibilityListener(VerificationResultListener listener) {
        this.listener = listener;
    }


}
