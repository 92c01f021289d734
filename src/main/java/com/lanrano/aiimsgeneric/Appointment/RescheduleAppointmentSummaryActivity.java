/*
 * Confirms a rescheduled OPD appointment on the booking summary layout. The header is replaced,
 * the patient and department come from myAppointmentDetails, the new date and slot times come from
 * appointmentDetails, and the slip button is hidden.
 */
package com.lanrano.aiimsgeneric.Appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails2;
import com.lanrano.aiimsjammu.R;

/**
 * The rescheduled OPD appointment: the new appointment number, date and slot.
 */
public class RescheduleAppointmentSummaryActivity extends AppCompatActivity {
    public AppointmentDetails2 appointmentDetails;
    public AppointmentDetails myAppointmentDetails;
    public String appointmentNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_summary);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        appointmentDetails = (AppointmentDetails2) intent.getSerializableExtra("appointmentDetails");
        // Both extras must be present, because their fields are read below without a null check,
        // so a missing one throws while onCreate builds the message.
        myAppointmentDetails = (AppointmentDetails) intent.getSerializableExtra("myAppointmentDetails");
        // The number is shown as given; a missing extra prints null.
        appointmentNo = intent.getStringExtra("apptno");

        ((TextView) findViewById(R.id.tv_header)).setText("Appointment Rescheduled");
        ((TextView) findViewById(R.id.tv_details_msg)).setText("Appointment for " + myAppointmentDetails.firstName
                + " " + myAppointmentDetails.lastName + " in " + myAppointmentDetails.deptName
                + " is rescheduled to " + appointmentDetails.appointmentDate + " "
                + appointmentDetails.slotStartTime + " - " + appointmentDetails.slotEndTime
                + "\nAppointment No: " + appointmentNo);
        // The shared layout's download button is hidden, and this screen attaches no listener to
        // it.
        findViewById(R.id.btn_download_slip).setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow just finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
