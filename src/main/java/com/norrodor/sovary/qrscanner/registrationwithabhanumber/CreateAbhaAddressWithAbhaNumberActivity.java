/*
 * Screen where the user enters a health id number to start creating an ABHA address. onCreate
 * finds the field and attaches a formatting watcher to it. It leaves the login button disabled,
 * hands the consent checkbox a ButtonToggleListener bound to this activity, and gives the button a
 * click listener that validates the field and sends the request. The static
 * sendCreateAbhaAddressRequest queues an OTP-init request for a health id number and mobile
 * number, and its listeners report back to the given activity. The activity is in ActivityStack
 * from onCreate until onDestroy.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.norrodor.sovary.qrscanner.R;
import com.norrodor.sovary.qrscanner.login.ButtonToggleListener;
import com.norrodor.sovary.qrscanner.util.ActivityStack;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

public class CreateAbhaAddressWithAbhaNumberActivity extends AppCompatActivity {
    /**
     * Holds the last text read from the field; CreateAbhaAddressClickListener writes it on each
     * click.
     */
    public String healthId;
    public EditText healthIdEditText;
    /**
     * Created in onCreate and shown by the click listener, so listeners must not use it before
     * onCreate has run.
     */
    public ProgressDialog progressDialog;
    public Button loginButton;

    /**
     * Uses the same 10 s, one-retry policy and shared queue as the auth-method request.
     */
    public static void sendCreateAbhaAddressRequest(CreateAbhaAddressWithAbhaNumberActivity activity, String healthIdNumber, String mobileNumber) {
        Volley.newRequestQueue(activity.getApplicationContext());
        AbhaInitOtpRequest request = new AbhaInitOtpRequest(new CreateAbhaInitOtpResponseListener(activity), new CreateAbhaInitOtpErrorListener(activity), healthIdNumber, mobileNumber);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        SecurePreferences.getInstance(activity).addToRequestQueue(request);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityStack.registerActivity(this);

        setContentView(R.layout.activity_create_abha_address_with_abha_number);
        healthIdEditText = (EditText) findViewById(R.id.editText);
        // The click listener's length check counts whatever text this watcher leaves in the field.
        healthIdEditText.addTextChangedListener(new com.norrodor.sovary.qrscanner.AbhaNumberFormatWatcher(healthIdEditText));
        loginButton = (Button) findViewById(R.id.materialLogin);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // The button starts disabled; the checkbox listener is the only code shown that is handed
        // this activity after this point.
        loginButton.setEnabled(false);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        ((CheckBox) findViewById(R.id.checkBox)).setOnCheckedChangeListener(new ButtonToggleListener(this, 5));


        loginButton.setOnClickListener(new CreateAbhaAddressClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Keeps ActivityStack from holding this activity after it is destroyed.
        ActivityStack.unregisterActivity(this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up only closes this screen, unlike the success screen, which closes every registered
        // activity.
        finish();
        return true;
    }
}
