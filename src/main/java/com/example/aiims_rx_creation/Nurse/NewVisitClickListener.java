/*
 * Handles the buttons of the new-department-visit screen. Action 0 passes the patient on to the
 * demographics screen and closes this one. Any other action checks visit.selectedDepartment and,
 * if that department allows it, locks the screen and queues a NewVisitPaymentRequest to the
 * save-visit URL. DepartmentResponseListener type 2 is the error listener for that request, and
 * its error path hides the progress again.
 */
package com.example.aiims_rx_creation.Nurse;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.aiims_rx_creation.Nurse.Model.DepartmentItem;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppHelper;

import java.util.UUID;

// Action 0 opens the demographics screen, any other action saves the new visit.
public final class NewVisitClickListener implements View.OnClickListener {
    public final int action;
    public final newDepartmentVisit visit;

    public NewVisitClickListener(newDepartmentVisit visit, int action) {
        this.action = action;
        this.visit = visit;
    }


    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Intent intent = new Intent(visit, patientDemographic.class);
                intent.putExtra("patientDetails", visit.patient);
                visit.startActivity(intent);
                visit.finish();
                return;
            }
            default: {
                DepartmentItem selected = visit.selectedDepartment;
                if (selected != null) {
                    // Flags are compared as strings. A value of "Unknown", the parse default,
                    // matches neither "0" nor "1", so such a department falls through to the save
                    // branch; for example, isVisitAllowed "1", charges "1" and renewal "0" also
                    // reaches the save.
                    if (selected.isVisitAllowed.equalsIgnoreCase("0")) {
                        visit.showMessageDialog(visit.selectedDepartment.reasonNotAllowed, "eVisit Unavailable");
                    } else if (visit.selectedDepartment.isChargesApplicable.equalsIgnoreCase("1")
                            && visit.selectedDepartment.isRenewalRequired.equalsIgnoreCase("1")) {
                        visit.showMessageDialog("Renewal Required!! \nKindly visit counter to pay charges.", "eVisit Unavailable");
                    } else {
                        // A new random UUID is made on each click and sent as unique_identifier,
                        // so every tap produces a distinct save request.
                        String uniqueIdentifier = UUID.randomUUID().toString();
                        String visitReason = String.valueOf(visit.binding.reasonEditText.getText());
                        String patCrNo = visit.adapter.x();
                        DepartmentItem department = visit.selectedDepartment;
                        String deptCode = department.deptCode;
                        String unitCode = department.unitCode;
                        String hospCode = visit.adapter.y();
                        // An empty reason is sent as a single space, so "" becomes " ".
                        if (visitReason.length() <= 0) {
                            visitReason = " ";
                        }
                        DepartmentItem current = visit.selectedDepartment;
                        String tariffId = current.tariffId;
                        String amountCollected = current.charges;
                        visit.progressBarCardView.setVisibility(View.VISIBLE);
                        // The window ignores touches from here until FLAG_NOT_TOUCHABLE is
                        // cleared, for example by hideProgress in the error listener.
                        visit.getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        );
                        NewVisitPaymentRequest request = new NewVisitPaymentRequest(ApiConfig.SAVE_VISIT_URL,
                                new androidx.camera.core.processing.d(visit, "0", "0", 14),
                                new DepartmentResponseListener(visit, 2),
                                patCrNo, deptCode, unitCode, hospCode, visitReason, tariffId, amountCollected,
                                uniqueIdentifier);
                        AppHelper.getInstance(visit).addToRequestQueue(request);
                    }
                } else {
                    Toast.makeText(visit, "Please Select Department First", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
