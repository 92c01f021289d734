/*
 * Finds the test name text, the date text and the loader card once, when the row is created, so
 * binding only sets values on the stored references. If the inflated layout lacks one of these
 * ids, that field is null.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.ViewIds;

public final class InvestigationViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView testNameText;
    public final TextView dateText;
    public final CardView loaderOverlay;

    public InvestigationViewHolder2(View itemView) {
        super(itemView);
        this.testNameText = (TextView) itemView.findViewById(ViewIds.testName);
        this.dateText = (TextView) itemView.findViewById(ViewIds.date);
        this.loaderOverlay = (CardView) itemView.findViewById(ViewIds.loaderOverlay);
    }
}
