/*
 * Starts ResponseScreenActivity with the extras of an ABHA link result and reads the message
 * TextView, once for a linked status and once for a failed one.
 */
package com.norrodor.sovary.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ResponseScreenActivityTest {

    /**
     * linkWithAbha is true in both tests and the address and number are fixed, so only status
     * varies.
     */
    private ResponseScreenActivity start(boolean status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResponseScreenActivity.class)
                .putExtra("linkWithAbha", true)
                .putExtra("status", status)
                .putExtra("abhaAddress", "ravi@abdm")
                .putExtra("abhaNumber", "12-3456-7890-1234");
        ActivityController<ResponseScreenActivity> controller = Robolectric.buildActivity(ResponseScreenActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void showsTheLinkedAddressAndClosesOnTheButton() {
        ResponseScreenActivity screen = start(true);
        // On success the message joins the address and number taken from the extras.
        assertEquals("Your Abha Address ravi@abdm is successfully linked with 12-3456-7890-1234",
                ((TextView) screen.findViewById(ViewIds.Success)).getText().toString());

        // The button closes the screen: isFinishing is true right after the click.
        screen.findViewById(ViewIds.materialSuccess).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMissingStatusReadsAsAFailureToLink() {
        // A false status gives the fixed failure text, which carries neither the address nor the
        // number.
        ResponseScreenActivity screen = start(false);
        assertEquals("Your Abha Address is Unable to link",
                ((TextView) screen.findViewById(ViewIds.Success)).getText().toString());
    }
}
