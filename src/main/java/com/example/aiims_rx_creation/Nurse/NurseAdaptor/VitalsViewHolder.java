/*
 * Holds the views of one visit row. VisitAdapter fills these public fields right after inflating
 * in mode 0 and reads them on each bind.
 */
package com.example.aiims_rx_creation.Nurse.NurseAdaptor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VitalsViewHolder extends RecyclerView.ViewHolder {
    public Button captureButton;
    public ImageButton circleButton;
    public TextView dateText;
    public TextView departmentText;
    public TextView reasonText;
    public TextView unitText;

    public VitalsViewHolder(View view) {
        super(view);
    }
}
