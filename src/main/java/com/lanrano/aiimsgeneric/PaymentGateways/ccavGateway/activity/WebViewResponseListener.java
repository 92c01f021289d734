/*
 * Handles the payment status reply on behalf of WebViewActivity. It first calls a_2.n. A null or
 * empty reply shows "No response". A reply containing "!ERROR!" anywhere is shown in full in an
 * error dialog. Any other reply is stored on the activity, and a PaymentResultTask is started for
 * that activity.
 */
package com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity;

import com.android.volley.Response;
import com.payu.upisdk.util.a_2;

public final class WebViewResponseListener implements Response.Listener {

    public final WebViewActivity activity;

    public WebViewResponseListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        a_2.n();

        if (response1 != null && !response1.equals("")) {
            // The reply is stored on the activity's response field before the error check, so it
            // is set even when an error dialog follows.
            activity.response = response1;
            if (activity.response.contains("!ERROR!"))
                activity.showErrorDialog(activity.response);
            else {
                PaymentResultTask paymentResultTask = new PaymentResultTask(activity);
                paymentResultTask.execute();
            }
        } else activity.showErrorDialog("No response");
    }
}
