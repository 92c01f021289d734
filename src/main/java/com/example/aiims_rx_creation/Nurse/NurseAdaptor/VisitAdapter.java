/*
 * Serves two different lists from one adapter class, with the mode fixed by which constructor
 * runs. The Context constructor sets mode 0. Its rows come from a list of OldVisit: each shows a
 * capture button when its visit date is today or a circle button otherwise, both wired to
 * AdapterClickListener, and showUnavailableDialog serves the blocked-visit path. The other
 * constructor sets mode 1. Its rows come from a ChatOption list kept in the context field, and
 * each uses a text item sized to the parent with a SelectionClickListener. The three Object fields
 * hold different things per mode, so every use casts according to viewType.
 */
package com.example.aiims_rx_creation.Nurse.NurseAdaptor;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.z;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.DrawableRes;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.Nurse.Model.OldVisit;
import com.example.aiims_rx_creation.Nurse.Model.PatientDetails;
import com.example.imeddeskchatbot.ChatOption;
import com.example.imeddeskchatbot.Drawables;
import com.example.imeddeskchatbot.Ids;
import com.example.imeddeskchatbot.Layouts;
import com.example.imeddeskchatbot.SelectionClickListener;
import com.example.imeddeskchatbot.TextViewHolder;
import com.example.imeddeskchatbot.iMedDeskMainActivity;
import com.google.android.material.textview.MaterialTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class VisitAdapter extends RecyclerView.Adapter {
    /**
     * In mode 0, context holds the Context, detail the PatientDetails and helper a z instance. In
     * mode 1 they hold the option list and the two iMedDeskMainActivity arguments.
     */
    public final Object context;
    public final Object detail;
    public final Object helper;
    public final List items;
    // 0: patient visits, 1: chatbot options, 2: UPI apps
    public final int viewType;

    /**
     * Builds mode 1 with an empty items list, so row count and row text come from the options
     * list, not from items.
     */
    public VisitAdapter(ArrayList options, iMedDeskMainActivity view, iMedDeskMainActivity fab) {
        super();
        viewType = 1;
        items = new ArrayList<>();
        context = options;
        detail = view;
        helper = fab;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return ((ArrayList<ChatOption>) context).size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewType) {
            case 0:
                VitalsViewHolder vitalsViewHolder = (VitalsViewHolder) viewHolder;
                OldVisit visit = (OldVisit) items.get(i);
                vitalsViewHolder.departmentText.setText(visit.deptName);
                vitalsViewHolder.dateText.setText(visit.lastVisitDate);
                vitalsViewHolder.unitText.setText(visit.unitName);
                vitalsViewHolder.reasonText.setText("Reason: " + visit.visitReason);
                // Today is formatted in the device locale as dd-MMM-yyyy and compared as an exact
                // string. lastVisitDate must therefore be non-null and use the same pattern and
                // month abbreviation for the capture button to show.
                if (visit.lastVisitDate.equals(new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date()))) {
                    vitalsViewHolder.captureButton.setVisibility(View.VISIBLE);
                    vitalsViewHolder.circleButton.setVisibility(View.GONE);
                } else {
                    vitalsViewHolder.captureButton.setVisibility(View.GONE);
                    vitalsViewHolder.circleButton.setVisibility(View.VISIBLE);
                }
                // Both listeners are set again on every bind, because a recycled holder would
                // otherwise still point at a previous row's visit.
                vitalsViewHolder.captureButton.setOnClickListener(new AdapterClickListener(this, visit, 0));
                vitalsViewHolder.circleButton.setOnClickListener(new AdapterClickListener(this, visit, 1));
                return;
            case 1:
                TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
                String str = ((ChatOption) ((ArrayList<ChatOption>) context).get(i)).label;
                textViewHolder.textView.setText(str);
                // Only position 0 gets the selected background here; other positions keep whatever
                // background their view already has.
                if (i == 0) {
                    textViewHolder.itemView.setBackgroundResource(Drawables.selected_button);
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (viewType) {
            case 0:
                // Mode 0 looks up each child view once per holder and stores it in the holder's
                // fields, so binding does not search the view tree again.
                VitalsViewHolder vitalsViewHolder = new VitalsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_patientvitals, viewGroup, false));
                vitalsViewHolder.departmentText = (TextView) vitalsViewHolder.itemView.findViewById(ViewIds.departmentTextview);
                vitalsViewHolder.dateText = (TextView) vitalsViewHolder.itemView.findViewById(ViewIds.DateTextView);
                vitalsViewHolder.unitText = (TextView) vitalsViewHolder.itemView.findViewById(ViewIds.UnitTextView);
                vitalsViewHolder.reasonText = (TextView) vitalsViewHolder.itemView.findViewById(ViewIds.reasonEditText);
                vitalsViewHolder.captureButton = (Button) vitalsViewHolder.itemView.findViewById(ViewIds.CaptureVitalsButton);
                vitalsViewHolder.circleButton = (ImageButton) vitalsViewHolder.itemView.findViewById(ViewIds.Circle_image);
                return vitalsViewHolder;
            case 1:
            default:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.item_sub_cat, viewGroup, false);
                // Each created option view is appended to items. In this mode getItemCount reads
                // the options list, so this does not change the count.
                items.add(view);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Width is 30% of the parent's current width, truncated to an int: a 1000 px
                // parent gives 300 px items.
                layoutParams.width = (int) (viewGroup.getWidth() * 0.3);
                view.setLayoutParams(layoutParams);
                TextViewHolder textViewHolder = new TextViewHolder(view);
                textViewHolder.textView = (MaterialTextView) view.findViewById(Ids.tvSubCatTextISF);
                view.setOnClickListener(new SelectionClickListener(this, textViewHolder));
                return textViewHolder;
        }
    }

    /**
     * Builds mode 0; the helper is created from the same context.
     */
    public VisitAdapter(Context context, ArrayList<OldVisit> oldVisitList, PatientDetails patientDetails) {
        super();
        viewType = 0;
        this.context = context;
        this.items = oldVisitList;
        this.detail = patientDetails;
        this.helper = new z(context);
    }


    /**
     * Shows a cancelable dialog built from the save_alartbox layout, with a cancel icon, a fixed
     * title and the given message; its button only dismisses it. It needs mode 0, where context is
     * a Context.
     */
    public final void showUnavailableDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder((Context) context);
        builder.setCancelable(true);
        View dialogView = LayoutInflater.from((Context) context).inflate(LayoutIds.save_alartbox, null);
        builder.setView(dialogView);

        // The dialog is created before the button listener is attached, because the lambda
        // captures this reference in order to dismiss it.
        Dialog dialog = builder.create();

        ImageView dialogIcon = dialogView.findViewById(ViewIds.dialog_icon);
        TextView dialogTitle = dialogView.findViewById(ViewIds.dialog_title);
        TextView dialogMessage = dialogView.findViewById(ViewIds.dialog_message);
        Button dialogButton = dialogView.findViewById(ViewIds.dialog_button);

        dialogIcon.setImageResource(DrawableRes.cancel);
        dialogTitle.setText("eVisit Unavailable");
        dialogMessage.setText(message);

        dialogButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

}
