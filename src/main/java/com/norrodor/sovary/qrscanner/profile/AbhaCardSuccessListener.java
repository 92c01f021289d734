/*
 * Completes the card download: it dismisses the card screen's progress dialog before handing the
 * bytes to displayPdf.
 */
package com.norrodor.sovary.qrscanner.profile;

import com.android.volley.Response;

/** Shows the downloaded ABHA card in the PDF viewer. */
public final class AbhaCardSuccessListener implements Response.Listener<byte[]> {
    public final AbhaCardActivity activity;

    public AbhaCardSuccessListener(AbhaCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(byte[] response) {
        activity.progressDialog.dismiss();
        activity.displayPdf(response);
    }
}
