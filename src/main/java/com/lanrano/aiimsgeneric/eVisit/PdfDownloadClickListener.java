/*
 * Starts a GET for a visit's PDF when tapped, showing the host's progress card and handing the
 * reply to DownloadPdfListener together with the CR number. The host is cast to eVisitRequestList,
 * so it must be one.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;

public final class PdfDownloadClickListener implements View.OnClickListener {

    public final LocationPermissionHost host;
    public final VisitRequest item;

    public PdfDownloadClickListener(LocationPermissionHost fragment, VisitRequest item) {
        this.host = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        eVisitRequestList targetActivity = (eVisitRequestList) this.host;

        String hospcode= AppConstants.hospCode;
        String crno = targetActivity.locationHelper.getCrNo();


        String paymentRefNo = item.paymentRefNo;

        targetActivity.progressCard.setVisibility(View.VISIBLE);

            System.out.println("DownloadPDF: " + crno + "&hospcode=" + hospcode + "&payment_ref_no=" + paymentRefNo);

            // The CR number is appended straight after downloadPdfUrl, so that base must already
            // end where the value belongs.
            String reqUrl = AppConstants.downloadPdfUrl + crno + "&hospcode=" + hospcode + "&payment_ref_no=" + paymentRefNo;

            StringRequest request = new StringRequest(
                    Request.Method.GET,
                    reqUrl,
                    new DownloadPdfListener(targetActivity, crno),
                    new DownloadPdfErrorListener(targetActivity)
            );
            // The one retry gets the timeout grown by itself times 1.0, so 500,000 ms becomes
            // 1,000,000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
            VolleySingleton.getInstance(targetActivity).addToRequestQueue(request);

        }

}
