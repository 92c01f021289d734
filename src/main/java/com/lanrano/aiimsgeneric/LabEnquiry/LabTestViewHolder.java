package com.lanrano.aiimsgeneric.LabEnquiry;

import android.widget.TextView;

/**
 * Caches the three row text views of a lab test row so recycled rows skip findViewById.
 */
public final class LabTestViewHolder {
    public TextView testNameView;
    public TextView labNameView;
    public TextView chargeView;
}
