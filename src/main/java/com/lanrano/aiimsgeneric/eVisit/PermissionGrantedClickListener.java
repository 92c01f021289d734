/*
 * Handles a tap for a VisitRequest on eVisitRequestList. Without location permission it asks
 * through a dialog. Otherwise it copies the item's fields onto the activity, shows the progress
 * card and calls b() on the activity's emojiHelper. The host is cast to eVisitRequestList, so it
 * must be one.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;

public final class PermissionGrantedClickListener implements View.OnClickListener {
    public final LocationPermissionHost host;
    public final VisitRequest item;

    public PermissionGrantedClickListener(LocationPermissionHost host, VisitRequest item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        eVisitRequestList targetActivity = (eVisitRequestList) host;

        // The dialog shows only when both fine and coarse location are denied; with coarse granted
        // and fine denied, the else branch runs.
        if (androidx.core.content.ContextCompat.checkSelfPermission(targetActivity,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(targetActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            AlertDialog.Builder builder1 = new AlertDialog.Builder(targetActivity);
            builder1.setTitle("Location permission");
            builder1.setMessage("Please grant Location permission for use this functionality");
            builder1.setPositiveButton("Grant Permission", new LocationDialogClickListener(targetActivity, 0));
            builder1.setNegativeButton("Denied", new LocationDialogClickListener(targetActivity, 1));
            builder1.show();

        } else {

            // These copies land in the activity's shared public fields and overwrite whatever an
            // earlier tap stored.
            targetActivity.deptCode = item.deptCode;
            targetActivity.deptName = item.deptName;
            targetActivity.unitCode = item.unitCode;
            targetActivity.unitName = item.unitName;
            targetActivity.tariffId = item.tariffId;
            targetActivity.charges = item.charges;
            targetActivity.reasonNotAllowed = item.paymentRefNo;

            targetActivity.visitNo = item.visitNo;

            (targetActivity).progressCard.setVisibility(View.VISIBLE);
            // The helper is built on the first permitted tap and kept on the activity, so later
            // taps reuse the same instance.
            androidx.emoji2.text.v eh = targetActivity.emojiHelper;
            if (eh == null) {
                targetActivity.emojiHelper = new androidx.emoji2.text.v(targetActivity, targetActivity);
                targetActivity.emojiHelper.b();
            } else if (!eh.a) {
                eh.b();
            }
        }
    }
}
