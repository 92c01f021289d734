/*
 * Shows the signed-in doctor's name and hospital code, both read from the stored session when the
 * view is created. Nothing refreshes them later, so a change to the session shows only when the
 * view is created again.
 */
package com.lanrano.aiimsgeneric.DoctorLogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

/** The signed-in doctor's account: name and hospital from the session. */
public class DoctorAccountFragment extends Fragment {

    public SecurePreferences session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor_account, container, false);
        // requireContext throws if the fragment is not attached, so the session can only be opened
        // while the view is being built.
        session = new SecurePreferences(requireContext(), 10);
        ((TextView) view.findViewById(R.id.da_name)).setText(session.getUsername());
        ((TextView) view.findViewById(R.id.da_details)).setText(session.getHospCode());
        return view;
    }
}
