/*
 * Shows the confirmation of a booked OPD appointment from the intent extras: the patient's details
 * and slot, the appointment number and, when present, the order id and payment mode. Every value
 * is read once in onCreate. The appointment number is also handed to the slip button's listener,
 * and the up arrow closes the screen.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails2;
import com.lanrano.aiimsjammu.R;

import net.bohush.geometricprogressview.GeometricProgressView;

/**
 * The booked OPD appointment: who, where and when, the appointment number and how it is paid;
 * "Download Appointment Slip" (AppointmentSummaryClickListener) fetches the slip as a PDF.
 */
public class AppointmentSummaryActivity extends AppCompatActivity {
    public static final int defaultCode = 0;
    public static final int screenState = 0;

    public AppointmentDetails appointment;
    public GeometricProgressView progressBar;
    public String appointmentNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_summary);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        // The cast expects an AppointmentDetails2 or null. The next line turns null, or any value
        // that is not an AppointmentDetails, into an empty AppointmentDetails, so the text built
        // below needs no null check.
        AppointmentDetails2 details = (AppointmentDetails2) intent.getSerializableExtra("appointmentDetails");
        // The booking screens carry an AppointmentDetails, which holds the CR number the slip needs.
        appointment = details instanceof AppointmentDetails ? (AppointmentDetails) details : new AppointmentDetails();
        appointmentNo = intent.getStringExtra("apptno");
        String paymentType = intent.getStringExtra("paymentType");
        String transactionId = intent.getStringExtra("transactionId");

        progressBar = findViewById(R.id.progress_view);
        TextView detailsText = findViewById(R.id.tv_details_msg);
        TextView orderText = findViewById(R.id.tv_order_id);
        TextView payModeText = findViewById(R.id.tv_pay_mode);
        Button slipButton = findViewById(R.id.btn_download_slip);

        // String concatenation prints any unset field as the word null, e.g. a missing lastName
        // gives "Appointment for <first> null (...".
        detailsText.setText("Appointment for " + appointment.firstName + " " + appointment.lastName
                + " (" + appointment.gender + "/" + appointment.age + " " + appointment.ageUnit + ") on "
                + appointment.slotTime + " in " + appointment.deptName
                + "\nAppointment No: " + appointmentNo);
        // A null or an empty id leaves the line blank. The payment line below is blanked only for
        // null, so an empty type shows "Payment: ".
        orderText.setText(transactionId == null || transactionId.isEmpty() ? "" : "Order Id: " + transactionId);
        payModeText.setText(paymentType == null ? "" : "Payment: " + paymentType);
        slipButton.setOnClickListener(new AppointmentSummaryClickListener(this, appointmentNo));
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
