/*
 * Handles the four navigation buttons of CreateRxActivity with one class, picking the action by
 * the mode set at construction: 0 closes the screen, 1 saves, 2 moves back a page, and any other
 * value moves forward or saves on the last page. Each page move updates the pager, the tab
 * selection and the button labels together.
 */
package com.example.aiims_rx_creation;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.aiims_rx_creation.adaptor.TabAdapter;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Mode codes as wired in onCreate: 0 is back, 1 is save, 2 is previous, 3 is next.
     */
    private final int mode;
    private final CreateRxActivity activity;

    public NavigationClickListener(CreateRxActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreateRxActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int i = CreateRxActivity.requestCode;
                activity.finish();
                return;
            }
            case 1: {
                int i = CreateRxActivity.requestCode;
                activity.saveRx();
                return;
            }
            case 2: {
                // Move back one page
                int position = ((LinearLayoutManager) activity.binding.horizontalRv.getLayoutManager()).findFirstVisibleItemPosition();
                // On the first page (0), or when no item is laid out (-1), the click does nothing.
                if (position > 0) {
                    position--;
                    // The tab selection is set by hand because a jump with scrollToPosition may not produce a
                    // settled scroll for the pager listener to sync from.
                    activity.binding.horizontalRv.scrollToPosition(position);
                    TabAdapter tabAdapter = activity.tabAdapter;
                    tabAdapter.selectedPosition = position;
                    // notifyDataSetChanged rebinds every tab, so both the previously selected and
                    // the newly selected tab are redrawn.
                    tabAdapter.notifyDataSetChanged();
                    activity.updateNavigationButtons();
                }
                return;
            }
            default: {
                // Move forward one page, or save on the last page
                int position = ((LinearLayoutManager) activity.binding.horizontalRv.getLayoutManager()).findFirstVisibleItemPosition();
                // With five titles, a click on page 3 moves to page 4; on page 4 the condition
                // fails and the click saves, which matches the Save label that
                // updateNavigationButtons shows there.
                if (position < activity.tabTitles.size() - 1) {
                    position++;
                    activity.binding.horizontalRv.scrollToPosition(position);
                    TabAdapter tabAdapter = activity.tabAdapter;
                    tabAdapter.selectedPosition = position;
                    tabAdapter.notifyDataSetChanged();
                    activity.updateNavigationButtons();
                } else {
                    activity.saveRx();
                }
                return;
            }
        }
    }
}
