/*
 * Posts an eVisit save. The payment and visit values are fixed when the request is built, while
 * the patient, hospital, department, unit and tariff values are read from the bottom sheet each
 * time getParams runs. The sheet's loadingBuilder and department fields must therefore be set
 * before the request is queued.
 */
package com.example.aiims_rx_creation.Nurse;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class EVisitRequest extends StringRequest {
    public final VisitBottomSheet sheet;
    public final String paymentRefNo;
    public final String isPaid;
    public final String visitReason;
    public final String uniqueEvisitNo;
    public final String apptNo;

    public EVisitRequest(VisitBottomSheet visitBottomSheet, String url, DrugListState eVisitResponseListener, VisitErrorListener eVisitErrorListener, String paymentRefNo, String isPaid, String visitReason, String eVisitNo, String apptNo) {
        // Method 1 is POST; success goes to the DrugListState listener and failures go to
        // VisitErrorListener.
        super(1, url, eVisitResponseListener, eVisitErrorListener);
        this.sheet = visitBottomSheet;
        this.paymentRefNo = paymentRefNo;
        this.isPaid = isPaid;
        this.visitReason = visitReason;
        this.uniqueEvisitNo = eVisitNo;
        this.apptNo = apptNo;
    }


    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("patCRNo", sheet.loadingBuilder.x());
        params.put("unit_code", sheet.unitCode);
        params.put("hospCode", sheet.loadingBuilder.y());
        params.put("dept_code", sheet.deptCode);
        params.put("tariff_id", sheet.tariffId);
        params.put("payment_ref_no", paymentRefNo);
        params.put("is_paid", isPaid);
        params.put("visit_reason", visitReason);
        params.put("unique_evisit_no", uniqueEvisitNo);
        params.put("appt_no", apptNo);

        return params;
    }
}
