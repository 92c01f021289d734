/*
 * Builds the profile screen in two steps. onCreateView inflates the layout, requires three views
 * and stores them in a binding object. onViewCreated then fills the text view and attaches a
 * ProfileClickListener to each card, index 0 for the about card and 1 for the logout card. The
 * binding is dropped in onDestroyView, so it is valid only between view creation and destruction.
 */
package com.example.aiims_rx_creation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.z;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.google.firebase.messaging.t;

public class ProfileFragment extends Fragment {
    public static final int ABOUT_US = 0;
    public t binding;
    public z authManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.profile_fragment,container,false);
        // id is updated before each lookup so that, when a view is missing, the exception message
        // names the resource that failed; the nested checks stop at the first absent view.
        int id = ViewIds.aboutUs;
        CardView assignedPrescription = (CardView) view.findViewById(id);
        if (assignedPrescription != null) {
            id = ViewIds.logout;
            CardView logout = (CardView) view.findViewById(id);
            if (logout != null) {
                id = ViewIds.usernameTextview;
                TextView appNameTextView = (TextView) view.findViewById(id);
                if (appNameTextView != null) {
                    this.binding = new t((LinearLayout) view,assignedPrescription,logout,appNameTextView,13);
                    return (LinearLayout) view;
                }
            }
        }
        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Release the binding when the view is destroyed
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an attached activity nothing is set up: authManager stays null and the cards get
        // no listeners.
        if (getActivity() != null) {
            authManager = new z(getActivity());
            // Fetch and set the username in the TextView
            String myHmis = authManager.E();
            ((TextView) binding.e).setText(myHmis);
            ((CardView) binding.c_2).setOnClickListener(new ProfileClickListener(this,0));
            ((CardView) binding.d_3).setOnClickListener(new ProfileClickListener(this,1));
        }
    }
}
