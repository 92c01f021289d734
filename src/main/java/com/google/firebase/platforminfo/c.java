/*
 * Serves as one callback object for several screens: the int kind in a picks which behaviour a
 * callback runs, and b holds the object that behaviour acts on. onSuccess, onItemSelected and
 * onError branch on the kind, casting b to the matching activity or listener.
 * onNavigationItemSelected and onComplete ignore the kind and always cast b to one fixed activity
 * type. A target of the wrong type for the chosen kind fails with a ClassCastException when the
 * callback runs, so each construction must pair a kind with the type its branches expect.
 */
package com.google.firebase.platforminfo;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.OverScroller;
import android.widget.Toast;


import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.lanrano.aiimsgeneric.Appointment.AppointmentRescheduleActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.adapter.DoctorDeskAdapter;
import com.lanrano.aiimsgeneric.MyOrders.MyOrdersActivity;
import com.lanrano.aiimsgeneric.PatientLogin.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Teleconsultency.SlotSelectionActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsgeneric.util.TokenCallback;
import com.lanrano.aiimsjammu.R;
import com.example.aiims_rx_creation.Nurse.NurseDashboard;
import com.example.aiims_rx_creation.activity.ViewMoreInvestigationActivity;
import com.example.aiims_rx_creation.activity.ReportsResponseListener;
import com.example.aiims_rx_creation.activity.InvestigationErrorListener;
import com.example.aiims_rx_creation.activity.ReportRequest;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppHelper;
import com.example.aiims_rx_creation.util.ResultListener;
import com.example.imeddeskchatbot.MainActivityClickListener;
import com.example.imeddeskchatbot.iMedDeskMainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;


public final class c implements TokenCallback, ResultListener, OnCompleteListener,
        com.lanrano.aiimsgeneric.Teleconsultency.adapter.OnItemSelectedListener, com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener,
        com.example.imeddeskchatbot.Util.StringCallback {
    public static volatile c c;
    public final int a;
    public final Object b;

    /**
     * kind selects the switch branch in each callback; target is stored as b without any check and
     * is cast only when a callback runs.
     */
    public c(Object target, int kind) {
        a = kind;
        b = target;
    }


    @Override
    public final void onSuccess(String s) {
        // The string s is passed into every branch, as the token for kinds 14 and 15 and as the
        // dialog text in the default branch.
        switch (a) {
            case 14:
                {
                    DoctorDeskAdapter adapter = ((com.lanrano.aiimsgeneric.DoctorDesk.adapter.RequestStatusListener) b).adapter;
                    String message = "Your eConsultation request for "
                            + ((com.lanrano.aiimsgeneric.DoctorDesk.adapter.RequestStatusListener) b).request.getPatientName() + " has been approved by "
                            + ((com.lanrano.aiimsgeneric.DoctorDesk.adapter.RequestStatusListener) b).helper.getDoctorName()
                            + ". The doctor will call you soon, please visit \u201cConsultation and Status\u201d page and wait for join video call link to be shown.";
                    ((com.lanrano.aiimsgeneric.DoctorDesk.adapter.RequestStatusListener) b).request.getClass();
                    // The notification goes to the patient id taken from the request, and s is
                    // passed as its last argument.
                    adapter.sendNotification("eConsultation Request Approved", message,
                            ((com.lanrano.aiimsgeneric.DoctorDesk.adapter.RequestStatusListener) b).request.getPatientId(), s);
                    return;
                }
            case 15:
                {
                    MyOrdersActivity myOrdersActivity = (MyOrdersActivity) b;
                    String userId = myOrdersActivity.helper.getUserId();
                    String hospitalCode = AppConstants.HOSPITAL_CODE;
                    // The list is emptied and progress is shown before the request is queued, so
                    // the screen shows only data from the new load.
                    myOrdersActivity.allOrders.clear();
                    myOrdersActivity.showProgress(true);
                    com.lanrano.aiimsgeneric.MyOrders.TransactionsRequest transactionsRequest = new com.lanrano.aiimsgeneric.MyOrders.TransactionsRequest(AppConstants.TRANSACTIONS_URL,
                            new com.lanrano.aiimsgeneric.MyOrders.TransactionsResponseListener(myOrdersActivity, userId, hospitalCode, 1),
                            new com.lanrano.aiimsgeneric.MyOrders.NetworkErrorListener(myOrdersActivity, 1), userId, hospitalCode, s);
                    // A new Volley queue is created for this request rather than reusing a shared
                    // one, unlike kind 20 below.
                    Volley.newRequestQueue(myOrdersActivity).add(transactionsRequest);
                    return;
                }
            case 20:
                {
                    ViewMoreInvestigationActivity viewMoreInvestigationActivity = (ViewMoreInvestigationActivity) b;
                    viewMoreInvestigationActivity.setProgressVisible(true);
                    Request<String> reportRequest = new ReportRequest(viewMoreInvestigationActivity, ApiConfig.INVESTIGATION_URL,
                            new ReportsResponseListener(viewMoreInvestigationActivity), new InvestigationErrorListener(viewMoreInvestigationActivity));
                    // The request gets a 10000 ms initial timeout and one retry. The backoff
                    // multiplier of 1.0 adds the full current timeout, so the retry waits 20000
                    // ms.
                    reportRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
                    AppHelper.getInstance(viewMoreInvestigationActivity).addToRequestQueue(reportRequest);
                    return;
                }
            default:
                iMedDeskMainActivity.showFeedbackDialog(((MainActivityClickListener) b).activity, s);
                return;
        }
    }

    @Override
    public final void onItemSelected(int position) {
        switch (a) {
            case 13:
                {
                    com.lanrano.aiimsgeneric.Appointment.model.StringPair stringPair = (com.lanrano.aiimsgeneric.Appointment.model.StringPair) ((AppointmentRescheduleActivity) b).dates
                            .get(position);
                    ((AppointmentRescheduleActivity) b).selectedDateText.setText(stringPair.value);
                    String bookedDate = ((AppointmentRescheduleActivity) b).appointment.appointmentDate;
                    String date = stringPair.key;
                    // If the chosen date matches the booked date (ignoring case), no slots load:
                    // the slot area is hidden, the booked slot and a message are shown, and the
                    // status icon is set. Any other date loads its slots for the stored
                    // department.
                    if (date.equalsIgnoreCase(bookedDate)) {
                        ((AppointmentRescheduleActivity) b).slotsLayout.setVisibility(8);
                        AppointmentRescheduleActivity activity = (AppointmentRescheduleActivity) b;
                        activity.bookedSlotText.setText(activity.appointment.bookedSlot);
                        ((AppointmentRescheduleActivity) b).messageText
                                .setText("Appointment is already booked for the selected date. Please select another date to reschedule the appointment.");
                        ((AppointmentRescheduleActivity) b).statusIcon.setBackgroundResource(R.drawable.thumbs_down);
                    } else {
                        AppointmentRescheduleActivity activity = (AppointmentRescheduleActivity) b;
                        activity.loadSlots(date, activity.departmentCode);
                    }
                    return;
                }
            default:
                {
                    // Uses a different StringPair type from kind 13: second is the label shown,
                    // and first is the value passed to loadSlots.
                    com.lanrano.aiimsgeneric.Teleconsultency.model.StringPair stringPair = (com.lanrano.aiimsgeneric.Teleconsultency.model.StringPair) ((SlotSelectionActivity) b).dates
                            .get(position);
                    ((SlotSelectionActivity) b).selectedDateText.setText(stringPair.second);
                    SlotSelectionActivity slotSelectionActivity = (SlotSelectionActivity) b;
                    String departmentCode = slotSelectionActivity.departmentCode;
                    slotSelectionActivity.loadSlots(stringPair.first, departmentCode);
                    return;
                }
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Only the home and profile items create a fragment. Any other id leaves fragment null, so
        // nothing is replaced, yet true is still returned and the item is still marked selected.
        int itemId = menuItem.getItemId();
        androidx.fragment.app.Fragment fragment;
        if (itemId == com.example.aiims_rx_creation.ViewIds.home) {
            fragment = new com.example.aiims_rx_creation.Nurse.NurseFragments.NurseHomeFragment();
        } else if (itemId == com.example.aiims_rx_creation.ViewIds.profile) {
            fragment = new com.example.aiims_rx_creation.fragment.ProfileFragment();
        } else {
            fragment = null;
        }
        if (fragment != null) {
            androidx.fragment.app.FragmentActivity activity = (NurseDashboard) b;
            int defaultCode = NurseDashboard.DEFAULT_CODE;
            androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            supportFragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Replaces whatever is in the frame layout with the new fragment, with no tag. The
            // transaction is committed without being added to the back stack.
            transaction.replace(com.example.aiims_rx_creation.ViewIds.frame_layout, fragment, null);
            transaction.commit();
        }
        return true;
    }


    @Override
    public final void onComplete(Task task) {
        // A failed task ends here and nothing more is done.
        if (!task.isSuccessful()) {
            task.getException();
            return;
        }
        String result = (String) task.getResult();
        // The token is sent only when none is stored or the stored one differs ignoring case, so
        // an unchanged token makes no request. A new c is built over this object with kind 7 and
        // run on the activity's utilHelper.
        if (((PatientDrawerHomeActivity) b).session.getDeviceToken() == null
                || !((PatientDrawerHomeActivity) b).session.getDeviceToken().equalsIgnoreCase(result)) {
            ((PatientDrawerHomeActivity) b).utilHelper.execute(new VolleySingleton(this, result, 7));
        }
    }

    @Override
    public final void onError(String str) {
        switch (a) {
            case 15:
                {
                    MyOrdersActivity myOrdersActivity = (MyOrdersActivity) b;
                    int defaultSelection = MyOrdersActivity.DEFAULT_SELECTION;
                    myOrdersActivity.showProgress(false);
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText((MyOrdersActivity) b, "Failed to get data!", 0).show();
                    return;
                }
            case 20:
                ((ViewMoreInvestigationActivity) b).setProgressVisible(false);
                return;
            // Any kind other than 15 or 20 ignores the error.
            default:
                return;
        }
    }


    @Override
    public final String toString() {
        // The switch has only a default branch, so every kind returns Object's own string form.
        switch (a) {
            default:
                return super.toString();
        }
    }


    /**
     * Builds a kind-10 instance whose target is a new OverScroller for the given context.
     */
    public c(Context context) {
        a = 10;
        b = new OverScroller(context);
    }

}
