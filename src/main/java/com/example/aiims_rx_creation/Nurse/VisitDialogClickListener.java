/*
 * Starts the visit save from the bottom sheet. It reads the sheet's department fields, the reason
 * text and the loadingBuilder values, shows the progress card, makes the window ignore touches and
 * queues a VisitPaymentRequest. On failure, VisitErrorListener type 0 removes the lock through
 * hideProgress.
 */
package com.example.aiims_rx_creation.Nurse;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.camera.camera2.internal.m2;

import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppHelper;

import java.util.UUID;

// Action 0 saves the visit, any other action closes the sheet.
public final class VisitDialogClickListener implements View.OnClickListener {
    public final int action;
    public final VisitBottomSheet sheet;

    public VisitDialogClickListener(VisitBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }


    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // deptCode is null when the sheet received no arguments, and that is the only case
                // that leads to the "No Visit found" toast.
                if (sheet.deptCode != null) {
                    // A new random UUID is made on each tap and sent as unique_identifier.
                    String uniqueIdentifier = UUID.randomUUID().toString();
                    String visitReason = String.valueOf(((EditText) sheet.binding.reasonEditText).getText());
                    String patCRNo = sheet.loadingBuilder.x();
                    String deptCode = sheet.deptCode;
                    String unitCode = sheet.unitCode;
                    String hospcode = sheet.loadingBuilder.y();

                    // An empty reason becomes one space, so "" is posted as " " rather than as an
                    // empty field.
                    if (visitReason.length() <= 0) {
                        visitReason = " ";
                    }
                    String tariffId = sheet.tariffId;
                    String amountCollected = sheet.charges;
                    // The last visit date is not part of the form; it is handed to the success
                    // listener together with two "0" values.
                    String lastVisitDate = sheet.lastVisitDate_;

                    sheet.progressCard.setVisibility(View.VISIBLE);
                    sheet.requireActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    );

                    String url = ApiConfig.SAVE_VISIT_URL;
                    VisitPaymentRequest request = new VisitPaymentRequest(
                            url,
                            new m2(sheet, "0", "0", lastVisitDate),
                            new VisitErrorListener(sheet, 0),
                            patCRNo, deptCode, unitCode, hospcode, visitReason,
                            tariffId, amountCollected, uniqueIdentifier
                    );
                    AppHelper.getInstance(sheet.context).addToRequestQueue(request);
                } else {
                    Toast.makeText(sheet.context, "No Visit found", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                sheet.dismiss();
                return;
        }
    }
}
