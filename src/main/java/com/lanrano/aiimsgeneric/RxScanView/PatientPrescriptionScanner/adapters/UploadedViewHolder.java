/*
 * Caches the three text views of an uploaded row, which has no upload icon.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.adapters;

import android.widget.TextView;

public final class UploadedViewHolder {

    public TextView nameText;
    public TextView dateText;
    public TextView visitNoText;
}
