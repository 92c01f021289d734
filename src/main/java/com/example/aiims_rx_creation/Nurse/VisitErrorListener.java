/*
 * Handles a failed save from the bottom sheet. Type 0 and every other type do the same thing: hide
 * the progress card, restore touch input through hideProgress and show a network-error toast
 * against the sheet's host activity.
 */
package com.example.aiims_rx_creation.Nurse;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VisitErrorListener implements Response.ErrorListener {
    public final int type;
    public final VisitBottomSheet sheet;

    public VisitErrorListener(VisitBottomSheet sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (type) {
            case 0:
                sheet.hideProgress();
                error.getMessage();
                com.payu.socketverification.socketclient.client.VolleyErrorHandler.showNetworkErrorToast(sheet.getActivity(), error);
                return;
            default:
                sheet.hideProgress();
                error.getMessage();
                com.payu.socketverification.socketclient.client.VolleyErrorHandler.showNetworkErrorToast(sheet.getActivity(), error);
                return;
        }
    }
}
