/*
 * Click handler that asks the system for fine location permission on behalf of the activity it was
 * given.
 */
package com.lanrano.aiimsgeneric.eStamping;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final Activity appCompatActivity;

    public LocationPermissionClickListener(Activity activity) {
        this.appCompatActivity = activity;
    }

    @Override
    public void onClick(View view) {
        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
        // The result reaches that activity's onRequestPermissionsResult tagged with request code
        // 0.
        ActivityCompat.requestPermissions(appCompatActivity, permissions, 0);
    }
}
