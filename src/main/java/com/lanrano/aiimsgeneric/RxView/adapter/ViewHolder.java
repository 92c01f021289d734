package com.lanrano.aiimsgeneric.RxView.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

/*
 * view holder design pattern used in the prescription list item
 */
public final class ViewHolder {
    /**
     * Filled once per inflated row and reused through the view tag.
     */
    public TextView nameText;
    public ProgressBar progressBar;
    public TextView propellantText;
    public TextView visitNoText;

    public ViewHolder() {
    }
}
