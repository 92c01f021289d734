/*
 * Opens the TransactionHistory screen each time the view it is attached to is tapped, building the
 * intent from the PatientHomeFragment's context with no extras or flags.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.Teleconsultency.TransactionHistory.TransactionHistory;

public final class TransactionHistoryClickListener implements View.OnClickListener {
    /**
     * Provides both the context for the intent and the component that starts the activity.
     */
    public final PatientHomeFragment fragment;

    public TransactionHistoryClickListener(PatientHomeFragment patientHomeFragment) {
        this.fragment = patientHomeFragment;
    }

    /**
     * Fragment.getContext() returns null when the fragment is not attached, and building the
     * intent then fails.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PatientHomeFragment patientHomeFragment = this.fragment;
        patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), TransactionHistory.class));
    }
}
