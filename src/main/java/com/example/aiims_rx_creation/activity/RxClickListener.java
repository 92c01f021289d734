/*
 * Serves two buttons of the prescription-history screen according to its mode. Mode 0 closes the
 * screen. Any other mode requests the department list: DepartmentsListener fills the list and
 * opens the picker, and failures appear as toasts through ApiErrorListener.
 */
package com.example.aiims_rx_creation.activity;

/**
 * Click listener for Rx views; the mode selects the action.
 */
public final class RxClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final ViewMoreRxActivity activity;

    public RxClickListener(ViewMoreRxActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (mode) {
            case 0:
                // Back button
                activity.finish();
                break;
            default:
                // Load the departments
                com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley
                        .newRequestQueue(activity);
                // Each click sends a new request, so repeated clicks fetch the departments again
                // and open the picker again.
                com.android.volley.Request request = new HospitalCodeRequest(activity,
                        com.example.aiims_rx_creation.util.ApiConfig.hospitalCodeUrl, new DepartmentsListener(activity),
                        new ApiErrorListener(activity));
                requestQueue.add(request);
                break;
        }
    }
}
