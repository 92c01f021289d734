package com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.adapters;

import android.widget.TextView;

/**
 * Cached row views of an uploaded-prescription row, so recycled rows skip findViewById.
 */
public final class PrescriptionViewHolder2 {
    public TextView nameText;
    public TextView dateText;
    public TextView visitNoText;
}
