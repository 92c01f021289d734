/*
 * Holds the views of one ReportDetailsAdapter row. The constructor looks nothing up, so
 * ReportDetailsAdapter.onCreateViewHolder must assign each field before binding.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

public final class ReportViewHolder extends RecyclerView.ViewHolder {

    public TextView testName;
    public TextView moreButton;
    public TextView testDate;
    public ImageView pdfImage;
    public FlexboxLayout testNameContainer;
    public ReportViewHolder(@NonNull View itemView) {
        super(itemView);

    }
}
