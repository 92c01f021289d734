/*
 * Continues the payment flow of eVisitDeptUnitList once a token request finishes. On success it
 * calls fetchRegistrationDetails with the selected patient's forSpinner value, the hospital code,
 * and the amount and reference number given at construction. The last argument is empty for action
 * 0 and "Mobile Payment Gateway" for any other action. On error both branches only hide the
 * progress card, and neither authToken nor errorMsg is used.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;

import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.TokenCallback;

public final class PaymentGatewayCallback implements TokenCallback {
    public final int action;
    public final eVisitDeptUnitList activity;
    public final String amount,referenceNo;

    public PaymentGatewayCallback(final eVisitDeptUnitList activity,
                           final String amount,
                           final String referenceNo,
                           int action){
        this.action=action;
        this.activity=activity;
        this.amount=amount;
        this.referenceNo=referenceNo;
    }

    @Override
    public final void onSuccess(String authToken) {
        // For example, action 0 passes "" as the last argument, while action 1 passes "Mobile
        // Payment Gateway".
        switch (action)
        {
            case 0:
                activity.fetchRegistrationDetails(activity.selectedPatient.forSpinner,
                        AppConstants.hospCode,
                        amount,
                        referenceNo,
                        "");
                break;

            default:
                activity.fetchRegistrationDetails(activity.selectedPatient.forSpinner,
                        AppConstants.hospCode,
                        amount,
                        referenceNo,
                        "Mobile Payment Gateway");
        }
    }

    @Override
    public final void onError(String errorMsg) {
        switch (action)
        {
            case 0:
                activity.progressBarCardView.setVisibility(View.GONE);
                break;

            default:
                activity.progressBarCardView.setVisibility(View.GONE);
        }
    }
}
