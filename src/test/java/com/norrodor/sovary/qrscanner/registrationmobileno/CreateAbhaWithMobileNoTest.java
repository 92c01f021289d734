/*
 * Walks four screens in order: mobile login, OTP verification, profile form and address choice.
 * Each screen's started intent is fed into the next built activity, and the result screen is
 * opened at the end. After each step the test reads the matching request the hospital server
 * recorded, so both the JSON sent and the extras handed on are checked. The txnId from the OTP
 * screen's intent is followed through the validate request and into the profile screen.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanrano.aiimsgeneric.TestApp;
import com.norrodor.sovary.qrscanner.R;

import hospitalserver.HospitalServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Creating a health ID with a mobile number: the number gets an OTP, the OTP is verified, a
 * number with no ABHA address yet goes on to the profile form, the profile is sent, one of the
 * suggested ABHA addresses is created and the result screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAbhaWithMobileNoTest {

    /**
     * Typed on the login screen and expected back in the generateOtp body, the mobileNo extra and
     * the profile's mobile field.
     */
    private static final String MOBILE = "9812345678";

    /**
     * Up to 200 tries of 50 ms, about 10 seconds, idling the main looper each time; it returns
     * null on timeout, so each caller asserts on the result.
     */
    private static Intent waitForNextScreen(Activity screen) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
            Thread.sleep(50);
        }
        return next;
    }

    @Test
    public void mobileOtpProfileAndAddressCreateTheHealthId() throws Exception {
        HospitalServer server = TestApp.server();
        CreateAbhaWithMobileNoLogin login = Robolectric.buildActivity(CreateAbhaWithMobileNoLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.editText)).setText(MOBILE);
        // The login button stays disabled until the consent box is ticked.
        assertTrue(!login.loginButton.isEnabled());
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.materialLogin).performClick();

        Intent otpScreen = waitForNextScreen(login);
        assertNotNull("no OTP screen opened", otpScreen);
        assertEquals(VerifyOtpWithMobileNO.class.getName(), otpScreen.getComponent().getClassName());
        assertEquals(MOBILE, server.last("registration/mobile/login/generateOtp").json().get("mobile"));
        // The server keeps the OTP it issued for the number, which the test types in as a user
        // would.
        String otp = server.otpFor(MOBILE);
        assertNotNull(otp);
        String txnId = otpScreen.getStringExtra("txnId");
        assertEquals(MOBILE, otpScreen.getStringExtra("mobileNo"));

        VerifyOtpWithMobileNO verify = Robolectric.buildActivity(VerifyOtpWithMobileNO.class, otpScreen).setup().get();
        ((EditText) verify.findViewById(R.id.editText)).setText(otp);
        verify.findViewById(R.id.materialLogin).performClick();

        Intent profileScreen = waitForNextScreen(verify);
        assertNotNull("no screen opened after the OTP", profileScreen);
        Map<String, Object> sent = server.last("registration/mobile/login/validateOtp").json();
        assertEquals(otp, sent.get("otp"));
        assertEquals(txnId, sent.get("transactionId"));
        assertEquals(CreateProfile.class.getName(), profileScreen.getComponent().getClassName());
        assertEquals(txnId, profileScreen.getStringExtra("txnId"));
        // An empty mappedPhrAddress array marks a number with no ABHA address yet, the case that
        // leads to CreateProfile.
        assertEquals(0, new JSONArray(profileScreen.getStringExtra("mappedPhrAddress")).length());
        // The OTP screen finishes itself when it moves on to the profile.
        assertTrue(verify.isFinishing());

        CreateProfile profile = Robolectric.buildActivity(CreateProfile.class, profileScreen).setup().get();
        assertEquals(MOBILE, profile.mobileFeild.getText().toString());
        profile.firstNameFeild.setText("Ravi");
        profile.lastNameFeild.setText("Kumar");
        profile.addressFeild.setText("Gandhi Nagar");
        profile.pinFeild.setText("180004");
        // State spinner index 1 is what goes out as stateCode "1"; idling lets the selection
        // callbacks run before the date is picked.
        profile.spinnerstate.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        profile.dobFeild.performClick();
        // updateDate takes a zero-based month, so month 2 shows as 3 in the field, which lists
        // day, month and year without padding.
        profile.mDatePicker.updateDate(1990, 2, 5);
        profile.mDatePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/3/1990", profile.dobFeild.getText().toString());
        // The details request sends the year of birth alone, with state "1" and district "21", as
        // the asserts below check.
        profile.edit_profile_btn.performClick();

        Intent addressScreen = waitForNextScreen(profile);
        assertNotNull("no screen opened after the profile", addressScreen);
        Map<String, Object> details = server.last("registration/details").json();
        assertEquals("Ravi", details.get("firstName"));
        assertEquals("Kumar", details.get("lastName"));
        assertEquals("1990", details.get("yearOfBirth"));
        assertEquals("1", details.get("stateCode"));
        assertEquals("21", details.get("districtCode"));
        assertEquals(MOBILE, details.get("mobile"));
        assertEquals(AbhaRegistrationActivity.class.getName(), addressScreen.getComponent().getClassName());

        AbhaRegistrationActivity choose = Robolectric.buildActivity(AbhaRegistrationActivity.class, addressScreen).setup().get();
        // The suggestion list comes from the server, so this polls until the spinner has an
        // adapter.
        for (int i = 0; i < 200 && choose.phrSpinner.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull("no ABHA address suggestions shown", choose.phrSpinner.getAdapter());
        // The first suggestion is selected by default, and that address is what the phr/create
        // request carries.
        assertEquals("ravi.kumar@sbx", choose.phrSpinner.getSelectedItem());
        choose.scanButton.performClick();

        Intent done = waitForNextScreen(choose);
        assertNotNull("no screen opened after creating the address", done);
        assertEquals("ravi.kumar@sbx", server.last("registration/phr/create").json().get("phrAddress"));
        assertEquals(ResponseAbhaAddressCreationActivity.class.getName(), done.getComponent().getClassName());
        ResponseAbhaAddressCreationActivity result = Robolectric.buildActivity(ResponseAbhaAddressCreationActivity.class, done).setup().get();
        // The result screen builds its message from the created address in the intent.
        assertEquals("Your ABHA Address is created Successfully: ravi.kumar@sbx", result.success_msg.getText().toString());
    }
}
