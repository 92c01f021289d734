/*
 * Shows the forgotten-password screen and passes continue-button clicks to
 * ForgetPasswordClickListener, which is given this activity; usernameEditText is public and
 * assigned before that listener is attached.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;

public class ForgetPasswordActivity extends AppCompatActivity {
    public EditText usernameEditText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_forget_password);

        usernameEditText = findViewById(ViewIds.usernameEditText);
        View continueButton = findViewById(ViewIds.continueButton);

        continueButton.setOnClickListener(new ForgetPasswordClickListener(this));
    }
}
