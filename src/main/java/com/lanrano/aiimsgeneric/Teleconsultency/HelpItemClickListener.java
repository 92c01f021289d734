/*
 * Opens a help detail page when a topic in the help list is tapped. The tapped position selects a
 * heading and description string pair, which are written into a shared Bundle and attached to a
 * new HelpDetailsFragment that replaces the main help layout. The same Bundle instance is reused
 * on every tap, so each tap overwrites the keys stored by the previous one.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanrano.aiimsgeneric.Teleconsultency.fragments.HelpDetailsFragment;
import com.lanrano.aiimsjammu.R;

public final class HelpItemClickListener implements  AdapterView.OnItemClickListener {
    public final HelpActivity activity;
    public final Bundle arguments;

    public HelpItemClickListener(HelpActivity activity, Bundle arguments) {
        this.activity = activity;
        this.arguments = arguments;

    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        HelpActivity thisActivity = activity;
        Bundle arguments = this.arguments;

        // Positions 0 to 7 map in order to login, quick steps, raising a request, uploading
        // documents, tracking, prescriptions, permissions and other issues; a position outside
        // that range writes nothing, so the fragment receives whichever topic was stored last, or
        // a Bundle without either key on a first tap.
        if (position == 0) {
            arguments.putString("textHeading", thisActivity.getResources().getString(R.string.how_to_login));
            arguments.putString("textDescription", thisActivity.getResources().getString(R.string.how_to_login_description));
        } else if (position == 1) {
            arguments.putString("textHeading", thisActivity.getResources().getString(R.string.quick_steps));
            arguments.putString("textDescription", thisActivity.getResources().getString(R.string.quick_steps_description));
        } else if (position == 2) {
            arguments.putString("textHeading", thisActivity.getResources().getString(R.string.how_to_raise_a_new_request));
            arguments.putString("textDescription", thisActivity.getResources().getString(R.string.how_to_raise_a_new_request_description));
        } else if (position == 3) {
            arguments.putString("textHeading", thisActivity.getResources().getString(R.string.how_to_upload_documents));
            arguments.putString("textDescription", thisActivity.getResources().getString(R.string.how_to_upload_documents_description));
        } else if (position == 4) {
            arguments.putString("textHeading", thisActivity.getResources().getString(R.string.how_to_track_request));
            arguments.putString("textDescription", thisActivity.getResources().getString(R.string.how_to_track_request_description));

        } else if (position == 5) {
            arguments.putString("textHeading", thisActivity.getResources().getString(R.string.how_to_view_prescription));
            arguments.putString("textDescription", thisActivity.getResources().getString(R.string.how_to_view_prescription_description));
        } else if (position == 6) {
            arguments.putString("textHeading", thisActivity.getResources().getString(R.string.permission_needed));
            arguments.putString("textDescription", thisActivity.getResources().getString(R.string.permission_needed_description));
        } else if (position == 7) {
            arguments.putString("textHeading", thisActivity.getResources().getString(R.string.other_issue));
            arguments.putString("textDescription", thisActivity.getResources().getString(R.string.other_issue_description));
        }
        Fragment fragment = new HelpDetailsFragment(0);
        // setArguments is called before the transaction commits, as Android requires for a
        // fragment that is not yet added.
        fragment.setArguments(arguments);
        FragmentTransaction fragmentTransaction = thisActivity.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.helpmainactivitylayout, fragment);
        // Adding the transaction to the back stack lets the Back button return to the topic list
        // instead of leaving the activity.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
