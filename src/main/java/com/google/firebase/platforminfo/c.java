package com.google.firebase.platforminfo;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.OverScroller;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.r;
import androidx.core.view.accessibility.t;
import androidx.fragment.app.b0;
import androidx.fragment.app.e0;
import androidx.fragment.app.v0;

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
import com.giphy.sdk.ui.views.dialogview.j;
import com.google.android.exoplayer2.metadata.id3.h;
import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.internal.y;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.measurement.internal.a2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.HashSet;

/**
 * One holder for many callbacks. The kind code in a decides what b holds and how each callback
 * casts it. A kind paired with the wrong target type fails with ClassCastException at the first
 * cast.
 */
public final class c implements androidx.appcompat.app.d, r, TokenCallback, ResultListener, OnCompleteListener,
        com.lanrano.aiimsgeneric.Teleconsultency.adapter.OnItemSelectedListener, com.google.android.material.bottomnavigation.d,
        com.example.imeddeskchatbot.Util.StringCallback, com.facebook.imagepipeline.animated.impl.e, w, t {
    public static volatile c c;
    public final int a;
    public final Object b;

    public c(Object target, int kind) {
        a = kind;
        b = target;
    }

    /**
     * Wraps the camera's dynamic range profiles as kind 4 only on API 33 and above, and only when
     * the characteristics report them. Otherwise it returns the shared params.d.a.
     */




    @Override
    public final void onSuccess(String s) {
        // Kind selects the receiver of the string s. Any kind other than 14, 15 or 20 treats b as
        // a MainActivityClickListener.
        switch (a) {
            case 14:
                {
                    DoctorDeskAdapter adapter = ((com.lanrano.aiimsgeneric.DoctorDesk.adapter.RequestStatusListener) b).adapter;
                    String message = "Your eConsultation request for "
                            + ((com.lanrano.aiimsgeneric.DoctorDesk.adapter.RequestStatusListener) b).request.getPatientName() + " has been approved by "
                            + ((com.lanrano.aiimsgeneric.DoctorDesk.adapter.RequestStatusListener) b).helper.getDoctorName()
                            + ". The doctor will call you soon, please visit \u201cConsultation and Status\u201d page and wait for join video call link to be shown.";
                    ((com.lanrano.aiimsgeneric.DoctorDesk.adapter.RequestStatusListener) b).request.getClass();
                    adapter.sendNotification("eConsultation Request Approved", message,
                            ((com.lanrano.aiimsgeneric.DoctorDesk.adapter.RequestStatusListener) b).request.getPatientId(), s);
                    return;
                }
            case 15:
                {
                    MyOrdersActivity myOrdersActivity = (MyOrdersActivity) b;
                    String userId = myOrdersActivity.helper.getUserId();
                    String hospitalCode = AppConstants.HOSPITAL_CODE;
                    // The old list is cleared before the reload, so this fetch's results are not
                    // appended to stale orders.
                    myOrdersActivity.allOrders.clear();
                    myOrdersActivity.showProgress(true);
                    com.lanrano.aiimsgeneric.MyOrders.TransactionsRequest transactionsRequest = new com.lanrano.aiimsgeneric.MyOrders.TransactionsRequest(AppConstants.TRANSACTIONS_URL,
                            new com.lanrano.aiimsgeneric.MyOrders.OrdersResponseListener(myOrdersActivity, hospitalCode, userId, 1),
                            new com.lanrano.aiimsgeneric.MyOrders.OrdersErrorListener(myOrdersActivity, 1), userId, hospitalCode, s);
                    Volley.newRequestQueue(myOrdersActivity).add(transactionsRequest);
                    return;
                }
            case 20:
                {
                    ViewMoreInvestigationActivity viewMoreInvestigationActivity = (ViewMoreInvestigationActivity) b;
                    viewMoreInvestigationActivity.setProgressVisible(true);
                    Request<String> reportRequest = new ReportRequest(viewMoreInvestigationActivity, ApiConfig.INVESTIGATION_URL,
                            new ReportsResponseListener(viewMoreInvestigationActivity), new InvestigationErrorListener(viewMoreInvestigationActivity));
                    // The first attempt times out after 10 000 ms. The single retry gets 10 000 +
                    // 10 000 × 1.0 = 20 000 ms, so about 30 s pass before the error listener runs.
                    reportRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
                    AppHelper.getInstance(viewMoreInvestigationActivity).addToRequestQueue(reportRequest);
                    return;
                }
            default:
                iMedDeskMainActivity.showFeedbackDialog(((MainActivityClickListener) b).activity, s);
                return;
        }
    }

    /**
     * Sends the telemetry in b to the service as transaction code 1, then completes the task with
     * null. On any failure the task is left unset, and the throwable propagates unchanged through
     * rethrow.
     */
    @Override
    public final void accept(Object object, Object object2) {
        try {
            com.google.android.gms.common.internal.g client = (com.google.android.gms.common.internal.service.c) object;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) object2;
            zaa service = (com.google.android.gms.common.internal.service.a_2) client.getService();
            y telemetryData = (y) b;
            Parcel parcel = service.zaa();
            zac.zac(parcel, telemetryData);
            service.zad(1, parcel);
            taskCompletionSource.setResult(null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onItemSelected(int position) {
        // position indexes the activity's dates list, so an out-of-range position throws.
        switch (a) {
            case 13:
                {
                    com.lanrano.aiimsgeneric.Appointment.model.StringPair stringPair = (com.lanrano.aiimsgeneric.Appointment.model.StringPair) ((AppointmentRescheduleActivity) b).dates
                            .get(position);
                    ((AppointmentRescheduleActivity) b).selectedDateText.setText(stringPair.value);
                    String bookedDate = ((AppointmentRescheduleActivity) b).appointment.appointmentDate;
                    String date = stringPair.key;
                    // Choosing the already booked date, compared ignoring case, hides the slot
                    // list (8 is View.GONE) and shows the booked slot with a message instead of
                    // loading slots.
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
    public final boolean c(MenuItem menuItem) {
        // Only the home and profile items swap the fragment. Any other item leaves the frame as it
        // is but still returns true.
        int itemId = menuItem.getItemId();
        b0 fragment;
        if (itemId == com.example.aiims_rx_creation.ViewIds.home) {
            fragment = new com.example.aiims_rx_creation.Nurse.NurseFragments.NurseHomeFragment();
        } else if (itemId == com.example.aiims_rx_creation.ViewIds.profile) {
            fragment = new com.example.aiims_rx_creation.fragment.ProfileFragment();
        } else {
            fragment = null;
        }
        if (fragment != null) {
            e0 activity = (NurseDashboard) b;
            int defaultCode = NurseDashboard.DEFAULT_CODE;
            v0 supportFragmentManager = activity.getSupportFragmentManager();
            supportFragmentManager.getClass();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
            transaction.e(com.example.aiims_rx_creation.ViewIds.frame_layout, fragment, null);
            transaction.h(false);
        }
        return true;
    }

    /**
     * Loops over consecutive tags at the start of input, using the 10-byte scratch buffer in b for
     * each header. Only the first tag is copied and parsed; later tags only have their frame
     * length passed to input.h. Returns null when no tag is found.
     */
    public final com.google.android.exoplayer2.metadata.b e(com.google.android.exoplayer2.extractor.n input,
            com.google.android.exoplayer2.t framePredicate) throws IOException {
        com.google.android.exoplayer2.metadata.b metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                input.q(((com.google.android.exoplayer2.util.v) b).a_3, 0, 10);
            } catch (EOFException e) {
                // End of input is a normal stop, not an error.
                break;
            }
            ((com.google.android.exoplayer2.util.v) b).C(0);
            // 4801587 is the "ID3" tag header
            if (((com.google.android.exoplayer2.util.v) b).u() != 4801587) {
                break;
            }
            ((com.google.android.exoplayer2.util.v) b).D(3);
            int framesLength = ((com.google.android.exoplayer2.util.v) b).r();
            // The 10 header bytes plus the frames. A frames length of 1000 gives 1010, and 1010 is
            // added to peekedBytes.
            int tagLength = framesLength + 10;
            if (metadata == null) {
                byte[] tagData = new byte[tagLength];
                System.arraycopy(((com.google.android.exoplayer2.util.v) b).a_3, 0, tagData, 0, 10);
                input.q(tagData, 10, framesLength);
                metadata = new h(framePredicate).I(tagLength, tagData);
            } else {
                input.h(framesLength);
            }
            peekedBytes += tagLength;
        }
        // Runs after every loop exit, including EOF. input.h receives the total over all tags
        // found, or 0 when there are none.
        input.m();
        input.h(peekedBytes);
        return metadata;
    }


    /**
     * The error is set once, under the task's lock. Waiters are woken and task.f() runs while the
     * lock is held. A task that is already completed falls through to the IllegalStateException.
     */
    public final void g(Exception exception) {
        bolts.e task = (bolts.e) b;
        synchronized (task.a) {
            if (!task.b_2) {
                task.b_2 = true;
                task.e = exception;
                task.a.notifyAll();
                task.f();
                return;
            }
        }
        throw new IllegalStateException("Cannot set the error on a completed task.");
    }







    @Override
    public final void onComplete(Task task) {
        // A failed task is dropped with no further action.
        if (!task.isSuccessful()) {
            task.getException();
            return;
        }
        String result = (String) task.getResult();
        // The token is sent only when none is stored or the new one differs ignoring case, so an
        // unchanged token issues no request.
        if (((PatientDrawerHomeActivity) b).session.getDeviceToken() == null
                || !((PatientDrawerHomeActivity) b).session.getDeviceToken().equalsIgnoreCase(result)) {
            ((PatientDrawerHomeActivity) b).utilHelper.execute(new VolleySingleton(this, result, 7));
        }
    }

    @Override
    public final void onError(String str) {
        // Kind 15 hides progress and shows a short toast (0 is Toast.LENGTH_SHORT). Kind 20 only
        // hides progress. Other kinds ignore the error.
        switch (a) {
            case 15:
                {
                    MyOrdersActivity myOrdersActivity = (MyOrdersActivity) b;
                    int defaultSelection = MyOrdersActivity.DEFAULT_SELECTION;
                    myOrdersActivity.showProgress(false);
                    Toast.makeText((MyOrdersActivity) b, "Failed to get data!", 0).show();
                    return;
                }
            case 20:
                ((ViewMoreInvestigationActivity) b).setProgressVisible(false);
                return;
            default:
                return;
        }
    }




    @Override
    public final String toString() {
        switch (a) {
            default:
                return super.toString();
        }
    }


    /**
     * Copies into a fresh EnumMap, so later puts or removals on either map do not reach the other.
     */
    public c(EnumMap enumMap) {
        a = 28;
        b = new EnumMap<>(a2.class);
        ((EnumMap) b).putAll(enumMap);
    }

    /**
     * Kind decides b's type. 2 is an ArrayDeque, 12 a bolts.e, 28 an EnumMap, 24
     * a SparseIntArray, and 25 a v(10) buffer, the kind e() reads into. Every other kind gets a
     * HashSet.
     */
    public c(int kind) {
        a = kind;
        if (kind != 2) {
                if (kind != 12) {
                    if (kind != 28) {
                        if (kind != 24) {
                            if (kind != 25) {
                                b = new HashSet<>();
                                return;
                            }
                            b = new com.google.android.exoplayer2.util.v(10);
                            return;
                        }
                        b = new SparseIntArray();
                        return;
                    }
                    b = new EnumMap<>(a2.class);
                    return;
                }
                b = new bolts.e();
                return;
        }
        b = new ArrayDeque<>();
    }

    public c() {
        a = 26;
        b = new com.google.android.exoplayer2.source.hls.d(5);
    }

    public c(Context context) {
        a = 10;
        b = new OverScroller(context);
    }

    public c(TextView view) {
        a = 11;
        j.l(view, "textView cannot be null");
        b = new androidx.emoji2.viewsintegration.i(view);
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave accept without wrapping or a
     * throws clause. It always throws; the RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
