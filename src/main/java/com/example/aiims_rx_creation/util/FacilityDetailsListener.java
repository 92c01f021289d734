package com.example.aiims_rx_creation.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.z;

import com.example.aiims_rx_creation.activity.DashboardActivity;

/**
 * Token answer for AuthRepository.getFacilityDetails: with a token, the new doctor desk becomes
 * the desk to open (IS_OLD_DRDESK false) and DashboardActivity starts; without, a message.
 */
public final class FacilityDetailsListener implements ResultListener {

    public final Context context;

    public FacilityDetailsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(String token) {
        ((SharedPreferences) new z(context).b_2).edit().putBoolean("IS_OLD_DRDESK", false).commit();
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(context, "Unable to open the new doctor desk", Toast.LENGTH_SHORT).show();
    }
}
