/*
 * Picks which screen a HomeFragment button opens from a type code fixed at construction. Types 0
 * to 2 open PatientListActivity with the fragment's patient list, its count and a different
 * filter. Type 3 asks for a department choice, and the answer returns to the fragment. Any other
 * value returns to the older doctor desk. Every branch except type 3 finishes the host activity.
 */
package com.example.aiims_rx_creation.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.aiims_rx_creation.activity.ChooseDepartmentActivity;
import com.example.aiims_rx_creation.activity.PatientListActivity;

/**
 * Click handler for the buttons of {@link HomeFragment}; the type
 * selects which screen is opened.
 */
public final class HomeClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    /**
     * HomeFragment uses the values 0 to 4; the value 4 lands in default.
     */
    public final int type;

    public HomeClickListener(HomeFragment adapter, int type) {
        this.type = type;
        this.fragment = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Listed first, but chosen only when type is not 0 to 3, because the switch matches
            // the case labels before falling back to default.
            default:
                SharedPreferences.Editor referralEditor = ((SharedPreferences) fragment.session.b_2).edit();
                referralEditor.putBoolean("IS_OLD_DRDESK", true);
                // commit writes the flag synchronously, so it is stored before the next activity
                // starts.
                referralEditor.commit();
                // The target is named by a string, and the package comes from the context, so it
                // must be an activity declared in this app.
                ComponentName componentName = new ComponentName(
                        fragment.getActivity(),
                        "com.lanrano.aiimsgeneric.DoctorLogin.DoctorDrawerHomeActivity"
                );
                Intent intent = new Intent().setComponent(componentName);
                fragment.startActivity(intent);
                fragment.getActivity().finish();
                break;
            case 0:
                final int initialValue = HomeFragment.INITIAL_VALUE;
                fragment.getClass();
                Intent intent_view_giphy = new Intent(
                        fragment.getActivity(),
                        PatientListActivity.class
                );
                // patientList is sent as a parcelable list, so its items must be Parcelable;
                // opdCount.a goes under today_opd_count.
                intent_view_giphy.putParcelableArrayListExtra("PATIENT_LIST", fragment.patientList);
                intent_view_giphy.putExtra("today_opd_count", fragment.opdCount.a);
                // FILTER_TYPE is the only extra that differs between types 0, 1 and 2: ALL,
                // APPOINTMENT and REFERRAL.
                intent_view_giphy.putExtra("FILTER_TYPE", "ALL");
                fragment.startActivity(intent_view_giphy);
                fragment.getActivity().finish();
                break;
            case 1:
                final int initialValue1 = HomeFragment.INITIAL_VALUE;
                fragment.getClass();
                Intent intent_add_giphy = new Intent(
                        fragment.getActivity(),
                        PatientListActivity.class
                );
                intent_add_giphy.putParcelableArrayListExtra("PATIENT_LIST", fragment.patientList);
                intent_add_giphy.putExtra("today_opd_count", fragment.opdCount.a);
                intent_add_giphy.putExtra("FILTER_TYPE", "APPOINTMENT");
                fragment.startActivity(intent_add_giphy);
                fragment.getActivity().finish();
                break;

            case 2:
                final int initialValue2 = HomeFragment.INITIAL_VALUE;
                fragment.getClass();
                Intent intent_search_giphy = new Intent(
                        fragment.getActivity(),
                        PatientListActivity.class
                );
                intent_search_giphy.putParcelableArrayListExtra("PATIENT_LIST", fragment.patientList);
                intent_search_giphy.putExtra("today_opd_count", fragment.opdCount.a);
                intent_search_giphy.putExtra("FILTER_TYPE", "REFERRAL");
                fragment.startActivity(intent_search_giphy);
                fragment.getActivity().finish();
                break;

            case 3:
                final int initialValue3 = HomeFragment.INITIAL_VALUE;
                fragment.getClass();
                Intent intent_onClic = new Intent(
                        fragment.getActivity(),
                        ChooseDepartmentActivity.class
                );
                // Request code 1 is the value HomeFragment.onActivityResult checks. The host
                // activity is not finished here, so the result can come back to the fragment.
                fragment.startActivityForResult(intent_onClic, 1);
                break;
        }
    }
}
