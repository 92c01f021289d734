/*
 * Keeps direct references to the views of a dialog with a title, four labels, a text input with
 * hint text, a submit button and a close button, all under one RelativeLayout root. Nothing here
 * finds or inflates views, so whoever builds the layout must look each one up and pass it in.
 */
package com.example.aiims_rx_creation.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class EditDialogBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    /**
     * The arguments come in a different order than the fields are declared. Title and submit
     * button come first, then the four labels, then the input, hint and close button, so callers
     * must follow this parameter list.
     */
    public EditDialogBinding(@NonNull RelativeLayout rootView,
                              @NonNull TextView titleText,
                              @NonNull Button submitButton,
                              @NonNull TextView firstLabel,
                              @NonNull TextView secondLabel,
                              @NonNull TextView thirdLabel,
                              @NonNull TextView fourthLabel,
                              @NonNull EditText inputField,
                              @NonNull TextView hintText,
                              @NonNull ImageButton closeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.inputField = inputField;
        this.hintText = hintText;
        this.closeButton = closeButton;
    }

}
