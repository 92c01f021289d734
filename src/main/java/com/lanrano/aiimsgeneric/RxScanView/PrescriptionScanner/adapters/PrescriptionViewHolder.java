package com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached row views of a prescription row of the drug-availability style list, so recycled rows
 * skip findViewById.
 */
public final class PrescriptionViewHolder {
    public TextView nameView;
    public TextView propellantView;
    public TextView visitNoView;
    public ImageView uploadedIcon;
}
