/*
 * Checks that App.onCreate throws IllegalStateException when the build fingerprint is set to a
 * generic emulator-style value, and that App.instance is still unset afterwards.
 */
package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AppSecurityCheckTest {

    @Test
    public void appRefusesToStartOnAnEmulator() {
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:user/release-keys");
        // Cleared first so that an instance left over from another test cannot make the final null
        // check pass.
        App.instance = null;
        App app = new App();

        assertThrows(IllegalStateException.class, app::onCreate);
        assertNull(App.instance);
    }
}
