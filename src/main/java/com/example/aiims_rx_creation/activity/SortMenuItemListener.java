/*
 * Handles the sort popup of the investigations screen. The newest-first and oldest-first choices
 * sort the activity's investigations list in place with a comparator built from the activity and a
 * direction flag, then refresh the adapter. Any other item returns false and stays unhandled here.
 */
package com.example.aiims_rx_creation.activity;

import com.example.aiims_rx_creation.ViewIds;

/**
 * Handles sorting menu item clicks.
 */
public final class SortMenuItemListener implements android.widget.PopupMenu.OnMenuItemClickListener {
    public final ViewMoreInvestigationActivity activity;

    public SortMenuItemListener(ViewMoreInvestigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(android.view.MenuItem item) {
        if (item.getItemId() == ViewIds.newest_first) {
            java.util.Collections.sort(activity.investigations, new androidx.camera.core.streamsharing.a_2(activity, true, 1));
            // The null check covers sorting before any non-empty reply has created the adapter;
            // the sorted list is still used when the adapter is built later.
            if (activity.adapter != null) activity.adapter.notifyDataSetChanged();
            return true;
        } else if (item.getItemId() == ViewIds.oldest_first) {
            java.util.Collections.sort(activity.investigations, new androidx.camera.core.streamsharing.a_2(activity, false, 1));
            if (activity.adapter != null) activity.adapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }
}
