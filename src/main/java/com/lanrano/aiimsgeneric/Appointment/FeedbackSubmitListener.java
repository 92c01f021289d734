/*
 * Submits a rating-and-remarks feedback form from a dialog shown by AppointmentScreen. A zero
 * rating is rejected with a toast; otherwise the values are packed into a JSON body, posted to
 * AppConstants.FEEDBACK_URL through the VolleySingleton queue, and the dialog is closed.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackSubmitListener implements View.OnClickListener {

    public final AppointmentScreen screen;

    public final RatingBar ratingBar;
    public final String requestId;
    public final String hospCode;
    public final EditText remarksInput;
    public final Dialog dialog;

    public FeedbackSubmitListener(AppointmentScreen appointmentScreen, RatingBar ratingBar, String str, String str2, EditText editText, Dialog dialog) {
        this.screen = appointmentScreen;
        this.ratingBar = ratingBar;
        this.requestId = str;
        this.hospCode = str2;
        this.remarksInput = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // 0.0 is what an untouched RatingBar reports, so the user must pick at least one step
        // before anything is sent.
        if (this.ratingBar.getRating() == 0.0f) {
            Toast.makeText(this.screen.context, "Please give ratings", 0).show();
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("requestId", this.requestId);
            jSONObject.put("hospCode", this.hospCode);
            jSONObject.put("remarks", this.remarksInput.getText().toString());
            // The rating is sent as the text of the float, e.g. 3 stars becomes "3.0".
            jSONObject.put("feedback", String.valueOf(this.ratingBar.getRating()));
            AppointmentScreen appointmentScreen = this.screen;
            appointmentScreen.getClass();
            JsonPostRequest jsonpostrequest = new JsonPostRequest(AppConstants.FEEDBACK_URL, new androidx.camera.camera2.internal.m0(24), new androidx.camera.camera2.internal.g(appointmentScreen, 22), jSONObject.toString());
            VolleySingleton.getInstance(appointmentScreen.context).addToRequestQueue(jsonpostrequest);
            // The success toast and dismissal happen right after enqueueing, before the server
            // answers, so a later failure is not reflected here.
            Toast.makeText(this.screen.context, "Feedback has been submitted successfully", 0).show();
            this.dialog.dismiss();
        } catch (JSONException e) {
            // On a JSON error nothing is sent and the dialog stays open.
            e.printStackTrace();
        }
    }
}
