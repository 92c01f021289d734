package com.norrodor.sovary.qrscanner.registrationmobileno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
 * Creating a health ID with a mobile number: the number gets an OTP, the OTP is verified, and a
 * number with no ABHA address yet goes on to the profile form with the number filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAbhaWithMobileNoTest {

    private static final String MOBILE = "9812345678";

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
    public void mobileOtpVerifiedOpensTheProfileForm() throws Exception {
        HospitalServer server = TestApp.server();
        CreateAbhaWithMobileNoLogin login = Robolectric.buildActivity(CreateAbhaWithMobileNoLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.editText)).setText(MOBILE);
        assertTrue(!login.loginButton.isEnabled());
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.materialLogin).performClick();

        Intent otpScreen = waitForNextScreen(login);
        assertNotNull("no OTP screen opened", otpScreen);
        assertEquals(VerifyOtpWithMobileNO.class.getName(), otpScreen.getComponent().getClassName());
        assertEquals(MOBILE, server.last("registration/mobile/login/generateOtp").json().get("mobile"));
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
        assertEquals(0, new JSONArray(profileScreen.getStringExtra("mappedPhrAddress")).length());
        assertTrue(verify.isFinishing());

        CreateProfile profile = Robolectric.buildActivity(CreateProfile.class, profileScreen).setup().get();
        assertEquals(MOBILE, profile.mobileFeild.getText().toString());
    }
}
