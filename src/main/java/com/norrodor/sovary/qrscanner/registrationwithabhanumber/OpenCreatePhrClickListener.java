package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.content.Intent;
import android.view.View;

/** Goes on to choose a new ABHA address within the transaction; the screen's extras travel on. */
public final class OpenCreatePhrClickListener implements View.OnClickListener {
    public final ShowAbhaAddressActivity activity;
    public final String txnId;

    public OpenCreatePhrClickListener(ShowAbhaAddressActivity activity, String txnId) {
        this.activity = activity;
        this.txnId = txnId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = AbhaNumberRequest.passOn(activity, CreatePhrAddressActivity.class);
        intent.putExtra("txnId", txnId);
        activity.finish();
        activity.startActivity(intent);
    }
}
