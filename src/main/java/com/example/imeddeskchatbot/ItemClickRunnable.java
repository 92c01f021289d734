/*
 * Taps one row, of either the chat list or the option list, by calling performClick on the view of
 * that row.
 */
package com.example.imeddeskchatbot;

public final class ItemClickRunnable implements Runnable {
    // 0 clicks an item of the chat list, any other value an item of the option list
    public final int listSelector;
    public final iMedDeskMainActivity activity;
    public final int position;

    public ItemClickRunnable(iMedDeskMainActivity activity, int position, int listSelector) {
        this.listSelector = listSelector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        int selector = this.listSelector;
        int itemPosition = this.position;
        iMedDeskMainActivity imedDeskMainActivity = this.activity;
        switch (selector) {
            case 0:
                // findViewHolderForAdapterPosition returns null when the row at that position is
                // not laid out, so this must run once the row exists, or a NullPointerException is
                // thrown.
                imedDeskMainActivity.chatRecyclerView.findViewHolderForAdapterPosition(itemPosition).itemView.performClick();
                return;
            default:
                imedDeskMainActivity.optionsRecyclerView.findViewHolderForAdapterPosition(itemPosition).itemView.performClick();
                return;
        }
    }
}
