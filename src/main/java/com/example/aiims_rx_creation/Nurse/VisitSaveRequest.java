/*
 * Builds the POST request that saves a new department visit. The payment and visit fields are
 * fixed at construction. The patCRNo and hospCode values from the activity's adapter, and the
 * selected department's unit, department and tariff, are read only when Volley asks for the form
 * parameters. So selectedDepartment must be set by that time.
 */
package com.example.aiims_rx_creation.Nurse;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class VisitSaveRequest extends StringRequest{
    public final String apptNo;
    public final String isPaid;
    public final String paymentRefNo;
    public final String uniqueEvisitNo;
    public final String visitReason;
    public final newDepartmentVisit visit;

    public VisitSaveRequest(newDepartmentVisit visit, String url, VisitSaveResponseListener vsv, VisitSaveErrorListener vsve, String paymentRefNo, String isPaid, String visitReason, String uniqueEvisitNo, String apptNo) {
        // Method 1 is Volley's POST, so the map from getParams is sent as a form-encoded body.
        super(1, url, vsv, vsve);
        this.visit = visit;
        this.paymentRefNo = paymentRefNo;
        this.isPaid = isPaid;
        this.visitReason = visitReason;
        this.uniqueEvisitNo = uniqueEvisitNo;
        this.apptNo = apptNo;
    }

    @Override
    public final Map getParams() {
        Map hashMap = new HashMap();
        hashMap.put("patCRNo", visit.adapter.x());
        hashMap.put("unit_code", visit.selectedDepartment.unitCode);
        hashMap.put("hospCode", visit.adapter.y());
        hashMap.put("dept_code", visit.selectedDepartment.deptCode);
        hashMap.put("tariff_id", visit.selectedDepartment.tariffId);
        hashMap.put("payment_ref_no", paymentRefNo);
        hashMap.put("is_paid", isPaid);
        hashMap.put("visit_reason", visitReason);
        hashMap.put("unique_evisit_no", uniqueEvisitNo);
        hashMap.put("appt_no", apptNo);
        hashMap.toString();
        return hashMap;
    }
}
