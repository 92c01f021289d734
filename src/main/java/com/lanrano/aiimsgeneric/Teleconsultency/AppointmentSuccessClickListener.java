/*
 * Closes a dialog on the slot selection screen and opens the appointment success screen. The
 * request id, CR number, the activity's screening data and the appointment details go along as
 * intent extras. The slot selection activity is then finished, so Back does not lead to it again.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public final class AppointmentSuccessClickListener implements View.OnClickListener {
  public final String apptDetails;
  public final String crNo;
  public final SlotSelectionActivity activity;
  public final Dialog dialog;
  public final String requestId;

  public AppointmentSuccessClickListener(final Dialog d, final SlotSelectionActivity a,
                                  final String id, final String cr, final String appointment) {
    this.activity = a;
    this.dialog = d;
    this.requestId = id;
    this.crNo = cr;
    this.apptDetails = appointment;
  }

  @Override
  public void onClick(final View view) {
    // The dialog is dismissed first, while the activity that owns it is still alive.
    this.dialog.dismiss();
    final Intent myIntent =
        new Intent(this.activity, AppointmentSuccefullActivity.class);
    myIntent.putExtra("requestId", this.requestId);
    myIntent.putExtra("crno", this.crNo);
    myIntent.putExtra("screeningDetails", this.activity.screening);
    myIntent.putExtra("apptDetails", this.apptDetails);
    this.activity.startActivity(myIntent);
    this.activity.finish();
  }
}
