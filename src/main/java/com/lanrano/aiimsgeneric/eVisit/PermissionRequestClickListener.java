/*
 * Requests fine location permission when tapped. Request code 0 equals
 * eVisitRequestList.LOCATION_PERMISSION_REQUEST, so the result arrives with that same code.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final Activity activity;
    private static final int LOCATION_PERMISSION_REQUEST = 0;

    public PermissionRequestClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
    }
}
