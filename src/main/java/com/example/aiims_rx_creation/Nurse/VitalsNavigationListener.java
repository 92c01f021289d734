/*
 * Moves from the save-confirmation dialog to the patient vitals screen. On click it dismisses the
 * dialog, finishes the sheet's host activity and starts patient_vitals with the patient,
 * epicodeCode, department, unit and visit details. The department and unit values come from the
 * sheet's fields, while the visit number and last visit date come from this listener's
 * constructor.
 */
package com.example.aiims_rx_creation.Nurse;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.aiims_rx_creation.Nurse.Model.PatientDetails;

public final class VitalsNavigationListener implements View.OnClickListener {
    public final VisitBottomSheet sheet;
    public final AlertDialog dialog;
    public final PatientDetails patientDetails;
    public final String epicodeCode;
    public final String visitNo;
    public final String lastVisitDate;

    public VitalsNavigationListener(VisitBottomSheet sheet, AlertDialog alertDialog, PatientDetails patientDetails, String epicodeCode, String visitno, String lastVisitDate) {
        this.sheet = sheet;
        this.dialog = alertDialog;
        this.patientDetails = patientDetails;
        this.epicodeCode = epicodeCode;
        this.visitNo = visitno;
        this.lastVisitDate = lastVisitDate;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // finish only schedules the host to close, so the same activity can still start the new
        // one below.
        sheet.activity.finish();
        Intent intent = new Intent(sheet.context, patient_vitals.class);
        intent.putExtra("patientDetails", patientDetails);
        intent.putExtra("epicodeCode", epicodeCode);
        intent.putExtra("deptCode", sheet.deptCode);
        intent.putExtra("unitCode", sheet.unitCode);
        intent.putExtra("visitNo", visitNo);
        intent.putExtra("deptName", sheet.deptName);
        intent.putExtra("unitName", sheet.unitName);
        intent.putExtra("lastVisitDate", lastVisitDate);
        intent.putExtra("patVisitType", "");
        intent.putExtra("seatId", sheet.loadingBuilder.B());
        // The sheet's own visitNo, taken from its arguments, is sent as prevVisitNo, separately
        // from the visitNo given to this listener.
        intent.putExtra("prevVisitNo", sheet.visitNo);
        sheet.activity.startActivity(intent);
    }
}
