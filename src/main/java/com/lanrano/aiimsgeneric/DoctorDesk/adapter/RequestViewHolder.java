/*
 * Holds the child views of one eConsultation request row, each found once when the holder is
 * built, so binding a row later only sets text, visibility and listeners on these fields and never
 * searches the row's view tree again.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsjammu.R;

/** One eConsultation request row of DoctorDeskAdapter. */
public final class RequestViewHolder extends RecyclerView.ViewHolder {
    /**
     * Every view field is final and set in the constructor; findViewById gives null for an id that
     * the row layout lacks.
     */
    public final TextView nameView;
    public final TextView departmentView;
    public final TextView dateView;
    public final TextView statusView;
    public final Button actionButton;
    public final Button documentsButton;
    public final ProgressBar loadingView;

    public RequestViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.dri_name);
        departmentView = itemView.findViewById(R.id.dri_department);
        dateView = itemView.findViewById(R.id.dri_date);
        statusView = itemView.findViewById(R.id.dri_status);
        actionButton = itemView.findViewById(R.id.dri_action);
        documentsButton = itemView.findViewById(R.id.dri_documents);
        loadingView = itemView.findViewById(R.id.dri_loading);
    }
}
