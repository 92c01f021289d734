package com.lanrano.aiimsgeneric.Billings.billing;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsjammu.R;

/**
 * Error of the tariff billing screen's transaction-number request (code 3): hides the progress,
 * makes the pay button usable again and says the payment could not start.
 */
public final class BillingErrorListener implements Response.ErrorListener {
    public final TariffBilling billing;
    public final int code;

    public BillingErrorListener(TariffBilling billing, int code) {
        this.billing = billing;
        this.code = code;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        billing.progressView.setVisibility(View.GONE);
        billing.payButton.setEnabled(true);
        billing.payButton.setBackgroundColor(ContextCompat.getColor(billing, R.color.purple));
        billing.showTransactionFailed("Unable to start the payment. Please try again later.");
    }
}
