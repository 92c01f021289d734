/*
 * Row holder for DeptAdapter. Its view fields stay null until onCreateViewHolder looks them up and
 * assigns them.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public  final class DeptViewHolder extends RecyclerView.ViewHolder {
    public TextView deptName;

    public TextView deptTariff;

    public TextView lastVisitDay;

    public ImageView letterImage;

    public DeptViewHolder(View view) {
        super(view);
    }
}
