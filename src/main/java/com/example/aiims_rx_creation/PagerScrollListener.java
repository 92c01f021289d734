/*
 * The fields are typed Object because their meaning depends on the mode, and each callback casts
 * them for the branch it takes. In mode 0, target is the CreateRxActivity, helper is the pager's
 * snap helper and button is its layout manager; in the date picker mode, button is the month
 * title. Both modes act only once scrolling settles (state 0, idle), except that the tab strip
 * also follows the pager in onScrolled.
 */
package com.example.aiims_rx_creation;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.example.aiims_rx_creation.adaptor.TabAdapter;
import com.google.android.material.button.MaterialButton;

import java.util.Calendar;

/**
 * One scroll listener type serves two cases. Mode 0 keeps the prescription pager and the tab strip
 * in sync. Any other mode announces the month title of a Material date picker.
 */
public final class PagerScrollListener extends RecyclerView.OnScrollListener {
    private final Object helper;
    private final Object button;
    private final Object target;
    private final int mode;

    public PagerScrollListener(Object obj, Object obj2, Object obj3, int i) {
        super();
        this.mode = i;
        this.target = obj;
        this.helper = obj2;
        this.button = obj3;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int state) {
        switch (this.mode) {
            case 0:
                // Only an idle, unsuppressed pager syncs: the snapped page becomes the selected
                // tab, the strip scrolls to it and the buttons update, and the method then returns
                // whether or not a snap view was found.
                if (state == 0) {
                    CreateRxActivity activity = (CreateRxActivity) this.target;

                    if (!activity.suppressScrollSync) {
                        PagerSnapHelper snapHelper = (PagerSnapHelper) this.helper;
                        LinearLayoutManager layoutManager = (LinearLayoutManager) this.button;
                        View centerView = snapHelper.findSnapView(layoutManager);

                        // findSnapView returns null when nothing is laid out, and then the
                        // selection is left unchanged.
                        if (centerView != null) {
                            int centerPosition = layoutManager.getPosition(centerView);
                            TabAdapter tabAdapter = activity.tabAdapter;
                            tabAdapter.selectedPosition = centerPosition;
                            tabAdapter.notifyDataSetChanged();
                            activity.binding.horizontalRvTop.scrollToPosition(centerPosition);
                            activity.updateNavigationButtons();
                        }
                        return;
                    }
                }

                // This is reached on idle only while suppressScrollSync is set, so this settle is
                // skipped and the flag cleared, and the next settled scroll syncs again.
                if (state == 0) {
                    ((CreateRxActivity) this.target).suppressScrollSync = false;
                    return;
                }
                break;
            default:
                // Announces the month title's text once the calendar stops scrolling, so
                // accessibility services report the month now shown.
                if (state == 0) {
                    RecyclerView recyclerView = view;
                    MaterialButton monthTitle = (MaterialButton) this.button;

                    recyclerView.announceForAccessibility(monthTitle.getText());
                }
        }
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        switch (this.mode) {
            case 0:
                CreateRxActivity activity = (CreateRxActivity) this.target;

                // While the pager scrolls, the strip follows the first visible page with a smooth
                // scroll on each callback; the selected tab itself changes only when the scroll
                // settles.
                if (!activity.suppressScrollSync) {
                    int firstVisibleItem = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();

                    activity.binding.horizontalRvTop.smoothScrollToPosition(firstVisibleItem);
                }
                break;
        }
    }
}
