/*
 * Handles two controls on the patient list, chosen by action. 0 opens the dashboard with
 * "fetchAllData" set to false and closes this screen; any other value makes the search field
 * focusable and gives it focus.
 */
package com.example.aiims_rx_creation.activity;

import android.content.Intent;
import android.view.View;

public final class PatientListClickListener implements View.OnClickListener {
    public final int action;
    public final PatientListActivity activity;

    public PatientListClickListener(PatientListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PatientListActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    int requestCode = PatientListActivity.REQUEST_CODE;
                    Intent intent = new Intent(activity, DashboardActivity.class);
                    intent.putExtra("fetchAllData", false);
                    activity.startActivity(intent);
                    // Finishing after starting the dashboard removes the patient list from the
                    // back stack.
                    activity.finish();
                    return;
                }
            default:
                {
                    // The field is made focusable before requestFocus, because requestFocus has no
                    // effect on a view that cannot take focus.
                    activity.searchEditText.setFocusableInTouchMode(true);
                    activity.searchEditText.setFocusable(true);
                    activity.searchEditText.requestFocus();
                    return;
                }
        }
    }
}
