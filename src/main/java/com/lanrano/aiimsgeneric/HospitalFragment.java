/*
 * Shows hospital contact details and a directions button. onCreateView inflates the layout and
 * shows the technical email view only for the fixed userType code. It makes the hospital email's
 * links clickable and attaches a DirectionsClickListener that calls back into startMap. startMap
 * first targets the Google Maps app with a navigation URI, then tries the same URI with no package
 * set, showing a toast at each fallback.
 */
package com.lanrano.aiimsgeneric;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;

public class HospitalFragment extends Fragment {

    public static final int defaultValue = 0;
    public HospitalFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView =  inflater.inflate(R.layout.fragment_hospitalinfo, container, false);
        TextView hemail = rootView.findViewById(R.id.hospemail);
        TextView haddress = rootView.findViewById(R.id.hospadd);
        TextView hphone = rootView.findViewById(R.id.hospphone);
        TextView temail = rootView.findViewById(R.id.techemail);
        if(AppConstants.userType.equals("21917")){
            temail.setVisibility(View.VISIBLE);
        }else{
            temail.setVisibility(View.GONE);
        }
        AppCompatButton directionsButton = rootView.findViewById(R.id.btn_hosp_direction);

        hemail.setMovementMethod(LinkMovementMethod.getInstance());

        // Passing this lets the listener reach startMap, which is package-private.
        directionsButton.setOnClickListener(new DirectionsClickListener(this));

        return rootView;
    }

    // Opens turn-by-turn navigation in Google Maps, falling back to any app that can view the URI
    void startMap(String anyaddress) {
        Uri naviIntentUri = Uri.parse("google.navigation:q=" + anyaddress);
        Intent naviMapIntent = new Intent(Intent.ACTION_VIEW, naviIntentUri);
        naviMapIntent.setPackage("com.google.android.apps.maps");
        // resolveActivity returns null when no installed activity matches, so checking first keeps
        // startActivity from throwing ActivityNotFoundException.
        if (naviMapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(naviMapIntent);
        } else {
            Toast.makeText(getActivity(), "Google Maps is not installed. Navigating to web browser", Toast.LENGTH_SHORT).show();
            // A fresh intent with no package set lets the system pick any app registered for this
            // URI scheme.
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, naviIntentUri);
            if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(mapIntent);
            } else {
                Toast.makeText(getActivity(), "No web browser available.", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
