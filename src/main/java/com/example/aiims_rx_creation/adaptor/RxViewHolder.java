/*
 * Caches the date and time, unit name and loader overlay views of one prescription row.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.ViewIds;

public final class RxViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateTimeView;
        public final TextView unitNameView;
        public final CardView loaderOverlay;
        /**
         * Looking up the views once at construction means binding never repeats findViewById.
         */
        public RxViewHolder(View itemView) {
            super(itemView);
            dateTimeView = itemView.findViewById(ViewIds.dateTime);
            unitNameView = itemView.findViewById(ViewIds.unitname);
            loaderOverlay = itemView.findViewById(ViewIds.loaderOverlay);
        }
    }
