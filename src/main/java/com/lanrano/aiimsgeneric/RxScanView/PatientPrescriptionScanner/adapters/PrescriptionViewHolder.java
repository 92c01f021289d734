/*
 * Caches the four views of one prescription row, so getView looks them up only when the row is
 * first inflated.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public final class PrescriptionViewHolder {

    public TextView nameText;
    public TextView dateText;
    public TextView visitNoText;
    public ImageView uploadedIcon;
}
