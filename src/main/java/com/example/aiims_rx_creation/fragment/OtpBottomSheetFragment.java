/*
 * Inflates a bottom sheet with six OTP entry fields and a submit button, and keeps each view in a
 * public field. It attaches a text watcher to every field and a click listener to the button. Each
 * watcher gets the fragment, its own field, the following field (null for the sixth) and the value
 * 1. The submit listener gets only the fragment. The fields are assigned only in onCreateView, so
 * they stay null until the view has been created.
 */
package com.example.aiims_rx_creation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.adaptor.ComplaintTextWatcher;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class OtpBottomSheetFragment extends BottomSheetDialogFragment {

    public EditText otpEditText1;
    public EditText otpEditText2;
    public EditText otpEditText3;
    public EditText otpEditText4;
    public EditText otpEditText5;
    public EditText otpEditText6;
    public Button submitOtpButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.bottom_sheet_otp, container, false);

        // findViewById returns null when an ID is absent from the inflated layout, and the
        // listener calls below would then throw a NullPointerException.
        submitOtpButton = view.findViewById(ViewIds.submitOtpButton);
        otpEditText1 = view.findViewById(ViewIds.otpEditText1);
        otpEditText2 = view.findViewById(ViewIds.otpEditText2);
        otpEditText3 = view.findViewById(ViewIds.otpEditText3);
        otpEditText4 = view.findViewById(ViewIds.otpEditText4);
        otpEditText5 = view.findViewById(ViewIds.otpEditText5);
        otpEditText6 = view.findViewById(ViewIds.otpEditText6);

        // Link each OTP field to the one after it; the last one has none
        otpEditText1.addTextChangedListener(new ComplaintTextWatcher(this,otpEditText1, otpEditText2,  1));
        otpEditText2.addTextChangedListener(new ComplaintTextWatcher(this ,otpEditText2, otpEditText3,  1));
        otpEditText3.addTextChangedListener(new ComplaintTextWatcher(this ,otpEditText3, otpEditText4,  1));
        otpEditText4.addTextChangedListener(new ComplaintTextWatcher(this ,otpEditText4, otpEditText5,  1));
        otpEditText5.addTextChangedListener(new ComplaintTextWatcher(this ,otpEditText5, otpEditText6,  1));
        otpEditText6.addTextChangedListener(new ComplaintTextWatcher(this ,otpEditText6, null,   1));


        submitOtpButton.setOnClickListener(new CreatePassClickListener(this));

        return view;
    }

}
