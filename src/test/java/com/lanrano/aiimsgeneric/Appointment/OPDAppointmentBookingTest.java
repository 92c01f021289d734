package com.lanrano.aiimsgeneric.Appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.lanrano.aiimsgeneric.TestApp;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Booking an OPD appointment: the patient taps a department unit on the OPD appointment screen,
 * the slot screen lists the unit's free slots of the first bookable date from the server, the
 * patient confirms, and the booking is initiated at the server (payment at the stand-in gateway,
 * which takes no money). The slot is no longer free afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class OPDAppointmentBookingTest {

    private static final String GATEWAY = "com.lanrano.aiimsgeneric.PaymentGateways.sbigateway.GatewayWebViewActivity";
    private static final String CR_NO = "919252600000002";

    @Test
    public void bookingAFreeSlotReachesTheServerAndTakesTheSlot() throws Exception {
        HospitalServer server = TestApp.server();
        // The logged-in patient's session: the mobile number's CR list and the selected patient.
        SecurePreferences session = new SecurePreferences(RuntimeEnvironment.getApplication(), 10);
        session.setCrList("[{\"crNo\":\"" + CR_NO + "\",\"firstName\":\"Ravi\",\"lastName\":\"Verma\",\"gender\":\"M\","
                + "\"ageText\":\"8 Yr\",\"mobileNo\":\"9000000001\",\"emailId\":\"\",\"guardianName\":\"Mohan Verma\"}]");
        PatientRecord patient = new PatientRecord();
        patient.crNo = CR_NO;
        patient.firstName = "Ravi";
        patient.lastName = "Verma";
        patient.mobileNo = "9000000001";
        patient.email = "";
        patient.address = "Jammu";
        patient.fatherName = "Mohan Verma";
        session.savePatientDetails(patient);

        // The OPD appointment screen lists the hospital's department units; the patient taps one.
        OPDAppointmentActivity opd = Robolectric.buildActivity(OPDAppointmentActivity.class).setup().get();
        new DeptListResponseListener(opd).onResponse(get(server.baseUrl() + "HisServicesMobileApp/api/tele/departments"));
        ListView units = opd.departmentList;
        int paediatrics = -1;
        for (int i = 0; i < units.getAdapter().getCount(); i++) {
            if ("10211".equals(((com.lanrano.aiimsgeneric.Appointment.model.DepartmentUnit) units.getAdapter().getItem(i)).unitCode)) {
                paediatrics = i;
            }
        }
        assertTrue("the Paediatrics unit is not listed", paediatrics >= 0);
        units.getAdapter().getView(paediatrics, null, units).performClick();
        Intent slotScreen = shadowOf(opd).getNextStartedActivity();
        assertNotNull("the unit opened no screen", slotScreen);
        assertEquals(OPDAppointmentSlotSelectionActivity.class.getName(), slotScreen.getComponent().getClassName());

        // The slot screen lists the unit's free slots of the first date.
        OPDAppointmentSlotSelectionActivity screen = Robolectric.buildActivity(OPDAppointmentSlotSelectionActivity.class, slotScreen).setup().get();
        waitFor(() -> OPDAppointmentSlotSelectionActivity.confirmButton.getVisibility() == View.VISIBLE
                && !"Available slots".contentEquals(screen.availableSlotsText.getText())
                && server.last("/p") != null && !screen.paymentEnabled);
        String slotQuery = null;
        for (HospitalServer.Received r : server.received()) {
            if (r.path.contains("appointment/slots")) {
                slotQuery = r.path;
            }
        }
        assertNotNull("the slots were never asked for", slotQuery);
        assertTrue(slotQuery, slotQuery.endsWith("&deptUnitCode=10211"));
        assertEquals("1 Slots Available", screen.availableSlotsText.getText().toString());

        // Confirm, then proceed in the dialog (the unit's fee of 10.00 is paid online).
        OPDAppointmentSlotSelectionActivity.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog proceed = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no confirmation was asked", proceed);
        assertEquals("Do you want to proceed?", shadowOf(proceed).getMessage().toString());
        proceed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] gateway = new Intent[1];
        // The online payment opens the hospital's gateway screen for its result.
        waitFor(() -> gateway[0] != null || (gateway[0] = nextForResult(screen)) != null);

        HospitalServer.Received booking = server.last("payment/initiate");
        assertNotNull("the booking never reached the server", booking);
        Map<String, Object> body = booking.json();
        assertEquals("eAppointment", body.get("serviceFlag"));
        assertEquals("10211-1-1000", body.get("freeSlotDtl"));
        assertEquals("10211", body.get("deptUnitCode"));
        assertEquals(CR_NO, body.get("crno"));
        assertEquals("10.00", body.get("amount"));
        assertEquals(body.get("transactionId"), gateway[0].getStringExtra("transactionId"));
        assertEquals("10.00", gateway[0].getStringExtra("amount"));

        // The booked slot is no longer free: the same date now shows no slot.
        OPDAppointmentSlotSelectionActivity again = Robolectric.buildActivity(OPDAppointmentSlotSelectionActivity.class, slotScreen).setup().get();
        waitFor(() -> again.slotDescriptionText.getText().toString().startsWith("No slot is available"));
        assertEquals(View.VISIBLE, again.noSlotsText.getVisibility());
        assertEquals(slotQuery, server.last("&deptUnitCode=10211").path);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen did not get there in time", condition.getAsBoolean());
    }

    /** The next screen started for a result that is the gateway (earlier screens are passed over). */
    private static Intent nextForResult(OPDAppointmentSlotSelectionActivity screen) {
        for (ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult(); started != null;
                started = shadowOf(screen).getNextStartedActivityForResult()) {
            if (started.intent.getComponent() != null && started.intent.getComponent().getClassName().equals(GATEWAY)) {
                return started.intent;
            }
        }
        return null;
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                out.write(chunk, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
