/*
 * Holds one tariff row's views so that recycled rows skip repeated findViewById lookups.
 */
package com.lanrano.aiimsgeneric.Billings.billing;

import android.widget.CheckBox;
import android.widget.TextView;

public final class TariffViewHolder {
    public CheckBox checkBox;
    public TextView nameView;
    public TextView amountView;
}
