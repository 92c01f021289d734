/*
 * Drives a doctor's prescription from the launcher to the saved result, against the shared test
 * server. The launcher first stores the payload keys, and only then does the desk login run. The
 * patient's details are opened with the extras the patient list would give, and the Create Rx
 * intent is captured from that screen and used to build the prescription screen. Diagnosis and
 * drug entries are made through the page holders of the paging adapter. The save body is checked
 * against the values looked up and the extras sent, and the details screen is reopened to see the
 * new prescription. Two helpers wait on the main looper in different ways: idle runs for a fixed
 * time, and waitFor runs until a condition holds or fails.
 */
package com.example.aiims_rx_creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.example.aiims_rx_creation.activity.LoginDrDesk;
import com.example.aiims_rx_creation.activity.PatientDetailsActivity;
import com.example.aiims_rx_creation.adaptor.PrescriptionAdapter;
import com.example.aiims_rx_creation.model.FourTextPair;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgeneric.TestApp;

import hospitalserver.HospitalServer;

import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The doctor, logged in at the desk, opens a waiting patient's details, taps "Create Rx", looks up
 * and adds a diagnosis, looks up and adds a drug, pages on to the end and saves; the prescription
 * reaches the server with those entries, the screen reports it saved, and the patient's details
 * then list it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRxTest {

    /**
     * Sent as the CR_NO extra by openDetails and expected back as cr_no in the save body.
     */
    private static final String CR_NO = "919252600000001";

    @Test
    public void doctorWritesAndSavesAPrescription() throws Exception {
        // The login depends on the launcher's stored keys, so the launcher is run first and the
        // test waits until EncryptedAESKey is present.
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        SharedPreferences keys = splash.get().getSharedPreferences("SecurePrefs", Context.MODE_PRIVATE);
        waitFor(() -> keys.contains("EncryptedAESKey"), "the launcher stored no payload keys");
        // The loop body is empty because each call removes one queued intent. It runs until the
        // queue is drained.
        while (shadowOf(splash.get()).getNextStartedActivity() != null) {
            // the launcher's own next screen is not this test's
        }
        LoginDrDesk login = Robolectric.buildActivity(LoginDrDesk.class).setup().get();
        login.usernameField.setText("doctor1");
        login.passwordField.setText("doctor1-pass");
        login.binding.continueButton.performClick();
        waitFor(login::isFinishing, "the desk login did not finish");

        // The patient list opens the waiting patient's details.
        PatientDetailsActivity details = openDetails();
        // One earlier prescription, in line with the PRESCRIPTION_COUNT extra of 1.
        assertEquals(1, details.rxAdapter.items.size());
        details.binding.createRxButton.performClick();
        // Robolectric only records the started intent, so that intent is used to build the
        // prescription screen by hand.
        Intent createRx = shadowOf(details).getNextStartedActivity();
        assertNotNull("Create Rx opened no screen", createRx);
        assertEquals(CreateRxActivity.class.getName(), createRx.getComponent().getClassName());

        CreateRxActivity rx = Robolectric.buildActivity(CreateRxActivity.class, createRx).setup().get();
        idle();
        // The paging adapter holds the holder of each page once it is shown, together with the
        // name-to-code map that the lookups fill.
        PrescriptionAdapter pages = (PrescriptionAdapter) rx.binding.horizontalRv.getAdapter();

        // Page 2: the diagnosis, looked up by name and picked from the suggestions.
        rx.binding.nextButton.performClick();
        idle();
        assertNotNull("the diagnosis page was not shown", pages.diagnosisHolder);
        // A partial name starts the lookup; the wait is for the suggestion adapter to have at
        // least one entry.
        pages.diagnosisHolder.complaintInput.setText("hypert");
        waitFor(() -> pages.diagnosisHolder.complaintInput.getAdapter() != null
                && pages.diagnosisHolder.complaintInput.getAdapter().getCount() > 0, "no diagnosis suggestions");
        assertEquals("Essential hypertension", pages.diagnosisHolder.complaintInput.getAdapter().getItem(0));
        pages.diagnosisHolder.complaintInput.setText("Essential hypertension");
        pages.diagnosisHolder.medicineInput.setText("Final");
        // Add is pressed only once the chosen name is in valueMap, the map the codes are looked up
        // in. The save is then expected to carry diagnosis code 59621000.
        waitFor(() -> pages.valueMap.containsKey("Essential hypertension"), "the diagnosis has no code");
        pages.diagnosisHolder.addButton.performClick();
        idle();
        assertEquals(1, pages.diagnosisAdapter.getItemCount());

        // Page 4: the drug, looked up by name, with its days.
        rx.binding.nextButton.performClick();
        idle();
        rx.binding.nextButton.performClick();
        idle();
        assertNotNull("the drug page was not shown", pages.drugAdviceHolder);
        pages.drugAdviceHolder.frequencyInput.setText("parac");
        // Here the wait is on the name showing up in valueMap rather than on a suggestion adapter.
        waitFor(() -> pages.valueMap.containsKey("Paracetamol 500 mg Tablet"), "no drug suggestions");
        pages.drugAdviceHolder.frequencyInput.setText("Paracetamol 500 mg Tablet");
        pages.drugAdviceHolder.durationInput.setText("5");
        idle();
        pages.drugAdviceHolder.addButton.performClick();
        idle();
        assertEquals(1, pages.drugAdviceAdapter.getItemCount());

        // Page 5 (follow-up), where the forward button saves.
        rx.binding.nextButton.performClick();
        idle();
        // Positions count from zero, so 4 is the fifth page. On this page the next press saves
        // instead of paging on.
        assertEquals(4, rx.tabAdapter.selectedPosition);
        rx.binding.nextButton.performClick();
        // Waits for the latest alert dialog to carry the title Saved Successfully, which comes
        // only after the save reply.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Saved Successfully".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()),
                "the save was not confirmed");
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(saved.isShowing());

        HospitalServer.Received save = TestApp.server().last("desk/rx/save");
        JSONObject body = new JSONObject(save.body);
        assertEquals(CR_NO, body.getString("cr_no"));
        // The visit number comes from the VISIT_NO extra, 2.
        assertEquals("2", body.getString("visit_no"));
        JSONArray diagnoses = body.getJSONArray("diagnosis_list");
        assertEquals(1, diagnoses.length());
        assertEquals("59621000", diagnoses.getJSONObject(0).getString("diagnosisCode"));
        assertEquals("14", diagnoses.getJSONObject(0).getString("diagnosisTypeCode"));
        JSONArray drugs = body.getJSONArray("drugs_list");
        assertEquals(1, drugs.length());
        assertEquals("D1", drugs.getJSONObject(0).getString("drugId"));
        assertEquals("5", drugs.getJSONObject(0).getString("days"));

        // The patient's details now list the new prescription beside the earlier one.
        PatientDetailsActivity after = openDetails();
        assertEquals(2, after.rxAdapter.items.size());
        // Index 1 is the new entry. Its first and fourth fields match the EPISODE_CODE and
        // VISIT_NO extras sent.
        FourTextPair latest = (FourTextPair) after.rxAdapter.items.get(1);
        assertEquals("10111002", latest.first);
        assertEquals("2", latest.fourth);
        assertEquals(View.VISIBLE, after.binding.RxCv.getVisibility());
    }

    /** The patient details screen with the extras the patient list gives. */
    private static PatientDetailsActivity openDetails() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("QUEUE_NUMBER", "3");
        intent.putExtra("CR_NO", CR_NO);
        intent.putExtra("PAT_NAME", "Asha Verma");
        intent.putExtra("GENDERAGE", "F / 34 Yr");
        intent.putExtra("GENDER", "F");
        intent.putExtra("AGE", "34 Yr");
        intent.putExtra("PAT_PRIMARY_CAT", "General");
        intent.putExtra("PAT_PRIMARY_CAT_CODE", "11");
        intent.putExtra("DEPARTMENT", "General Medicine");
        intent.putExtra("DEPARTMENT_CODE", "101");
        intent.putExtra("UNIT_NAME", "Medicine Unit 1");
        intent.putExtra("UNIT_CODE", "10111");
        intent.putExtra("DEPARTMENT_UNIT_NAME", "General Medicine/Medicine Unit 1");
        intent.putExtra("EPISODE_CODE", "10111002");
        intent.putExtra("EPISODE_TYPE_CODE", "1");
        intent.putExtra("VISIT_NO", "2");
        intent.putExtra("VISIT_DATE", "14-Dec-2026");
        intent.putExtra("LAST_VISIT_DATE", "20-Nov-2026");
        intent.putExtra("VISIT_TYPE", "2");
        intent.putExtra("VISIT_STATUS", "1");
        intent.putExtra("HOSPITAL_CODE", "91925");
        intent.putExtra("SEAT_ID", "S1");
        intent.putExtra("ENTRY_DATE", "14-Dec-2026");
        intent.putExtra("MOBILE_NO", "9000000001");
        intent.putExtra("PRESCRIPTION_COUNT", "1");
        PatientDetailsActivity details = Robolectric.buildActivity(PatientDetailsActivity.class, intent).setup().get();
        // The progress card going to GONE is the sign that the details request has been answered.
        waitFor(() -> details.progressCard.getVisibility() == View.GONE, "the patient's details did not arrive");
        return details;
    }

    /**
     * Five rounds of idling with 20 ms sleeps, about 100 ms in all, with no condition. This gives
     * background work time to post its results.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Same polling as idle, but for up to about 20 seconds, and ending in an assertion with the
     * given message if the condition is still false.
     */
    private static void waitFor(BooleanSupplier done, String failure) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(failure, done.getAsBoolean());
    }
}
