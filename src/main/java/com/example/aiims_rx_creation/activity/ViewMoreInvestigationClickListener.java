/*
 * Opens the investigation "view more" screen for the CR number given at construction, passing it
 * as the "CRNumber" extra.
 */
package com.example.aiims_rx_creation.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ViewMoreInvestigationClickListener implements View.OnClickListener {
    public final PatientDetailsActivity activity;
    public final String crNumber;

    public ViewMoreInvestigationClickListener(PatientDetailsActivity activity, String crNumber) {
        this.activity = activity;
        this.crNumber = crNumber;
    }

    @Override
    public void onClick(View view) {
        Context context = this.activity;
        Intent intent = new Intent(context, ViewMoreInvestigationActivity.class);
        // The receiving activity must read the extra under this exact key.
        intent.putExtra("CRNumber", crNumber);
        context.startActivity(intent);
    }
}
