/*
 * A dialog button listener tied to one pending SslErrorHandler. With action 0 it lets the load
 * continue. Any other action cancels the load, opens the login screen and finishes the payment
 * activity.
 */
package com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.SslErrorHandler;

import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;

public final class SslDialogClickListener implements DialogInterface.OnClickListener {

    public final PaymentWebViewClient webViewClient;
    public final SslErrorHandler sslHandler;
    /**
     * A value of 0 selects proceed; every other value selects cancel.
     */
    public final int action;

    public SslDialogClickListener(PaymentWebViewClient webViewClient, SslErrorHandler sslHandler, int action) {
        this.action = action;
        this.sslHandler = sslHandler;
        this.webViewClient = webViewClient;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                sslHandler.proceed();
                break;
            default:
                sslHandler.cancel();
                // This path requires webViewClient.owner to be a PaymentResultTask; any other
                // owner throws a ClassCastException at this cast.
                Intent back = new Intent(((PaymentResultTask) webViewClient.owner).activity, LoginMainScreenActivity.class);
                ((PaymentResultTask) webViewClient.owner).activity.startActivity(back);
                ((PaymentResultTask) webViewClient.owner).activity.finish();
                break;
        }

    }
}
