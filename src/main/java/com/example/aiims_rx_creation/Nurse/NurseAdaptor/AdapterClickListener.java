/*
 * Handles the two buttons on a visit row built by VisitAdapter, reading the adapter's context,
 * patient details and helper. Type 0 packs the visit's identifiers into an intent and starts
 * patient_vitals. Any other type first checks whether the visit may be opened. It then either
 * shows the adapter's unavailable dialog or opens VisitBottomSheet with the visit's details as
 * fragment arguments.
 */
package com.example.aiims_rx_creation.Nurse.NurseAdaptor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.z;

import com.example.aiims_rx_creation.Nurse.Model.OldVisit;
import com.example.aiims_rx_creation.Nurse.Model.PatientDetails;
import com.example.aiims_rx_creation.Nurse.VisitBottomSheet;
import com.example.aiims_rx_creation.Nurse.patient_vitals;

public final class AdapterClickListener implements View.OnClickListener {
    public final VisitAdapter adapter;
    public final OldVisit item;
    // 0 opens the vitals screen, any other value the visit sheet
    public final int type;

    public AdapterClickListener(VisitAdapter visitAdapter, OldVisit item, int type) {
        this.type = type;
        this.adapter = visitAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VisitAdapter visitAdapter = this.adapter;
                OldVisit item = this.item;
                // The adapter must come from its Context constructor, because here context is cast
                // to Context and detail to PatientDetails.
                Intent intent = new Intent((Context) visitAdapter.context, patient_vitals.class);
                intent.putExtra("patientDetails", (PatientDetails) visitAdapter.detail);
                // Extras are looked up by these exact key strings, so renaming one, such as
                // epicodeCode, breaks any reader that still uses the old spelling.
                intent.putExtra("epicodeCode", item.episodeCode);
                intent.putExtra("deptCode", item.deptCode);
                intent.putExtra("unitCode", item.unitCode);
                intent.putExtra("visitNo", item.visitNo);
                intent.putExtra("deptName", item.deptName);
                intent.putExtra("unitName", item.unitName);
                intent.putExtra("lastVisitDate", item.lastVisitDate);
                intent.putExtra("patVisitType", "");
                // seatId comes from the helper's B(), and patVisitType is always sent empty from
                // this path.
                intent.putExtra("seatId", ((z) visitAdapter.helper).B());
                ((Context) visitAdapter.context).startActivity(intent);
                return;
            default:
                VisitAdapter parentAdapter = this.adapter;
                OldVisit visit = this.item;
                // The checks run in order and stop at the first match. An isVisitAllowed of "0"
                // shows the visit's reasonNotAllowed. Otherwise, charges and renewal both "1" show
                // the renewal notice. Anything else opens the sheet: allowed "1", charges "1",
                // renewal "0" opens it. All three flags must be non-null.
                if (visit.isVisitAllowed.equalsIgnoreCase("0")) {
                    parentAdapter.showUnavailableDialog(visit.reasonNotAllowed);
                } else if (visit.isChargesApplicable.equalsIgnoreCase("1") && visit.isRenewalRequired.equalsIgnoreCase("1")) {
                    parentAdapter.showUnavailableDialog("Renewal Required!! \nKindly visit counter to pay charges.");
                } else {
                    String deptName = visit.deptName;
                    String unitCode = visit.unitCode;
                    String deptCode = visit.deptCode;
                    String tariffId = visit.tariffId;
                    String charges = visit.charges;
                    String unitName = visit.unitName;
                    String lastVisitDate = visit.lastVisitDate;
                    String visitNo = visit.visitNo;
                    VisitBottomSheet visitBottomSheet = new VisitBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("DEPT_NAME", deptName);
                    bundle.putString("UNIT_CODE", unitCode);
                    bundle.putString("DEPT_CODE", deptCode);
                    bundle.putString("TARIFF_ID", tariffId);
                    bundle.putString("CHARGES", charges);
                    bundle.putString("UNIT_NAME", unitName);
                    bundle.putString("lastVisitDate", lastVisitDate);
                    bundle.putString("VisitNo", visitNo);
                    bundle.putSerializable("patientDetails", (PatientDetails) parentAdapter.detail);
                    visitBottomSheet.setArguments(bundle);
                    // Casting context to AppCompatActivity needs the adapter to be built with an
                    // activity, not some other Context, to reach its fragment manager.
                    visitBottomSheet.show(((AppCompatActivity) ((Context) parentAdapter.context)).getSupportFragmentManager(), visitBottomSheet.getTag());
                    return;
                }
                return;
        }
    }
}
