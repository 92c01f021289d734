package com.lanrano.aiimsgeneric.TariffEnquiry;

import android.widget.TextView;

/**
 * Caches the three row text views of a tariff row so recycled rows skip findViewById.
 */
public final class TariffViewHolder {
    public TextView nameView;
    public TextView categoryView;
    public TextView chargeView;
}
