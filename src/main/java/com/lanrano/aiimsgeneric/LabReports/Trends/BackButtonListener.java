/*
 * Handles the back button of the trends screen by replacing whatever fragment sits in the
 * container with a new ReportTrendsFragment. The TrendsFragment passed in only supplies its
 * FragmentManager, so it must still be attached when the click arrives.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanrano.aiimsjammu.R;

public final class BackButtonListener implements View.OnClickListener {

    public final TrendsFragment fragment;

    public BackButtonListener(TrendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager;
        FragmentTransaction transaction;

        Fragment trendsFragment = new ReportTrendsFragment();
        fragmentManager = this.fragment.getFragmentManager();
        assert fragmentManager != null;
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, trendsFragment);
        transaction.commit();
    }
}
