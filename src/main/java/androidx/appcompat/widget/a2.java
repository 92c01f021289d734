package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import com.lanrano.aiimsgeneric.Appointment.OPDAppointmentActivity;
import com.lanrano.aiimsgeneric.Appointment.RadioGroupCheckListener;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments.PrescriptionListFragment;
import com.lanrano.aiimsgeneric.RxView.PatientEpisodeListActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.Teleconsultency.TransactionHistory.TransactionHistory;
import com.lanrano.aiimsgeneric.Teleconsultency.TransactionHistory.TransactionRefreshListener;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreatePhrAddressActivity;

import java.util.ArrayList;

/**
 * The app's spinner item-selected handlers, which the optimizer merged under this library-looking
 * name (appcompat has no such public class). The type code picks the screen: 3 ABHA registration
 * PHR address, 4 PHR address creation, 8 OPD appointment patient or prescription-list filter,
 * 12 episode-list department filter, 14 transaction-history patient, 15 e-visit patient.
 */
public final class a2 implements AdapterView.OnItemSelectedListener {
    public final int a;
    public final Object b;

    public a2(Object owner, int type) {
        this.a = type;
        this.b = owner;
    }

    /** "All" (or nothing chosen) shows the whole list, any other entry is the filter text. */
    private static String filterText(AdapterView<?> parent, int position) {
        Object item = parent.getItemAtPosition(position);
        String text = item == null ? "" : item.toString();
        return text.equalsIgnoreCase("All") ? "" : text;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (a) {
            case 3:
                // The create request reads the chosen address from the spinner itself.
                return;
            case 4:
                ((CreatePhrAddressActivity) b).phrAddress = parent.getItemAtPosition(position).toString();
                return;
            case 8:
                if (b instanceof OPDAppointmentActivity) {
                    // The chosen patient's appointments replace the list.
                    ((OPDAppointmentActivity) b).loadAppointments();
                } else {
                    PrescriptionListFragment fragment = (PrescriptionListFragment) b;
                    if (fragment.listAdapter != null) {
                        fragment.listAdapter.getFilter().filter(filterText(parent, position));
                    }
                }
                return;
            case 12: {
                PatientEpisodeListActivity activity = (PatientEpisodeListActivity) b;
                if (activity.adapter != null) {
                    activity.adapter.getFilter().filter(filterText(parent, position));
                }
                return;
            }
            case 14: {
                // The transactions of the chosen patient are loaded afresh: p's case 26 lists them,
                // the refresh listener shows the empty state when the request fails.
                TransactionHistory activity = (TransactionHistory) b;
                PatientRecord patient = (PatientRecord) parent.getItemAtPosition(position);
                activity.refreshLayout.setRefreshing(true);
                VolleySingleton.getInstance(activity).addToRequestQueue(new StringRequest(Request.Method.GET,
                        AppConstants.SERVICE_URL + "tele/transactions?crNo=" + patient.crNo + "&hospCode=" + AppConstants.HOSP_CODE,
                        new androidx.camera.camera2.internal.p(26, activity, new ArrayList()),
                        new TransactionRefreshListener(activity)));
                return;
            }
            case 15: {
                eVisitDeptUnitList activity = (eVisitDeptUnitList) b;
                activity.forSpinnerText = parent.getItemAtPosition(position).toString();
                // The chosen patient's list is fetched again for the visit type that is checked.
                new RadioGroupCheckListener(activity, 1).onCheckedChanged(activity.departmentTypeGroup,
                        activity.departmentTypeGroup.getCheckedRadioButtonId());
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
