package com.example.aiims_rx_creation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.example.aiims_rx_creation.Nurse.NurseDashboard;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgeneric.TestApp;

import hospitalserver.HospitalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The doctor and nurse desk login: with the payload keys the launcher stores, the user types the
 * desk user name and password and taps continue; the app logs the API user in, sends the
 * encrypted desk login with its token, stores the session and, reopened, sends the user on to
 * the desk of the role (doctor: the new desk's dashboard; nurse: the nurse dashboard).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDrDeskTest {

    @Test
    public void deskUsersLogInToTheirDesks() throws Exception {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        SharedPreferences keys = splash.get().getSharedPreferences("SecurePrefs", Context.MODE_PRIVATE);
        for (int i = 0; i < 400 && !keys.contains("EncryptedAESKey"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("the launcher stored no payload keys", keys.contains("EncryptedAESKey"));
        while (shadowOf(splash.get()).getNextStartedActivity() != null) {
            // the launcher's own next screen is not this test's
        }

        SharedPreferences session = logIn("doctor1", "doctor1-pass", DashboardActivity.class);
        assertEquals("1001", session.getString("userId", ""));
        assertEquals("1", session.getString("role", ""));
        assertEquals("S1", session.getString("seatid", ""));
        assertEquals("91925", session.getString("staticHospitalCode", ""));
        HospitalServer.Received deskLogin = TestApp.server().last("desk/auth/login");
        assertEquals("doctor1", new JSONObject(deskLogin.decryptedBody).getString("user"));
        assertEquals("Bearer " + session.getString("auth_token", ""), deskLogin.header("Authorization"));

        session.edit().clear().commit(); // the desk's logout
        session = logIn("nurse1", "nurse1-pass", NurseDashboard.class);
        assertEquals("1002", session.getString("userId", ""));
        assertEquals("4", session.getString("role", ""));
        assertEquals("S2", session.getString("seatid", ""));
    }

    /** Logs in on the login screen; returns the stored session once the desk has opened. */
    private static SharedPreferences logIn(String user, String password, Class<?> desk) throws Exception {
        LoginDrDesk login = Robolectric.buildActivity(LoginDrDesk.class).setup().get();
        login.usernameField.setText(user);
        login.passwordField.setText(password);
        login.binding.continueButton.performClick();
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(login).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(user + ": the login opened no screen", next);
        assertTrue(login.isFinishing());

        LoginDrDesk reopened = Robolectric.buildActivity(LoginDrDesk.class, next).setup().get();
        Intent opened = shadowOf(reopened).getNextStartedActivity();
        assertNotNull(user + ": the saved session opened no desk", opened);
        assertEquals(desk.getName(), opened.getComponent().getClassName());
        assertTrue(reopened.isFinishing());
        return (SharedPreferences) login.userPrefs.preferences;
    }
}
