package com.google.mlkit.common.internal.model;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.example.aiims_rx_creation.util.ResultListener;
import com.example.imeddeskchatbot.Util.StringCallback;
import com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgeneric.util.TokenCallback;

/**
 * The app's token callbacks, which the optimizer merged under this name. Type 9 hands the result
 * of AuthService's salt-then-token login on to the caller's TokenCallback; type 11 hands a failed
 * chatbot token refresh (AuthTokenManager) on to its StringCallback; type 7 is the desk token
 * fetched for the doctor's new desk before its department choice opens (the loader stores it, so
 * nothing is left to do here). Type 8 is the payment-gateway launcher of the slot, tariff,
 * e-stamping and e-visit screens: u opens the card gateway's web view through the screen's
 * result launcher.
 */
public final class a_2 implements TokenCallback, ResultListener {
    public final int type;
    public final Object owner;
    public final Object callback;

    public a_2(int type, Object owner, Object callback) {
        this.type = type;
        this.owner = owner;
        this.callback = callback;
    }

    /** Type 8: owner is the paying screen, launcher its activity-result launcher. */
    public a_2(Object owner, Object launcher, int type) {
        this.type = type;
        this.owner = owner;
        this.callback = launcher;
    }

    /** Type 8: opens the gateway for the transaction the server has just initiated. */
    public final void u(String hospitalCode, String firstName, String lastName, String address, String email,
                        String mobileNo, String amount, String transactionId, String serviceType,
                        String paramRefId, String crNo) {
        Intent intent = new Intent((Activity) owner, WebViewActivity.class);
        intent.putExtra("hospCode", hospitalCode);
        intent.putExtra("fname", firstName);
        intent.putExtra("lname", lastName);
        intent.putExtra("address", address);
        intent.putExtra("emailId", email);
        intent.putExtra("mobileNo", mobileNo);
        intent.putExtra("amt", amount);
        intent.putExtra("order_id", transactionId);
        intent.putExtra("merchant_param4", serviceType);
        intent.putExtra("actual_param_ref_id", paramRefId);
        intent.putExtra("crno", crNo);
        ((ActivityResultLauncher) callback).launch(intent);
    }

    @Override
    public final void onSuccess(String token) {
        if (type == 7) {
            return;
        }
        if (type == 9) {
            ((TokenCallback) callback).onSuccess(token);
        } else {
            ((StringCallback) callback).onSuccess(token);
        }
    }

    @Override
    public final void onError(String error) {
        if (type == 7) {
            return;
        }
        if (type == 9) {
            ((TokenCallback) callback).onError(error);
        } else {
            ((StringCallback) callback).onError(error);
        }
    }
}
