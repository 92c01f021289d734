/*
 * Click handler that swaps the host activity's container for a new ReportTrendsFragment.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.lanrano.aiimsgeneric.LabReports.Trends.ReportTrendsFragment;
import com.lanrano.aiimsjammu.R;

public final class TrendsClickListener implements View.OnClickListener {
    public final DoctorLabReportFragment fragment;

    public TrendsClickListener(DoctorLabReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ReportTrendsFragment reportTrendsFragment = new ReportTrendsFragment();
        // requireActivity() throws IllegalStateException if the fragment is not attached; the
        // activity's manager is used, not the fragment's own.
        FragmentManager supportFragmentManager1 = this.fragment.requireActivity().getSupportFragmentManager();
        supportFragmentManager1.getClass();
        FragmentTransaction transaction = supportFragmentManager1.beginTransaction();
        transaction.replace(R.id.container, reportTrendsFragment, null);
        // The replace is not added to the back stack, so popping cannot bring back the previous
        // fragment.
        transaction.commit();
    }
}
