/*
 * Stand-in for the PayU CheckoutPro SDK (in.payu:payu-checkout-pro), which no registry here serves.
 * No payment is taken: every checkout answers "not paid".
 */
package com.payu.checkoutpro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

public final class PayUCheckoutPro {
    /** The message of the error every checkout ends with. */
    public static final String NOT_PAID = "PayU checkout is not available: not paid";

    private PayUCheckoutPro() {
    }

    /** Opens no checkout: the listener is told, on the main thread, that nothing was paid. */
    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ErrorResponse error = new ErrorResponse();
            error.setErrorMessage(NOT_PAID);
            listener.onError(error);
        });
    }
}
