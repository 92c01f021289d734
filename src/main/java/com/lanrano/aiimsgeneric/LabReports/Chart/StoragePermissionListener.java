/*
 * Click handler that asks the system for write access to external storage using request code 0.
 * The activity then receives the result in PermissionGrantActivity.onRequestPermissionsResult,
 * which calls onStoragePermissionGranted on success.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

public final class StoragePermissionListener implements View.OnClickListener {
    public final PermissionGrantActivity activity;

    public StoragePermissionListener(PermissionGrantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(this.activity, permissions, 0);
    }
}
