/*
 * Sets up a logged-in session in SecurePreferences, rates the feedback screen's ten smiley views
 * and taps submit. It then checks the form the server received and the thank-you dialog. waitFor
 * only pumps the main looper, and the assertions after it decide pass or fail. textOf and
 * findButton walk the dialog's views, so no layout ids are needed.
 */
package com.lanrano.aiimsgeneric.Feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hsalf.smilerating.SmileRating;
import com.lanrano.aiimsgeneric.TestApp;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import hospitalserver.HospitalServer;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A logged-in patient gives hospital feedback: the dashboard opens the questionnaire, the patient
 * picks a smiley for each of the ten questions and submits; the server receives every answer with
 * the patient's CR number and mobile number, and the screen thanks the patient, whose OK closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSubmitTest {

    private static final String MOBILE = "9000000001";
    private static final String CR_NO = "919252600000001";
    /**
     * Smiley view ids in question order. Index q here is answer q + 1 in the submitted form.
     */
    private static final int[] RATINGS = {R.id.smile_rating1, R.id.smile_rating2, R.id.smile_rating3, R.id.smile_rating4,
            R.id.smile_rating5, R.id.smile_rating6, R.id.smile_rating7, R.id.smile_rating8, R.id.smile_rating9,
            R.id.smile_rating10};

    @Test
    public void submittedFeedbackIsStoredWithThePatientsCrNumber() throws Exception {
        HospitalServer server = TestApp.server();
        Context app = RuntimeEnvironment.getApplication();
        // The session the OTP login leaves for the first of the number's patients.
        SecurePreferences session = new SecurePreferences(app, 10);
        session.saveMobileNo(MOBILE);
        session.setLoginType("patientlogin");
        session.saveModuleName("patientlogin");
        // The form sent on submit must carry this CR number and the mobile number saved above.
        session.saveCrNo(CR_NO);

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(app, FeedbackActivity.class)).setup().get();
        for (int q = 0; q < RATINGS.length; q++) {
            SmileRating rating = feedback.findViewById(RATINGS[q]);
            // Confirms that the lowest smiley of each question is labelled "Poor".
            assertEquals("Poor", rating.getSmileName(SmileRating.TERRIBLE));
            // q % 5 cycles through the five smileys, so the ten questions get 0,1,2,3,4,0,1,2,3,4.
            rating.setSelectedSmile(q % 5);
        }
        feedback.findViewById(R.id.btn_next).performClick();
        // The dialog appears only after the submit, so it serves as the signal that the request
        // has gone out.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        HospitalServer.Received sent = server.last("feedback/save");
        assertNotNull("no feedback reached the server", sent);
        Map<String, String> form = sent.query;
        for (int q = 1; q <= 10; q++) {
            // The form carries 1-based values. Question 6 (index 5) picked smiley 0 and is
            // expected as "1"; question 5 picked 4 and is expected as "5".
            assertEquals("answer" + q, String.valueOf((q - 1) % 5 + 1), form.get("answer" + q));
        }
        // Answers 11 to 19 have no rating view on this screen and are expected as "0".
        for (int q = 11; q <= 19; q++) {
            assertEquals("answer" + q, "0", form.get("answer" + q));
        }
        assertEquals(CR_NO, form.get("crNo"));
        assertEquals(MOBILE, form.get("mobileNo"));
        assertEquals(AppConstants.HOSP_CODE, form.get("hospCode"));

        Dialog thanks = ShadowDialog.getLatestDialog();
        assertNotNull("the screen said nothing after the submit", thanks);
        assertTrue(thanks.isShowing());
        // android.R.id.content is the dialog's content root, so its whole view tree can be
        // searched.
        View content = thanks.findViewById(android.R.id.content);
        assertTrue(textOf(content).contains("Thank you for your feedback."));
        // The first button in the dialog is the OK. Tapping it must finish the feedback activity.
        findButton(content).performClick();
        assertTrue(feedback.isFinishing());
    }

    /**
     * Joins the text of every non-button TextView, depth-first. Buttons are skipped because Button
     * extends TextView, and their labels would otherwise mix into the message.
     */
    private static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && !(view instanceof Button)) {
            text.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /**
     * Depth-first search that returns the first Button it meets, or null if the tree has none.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = findButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    /**
     * Up to 400 rounds of idling the main looper and sleeping 50 ms. It has no final idle and no
     * assertion, so the caller must check the outcome itself.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
