/*
 * Holds views of two screens in one type. inflate builds the login layout, wraps its root through
 * the private constructor and then looks up the six login views by id. The public thirteen-view
 * constructor instead stores views the new-password screen supplies. In each case the other
 * screen's fields stay null.
 */
package com.example.aiims_rx_creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady;

/**
 * Binding of the desk login (activity_login_dr_desk). CreateNewPassActivity builds the same type
 * from the new-password layout through the thirteen-view constructor.
 */
public final class ActivityLoginDrDeskBinding {

    private final View root;

    // Login screen views.
    public EditText usernameEditText;
    public EditText passwordEditText;
    public ImageView passwordToggleImageView;
    public Button continueButton;
    public TextView forgotPasswordTextView;
    public CardView progressBarCardView;

    // New-password screen views.
    public TextView appNameTextView;
    public EditText confirmPasswordEditText;
    public TextView crTv;
    public TextView crTv2;
    public TextView doctorLoginTextView;
    public LinearLayout headerContainer;
    public CardView loaderOverlay;
    public LoadingCircleFady loadingWavy;
    public TextView locationTextView;
    public ImageView logoImageView;
    public EditText newPassswordEditText;
    /**
     * Typed Object although the constructor takes a Button, so callers must cast it back.
     */
    public Object saveButton;

    private ActivityLoginDrDeskBinding(View root) {
        // Only the root is set here. inflate fills the login fields right after, so an instance
        // from this constructor alone has null views.
        this.root = root;
    }

    public ActivityLoginDrDeskBinding(RelativeLayout rootView, TextView appNameTextView, EditText confirmPasswordEditText,
            TextView crTv, TextView crTv2, TextView doctorLoginTextView, LinearLayout headerContainer, CardView loaderOverlay,
            LoadingCircleFady loadingWavy, TextView locationTextView, ImageView logoImageView, EditText newPassswordEditText,
            Button saveButton) {
        this.root = rootView;
        this.appNameTextView = appNameTextView;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.crTv = crTv;
        this.crTv2 = crTv2;
        this.doctorLoginTextView = doctorLoginTextView;
        this.headerContainer = headerContainer;
        this.loaderOverlay = loaderOverlay;
        this.loadingWavy = loadingWavy;
        this.locationTextView = locationTextView;
        this.logoImageView = logoImageView;
        this.newPassswordEditText = newPassswordEditText;
        this.saveButton = saveButton;
    }

    public static ActivityLoginDrDeskBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller makes getRoot() its content view.
        View view = inflater.inflate(LayoutIds.activity_login_dr_desk, null, false);
        ActivityLoginDrDeskBinding binding = new ActivityLoginDrDeskBinding(view);
        // findViewById returns null for an id absent from the layout. A renamed view therefore
        // surfaces later, when the caller uses the field.
        binding.usernameEditText = view.findViewById(ViewIds.usernameEditText);
        binding.passwordEditText = view.findViewById(ViewIds.passwordEditText);
        binding.passwordToggleImageView = view.findViewById(ViewIds.passwordToggleImageView);
        binding.continueButton = view.findViewById(ViewIds.continueButton);
        binding.forgotPasswordTextView = view.findViewById(ViewIds.forgotPasswordTextView);
        binding.progressBarCardView = view.findViewById(ViewIds.progressBarCardView);
        return binding;
    }

    public View getRoot() {
        return root;
    }
}
