/*
 * Handles the Copy menu item by putting the label of the long-pressed chat item on the system
 * clipboard, reaching the adapter and holder through the enclosing context-menu listener.
 */
package com.example.imeddeskchatbot;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.MenuItem;

public final class CopyMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final CopyContextMenuListener holder;

    public CopyMenuItemListener(CopyContextMenuListener copyContextMenuListener) {
        this.holder = copyContextMenuListener;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CopyContextMenuListener copyContextMenuListener = this.holder;
        ClipboardManager clipboardManager = (ClipboardManager) copyContextMenuListener.adapter.context.getSystemService("clipboard");
        // The item is looked up by the holder's adapter position at click time and cast to
        // ChatOption, so the adapter's items list is expected to hold ChatOption objects.
        ClipData newPlainText = ClipData.newPlainText("label", ((ChatOption) copyContextMenuListener.adapter.items.get(copyContextMenuListener.holder.getAdapterPosition())).label);
        // Returning false reports the click as unhandled when no clipboard service is available;
        // true marks it consumed.
        if (clipboardManager == null || newPlainText == null) {
            return false;
        }
        clipboardManager.setPrimaryClip(newPlainText);
        return true;
    }
}
