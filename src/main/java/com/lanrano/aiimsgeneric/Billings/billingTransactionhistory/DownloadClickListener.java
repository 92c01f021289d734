/*
 * Handles a tap on a passbook row's download button. It builds a GET URL for that transaction's
 * bill PDF from the record, the hospital code and the stored CR number, then shows the adapter's
 * progress card. It then queues a Volley request: the success listener saves and opens the PDF,
 * and the error listener hides the card and reports the error.
 */
package com.lanrano.aiimsgeneric.Billings.billingTransactionhistory;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;

public final class DownloadClickListener implements View.OnClickListener {
    public final PassbookAdapter adapter;
    public final TransactionRecord transaction;

    public DownloadClickListener(PassbookAdapter adapter, TransactionRecord record) {
        this.adapter = adapter;
        this.transaction = record;
    }

    @Override
    public void onClick(View v) {
        // A fresh SecurePreferences is created on each click and left in adapter.session, and the
        // CR number for the URL is read from it.
        adapter.session = new SecurePreferences(adapter.context, 10);
        String transactionNo = transaction.transactionNo;
        // A raw '#' would start the URL fragment and cut off every parameter after it, so it is
        // percent-encoded as %23 in the receipt number and service type.
        String receiptNo = transaction.receiptNo.replace("#", "%23");
        String serviceType = transaction.serviceType.replace("#", "%23");
        String accountNo = transaction.accountNo;
        String hospcode = AppConstants.hospCode;
        String crNo = adapter.session.getCrNo();

        adapter.progressCard.setVisibility(View.VISIBLE);
        String url = AppConstants.billPdfUrl + transactionNo +
                "&hospcode=" + hospcode +
                "&crNo=" + crNo +
                "&receiptNo=" + receiptNo +
                "&servicetype=" + serviceType +
                "&accountNo=" + accountNo;
        PdfResponseListener successListener = new PdfResponseListener(adapter, transactionNo);

        PdfErrorListener errorListener = new PdfErrorListener(adapter);
        StringRequest jr = new StringRequest
                (Request.Method.GET, url, successListener, errorListener);

        // Timeout of 500 * 1000 = 500000 ms (500 s), one retry, and a backoff multiplier of 1.
        jr.setRetryPolicy(new DefaultRetryPolicy(500 * 1000, 1, 1));
        VolleySingleton.getInstance(adapter.context).addToRequestQueue(jr);

    }
}
