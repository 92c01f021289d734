/*
 * Handles a click on the select-CR screen by either sending the user to registration or first
 * requiring an ABHA step. When the mandatory flag is on and the session's patient has no ABHA
 * address, a dialog offers Create or Link, and each button is wired to an AbhaChoiceDialogListener
 * that reads the activity through this listener's public field.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.Registration.RegistrationActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;

public class AbhaCheckClickListener2 implements View.OnClickListener {
    public final SelectCrActivity selectCrActivity;

    /**
     * Instantiates a new click listener for the specified activity
     */
    public AbhaCheckClickListener2(SelectCrActivity selectCrActivity) {
        super();
        this.selectCrActivity = selectCrActivity;
    }

    /**
     * Invoked when the View has been clicked.
     *
     * @param view The View that was clicked.
     */
    @Override
    public void onClick(View view) {
        // The ABHA prompt appears only if both hold: the mandatory flag is on, and the address is
        // null or empty. Otherwise the click goes straight to registration.
        if (AppConstants.ABHA_MANDATORY && (selectCrActivity.session.getPatientDetails().abhaAddress == null || selectCrActivity.session.getPatientDetails().abhaAddress.equalsIgnoreCase(""))) {
            AlertDialog.Builder alertdialog = new AlertDialog.Builder(selectCrActivity);
            alertdialog.setMessage("According to Greenfield Hospital, creating and linking your ABHA ID with your CR Number is mandatory. Please complete this process to ensure seamless access to services.");
            alertdialog.setCancelable(true);
            // Choice 0 opens the create flow and 1 opens the link flow. AbhaChoiceDialogListener
            // routes any value other than 0 to linking.
            alertdialog.setPositiveButton("Create", new AbhaChoiceDialogListener(this,0));
            alertdialog.setNegativeButton("Link", new AbhaChoiceDialogListener(this,1));
            AlertDialog dialog = alertdialog.create();
            dialog.show();
        } else {
            Intent i = new Intent(selectCrActivity, RegistrationActivity.class);
            selectCrActivity.startActivity(i);
        }
    }
}
