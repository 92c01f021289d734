/*
 * Shows the confirmation of a raised teleconsultation request, built from the extras its caller
 * put in the Intent: request number, CR number, slot text and, if present, the RegistrationDetails
 * of the screening form. All the work happens once in onCreate. The only later interaction is the
 * up arrow, which closes the screen.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsjammu.R;

/**
 * The raised teleconsultation request: the request number the server gave, the CR number and the chosen slot (AppointmentSuccessClickListener).
 */
public class AppointmentSuccefullActivity extends AppCompatActivity {
    public String requestId;
    public String crNo;
    public String apptDetails;
    public com.lanrano.aiimsgeneric.Teleconsultency.model.RegistrationDetails screeningDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_summary);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        requestId = intent.getStringExtra("requestId");
        crNo = intent.getStringExtra("crno");
        // Only apptDetails and the screening object are null-checked when the message text below
        // is built.
        apptDetails = intent.getStringExtra("apptDetails");
        // getSerializableExtra gives null when the extra is missing, and the instanceof test turns
        // a value of any other type into null instead of a ClassCastException. With null, the name
        // and hospital line is simply left out of the message.
        Object screening = intent.getSerializableExtra("screeningDetails");
        screeningDetails = screening instanceof com.lanrano.aiimsgeneric.Teleconsultency.model.RegistrationDetails ? (com.lanrano.aiimsgeneric.Teleconsultency.model.RegistrationDetails) screening : null;

        ((TextView) findViewById(R.id.tv_header)).setText("Request Raised");
        ((TextView) findViewById(R.id.tv_details_msg)).setText((screeningDetails == null ? "" : screeningDetails.patientName + " (" + screeningDetails.hospitalName + ")\n")
                + (apptDetails == null ? "" : apptDetails));
        ((TextView) findViewById(R.id.tv_order_id)).setText("Request No: " + requestId);
        ((TextView) findViewById(R.id.tv_pay_mode)).setText("CR No: " + crNo);
        // activity_appointment_summary also serves the tele-appointment summary, and there is no
        // slip to download here, so GONE takes the button out of the layout entirely.
        findViewById(R.id.btn_download_slip).setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
