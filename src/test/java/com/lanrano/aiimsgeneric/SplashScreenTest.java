package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The launcher: the splash screen checks for an update, reads the remote config, opens login and,
 * with no payload keys stored yet, logs the API user in at the stand-in server and stores the keys
 * its key service hands out.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SharedPreferences keys = controller.get().getSharedPreferences("SecurePrefs", Context.MODE_PRIVATE);
        Intent next = null;
        for (int i = 0; i < 400 && (next == null || !keys.contains("EncryptedAESKey")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (next == null) {
                next = shadowOf(controller.get()).getNextStartedActivity();
            }
            Thread.sleep(50);
        }
        assertNotNull("the splash screen opened no screen", next);
        assertEquals(LoginMainScreenActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(TestApp.server().last("encryption/get-key"));
        assertTrue(keys.contains("EncryptedAESKey"));
    }
}
