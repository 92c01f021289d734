/*
 * Drives the chatbot screen with the extras the patient dashboard would pass, against the shared
 * test server. After English is chosen in the language dialog, two typed questions are sent
 * through ask, which waits for a final chat row and checks the rendered question and answer rows.
 * The first question must cause exactly one token request, and its NLU body fields are checked.
 * The second must reuse that token: no new token request, and the same Authorization header.
 */
package com.example.imeddeskchatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.TestApp;
import com.lanrano.aiimsgeneric.util.AppConstants;

import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * The chatbot as the patient dashboard opens it: the user keeps English in the language dialog,
 * types a question and sends it; the screen gets its chatbot token, asks the NLU service and shows
 * the bot's answer as a chat row. A second question reuses the token.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatbotQuestionTest {

    @Test
    public void typedQuestionIsAnsweredInTheChat() throws Exception {
        HospitalServer server = TestApp.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), iMedDeskMainActivity.class);
        intent.putExtra("username", "Asha Devi");
        intent.putExtra("crno", "919252600000001");
        intent.putExtra("hoscode", AppConstants.hospitalCode);
        intent.putExtra("appname", AppConstants.appName);
        iMedDeskMainActivity activity = Robolectric.buildActivity(iMedDeskMainActivity.class, intent).setup().get();

        // The language dialog is already showing after setup, and it must be confirmed before
        // anything is typed.
        Dialog languageDialog = ShadowDialog.getLatestDialog();
        assertNotNull("no language dialog", languageDialog);
        languageDialog.findViewById(ViewIds.radio_english).performClick();
        languageDialog.findViewById(ViewIds.dialog_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Baseline of token requests made so far, so that only requests from this test are
        // compared.
        int tokensBefore = count(server, "/token");
        ask(activity, "What are the OPD timings?", "OPD registration is open from 8:00 to 13:00, Monday to Saturday.");

        HospitalServer.Received nlu = server.last("/nlu_service1");
        assertNotNull("no NLU request", nlu);
        assertEquals(1, count(server, "/token") - tokensBefore);
        // Kept so it can be compared with the header of the second question's request.
        String token = nlu.header("Authorization");
        Map<String, Object> body = nlu.json();
        assertEquals("What are the OPD timings?", body.get("message"));
        assertEquals("919252600000001", body.get("sender"));
        assertEquals("typed_query", body.get("asr_flag"));
        assertEquals("EN", body.get("language"));
        assertEquals(AppConstants.hospitalCode, body.get("hoscode"));
        assertEquals(AppConstants.appName, body.get("app_name"));

        ask(activity, "When is my report ready?", "Lab reports are in the app under Lab Reports once they are ready.");
        // Still one token request since the baseline, so the second question fetched no new token.
        assertEquals("the token is fetched again", 1, count(server, "/token") - tokensBefore);
        assertEquals(token, server.last("/nlu_service1").header("Authorization"));
        assertEquals("When is my report ready?", server.last("/nlu_service1").json().get("message"));
    }

    /** Types and sends a question, waits for the answer row and checks the two rows shown. */
    private static void ask(iMedDeskMainActivity activity, String question, String answer) throws Exception {
        activity.msgInput.setText(question);
        activity.sendButton.performClick();
        // Waits up to 200 rounds, about 10 seconds, for answered to see a final prefix on the last
        // message.
        for (int i = 0; i < 200 && !answered(activity); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        int last = activity.messages.size() - 1;
        // answered also stops on prefix 3, but this check requires 7. An answer ending in 3
        // therefore fails here instead of running out the wait.
        assertEquals("7", activity.messages.get(last).prefix);
        RecyclerView chat = activity.chatRecyclerView;
        // Scrolling, measuring and laying out the list makes it bind view holders.
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        chat.scrollToPosition(last);
        chat.measure(0, 0);
        chat.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = chat.findViewHolderForAdapterPosition(last);
        assertNotNull("the answer row is not shown", row);
        assertEquals(answer, ((TextView) row.itemView.findViewById(ViewIds.receivedTextView)).getText().toString());
        // The question row is expected just before the answer row.
        RecyclerView.ViewHolder sent = chat.findViewHolderForAdapterPosition(last - 1);
        assertNotNull("the question row is not shown", sent);
        assertEquals(question, ((TextView) sent.itemView.findViewById(ViewIds.sentTextView)).getText().toString());
    }

    /**
     * Reads the prefix of the last message, so the message list must not be empty when this is
     * called.
     */
    private static boolean answered(iMedDeskMainActivity activity) {
        String prefix = activity.messages.get(activity.messages.size() - 1).prefix;
        return "7".equals(prefix) || "3".equals(prefix);
    }

    /**
     * Counts the received requests whose path ends with the given suffix.
     */
    private static int count(HospitalServer server, String pathEnd) {
        int n = 0;
        for (HospitalServer.Received r : server.received()) {
            if (r.path.endsWith(pathEnd)) {
                n++;
            }
        }
        return n;
    }
}
