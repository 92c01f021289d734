/*
 * Drives one end-to-end Robolectric run against the hospital server that TestApp starts. The
 * splash screen is run until it has opened login and stored its encryption key. An OTP login with
 * an unknown number then leads to the registration form, and the filled form is confirmed through
 * a terms dialog. After that the summary screen and a second login are checked. The server records
 * each request, so the test reads back the register call's query and the OTP it issued, while
 * waitFor idles the main looper between steps so posted callbacks can run.
 */
package com.lanrano.aiimsgeneric.Registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.PatientLogin.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgeneric.TestApp;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import hospitalserver.HospitalServer;

import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A mobile number the hospital does not know logs in and is sent to registration; the patient
 * fills the form (state and district from the server's lists), accepts the terms and registers;
 * the summary shows the CR number the server gave, and the next OTP login finds the new patient.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPatientRegistrationTest {

    /**
     * The same number is used for both logins, so the second login meets the patient the first
     * pass registered; it must also match the mobileNo extra and the prefilled field.
     */
    private static final String MOBILE = "9000000077";

    @Test
    public void newPatientRegistersAndIsFoundAtTheNextLogin() throws Exception {
        HospitalServer server = TestApp.server();
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        Context app = splash.get().getApplicationContext();
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // keep the intent once seen; getNextStartedActivity hands each started intent out once, so
        // it must not be lost on a later poll.
        Intent[] toLogin = new Intent[1];
        waitFor(() -> {
            if (toLogin[0] == null) {
                toLogin[0] = shadowOf(splash.get()).getNextStartedActivity();
            }
            // The wait also needs the EncryptedAESKey entry in SecurePrefs, so the key exchange
            // the splash screen started has finished before login begins.
            return toLogin[0] != null && app.getSharedPreferences("SecurePrefs", Context.MODE_PRIVATE).contains("EncryptedAESKey");
        });
        assertNotNull("the launcher opened no screen", toLogin[0]);

        // The number is unknown to the server, so login returns the registration intent rather
        // than the home screen.
        Intent toRegistration = login(toLogin[0]);
        assertEquals(RegistrationActivity.class.getName(), toRegistration.getComponent().getClassName());
        assertEquals(MOBILE, toRegistration.getStringExtra("mobileNo"));

        // setup runs create, start and resume, so the form has already filled the mobile field
        // from the intent's mobileNo extra.
        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class, toRegistration).setup().get();
        assertEquals(MOBILE, ((EditText) form.findViewById(R.id.emobile)).getText().toString());
        // The state and district lists come from the server; the default selections are read only
        // once the district spinner has at least one entry.
        waitFor(() -> form.districtSpinner.getAdapter() != null && form.districtSpinner.getAdapter().getCount() > 0);
        assertEquals("Jammu and Kashmir", form.stateSpinner.getSelectedItem().toString());
        assertEquals("Jammu", form.districtSpinner.getSelectedItem().toString());
        ((EditText) form.findViewById(R.id.efname)).setText("Meena Devi");
        ((EditText) form.findViewById(R.id.eage)).setText("34");
        ((EditText) form.findViewById(R.id.fathername)).setText("Ram Lal");
        ((EditText) form.findViewById(R.id.edt_address)).setText("12 Gandhi Nagar");
        // Positions are indexes into the spinners' adapters; gender position 2 is what reaches the
        // server as genderCode "F", as asserted below.
        form.genderSpinner.setSelection(2);
        form.maritalStatusSpinner.setSelection(3);
        // Idling lets the selection callbacks of the spinners run before the register click reads
        // the form.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn_register).performClick();

        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull("no confirmation was asked", confirm);
        // The confirmation's custom view is a check box, and the positive button stays disabled
        // until it is ticked.
        assertTrue(!confirm.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((CheckBox) shadowOf(confirm).getView()).setChecked(true);
        assertTrue(confirm.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps each polled intent, and polling stops at the
        // first non-null one.
        waitFor(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);
        assertNotNull("registering opened no screen", next[0]);
        assertEquals(RegistrationSummaryActivity.class.getName(), next[0].getComponent().getClassName());
        // last gives the most recent request to that path; state and district go out as codes,
        // both "1" for the default selections.
        HospitalServer.Received sent = server.last("registration/register");
        assertEquals(MOBILE, sent.query.get("mobileNo"));
        assertEquals("Meena Devi", sent.query.get("patName"));
        assertEquals("F", sent.query.get("genderCode"));
        assertEquals("1", sent.query.get("stateCode"));
        assertEquals("1", sent.query.get("districtCode"));
        // The crno extra carries the CR number the server issued for the new patient.
        String crNo = next[0].getStringExtra("crno");
        assertNotNull("the summary got no CR number", crNo);

        RegistrationSummaryActivity summary = Robolectric.buildActivity(RegistrationSummaryActivity.class, next[0]).setup().get();
        assertEquals("CRN: " + crNo, ((TextView) summary.findViewById(R.id.tv_crno)).getText().toString());
        assertTrue(((TextView) summary.findViewById(R.id.tv_registration_details)).getText().toString().startsWith("Meena Devi (34"));
        // The summary screen has also saved the CR number in SecurePreferences.
        assertEquals(crNo, new SecurePreferences(summary, 10).getCrNo());

        // Reuses the splash screen's login intent; this time the server knows the number, so login
        // opens the home drawer.
        Intent home = login(toLogin[0]);
        assertEquals(PatientDrawerHomeActivity.class.getName(), home.getComponent().getClassName());
        // The CR list stored by the second login is a JSON array; exactly one record holding the
        // new CR number shows the patient was found once.
        JSONArray records = new JSONArray(new SecurePreferences(summary, 10).getCrList());
        assertEquals(1, records.length());
        assertEquals(crNo, records.getJSONObject(0).getString("crNo"));
    }

    /** An OTP login with the number; gives the screen it opens. */
    private static Intent login(Intent toLogin) throws InterruptedException {
        HospitalServer server = TestApp.server();
        LoginMainScreenActivity login = Robolectric.buildActivity(LoginMainScreenActivity.class, toLogin).setup().get();
        login.findViewById(R.id.btn_patient_login).performClick();
        ((EditText) login.findViewById(R.id.et_mobile_no)).setText(MOBILE);
        login.findViewById(R.id.btn_send_otp).performClick();
        // Ends when the server has issued an OTP for the number and the OTP layout is visible, so
        // the code can be typed into a shown field.
        waitFor(() -> server.otpFor(MOBILE) != null && login.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
        String otp = server.otpFor(MOBILE);
        assertNotNull("the server sent no OTP", otp);
        ((EditText) login.findViewById(R.id.et_otp)).setText(otp);
        login.findViewById(R.id.btn_login).performClick();
        Intent[] next = new Intent[1];
        // A permission request the screen makes on the way is not the screen it opens.
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertNotNull("verifying the OTP opened no screen", next[0]);
        return next[0];
    }

    /**
     * Polls up to 400 times with 50 ms sleeps, about 20 seconds, idling the main looper each
     * round; it returns silently on timeout, so every caller asserts on the result afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
