/*
 * Volley error handler for the appointment POST. It passes each error, with the slot-selection
 * activity, to ErrorHandler.handleError and changes no UI itself.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

public final class SlotErrorListener implements Response.ErrorListener {

   public final TeleAppointmentSlotSelectionActivity activity;

    public SlotErrorListener(TeleAppointmentSlotSelectionActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        ErrorHandler.handleError(activity,error);
    }
}
