/*
 * One object serves three listener interfaces, and its type code a picks the case each callback
 * runs and how the owner b is cast. A type that does not match the interface being called casts b
 * to the wrong class and throws ClassCastException. For types 11, 14 and 15, onSuccess starts a
 * request once the token arrives and onError only hides a progress card. The rating and navigation
 * handlers never read a.
 */
package com.airbnb.lottie.network;

import android.content.ComponentName;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.example.aiims_rx_creation.fragment.HomeFragment;
import com.example.aiims_rx_creation.fragment.ProfileFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hsalf.smilerating.SmileRating;
import com.lanrano.aiimsgeneric.Appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.Feedback.FeedbackActivity;
import com.lanrano.aiimsgeneric.LabReports.DoctorLabReport.DoctorLabReportFragment;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.OPDEnquiry.EnquiryErrorListener;
import com.lanrano.aiimsgeneric.OPDEnquiry.EnquiryRequest;
import com.lanrano.aiimsgeneric.OPDEnquiry.EnquiryResponseListener;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.TokenCallback;
import com.lanrano.aiimsgeneric.util.VolleySingleton;

/**
 * App callbacks that the optimizer merged under this library-looking name (Lottie has no such
 * public class). The type code picks the case: 11 the OPD slot booking paid at the hospital once
 * the token is there, 13 the answer to feedback question 6, 14 the doctor's lab reports once the
 * token is there, 15 the OPD enquiry departments once the token is there, 17 the bottom
 * navigation of the desk dashboard.
 */
public final class c implements TokenCallback, SmileRating.OnRatingSelectedListener,
        BottomNavigationView.OnNavigationItemSelectedListener {
    public final int a;
    public final Object b;

    public c(Object owner, int type) {
        this.a = type;
        this.b = owner;
    }

    @Override
    public final void onSuccess(String token) {
        switch (a) {
            case 11: {
                OPDAppointmentSlotSelectionActivity activity = (OPDAppointmentSlotSelectionActivity) b;
                activity.fetchHospitalSlots(activity.appointmentDetails.crNo, AppConstants.HOSPITAL_CODE, "0", "", "0");
                return;
            }
            case 14:
                ((DoctorLabReportFragment) b).fetchDoctorReports();
                return;
            case 15: {
                Enquiry enquiry = (Enquiry) b;
                // The enquiry screen is both the Volley context and the owner of both listeners,
                // and the URL is the service base plus "opd/enquiry".
                VolleySingleton.getInstance(enquiry).addToRequestQueue(new EnquiryRequest(enquiry,
                        AppConstants.SERVICE_URL + "opd/enquiry", new EnquiryResponseListener(enquiry), new EnquiryErrorListener(enquiry)));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onError(String error) {
        // Type 14 falls to default, so a token error leaves the lab report fragment unchanged.
        switch (a) {
            case 11:
                ((OPDAppointmentSlotSelectionActivity) b).progressCard.setVisibility(View.GONE);
                return;
            case 15:
                ((Enquiry) b).progressCard.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    /**
     * The rating is stored as decimal text, so 4 becomes "4"; picking the same rating again writes
     * the same value.
     */
    @Override
    public final void onRatingSelected(int rating, boolean reselected) {
        ((FeedbackActivity) b).answers.answer6 = String.valueOf(rating);
    }

    /** Home and profile swap the fragment; logout clears the desk session and opens the login. */
    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        DashboardActivity activity = (DashboardActivity) b;
        int itemId = item.getItemId();
        // Fragment stays null for logout and unknown items, so no transaction is committed on a
        // finishing activity.
        Fragment fragment = null;
        if (itemId == ViewIds.home) {
            fragment = new HomeFragment();
        } else if (itemId == ViewIds.profile) {
            fragment = new ProfileFragment();
        } else if (itemId == ViewIds.logout) {
            // The desk session is cleared before the login screen opens, so the new screen does
            // not find the old session.
            activity.sessionHelper.o();
            FirebaseMessaging.getInstance().deleteToken();
            // The login class is named only by its string, so a renamed or moved class throws
            // ActivityNotFoundException at runtime.
            Intent intent = new Intent().setComponent(new ComponentName(activity,
                    "com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity"));
            // NEW_TASK with CLEAR_TOP, followed by finish(), keeps the dashboard from staying
            // behind the login.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
        if (fragment != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.frame_layout, fragment, null)
                    .commit();
        }
        // True is returned for every item, unknown ids included, so the tapped item is always
        // shown as selected.
        return true;
    }
}
