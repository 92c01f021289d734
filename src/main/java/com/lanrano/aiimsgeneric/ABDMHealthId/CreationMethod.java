/*
 * Lets the user pick Aadhaar or mobile number as the method for the next step and opens the
 * matching OTP screen. The two radio handlers keep the choice exclusive, show only the explanation
 * text for the chosen method, and enable the Next button. The Next handler then starts the chosen
 * activity with the mobile number and CR number from the session store. onCreate must run first,
 * because it binds every view and creates the session manager that the handlers use.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanrano.aiimsgeneric.estamping.SessionManager;
import com.lanrano.aiimsjammu.R;

import java.util.Objects;

public class CreationMethod extends AppCompatActivity {

    public RadioButton aadhaarRadioButton;
    public RadioButton mobileRadioButton;
    public SessionManager estampingHelper;
    public Button nextButton;
    public TextView aadhaarText;
    public TextView mobileText;

    /**
     * Starts AadhaarGenerateOTP or GenerateOTP, depending on which radio button is checked. Both
     * get the same two extras, read from SessionManager rather than from this activity's own
     * intent. If neither button is checked, a toast is shown and nothing is started.
     */
    public void btn_creationmethod_next(View v) {
        if(aadhaarRadioButton.isChecked()) {
            Intent intent = new Intent(this, AadhaarGenerateOTP.class);
            intent.putExtra("mobileno",estampingHelper.getMobileNo());
            intent.putExtra("crno", estampingHelper.getCrNo());
            startActivity(intent);
        }
        else if(mobileRadioButton.isChecked()) {
            Intent intent = new Intent(this, GenerateOTP.class);
            intent.putExtra("mobileno",estampingHelper.getMobileNo());
            intent.putExtra("crno", estampingHelper.getCrNo());
            startActivity(intent);
        }
        else{
            Toast.makeText(this, "Please select one of the method to proceed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Clears the mobile button by hand so only one method stays checked; otherwise the if/else in
     * btn_creationmethod_next would quietly favour Aadhaar when both are checked.
     */
    public void onAadhaarRadioButtonClicked(View v){
        aadhaarText.setVisibility(View.VISIBLE);
        mobileText.setVisibility(View.GONE);
        mobileRadioButton.setChecked(false);
        nextButton.setEnabled(true);
    }

    /**
     * Mirror of the Aadhaar handler: it shows the mobile text, hides the Aadhaar text, clears the
     * other button and enables Next.
     */
    public void onMobileNoRadioButtonClicked(View v){
        mobileText.setVisibility(View.VISIBLE);
        aadhaarText.setVisibility(View.GONE);
        aadhaarRadioButton.setChecked(false);
        nextButton.setEnabled(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_creationmethod);
        Toolbar toolbar = findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        estampingHelper = new SessionManager(CreationMethod.this);

        // getExtras() returns null when the intent carries no extras, so the empty-string defaults
        // are kept in that case.
        Bundle extras = getIntent().getExtras();
        String mobileno = "", crno = "";
        if (extras != null) {
            mobileno= extras.getString("mobileno");
            crno = extras.getString("crno");
        }

        // These fields must be set here, because the click handlers dereference them without null
        // checks.
        aadhaarRadioButton = findViewById(R.id.aadhaarno);
        mobileRadioButton = findViewById(R.id.mobileno);
        aadhaarText = findViewById(R.id.aadhaartext);
        mobileText = findViewById(R.id.mobiletext);
        nextButton = findViewById(R.id.btn_abdm_next);

    }
}
