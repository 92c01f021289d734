/*
 * Routes list item taps for two screens by the type it was built with. For type 0 on the
 * transaction history screen it reads the tapped TransactionRecord from the activity's adapter. A
 * "Failed" status opens an expanded bottom sheet explaining that no receipt exists. Any other
 * status shows the row's progress bar and queues a GET for the receipt with the selected patient's
 * CR number. For type 1 on the department visit screen it maps the tapped label back to a
 * DepartmentItem and stores it as the selected department.
 */
package com.lanrano.aiimsgeneric.Teleconsultency.TransactionHistory;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.camera2.internal.p;
import androidx.camera.core.processing.d;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.brentvatne.exoplayer.k;
import com.lanrano.aiimsgeneric.Teleconsultency.TransactionHistory.model.TransactionRecord;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.example.aiims_rx_creation.Nurse.Model.DepartmentItem;
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Iterator;

/**
 * Shared item-click listener; type 0 is the transaction history list, 1 the department visit list.
 */
public final class TransactionItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Activity activity;

    public TransactionItemClickListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override 
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.type) {
            case 0:
                // The activity is cast to the screen the type names, so a listener built with the
                // wrong type for its activity throws ClassCastException.
                TransactionHistory history = (TransactionHistory) this.activity;
                PatientRecord patient = (PatientRecord) history.filterSpinner.getSelectedItem();
                // Position i indexes the activity's adapter directly, so the tapped row and the
                // adapter must share the same order.
                TransactionRecord transactionRecord = (TransactionRecord) history.transactionAdapter.getItem(i);
                String s = transactionRecord.status;
                String orderId = transactionRecord.orderId;

                // The status test ignores case, so "FAILED" and "failed" both open the sheet.
                if(s.equalsIgnoreCase("Failed"))
                {
                    BottomSheetDialog dialog = new BottomSheetDialog(history,R.style.BottomSheetDialog);
                    dialog.setContentView(history.getLayoutInflater().inflate(R.layout.payment_status_failed,  null));
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully
                    // rather than peeking.
                    BottomSheetBehavior.from((FrameLayout) dialog.findViewById(com.lanrano.aiimsjammu.R.id.design_bottom_sheet)).setState(3);
                    dialog.setCancelable(true);

                    TextView msg = (TextView) dialog.findViewById(R.id.tv_transaction_message);
                    TextView dismissBtn = (TextView) dialog.findViewById(R.id.btn_dismiss);
                    dismissBtn.setOnClickListener(new k(dialog,9));

                    // The message embeds the order id, e.g. orderId "42" shows "(Transaction No.
                    // 42)".
                    msg.setText("The payment transaction for this appointment failed (Transaction No. "+orderId+"), receipt is available only for successfully paid transactions.");

                    dialog.show();
                    break;
                }
                else
                {
                    // The progress bar is looked up inside the tapped row's view, so only that row
                    // shows loading. Both request listeners receive it.
                    ProgressBar pb = (ProgressBar) view.findViewById(R.id.progressbar);
                    String crNo = patient.crNo;
                    pb.setVisibility(0);
                    // Example: orderId "42" and crNo "7" give RECEIPT_URL + "42&hospcode=" +
                    // HOSP_CODE + "&crNo=7". The hospital code comes from AppConstants, not from
                    // the session.
                    String url = AppConstants.RECEIPT_URL+orderId+"&hospcode="+AppConstants.HOSP_CODE + "&crNo="+crNo;
                    d responseListener = new d(history,pb,orderId,13);
                    p errorListener = new p(27,history,pb);
                    StringRequest request = new StringRequest(0, url, responseListener, errorListener);
                    // A 50000 ms timeout with one retry, the same policy as the other requests.
                    request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
                    VolleySingleton.getInstance(history).addToRequestQueue(request);
                    break;
                }
            case 1:
                newDepartmentVisit NewDepartmentVisit = (newDepartmentVisit) this.activity;
                newDepartmentVisit _newDepartmentVisit = NewDepartmentVisit;
                // The adapter for this list must hold plain strings, since the tapped item is cast
                // to String.
                String itemAtPosition = (String) adapterView.getItemAtPosition(i);
                Iterator it = _newDepartmentVisit.items.iterator();
                while (it.hasNext()) {
                    DepartmentItem dep = (DepartmentItem) it.next();
                    // Matches the tapped text against the "deptName (unitName)" label form; the first
                    // match wins, and if none matches the earlier selection stays.
                    if (((dep.deptName + " (" + dep.unitName + ")").equals(itemAtPosition))) {
                        _newDepartmentVisit.selectedDepartment = dep;
                        break;
                    }
                }
                break;
        }
    }


}
