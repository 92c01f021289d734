/*
 * Handles a failed visit save by calling hideProgress, which hides the progress card and lets the
 * window take touches again, and then showing a network error toast built from the Volley error
 * with the activity's base context.
 */
package com.example.aiims_rx_creation.Nurse;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class VisitSaveErrorListener implements Response.ErrorListener{
    public final newDepartmentVisit visit;

    public VisitSaveErrorListener(newDepartmentVisit visit) {
        this.visit = visit;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        newDepartmentVisit activity = visit;
        int state = newDepartmentVisit.emptyState;
        activity.hideProgress();
        Objects.toString(volleyError);
        com.payu.socketverification.socketclient.client.VolleyErrorHandler.showNetworkErrorToast(visit.getBaseContext(), volleyError);
    }
}
