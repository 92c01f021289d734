/*
 * Collects a mobile number for ABHA creation behind a checkbox. The button click goes to
 * InitOtpClickListener, which is given this activity and so has mobileField and progressDialog
 * through the public fields. onCreate and onDestroy register and unregister the screen with
 * ActivityStack, and up navigation simply finishes it.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.norrodor.sovary.qrscanner.R;
import com.norrodor.sovary.qrscanner.login.ButtonToggleListener;

public class CreateAbhaWithMobileNoLogin extends AppCompatActivity {

    public EditText mobileField;
    public Button loginButton;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.norrodor.sovary.qrscanner.util.ActivityStack.registerActivity(this);
        setContentView(R.layout.activity_create_abha_with_mobile_no_login);
        mobileField = (EditText) findViewById(R.id.editText);
        loginButton = (Button) findViewById(R.id.materialLogin);
        // region Back button in action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // endregion
        loginButton.setEnabled(false);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // The login button was disabled just above; the only code here that can change that is
        // this checkbox listener, built with this activity and code 4.
        CheckBox checkBox = findViewById(R.id.checkBox);
        checkBox.setOnCheckedChangeListener(
                new ButtonToggleListener(this, 4));
        loginButton.setOnClickListener(new InitOtpClickListener(this));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        com.norrodor.sovary.qrscanner.util.ActivityStack.unregisterActivity(this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
