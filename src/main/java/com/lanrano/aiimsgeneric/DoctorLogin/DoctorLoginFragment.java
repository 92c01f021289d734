/*
 * Lets the doctor type a patient's CR number. The search button's handler is a ClickRouter built
 * with code 5, this fragment and the activity's bottom navigation. searchByCrNo stores the number
 * in the session. It then either starts an activity or swaps a fragment into the container, and a
 * swapped fragment gets the number as its "crno" argument.
 */
package com.lanrano.aiimsgeneric.DoctorLogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.lanrano.aiimsgeneric.LabReports.DoctorLabReport.DoctorLabReportActivity;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.fragments.PrescriptionFragment;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.fragments.PrescriptionScanFragment;
import com.lanrano.aiimsgeneric.RxView.PatientEpisodeListActivity;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

/**
 * Asks the doctor for a patient's CR number, keeps it in the session and opens the screen the
 * argument "navigateTo" names: 1 lab reports, 2 prescription, 3 prescription scan, 4 episodes.
 */
public class DoctorLoginFragment extends Fragment {

    public EditText crNoInput;
    public SecurePreferences session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor_cr_search, container, false);
        session = new SecurePreferences(requireContext(), 10);
        crNoInput = view.findViewById(R.id.dl_cr_input);
        // The bottom navigation is looked up in the hosting activity's layout, not in this
        // fragment's view, so it must exist there or the router gets null.
        BottomNavigationView bottomNavigationView = requireActivity().findViewById(R.id.bottom_navigation);
        view.findViewById(R.id.dl_search_button).setOnClickListener(new ClickRouter(5, this, bottomNavigationView));
        return view;
    }

    /** crNo is a checked 15-character CR number (ClickRouter 5). */
    public void searchByCrNo(String crNo) {
        // The number is saved before branching because the activities are started with no extras
        // and must read it from the session.
        session.setCrNo(crNo);
        // No arguments and no "navigateTo" key both give 0, which falls to the default branch and
        // opens the home fragment.
        int navigateTo = getArguments() != null ? getArguments().getInt("navigateTo", 0) : 0;
        switch (navigateTo) {
            case 1:
                startActivity(new Intent(requireActivity(), DoctorLabReportActivity.class));
                return;
            case 2:
                showFragment(new PrescriptionFragment(), crNo);
                return;
            case 3:
                showFragment(new PrescriptionScanFragment(), crNo);
                return;
            case 4:
                startActivity(new Intent(requireActivity(), PatientEpisodeListActivity.class));
                return;
            default:
                showFragment(new DoctorHomeFragment(), crNo);
        }
    }

    public void showFragment(Fragment fragment, String crNo) {
        Bundle arguments = new Bundle();
        arguments.putString("crno", crNo);
        fragment.setArguments(arguments);
        // The fragment replaces the container's content without being added to the back stack, so
        // back does not return to this search screen.
        getParentFragmentManager().beginTransaction().replace(R.id.container, fragment, null).commit();
    }
}
