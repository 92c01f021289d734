/*
 * Click handler with two behaviours chosen by mode: mode 0 toggles the fragment between its list
 * view and recycler view and starts a matching token fetch, and any other mode pops the fragment
 * manager's back stack.
 */
package com.lanrano.aiimsgeneric.LabReports.DoctorLabReport;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class ViewToggleListener implements View.OnClickListener {
    public final int mode;
    public final DoctorLabReportFragment fragment;

    public ViewToggleListener(DoctorLabReportFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        DoctorLabReportFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // The button's label is the toggle state: "Smart View" switches to the ListView
                // path, "Normal View" back to the RecyclerView path, and any other label does
                // nothing; the match is exact.
                if (fragment.smartViewButton.getText().toString().equals("Smart View")) {
                    fragment.smartViewButton.setText("Normal View");
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.listView.setVisibility(View.VISIBLE);
                    fragment.connectivity.getToken(new com.google.mlkit.vision.common.internal.e(fragment, 14));
                }
                else if (fragment.smartViewButton.getText().toString().equals("Normal View")) {
                    fragment.smartViewButton.setText("Smart View");
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.listView.setVisibility(View.GONE);
                    fragment.requestToken();
                }
                return;
            default:
                int i = DoctorLabReportFragment.INITIAL_COUNT;
                FragmentManager fragmentManager2 = fragment.getFragmentManager();
                fragmentManager2.getClass();
                // popBackStack is asynchronous; the pop runs when the manager next executes
                // pending transactions.
                fragmentManager2.popBackStack();
        }
    }
}
