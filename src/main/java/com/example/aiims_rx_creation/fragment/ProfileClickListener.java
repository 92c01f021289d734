/*
 * Routes clicks on the profile cards by index: 0 opens AboutUsActivity, and any other index runs
 * the logout sequence of the owning ProfileFragment.
 */
package com.example.aiims_rx_creation.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.example.aiims_rx_creation.activity.AboutUsActivity;
import com.google.firebase.messaging.FirebaseMessaging;

public final class ProfileClickListener implements View.OnClickListener {
    public final int index;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ProfileFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                int i = ProfileFragment.ABOUT_US;
                fragment.startActivity(new Intent(fragment.getActivity(), AboutUsActivity.class));
                return;
            }
            default:
                // authManager is non-null here because ProfileFragment attaches these listeners
                // only after setting it in onViewCreated.
                fragment.authManager.o();
                FirebaseMessaging.getInstance().deleteToken();
                ComponentName name = new ComponentName(fragment.getActivity(), "com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity");
                Intent intent = new Intent().setComponent(name);
                // CLEAR_TOP removes activities above the target if it is already in the task, and
                // the current activity is then finished so it is not left behind.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                fragment.getActivity().finish();
        }
    }
}
