/*
 * Holds the views of one teleconsultation request row, so the adapter can bind them without
 * searching the layout again. The constructor looks up each view once in the inflated row by its
 * id. AppointmentScreen then sets the texts, the visibility and the click listeners on these
 * fields for each position it binds.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsjammu.R;

/**
 * One row of the patient's teleconsultation requests (AppointmentScreen): department, date,
 * status, the message, prescription and feedback buttons, and the download progress bar.
 */
public final class AppointmentHistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView deptView;
    public final TextView dateView;
    public final TextView statusView;
    public final View messagesButton;
    public final View sendButton;
    public final View prescriptionButton;
    public final View feedbackButton;
    public final ProgressBar progressBar;

    /**
     * Every id must exist in the row layout the adapter inflates; a missing one leaves its field
     * null, and the first bind that touches it fails.
     */
    public AppointmentHistoryViewHolder(View itemView) {
        super(itemView);
        deptView = itemView.findViewById(R.id.appt2_req_dept);
        dateView = itemView.findViewById(R.id.appt2_req_date);
        statusView = itemView.findViewById(R.id.appt2_req_status);
        messagesButton = itemView.findViewById(R.id.appt2_req_messages);
        sendButton = itemView.findViewById(R.id.appt2_req_send);
        prescriptionButton = itemView.findViewById(R.id.appt2_req_prescription);
        feedbackButton = itemView.findViewById(R.id.appt2_req_feedback);
        progressBar = itemView.findViewById(R.id.appt2_req_progress);
    }
}
