/*
 * Handles a tap on a request row's action button, choosing the action from the request's status
 * string. Status "1" opens DeskActivity for the request, and "2" starts a prescription download
 * through the adapter. Status "0" shows the given dialog, filled with the submitted details or a
 * placeholder line. The three checks run in sequence in separate try blocks, and an exception in
 * any of them prints its trace and ends the click.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.model.DoctorDeskRequest;

import java.io.Serializable;

public final class PrescriptionClickListener implements View.OnClickListener {
    public final DoctorDeskAdapter adapter;
    public final int position;
    public final RequestViewHolder holder;
    public final TextView statusText;
    public final Dialog dialog;

    public PrescriptionClickListener(DoctorDeskAdapter doctorDeskAdapter, int n, RequestViewHolder requestViewHolder, TextView textView, Dialog dialog) {
        this.adapter = doctorDeskAdapter;
        this.position = n;
        this.holder = requestViewHolder;
        this.statusText = textView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DoctorDeskAdapter doctorDeskAdapter = this.adapter;
        try {
            // A null status throws here, which returns before the other two checks run.
            if (((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position)).getRequestStatus().equalsIgnoreCase("1")) {
                Intent intent = new Intent(doctorDeskAdapter.context, DeskActivity.class);
                intent.putExtra("patientdetails", (Serializable)doctorDeskAdapter.requests.get(this.position));
                intent.putExtras(new Bundle());
                doctorDeskAdapter.context.startActivity(intent);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
        try {
            if (((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position)).getRequestStatus().equalsIgnoreCase("2")) {
                Toast.makeText(doctorDeskAdapter.context, "Please wait while downloading prescription.", 0).show();
                // The tapped view is disabled before the download starts and is passed along with
                // the row's loading view to the download call.
                view.setEnabled(false);
                // Complete mode "1" fetches the PDF by CR number and request id; any other mode
                // passes the whole request to downloadPrescription.
                if (((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position)).getRequestStatusCompleteMode().equalsIgnoreCase("1")) {
                    String string = ((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position)).getCrNo();
                    String string2 = ((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position)).getRequestId();
                    doctorDeskAdapter.downloadPrescriptionPdf(string, string2, this.holder.loadingView, view);
                } else {
                    DoctorDeskRequest doctorDeskRequest = (DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position);
                    DoctorDeskAdapter.downloadPrescription(doctorDeskAdapter, doctorDeskRequest, this.holder.loadingView, view);
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
        try {
            if (!((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position)).getRequestStatus().equalsIgnoreCase("0")) {
                return;
            }
            // Joins the seven detail fields and trims the result, so the placeholder shows only
            // when every field is empty or whitespace. A null field becomes the text null through
            // string concatenation and counts as content. For example, weight "70" with all else
            // empty gives "70", so showRemarks runs.
            boolean bl = (((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position)).getScrResponse() + ((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position)).getPatientWeight() + ((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position)).getPatientHeight() + ((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position)).getPatientMedication() + ((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position)).getPatientPastDiagnosis() + ((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position)).getPatientAllergies() + ((DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position)).getRemarks()).trim().equalsIgnoreCase("");
            Dialog dialog = this.dialog;
            if (bl) {
                this.statusText.setText("No information submitted.");
                dialog.show();
                return;
            }
            DoctorDeskAdapter.showRemarks(doctorDeskAdapter, dialog, (DoctorDeskRequest)doctorDeskAdapter.requests.get(this.position));
            dialog.show();
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
