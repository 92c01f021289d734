/*
 * Runs the real launcher and OTP login against TestApp.server() so that the session holds a CR
 * number and token. It then opens LabReportActivity directly and checks the report list, the
 * request behind it and the PDF hand-off to ViewPdfLabReportActivity. Each asynchronous step is
 * awaited with waitFor, which pumps the main looper between 50 ms sleeps.
 */
package com.lanrano.aiimsgeneric.LabReports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.LabReports.Patient.LabReportActivity;
import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgeneric.TestApp;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;

import hospitalserver.HospitalServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A patient logged in by OTP opens Lab Reports from the dashboard: the screen lists the reports
 * the server holds for the session's CR number, each with its parameter results, and the report's
 * PDF button downloads the report and opens it in the PDF viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientLabReportsTest {

    private static final String MOBILE = "9000000001";
    /**
     * The CR number the login is expected to leave in the session for this mobile number.
     */
    private static final String CR_NO = "919252600000001";

    @Test
    public void labReportsListTheReportsAndOpenTheirPdf() throws Exception {
        HospitalServer server = TestApp.server();
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        Context app = splash.get().getApplicationContext();
        Intent[] toLogin = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first one seen is kept in
        // the array. The loop also waits for the "EncryptedAESKey" entry, so login starts only
        // once the key is stored.
        waitFor(() -> (toLogin[0] != null || (toLogin[0] = shadowOf(splash.get()).getNextStartedActivity()) != null)
                && app.getSharedPreferences("SecurePrefs", Context.MODE_PRIVATE).contains("EncryptedAESKey"));
        LoginMainScreenActivity login = Robolectric.buildActivity(LoginMainScreenActivity.class, toLogin[0]).setup().get();
        login.findViewById(R.id.btn_patient_login).performClick();
        ((EditText) login.findViewById(R.id.et_mobile_no)).setText(MOBILE);
        login.findViewById(R.id.btn_send_otp).performClick();
        // Waits both for the server to hold an OTP for the number and for the OTP field to be
        // shown, so the OTP can be typed.
        waitFor(() -> server.otpFor(MOBILE) != null && login.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.et_otp)).setText(server.otpFor(MOBILE));
        login.findViewById(R.id.btn_login).performClick();
        // Only waits for login to move on; the screen it opens is not inspected, because the
        // session it stored is what matters here.
        waitFor(() -> shadowOf(login).getNextStartedActivity() != null);

        // The dashboard's Lab Reports card starts this screen without extras.
        LabReportActivity screen = Robolectric.buildActivity(LabReportActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lab_report_list);
        waitFor(() -> list.getAdapter() != null);
        // The header must show the session's CR number and the patient name from the server's
        // record.
        assertEquals(CR_NO, ((TextView) screen.findViewById(R.id.lab_report_cr)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.lab_report_name)).getText().toString().contains("Asha"));
        HospitalServer.Received asked = server.last("lab/testReports");
        assertNotNull("the screen asked the server for no reports", asked);
        // The report request is JSON carrying the CR number and hospital code. Its Authorization
        // header must hold the bearer token from the login.
        assertEquals(CR_NO, asked.json().get("crNo"));
        assertEquals(AppConstants.hospitalCode, asked.json().get("hosCode"));
        assertTrue(asked.header("Authorization").startsWith("Bearer "));

        ListAdapter reports = list.getAdapter();
        assertEquals(1, reports.getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.lab_report_no_record).getVisibility());
        // A row inflated with no convertView. Each report row nests its own ListView of parameter
        // results.
        View row = reports.getView(0, null, list);
        assertEquals("Complete Blood Count", ((TextView) row.findViewById(R.id.tv_test_name)).getText().toString());
        assertEquals("2026-12-01", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("Non-Fasting", ((TextView) row.findViewById(R.id.tv_fasting)).getText().toString());
        ListView parameters = row.findViewById(R.id.lv_report_list);
        assertEquals(2, parameters.getAdapter().getCount());
        View haemoglobin = parameters.getAdapter().getView(0, null, parameters);
        assertEquals("Haemoglobin", ((TextView) haemoglobin.findViewById(R.id.appt2_param_name)).getText().toString());
        assertEquals("13.5 g/dL", ((TextView) haemoglobin.findViewById(R.id.appt2_param_result)).getText().toString());
        // Result and unit are shown together in one field, and the reference range is shown
        // separately.
        assertEquals("12 - 16", ((TextView) haemoglobin.findViewById(R.id.appt2_param_range)).getText().toString());

        row.findViewById(R.id.tv_pdf).performClick();
        Intent[] viewer = new Intent[1];
        // The intent is reassigned on every poll, and polling stops at the first non-null one.
        waitFor(() -> (viewer[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertNotNull("the PDF button opened no screen", viewer[0]);
        assertEquals(ViewPdfLabReportActivity.class.getName(), viewer[0].getComponent().getClassName());
        // The download is asked for by the report's request number (reqDNo), together with the CR
        // number and hospital code.
        Map<String, String> query = server.last("lab/report").query;
        assertEquals("R1001", query.get("reqDNo"));
        assertEquals(CR_NO, query.get("crNo"));
        assertEquals(AppConstants.hospitalCode, query.get("hosCode"));
        // The "imagepath" extra holds the local path of the downloaded file. ISO-8859-1 maps each
        // byte to one char, so the "%PDF" header can be checked as text.
        byte[] pdf = Files.readAllBytes(Paths.get(viewer[0].getStringExtra("imagepath")));
        assertTrue(new String(pdf, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        ViewPdfLabReportActivity shown = Robolectric.buildActivity(ViewPdfLabReportActivity.class, viewer[0]).setup().get();
        // A viewer that finishes right away is taken to mean that it found no report file.
        assertFalse("the viewer found no report file", shown.isFinishing());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
