/*
 * On click, asks for fine location permission with request code 0. Android reports the answer to
 * the activity's onRequestPermissionsResult under that code.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.app.Activity;
import android.view.View;

public final class LocationPermissionListener implements View.OnClickListener {
    public final Activity activity;

    public LocationPermissionListener(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
        androidx.core.app.ActivityCompat.requestPermissions(this.activity, permissions, 0);
    }
}
