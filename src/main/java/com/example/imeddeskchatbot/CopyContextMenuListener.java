/*
 * Builds the long-press menu for a chat message row with a single Copy entry. It keeps the adapter
 * and row holder so that the click handler made here can find which item's label to copy.
 */
package com.example.imeddeskchatbot;

import android.view.ContextMenu;
import android.view.View;

public final class CopyContextMenuListener implements View.OnCreateContextMenuListener {
    public final ChatAdapter adapter;
    public final MessageViewHolder2 holder;

    public CopyContextMenuListener(ChatAdapter adapter, MessageViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnCreateContextMenuListener
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // A new item listener is made on each menu build and wraps this object. It looks up the
        // holder's position when the item is clicked, not when the menu opens.
        contextMenu.add("Copy").setOnMenuItemClickListener(new CopyMenuItemListener(this));
    }
}
