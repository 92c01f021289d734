/*
 * Holds the bottom sheet it acts on. On click, it starts CreateNewPassActivity from the sheet's
 * host activity and then closes the sheet.
 */
package com.example.aiims_rx_creation.fragment;

import android.content.Intent;
import android.view.View;

import com.example.aiims_rx_creation.activity.CreateNewPassActivity;

/**
 * Opens the create-new-password screen and dismisses the
 * {@link OtpBottomSheetFragment}.
 */
public final class CreatePassClickListener implements View.OnClickListener {

    public final OtpBottomSheetFragment dialog;

    public CreatePassClickListener(OtpBottomSheetFragment adapter) {
        this.dialog = adapter;
    }

    @Override
    public void onClick(View view) {
        // The sheet's host activity is the Intent context, so the click must arrive while the
        // sheet is attached.
        Intent intent = new Intent(dialog.getActivity(), CreateNewPassActivity.class);
        dialog.startActivity(intent);
        dialog.dismiss();
    }
}
