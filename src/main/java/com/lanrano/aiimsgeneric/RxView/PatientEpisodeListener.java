/*
 * Handles the episode screen's bottom navigation and any error from the episode-list request,
 * acting on the PatientEpisodeListActivity it was built with. The cr item swaps a
 * DoctorLoginFragment into the activity's container, and the home item finishes the activity. On
 * an error it reports the failure and leaves only the no-record card in view.
 */
package com.lanrano.aiimsgeneric.RxView;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.DoctorLogin.DoctorLoginFragment;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/*
 * listener class used in navigation buttons
 */
public final class PatientEpisodeListener implements Response.ErrorListener,BottomNavigationView.OnNavigationItemSelectedListener {
    public final PatientEpisodeListActivity activity;

    public PatientEpisodeListener(PatientEpisodeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) { // bottom navigation
        boolean isValidAction = true;
        final int id = PatientEpisodeListActivity.defaultCode;
        PatientEpisodeListActivity receiver = this.activity;
        int itemId1 = item.getItemId();
        Fragment fragment;
        if (itemId1 == R.id.navigation_cr) {
            fragment = new DoctorLoginFragment();
            Bundle args = new Bundle();
            String key = "navigateTo";
            // The fragment receives navigateTo = 4 as its only argument.
            int value = 4;
            args.putInt(key, value);
            fragment.setArguments(args);
            FragmentManager fragmentManager;
            fragmentManager = receiver.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction;
            transaction = fragmentManager.beginTransaction();
            String tag = null;
            // replace removes whatever fragment the container held, and the null tag means this
            // fragment cannot later be looked up by tag.
            transaction.replace(com.lanrano.aiimsjammu.R.id.container, fragment, tag);
            transaction.commit();
        } else {
            if (itemId1 == R.id.navigation_home) {
                receiver.finish();
            } else { isValidAction = false; }

        }
        // True only for the two known items, so any other item is not shown as selected.
        return isValidAction;

    }


    @Override
    public void onErrorResponse(VolleyError error) {
        final int id = PatientEpisodeListActivity.defaultCode;
        PatientEpisodeListActivity receiver = this.activity;
        ErrorHandler.handleError(receiver, error);
        // Shows the empty-state card and hides the list, heading and progress card, so the screen
        // does not keep showing progress after a failed load.
        receiver.noRecordCard.setVisibility(View.VISIBLE);
        receiver.listView.setVisibility(View.GONE);
        receiver.headingText.setVisibility(View.GONE);
        receiver.progressCard.setVisibility(View.GONE);
    }
}
