/*
 * Back-button handler for ReportTrendsFragment that replaces whatever is in R.id.container with a
 * new DoctorLabReportFragment.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.lanrano.aiimsgeneric.LabReports.DoctorLabReport.DoctorLabReportFragment;
import com.lanrano.aiimsjammu.R;

public final class ReplaceFragmentClickListener implements View.OnClickListener {
    public final ReportTrendsFragment fragment;

    public ReplaceFragmentClickListener(ReportTrendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DoctorLabReportFragment labReportFragment = new DoctorLabReportFragment();
        FragmentManager fragmentManager = this.fragment.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // No back-stack entry is added, so the back key does not undo this replace; commit runs
        // the transaction asynchronously.
        transaction.replace(R.id.container, labReportFragment, null);
        transaction.commit();
    }
}
