/*
 * Lists the PHR addresses already mapped to a mobile number as radio buttons and lets the user
 * cancel or go on. onCreate parses the mappedPhrAddress extra as a JSON array of strings, adds one
 * button per entry and hides each button's indicator. It then wires cancel to
 * FinishOnClickListener and continue to ProceedToProfileClickListener with the txnId extra, while
 * mobileNo is kept in a public field.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norrodor.sovary.qrscanner.R;

import org.json.JSONArray;
import org.json.JSONException;

public class ShowAbhaAddressActivity extends AppCompatActivity {

    public Button btnCancel;
    public Button btnSuccess;

    public TextView fetchPhr_msg;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.norrodor.sovary.qrscanner.util.ActivityStack.registerActivity(this);
        setContentView(R.layout.activity_show_abha_address);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnSuccess = (Button) findViewById(R.id.btn_success);
        fetchPhr_msg = (TextView) findViewById(R.id.textView);
        // region Back button in action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // endregion
        // Get the phrAddress array from the Intent
        String phrAddress = getIntent().getStringExtra("mappedPhrAddress");
        mobileNo = getIntent().getStringExtra("mobileNo");
        String txnId = getIntent().getStringExtra("txnId");
        // Create a RadioButton for each phrAddress value
        try {
            JSONArray mappedphrAddress = new JSONArray(phrAddress);
            // With exactly one existing address the message asks whether to create another; for
            // zero or several entries the layout's own text stays.
            if (mappedphrAddress.length() == 1) {
                fetchPhr_msg.setText("You already have Abha Address. Do you still want to create new");
            }
            for (int i = 0; i < mappedphrAddress.length(); i++) {
                RadioButton rb = new RadioButton(ShowAbhaAddressActivity.this);
                rb.setText(mappedphrAddress.getString(i));
                // Ids are the array positions 0 to n-1, so a checked id maps straight back to its
                // entry.
                rb.setId(i);
                radioGroup.addView(rb);
            }
        } catch (JSONException e) {
            // On a parse error the buttons added before it remain; if the extra is not a JSON
            // array at all, none are added.
            e.printStackTrace();
        }
        // Hide the radio indicator of each button
        int totalRadioButtons = radioGroup.getChildCount();
        for (int i = 0; i < totalRadioButtons; i++) {
            View view = radioGroup.getChildAt(i);
            if (view instanceof RadioButton) {
                ((RadioButton) view).setButtonDrawable(null);
            }
            // Listeners are set inside the loop, once per child; with no radio buttons the loop
            // does not run and neither button gets a listener.
            btnCancel.setOnClickListener(new FinishOnClickListener(this));
            btnSuccess.setOnClickListener(new ProceedToProfileClickListener(this, txnId));
        }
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

    public String mobileNo;
}
