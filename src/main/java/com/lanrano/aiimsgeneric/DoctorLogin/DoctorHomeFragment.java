/*
 * Builds the doctor's home screen: it looks up the header, the layouts and twelve feature cards,
 * and gives each card and the details button its own DoctorMenuClickListener with a fixed action
 * code. Only then does it ask the server for the hospital's features, with the spinner shown.
 * FeaturesResponseListener gets the reply. A failure hides the spinner and shows an alert whose
 * buttons retry or leave, and showCard makes a single card visible.
 */
package com.lanrano.aiimsgeneric.DoctorLogin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

/**
 * The doctor's home: one card per feature the server enables for this hospital
 * (FeaturesResponseListener), each opening its screen through DoctorMenuClickListener.
 */
public class DoctorHomeFragment extends Fragment {

    public static final int REQUEST_CODE = 0;

    public SecurePreferences session;
    public LinearLayout mainLayout;
    public LinearLayout contentLayout;
    public LinearLayout footerLayout;
    public LinearLayout detailsLayout;
    public Button detailsButton;
    public ProgressBar loadingView;
    public CardView psCard;
    public CardView pvCard;
    public CardView trCard;
    public CardView oeCard;
    public CardView leCard;
    public CardView ivCard;
    public CardView ecCard;
    public CardView ddCard;
    public CardView fdCard;
    public CardView rxCard;
    public CardView extraCardE;
    public CardView extraCardF;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor_home, container, false);
        session = new SecurePreferences(requireContext(), 10);
        mainLayout = view.findViewById(R.id.dh_main_layout);
        contentLayout = view.findViewById(R.id.dh_content_layout);
        footerLayout = view.findViewById(R.id.dh_footer_layout);
        detailsLayout = view.findViewById(R.id.dh_details_layout);
        detailsButton = view.findViewById(R.id.dh_details_button);
        loadingView = view.findViewById(R.id.dh_loading);
        ((TextView) view.findViewById(R.id.dh_name)).setText(session.getUsername());
        psCard = view.findViewById(R.id.dh_ps_card);
        pvCard = view.findViewById(R.id.dh_pv_card);
        trCard = view.findViewById(R.id.dh_tr_card);
        oeCard = view.findViewById(R.id.dh_oe_card);
        leCard = view.findViewById(R.id.dh_le_card);
        ivCard = view.findViewById(R.id.dh_iv_card);
        ecCard = view.findViewById(R.id.dh_ec_card);
        ddCard = view.findViewById(R.id.dh_dd_card);
        fdCard = view.findViewById(R.id.dh_fd_card);
        rxCard = view.findViewById(R.id.dh_rx_card);
        extraCardE = view.findViewById(R.id.dh_extra_e_card);
        extraCardF = view.findViewById(R.id.dh_extra_f_card);

        // Action codes of DoctorMenuClickListener.
        ecCard.setOnClickListener(new DoctorMenuClickListener(this, 0));
        // The listener gets only this fragment and a number, so the number alone picks the screen.
        // Swapping two codes here swaps the screens the two cards open.
        pvCard.setOnClickListener(new DoctorMenuClickListener(this, 1));
        fdCard.setOnClickListener(new DoctorMenuClickListener(this, 2));
        extraCardF.setOnClickListener(new DoctorMenuClickListener(this, 3));
        oeCard.setOnClickListener(new DoctorMenuClickListener(this, 4));
        trCard.setOnClickListener(new DoctorMenuClickListener(this, 5));
        leCard.setOnClickListener(new DoctorMenuClickListener(this, 6));
        ddCard.setOnClickListener(new DoctorMenuClickListener(this, 7));
        extraCardE.setOnClickListener(new DoctorMenuClickListener(this, 8));
        ivCard.setOnClickListener(new DoctorMenuClickListener(this, 9));
        rxCard.setOnClickListener(new DoctorMenuClickListener(this, 10));
        psCard.setOnClickListener(new DoctorMenuClickListener(this, 11));
        detailsButton.setOnClickListener(new DoctorMenuClickListener(this, 12));
        // The request starts only after every card has its listener, so a card made visible by the
        // reply can already be clicked.
        performAction();
        return view;
    }

    /** Asks the server which features this hospital has. */
    public void performAction() {
        // The spinner is shown here and hidden in showError on failure; the success reply goes to
        // FeaturesResponseListener.
        setLoading(true);
        // The hospital code is URI-encoded so spaces or symbols cannot break the query string; for
        // example a code "A B" is sent as hosCode=A%20B.
        String url = AppConstants.SERVICE_URL + "doctor/features?hosCode=" + android.net.Uri.encode(session.getHospCode());
        // Method 0 is GET in Volley's numbering. The reply goes to FeaturesResponseListener and
        // any error goes to showError.
        StringRequest request = new StringRequest(0, url, new FeaturesResponseListener(this), error -> showError());
        // The first attempt times out after 30 seconds and there is one retry. With a backoff
        // multiplier of 1.0 Volley adds the current timeout to itself, so the retry waits 60
        // seconds, about 90 seconds in all before showError runs.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        Volley.newRequestQueue(requireContext()).add(request);
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Retry reloads the features; exit closes the screen (FragmentDialogClickListener 0 / 1). */
    public void showError() {
        setLoading(false);
        // A fragment that was detached while the request ran has no activity to host the dialog.
        // In that case the error ends after the spinner is hidden.
        if (getActivity() == null) {
            return;
        }
        // The dialog is not cancelable, so back or a tap outside does not dismiss it. The user
        // must choose Retry, which runs the features request again, or Exit.
        new AlertDialog.Builder(getActivity())
                .setMessage("Unable to load services. Please retry.")
                .setCancelable(false)
                .setPositiveButton("Retry", new FragmentDialogClickListener(this, 0))
                .setNegativeButton("Exit", new FragmentDialogClickListener(this, 1))
                .show();
    }

    /**
     * Makes the given card visible; any card never passed here keeps the visibility set by its
     * layout.
     */
    public static void showCard(DoctorHomeFragment fragment, View card) {
        card.setVisibility(View.VISIBLE);
    }
}
