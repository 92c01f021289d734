/*
 * Serves two buttons of the investigations screen through one class, chosen by the mode passed in.
 * Mode 0 opens a popup of sort choices; any other mode closes the screen.
 */
package com.example.aiims_rx_creation.activity;

import android.view.View;
import android.widget.PopupMenu;

import com.example.aiims_rx_creation.MenuIds;

/**
 * Click listener for investigation views; the mode selects the action.
 */
public final class InvestigationClickListener implements View.OnClickListener {
    public final int mode;
    public final ViewMoreInvestigationActivity activity;

    public InvestigationClickListener(ViewMoreInvestigationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Sort button
                final PopupMenu popup = new PopupMenu(activity, view);
                // The popup is anchored to the clicked view. Its choices are handled by
                // SortMenuItemListener, which re-sorts the activity's investigations list in place
                // and refreshes the adapter.
                popup.getMenuInflater().inflate(MenuIds.filter_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new SortMenuItemListener(activity));
                popup.show();
                break;
            default:
                // Back button
                activity.finish();
                break;
        }
    }
}
