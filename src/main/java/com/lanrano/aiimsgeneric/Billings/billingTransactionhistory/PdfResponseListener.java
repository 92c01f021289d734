/*
 * Receives the bill PDF reply and hides the progress card first, so the card goes away even if
 * parsing fails. It then passes the Base64 string under the "pdf" key, with the transaction
 * number, to savePdf. A bad reply is only logged.
 */
package com.lanrano.aiimsgeneric.Billings.billingTransactionhistory;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONObject;

public final class PdfResponseListener implements Response.Listener<String> {
    public final PassbookAdapter adapter;
    public final String transactionNo;

    public PdfResponseListener(PassbookAdapter adapter, String transactionNo) {
        this.adapter = adapter;
        this.transactionNo = transactionNo;
    }

    @Override
    public void onResponse(String response) {
        adapter.progressCard.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response);
            String blob = json.getString("pdf");
            adapter.savePdf(blob, transactionNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
