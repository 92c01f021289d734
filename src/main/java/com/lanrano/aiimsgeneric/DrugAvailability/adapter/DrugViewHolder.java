/*
 * Caches a drug row's two text views, so recycled rows skip findViewById.
 */
package com.lanrano.aiimsgeneric.DrugAvailability.adapter;

import android.widget.TextView;

public final class DrugViewHolder {
    public TextView nameView;
    public TextView quantityView;
}
