/*
 * Drives the waste-collection dashboard end to end against the shared test server, with a desk
 * session written straight into preferences instead of a real login. The dashboard loads two
 * locations, one is picked from the dropdown popup, and a yellow-bag entry is saved. The saved
 * request fields and the confirmation text are checked. A second save of the same barcode must
 * bring up a different dialog, one without a message view, and must send no new save request. Each
 * step waits on the main looper through await, because the screen's network replies arrive
 * asynchronously.
 */
package com.example.BioMedicalWaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.aiims_rx_creation.R;
import com.lanrano.aiimsgeneric.TestApp;

import hospitalserver.HospitalServer;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The waste desk: the locations load from the server, the user picks one, opens the yellow bag,
 * enters a bag barcode the hospital issued and its weight and saves; the server records the
 * collection, and the same bag entered again is refused as already collected.
 */
@RunWith(RobolectricTestRunner.class)
public class BmwDashboardActivityTest {

    /**
     * Polls up to 400 times, about 20 seconds, idling the main looper so posted callbacks run,
     * then idles once more. It never fails on its own, so each caller asserts its condition
     * afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly, or
     * null if none matches.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the yellow-bag entry dialog, fills barcode, 2 kg, 500 g and the collector, and presses
     * save. The entry dialog is returned so callers can wait for a different, newer dialog to
     * replace it as the latest.
     */
    private static AlertDialog saveYellowBag(BmwDashboardActivity activity, String barcode) {
        activity.findViewById(R.id.yellowdustbinCV).performClick();
        // Idles the looper so the dialog created by the click exists before it is fetched as the
        // latest alert dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextBrNo)).setText(barcode);
        ((EditText) dialog.findViewById(R.id.weightKgEditText)).setText("2");
        ((EditText) dialog.findViewById(R.id.weightGramsEditText)).setText("500");
        ((EditText) dialog.findViewById(R.id.collectedbyEditText)).setText("Ravi");
        dialog.findViewById(R.id.btnSave).performClick();
        return dialog;
    }

    @Test
    public void collectsAnIssuedBagOnce() throws Exception {
        HospitalServer server = TestApp.server();
        // The waste desk user as the desk login leaves the session (role 7 opens this screen).
        RuntimeEnvironment.getApplication().getSharedPreferences("DeskSession", Context.MODE_PRIVATE).edit()
                .putString("userId", "1003").putString("role", "7")
                .putString("staticHospitalCode", "91925").commit();
        BmwDashboardActivity activity = Robolectric.buildActivity(BmwDashboardActivity.class).setup().get();

        // The condition is the location list reaching two entries, which happens only after the
        // dashboard response has been handled.
        await(() -> activity.locations.size() == 2);
        assertEquals(2, activity.locations.size());
        assertNotNull(server.last("bmw/dashboard"));

        // The location dropdown lists the locations under their type; the user picks the OT.
        activity.findViewById(R.id.dropdownTextView).performClick();
        // Measures and lays the popup content out at 1000 wide and up to 2000 high, so that a
        // list-backed content view creates its rows and the label can be found by text.
        View popup = activity.locationPopup.getContentView();
        popup.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        popup.layout(0, 0, 1000, popup.getMeasuredHeight());
        View mainOt = findByText(popup, "Main OT");
        assertNotNull("the dropdown lists no Main OT", mainOt);
        // The matched label may not carry the click listener itself, so the loop climbs to the
        // nearest ancestor that does. It assumes some ancestor has one.
        while (!mainOt.hasOnClickListeners()) {
            mainOt = (View) mainOt.getParent();
        }
        mainOt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking the row stores its location id and shows the label as type, dash, name.
        assertEquals(201, activity.locationId);
        assertEquals("OT - Main OT", ((TextView) activity.findViewById(R.id.dropdownTextView)).getText().toString());

        // A bag the hospital issued and nobody collected yet: 2 kg 500 g.
        AlertDialog entry = saveYellowBag(activity, "BMW0002");
        // The save alone is not enough to wait on. The loop also waits for a newer dialog than the
        // entry one that has a dialog_message view, which is the confirmation layout.
        await(() -> server.last("bmw/submitCollection") != null
                && ShadowAlertDialog.getLatestAlertDialog() != entry
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_message) != null);
        Map<String, Object> saved = server.last("bmw/submitCollection").json();
        assertEquals("BMW0002", String.valueOf(saved.get("hbnumBarcodeId")));
        // 2 kg plus 500 g is expected as 2.5 kg, within 1e-9.
        assertEquals(2.5, ((Number) saved.get("hbnumWeight")).doubleValue(), 1e-9);
        assertEquals("Ravi", String.valueOf(saved.get("hstrCollectedBy")));
        assertEquals(11, ((Number) saved.get("hnumBagtypeCode")).intValue());
        assertEquals(201, ((Number) saved.get("locId")).intValue());
        // The hospital code comes from the staticHospitalCode put in the session above.
        assertEquals("91925", String.valueOf(saved.get("hospitalCode")));
        AlertDialog confirmation = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        String message = ((TextView) confirmation.findViewById(R.id.dialog_message)).getText().toString();
        // The same weight is expected in the message with three decimals, as 2.500 kg.
        assertTrue(message, message.contains("Barcode: BMW0002") && message.contains("Weight: 2.500 kg"));
        confirmation.findViewById(R.id.dialog_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The same bag again now counts as collected: the server is not asked to save it twice.
        int before = server.received().size();
        AlertDialog again = saveYellowBag(activity, "BMW0002");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != again);
        AlertDialog exists = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The refusal dialog has a button but no dialog_message view, which tells it apart from
        // the confirmation dialog.
        assertTrue(exists != again && exists.isShowing());
        assertNotNull(exists.findViewById(R.id.dialog_button));
        assertEquals(null, exists.findViewById(R.id.dialog_message));
        // Only the tail of the received list after the baseline is counted, so the first save does
        // not count.
        long saves = server.received().subList(before, server.received().size()).stream()
                .filter(r -> r.path.endsWith("bmw/submitCollection")).count();
        assertEquals(0, saves);
    }
}
