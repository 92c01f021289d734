/*
 * Holds one eVisit request row's views so the adapter can bind a VisitRequest without repeated
 * view lookups; every field stays null until the adapter assigns it, so binding a holder before
 * that would fail.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row views of an eVisit request (evisit_request_listitems). They are assigned by
 * MultiViewAdapter.onCreateViewHolder, not in this constructor.
 */
public final class VisitRequestViewHolder extends RecyclerView.ViewHolder {
    public TextView deptName;
    public TextView deptUnitName;
    public TextView visitNo;
    public TextView roomNo;
    public TextView queueNo;
    public TextView roomNoHead;
    public TextView queueNoHead;
    public TextView visitNoHead;
    public TextView reqStatus;
    public TextView visitDate;
    public Button confirmButton;
    public ImageButton pdfButton;

    /**
     * super(view) only records the row as itemView; no view is looked up here.
     */
    public VisitRequestViewHolder(View view) {
        super(view);
    }
}
