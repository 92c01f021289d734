/*
 * Lists the ABHA addresses already mapped to a mobile number and lets the user cancel or continue
 * to create a new one. The "mappedPhrAddress" extra is parsed as JSON text into one radio button
 * per entry. The cancel button gets FinishClickListener, and the success button gets
 * OpenCreatePhrClickListener with the "txnId" extra.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norrodor.sovary.qrscanner.R;
import com.norrodor.sovary.qrscanner.util.ActivityStack;

import org.json.JSONArray;
import org.json.JSONException;

public class ShowAbhaAddressActivity extends AppCompatActivity {

    public Button successButton;

    public Button cancelButton;

    public TextView infoTextView;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityStack.registerActivity(this);

        setContentView(R.layout.activity_show_abha_address2);

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        successButton = (Button) findViewById(R.id.btn_success);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        infoTextView = (TextView) findViewById(R.id.textView);

        // JSON array text written by MobileNoLoginResponseListener.
        String mappedPhrAddress = getIntent().getStringExtra("mappedPhrAddress");
        String txnId = getIntent().getStringExtra("txnId");
        try {
            JSONArray jSONArray = new JSONArray(mappedPhrAddress);

            // The prompt text is set only when there is exactly one address; any other count keeps
            // the layout's text.
            if (jSONArray.length() == 1) {
                infoTextView.setText("You already have Abha Address. Do you still want to create new");
            }

            for (int i = 0; i < jSONArray.length(); i++) {
                RadioButton radioButton = new RadioButton(this);
                radioButton.setText(jSONArray.getString(i));
                // The view id equals the array index, so id 0 is the first address.
                radioButton.setId(i);

                radioGroup.addView(radioButton);
            }
        } catch (JSONException e) {
            // If parsing fails, no buttons are added, but the code below still runs.
            e.printStackTrace();
        }

        // Counts every child of the group, including any the layout already declared.
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = radioGroup.getChildAt(i);
            if (childAt instanceof RadioButton) {
                ((RadioButton) childAt).setButtonDrawable(null);
            }

            // Set inside the loop, so if the group has no children neither button gets a listener.
            // Each pass replaces the previous identical listener.
            cancelButton.setOnClickListener(new FinishClickListener(this));

            successButton.setOnClickListener(new OpenCreatePhrClickListener(this, txnId));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityStack.unregisterActivity(this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
