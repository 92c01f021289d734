/*
 * Handles clicks on the nurse home screen, choosing what to do from the action code given to the
 * constructor. Action 0 looks up a patient by the typed CR number, and any other code opens the
 * scanner. The listener reads the fragment's public binding, session and scannerLauncher fields
 * directly, so onCreateView must have set them before a click arrives.
 */
package com.example.aiims_rx_creation.Nurse.NurseFragments;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.aiims_rx_creation.util.qrscanner.SimpleScannerActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final NurseHomeFragment fragment;

    public HomeClickListener(NurseHomeFragment nurseHomeFragment, int i) {
        this.action = i;
        this.fragment = nurseHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is a special case: 1, or any other value, falls into the scanner branch.
        switch (this.action) {
            case 0:
                String obj = this.fragment.binding.inputField.getText().toString();
                // Blank input stops here with a short toast (duration 0 is LENGTH_SHORT). No
                // session call or request is made.
                if (obj.isEmpty()) {
                    Toast.makeText(this.fragment.getContext(), "Please enter CR Number", 0).show();
                    return;
                } else {
                    // The text goes to the session first, and only then is fetchPatientDetails
                    // called, because that method builds its URL from session.x().
                    this.fragment.session.H(obj);
                    this.fragment.session.x();
                    this.fragment.fetchPatientDetails();
                    return;
                }
            default:
                // A result other than 0 (PERMISSION_GRANTED) means camera access is missing. In
                // that case this click only asks for it, using request code 1, and does not launch
                // the scanner.
                if (ContextCompat.checkSelfPermission(this.fragment.getContext(), "android.permission.CAMERA") != 0) {
                    ActivityCompat.requestPermissions(this.fragment.getActivity(), new String[]{"android.permission.CAMERA"}, 1);
                    return;
                } else {
                    this.fragment.scannerLauncher.launch(new Intent(this.fragment.getActivity(), SimpleScannerActivity.class));
                    return;
                }
        }
    }
}
