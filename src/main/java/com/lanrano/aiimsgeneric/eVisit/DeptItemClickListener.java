/*
 * Handles a tap on a department row. It may block the request after a morning cut-off, then
 * records the chosen unit on the host activity. After that it either asks for location permission
 * or shows the progress card and hands off to the activity's emojiText object. The host must be an
 * eVisitDeptUnitList, and DeptAdapter must have been built first, because its static context and
 * moduleName are read here.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.app.AlertDialog;
import android.view.View;

import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.Calendar;

public final class DeptItemClickListener implements View.OnClickListener {
    public final DeptUnitHost host;

    public final DeptUnit unit;

    public DeptItemClickListener(DeptUnitHost host, DeptUnit unit) {
        this.host = host;
        this.unit = unit;
    }

    @Override
    public void onClick(View view) {
        Calendar instance = Calendar.getInstance();
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int minute = instance.get(Calendar.MINUTE);
        // For hospital 99912, eVisit requests are only accepted until 11:30
        if (AppConstants.hospitalCode.equalsIgnoreCase("99912") && (hour > 11 || (hour == 11 && minute > 30)) && DeptAdapter.moduleName.equalsIgnoreCase("eVisit")) {
            androidx.appcompat.app.AlertDialog.Builder title = new androidx.appcompat.app.AlertDialog.Builder(DeptAdapter.context).setTitle("Time Exceeded");
            title.setMessage("eVisit services are available until 11:30 AM. Please try again tomorrow!!");
            title.setPositiveButton(android.R.string.ok, null).create().show();
            return;
        }

        eVisitDeptUnitList activity = (eVisitDeptUnitList) this.host;
        // Stored before the permission check so the selection is on the activity on both paths
        // below.
        activity.facilityInfo = unit;


        // A result other than 0, the granted value, on both checks means neither fine nor coarse
        // location is held. Holding either one skips the dialog.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0 && androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Location permission");
            builder.setMessage("Please grant Location permission for use this functionality");
            builder.setPositiveButton("Grant Permission", new DeptUnitDialogClickListener(activity, 3));
            builder.setNegativeButton("Denied", new DeptUnitDialogClickListener(activity, 4));
            builder.show();
        } else {

            activity.progressBarCardView.setVisibility(View.VISIBLE);
            activity.departmentTypeGroup.setVisibility(View.INVISIBLE);


            androidx.emoji2.text.v emojiText = activity.emojiText;
            // The object is created on the first click and kept on the activity. Later clicks
            // reuse it and call b again only while its a field is false.
            if (emojiText == null) {
                activity.emojiText = new androidx.emoji2.text.v(activity, activity);
                activity.emojiText.b();
            } else if (!emojiText.a) {
                emojiText.b();

            }
        }
    }
}
