/*
 * Opens the document upload screen from a dialog on the slot selection screen. It passes the
 * request id, CR number, screening data and appointment details as extras and then dismisses the
 * dialog. Unlike the success listener, it leaves the slot selection activity running, so Back
 * returns to it.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public final class DocumentUploadClickListener implements View.OnClickListener {

  public final String apptDetails;
  public final String crNo;
  public final SlotSelectionActivity activity;
  public final String requestId;
  public final Dialog dialog;

  public DocumentUploadClickListener(Dialog d, SlotSelectionActivity a,
                              String id, String cr, String appointment) {
    this.activity = a;
    this.requestId = id;
    this.crNo = cr;
    this.apptDetails = appointment;
    this.dialog = d;
  }

  @Override
  public void onClick(View view) {
    Intent myIntent = new Intent(activity, DocumentUploadActivity.class);
    myIntent.putExtra("requestId", requestId);
    myIntent.putExtra("crno", crNo);
    myIntent.putExtra("screeningDetails", activity.screening);
    myIntent.putExtra("apptDetails", apptDetails);
    activity.startActivity(myIntent);
    dialog.dismiss();
  }
}
