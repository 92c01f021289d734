package com.example.aiims_rx_creation.Nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.aiims_rx_creation.Nurse.Model.OldVisit;
import com.example.aiims_rx_creation.Nurse.NurseAdaptor.AdapterClickListener;
import com.example.aiims_rx_creation.Nurse.NurseFragments.NurseHomeFragment;
import com.example.aiims_rx_creation.R;
import com.example.aiims_rx_creation.ViewIds;
import com.lanrano.aiimsgeneric.TestApp;

import hospitalserver.HospitalServer;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The nurse desk records a patient's vitals: the nurse looks the patient up by CR number, opens
 * the vitals of the patient's visit, enters pulse, blood pressure, temperature, weight and height
 * and saves; the server stores them and, the vitals screen opened again, they are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientVitalsTest {

    private static final String CR_NO = "919252600000001";

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(activity.getClass().getSimpleName() + " opened no screen", next[0]);
        return next[0];
    }

    @Test
    public void nurseSavesVitalsAndSeesThemAgain() throws Exception {
        HospitalServer server = TestApp.server();
        // The nurse as the desk login leaves the session (role 4 opens the nurse dashboard).
        RuntimeEnvironment.getApplication().getSharedPreferences("DeskSession", Context.MODE_PRIVATE).edit()
                .putString("userId", "1002").putString("role", "4").putString("seatid", "S2")
                .putString("userdisplayname", "Sister B. Devi").putString("staticHospitalCode", "91925").commit();

        // Dashboard -> home page -> the CR number looked up.
        NurseDashboard dashboard = Robolectric.buildActivity(NurseDashboard.class).setup().get();
        Intent pageIntent = next(dashboard);
        assertEquals(NurseDashboardPage.class.getName(), pageIntent.getComponent().getClassName());
        NurseDashboardPage page = Robolectric.buildActivity(NurseDashboardPage.class, pageIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NurseHomeFragment home = (NurseHomeFragment) page.getSupportFragmentManager().findFragmentById(ViewIds.frame_layout);
        home.binding.inputField.setText(CR_NO);
        home.binding.submitButton.performClick();
        Intent patientIntent = next(page);
        assertEquals(patientDemographic.class.getName(), patientIntent.getComponent().getClassName());

        // The patient's visits; the visit row's vitals button (its handler: the row shows the
        // button only on the visit's own day, and the seed's visit has a fixed date) opens the
        // vitals screen with the visit's extras.
        patientDemographic patient = Robolectric.buildActivity(patientDemographic.class, patientIntent).setup().get();
        await(() -> !patient.items.isEmpty());
        assertEquals(CR_NO, patient.binding.subtitleText.getText().toString());
        OldVisit visit = (OldVisit) patient.items.get(0);
        new AdapterClickListener(patient.adapter, visit, 0).onClick(null);
        Intent vitalsIntent = next(patient);
        assertEquals(patient_vitals.class.getName(), vitalsIntent.getComponent().getClassName());

        patient_vitals vitals = Robolectric.buildActivity(patient_vitals.class, vitalsIntent).setup().get();
        // The screen loads the visit's vitals (none yet) behind its progress card.
        await(() -> vitals.progressCard.getVisibility() == View.GONE);
        assertNotNull(server.last("patient/vitals"));
        assertEquals("", vitals.binding.pulseRateInput.getText().toString());
        vitals.binding.pulseRateInput.setText("78");
        vitals.binding.systolicInput.setText("120");
        vitals.binding.diastolicInput.setText("80");
        vitals.binding.temperatureInput.setText("98.6");
        vitals.binding.weightInput.setText("60");
        vitals.binding.heightInput.setText("160");
        assertEquals("23.44", vitals.binding.bmiInput.getText().toString());
        vitals.binding.saveButton.performClick();
        await(() -> server.last("patient/saveVitals") != null && ShadowDialog.getLatestDialog() != null);

        HospitalServer.Received saved = server.last("patient/saveVitals");
        Map<String, String> form = saved.query;
        assertEquals(CR_NO, form.get("crNo"));
        assertEquals("91925", form.get("hcode"));
        assertEquals(visit.visitNo, form.get("visitNo"));
        assertEquals("S2", form.get("seatId"));
        assertEquals("78", form.get("pulserate"));
        assertEquals("120", form.get("systolic"));
        assertEquals("80", form.get("diastolic"));
        assertEquals("98.6", form.get("temp"));
        assertEquals("60", form.get("weight"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Success", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.dialog_button).performClick();
        assertTrue(vitals.isFinishing());
        assertEquals(NurseDashboard.class.getName(), next(vitals).getComponent().getClassName());

        // The same visit's vitals opened again show what was saved.
        patient_vitals again = Robolectric.buildActivity(patient_vitals.class, vitalsIntent).setup().get();
        await(() -> again.progressCard.getVisibility() == View.GONE);
        assertEquals("78", again.binding.pulseRateInput.getText().toString());
        assertEquals("120", again.binding.systolicInput.getText().toString());
        assertEquals("80", again.binding.diastolicInput.getText().toString());
        assertEquals("98.6", again.binding.temperatureInput.getText().toString());
        assertEquals("60", again.binding.weightInput.getText().toString());
        assertEquals("160", again.binding.heightInput.getText().toString());
    }
}
