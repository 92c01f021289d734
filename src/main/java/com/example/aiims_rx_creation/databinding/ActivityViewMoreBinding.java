package com.example.aiims_rx_creation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.example.aiims_rx_creation.ViewIds;

/**
 * Views of the two "view more" lists (activity_view_more_rx, activity_view_more_investigation):
 * back and filter buttons, the list, the card shown when it is empty and the loading card.
 * Callers cast the fields.
 */
public final class ActivityViewMoreBinding {

    public final View root;
    public final Object backButton;
    public final Object titleText;
    public final Object filterButton;
    public final Object recyclerView;
    public final Object emptyCard;
    public final Object progressCard;

    private ActivityViewMoreBinding(View root) {
        this.root = root;
        this.backButton = root.findViewById(ViewIds.backButton);
        this.titleText = root.findViewById(ViewIds.title_text);
        this.filterButton = root.findViewById(ViewIds.filterButton);
        this.recyclerView = root.findViewById(ViewIds.recyclerView);
        this.emptyCard = root.findViewById(ViewIds.noRecordsCardview);
        this.progressCard = root.findViewById(ViewIds.progressBarCardView);
    }

    public static ActivityViewMoreBinding inflate(LayoutInflater inflater, int layoutId) {
        return new ActivityViewMoreBinding(inflater.inflate(layoutId, null, false));
    }

    public View getRoot() {
        return root;
    }
}
