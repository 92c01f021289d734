/*
 * Shows the result of an ABHA link, delink or profile-share operation read from Intent extras, and
 * closes when the button is pressed. onCreate sets the layout before findViewById so both views
 * resolve. A non-null abhaNumber wins: status and linkWithAbha then pick one of four messages;
 * otherwise a non-null QR_TOKEN picks a share message; with neither, the text stays as the layout
 * set it.
 */
package com.norrodor.sovary.qrscanner;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ResponseScreenActivity extends AppCompatActivity {
    public TextView successText;
    public Button actionButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_response_screen);

        successText = (TextView) findViewById(ViewIds.Success);
        actionButton = (Button) findViewById(ViewIds.materialSuccess);

        // Extract flags and data from Intent extras
        Boolean isLinking = getIntent().getBooleanExtra("linkWithAbha", false);
        // Both flags fall back to false when the extra is missing, so an absent status reports
        // failure and an absent linkWithAbha reports delinking.
        Boolean operationStatus = getIntent().getBooleanExtra("status", false);
        String qrProfileOp = getIntent().getStringExtra("QR_STATUS");
        String qrProfileToken = getIntent().getStringExtra("QR_TOKEN");
        String fetchedAbhaName = getIntent().getStringExtra("abhaAddress");
        String userAbhaNumber = getIntent().getStringExtra("abhaNumber");

        if (userAbhaNumber != null) {
            // Example: abhaNumber set, status true, linkWithAbha false gives the successfully
            // Delinked from message built with both extras.
            if (operationStatus) {
                if (isLinking) {
                    successText.setText(
                            "Your Abha Address " + fetchedAbhaName + " is successfully linked with " + userAbhaNumber);
                } else {
                    successText.setText(
                            "Your Abha Address " + fetchedAbhaName + " is successfully Delinked from " + userAbhaNumber);
                }
            } else {
                if (isLinking) {
                    successText.setText("Your Abha Address is Unable to link");
                } else {
                    successText.setText("Your Abha Address is Unable to Delink");
                }
            }
        } else if (qrProfileToken != null) {
            if (qrProfileOp.equals("SUCCESS")) {
                successText.setText("Your ABHA profile is shared successfully and token number is " + qrProfileToken);
            } else {
                successText.setText(" Unable to Share Your Abha Profile Try Again");
            }
        }

        // Set up action button to close this activity
        actionButton.setOnClickListener(new FinishOnClickListener(this));
    }
}
