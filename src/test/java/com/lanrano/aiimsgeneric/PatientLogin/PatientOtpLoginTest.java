/*
 * Walks the real login flow against TestApp.server(): the launcher, sending an OTP, then verifying
 * it. It then checks the requests the server saw, the session SecurePreferences holds and the CR
 * selection list. Steps are separated by waitFor, which idles the main looper;
 * getNextStartedActivity hands out each intent only once, so captured intents are kept in
 * one-element arrays.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgeneric.TestApp;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import hospitalserver.HospitalServer;

import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A patient logs in with a mobile number the hospital knows: the launcher opens login (and gets
 * the payload keys), the patient asks for an OTP, types the OTP the server sent and verifies it;
 * the number's two CR records land in the session and the CR selection opens listing them.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientOtpLoginTest {

    private static final String MOBILE = "9000000001";

    @Test
    public void otpLoginOpensTheCrSelectionWithTheNumbersRecords() throws Exception {
        HospitalServer server = TestApp.server();
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        Context app = splash.get().getApplicationContext();
        Intent[] toLogin = new Intent[1];
        // The intent is stored once it is seen, since later polls would return null. Login waits
        // for the "EncryptedAESKey" entry, so its requests run with the key in place.
        waitFor(() -> {
            if (toLogin[0] == null) {
                toLogin[0] = shadowOf(splash.get()).getNextStartedActivity();
            }
            return toLogin[0] != null && app.getSharedPreferences("SecurePrefs", Context.MODE_PRIVATE).contains("EncryptedAESKey");
        });
        assertNotNull("the launcher opened no screen", toLogin[0]);

        LoginMainScreenActivity login = Robolectric.buildActivity(LoginMainScreenActivity.class, toLogin[0]).setup().get();
        // Patient login is chosen before the mobile number is entered.
        login.findViewById(R.id.btn_patient_login).performClick();
        ((EditText) login.findViewById(R.id.et_mobile_no)).setText(MOBILE);
        login.findViewById(R.id.btn_send_otp).performClick();
        // The OTP field is shown after the send-OTP response, so its visibility is the sign to go
        // on.
        waitFor(() -> login.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, login.findViewById(R.id.otp_layout).getVisibility());
        // The OTP the server issued for this number, or null if none was issued.
        String otp = server.otpFor(MOBILE);
        assertNotNull("the server sent no OTP", otp);
        assertEquals(MOBILE, server.last("login/sendOtp").json().get("mobileNo"));

        ((EditText) login.findViewById(R.id.et_otp)).setText(otp);
        login.findViewById(R.id.btn_login).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);

        assertNotNull("verifying the OTP opened no screen", next[0]);
        assertEquals(SelectCrActivity.class.getName(), next[0].getComponent().getClassName());
        // The verify request body is read after decryption, via decryptedBody, so its fields can
        // be compared as plain JSON.
        JSONObject verified = new JSONObject(server.last("login/verifyOtp").decryptedBody);
        assertEquals(MOBILE, verified.getString("mobileNo"));
        assertEquals(otp, verified.getString("otp"));
        // After a successful verify the server no longer holds an OTP for the number, so it cannot
        // be used twice.
        assertEquals(null, server.otpFor(MOBILE));

        // A new SecurePreferences over the same context reads back the session that login wrote.
        SecurePreferences session = new SecurePreferences(login, 10);
        assertEquals(MOBILE, session.getMobileNo());
        JSONArray records = new JSONArray(session.getCrList());
        assertEquals(2, records.length());
        assertTrue(records.toString().contains("919252600000001"));
        assertTrue(records.toString().contains("919252600000002"));
        // Of the two records, the first becomes the session's CR number.
        assertEquals("919252600000001", session.getCrNo());

        SelectCrActivity select = Robolectric.buildActivity(SelectCrActivity.class, next[0]).setup().get();
        ListView list = select.findViewById(R.id.lv);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the number's second record, and its CR number is shown with the "CR No. "
        // prefix.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("CR No. 919252600000002", ((TextView) row.findViewById(R.id.tv_crno)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_patient_name)).getText().toString().contains("Ravi"));
    }

    /**
     * Up to 400 polls of about 50 ms each, with no assertion. The asserts that follow each wait
     * report any timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
