/*
 * Plain holder for the department chooser's views. The caller looks each view up and passes all
 * nine to the constructor; nothing here inflates or searches a layout. continueButton,
 * departmentDropdown, oldDrDeskButton and skipButton are stored as Object, so users cast them back
 * to Button or AutoCompleteTextView.
 */
package com.example.aiims_rx_creation.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the department chooser (activity_choose_dept), in the order the screen looks them up.
 */
public final class ChooseDepartmentBinding {

    public final RelativeLayout rootView;
    public final Object continueButton;
    public final ImageView departmentIcon;
    public final Object departmentDropdown;
    public final Object oldDrDeskButton;
    public final Object skipButton;
    public final TextView skipText;
    public final TextInputLayout textInputLayout2;
    public final TextView titleText;

    /**
     * Three parameters are Buttons, so the compiler cannot tell them apart. Their position alone
     * decides which field each one lands in.
     */
    public ChooseDepartmentBinding(RelativeLayout rootView, Button continueButton, ImageView departmentIcon,
            AutoCompleteTextView departmentDropdown, Button oldDrDeskButton, Button skipButton, TextView skipText,
            TextInputLayout textInputLayout2, TextView titleText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.departmentIcon = departmentIcon;
        this.departmentDropdown = departmentDropdown;
        this.oldDrDeskButton = oldDrDeskButton;
        this.skipButton = skipButton;
        this.skipText = skipText;
        this.textInputLayout2 = textInputLayout2;
        this.titleText = titleText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
