package com.google.mlkit.common.sdkinternal;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.example.aiims_rx_creation.Nurse.NurseFragments.NurseHomeFragment;
import com.hsalf.smilerating.SmileRating;
import com.lanrano.aiimsgeneric.Appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.adapter.DoctorDeskAdapter;
import com.lanrano.aiimsgeneric.DoctorDesk.adapter.MessagesResponseListener;
import com.lanrano.aiimsgeneric.Feedback.FeedbackActivity;
import com.lanrano.aiimsgeneric.PatientLogin.PatientHomeFragment;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.TokenCallback;

/**
 * App callbacks that the optimizer merged under this library-looking name (ML Kit has no such
 * public class). The type code picks the case: 11 the OPD slot booking without online payment
 * once the token is there, 12 the follow-up after a doctor-desk message list, 13 the answer to
 * feedback question 4, 16 the patient list of the patient home once the token is there, 17 the
 * CR number scanned on the nurse home.
 */
public final class b implements TokenCallback, Runnable, SmileRating.OnRatingSelectedListener,
        ActivityResultCallback<ActivityResult>, Response.Listener<String> {
    public final int a;
    public final Object c;

    public b(Object owner, int type) {
        this.a = type;
        this.c = owner;
    }

    @Override
    public final void onSuccess(String token) {
        switch (a) {
            case 11: {
                OPDAppointmentSlotSelectionActivity activity = (OPDAppointmentSlotSelectionActivity) c;
                activity.fetchHospitalSlots(activity.appointmentDetails.crNo, AppConstants.HOSPITAL_CODE, "1", "Mobile Payment Gateway", "1");
                return;
            }
            case 16:
                ((PatientHomeFragment) c).fetchPatientList(token);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(String error) {
        switch (a) {
            case 11:
                ((OPDAppointmentSlotSelectionActivity) c).progressCard.setVisibility(View.GONE);
                return;
            case 16: {
                PatientHomeFragment fragment = (PatientHomeFragment) c;
                fragment.errorMessage = error;
                fragment.patientListLoaded = false;
                fragment.onRequestFinished(false);
                return;
            }
            default:
                return;
        }
    }

    /** Type 12: after the messages of a request whose flag is "0", the request is marked as seen. */
    @Override
    public final void run() {
        MessagesResponseListener listener = (MessagesResponseListener) c;
        DoctorDeskAdapter.updateRemark(listener.adapter, listener.item, "", "1");
    }

    @Override
    public final void onRatingSelected(int rating, boolean reselected) {
        ((FeedbackActivity) c).answers.answer4 = String.valueOf(rating);
    }

    /** Type 17: a scanned CR number is stored in the session and its patient looked up. */
    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != -1 || result.getData() == null) {
            return;
        }
        Intent data = result.getData();
        String crNo = data.getStringExtra("scanResult");
        if (crNo == null || crNo.trim().isEmpty()) {
            return;
        }
        NurseHomeFragment fragment = (NurseHomeFragment) c;
        fragment.binding.inputField.setText(crNo.trim());
        fragment.session.H(crNo.trim());
        fragment.fetchPatientDetails();
    }

    /** Type 17 (health-ID screen): requestAbdmData, which nothing calls, reads no answer. */
    @Override
    public final void onResponse(String response) {
    }
}
