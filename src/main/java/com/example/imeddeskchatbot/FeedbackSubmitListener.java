/*
 * Handles the feedback dialog's submit button. It copies the adapter's answers and appends the
 * star rating and the comment as two more question-answer pairs. It then sends them, together with
 * app name, sender, hospital code and language, through FeedbackRequest. When there is no rating
 * and no comment and the checks below allow it, the dialog closes and the activity finishes
 * without a request. The question list passed in is appended to, so it must line up index by index
 * with the adapter's answers.
 */
package com.example.imeddeskchatbot;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import com.android.volley.toolbox.Volley;
import com.example.aiims_rx_creation.activity.FilterPredicate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;
    public final List answers;
    public final AlertDialog dialog;
    public final EditText inputField;
    public final NavigationAdapter messages;
    public final RatingBar ratingBar;
    public final ProgressBar progressBar;
    public final String token;

    public FeedbackSubmitListener(iMedDeskMainActivity activity, ProgressBar progressBar, NavigationAdapter navigationAdapter, RatingBar ratingBar, EditText editText, AlertDialog alertDialog, ArrayList questionList, String token) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.messages = navigationAdapter;
        this.ratingBar = ratingBar;
        this.inputField = editText;
        this.dialog = alertDialog;
        this.answers = questionList;
        this.token = token;
    }

    @Override
    public final void onClick(View view) {
        this.progressBar.setVisibility(0);
        NavigationAdapter navigationAdapter = this.messages;
        // Copying means that appending the rating and comment below leaves the adapter's own list
        // unchanged.
        ArrayList answerList = new ArrayList((List) navigationAdapter.presenter);
        float rating = this.ratingBar.getRating();
        String comment = this.inputField.getText().toString();
        boolean allMatch = answerList.stream().allMatch(new FilterPredicate(2));
        Iterator iterator = answerList.iterator();
        // The loop does something only when the rating is 0 and the comment is blank. Then, if
        // allMatch held and a non-blank answer is reached, it hides the progress bar, dismisses
        // the dialog and clears allMatch, which makes the check below send the request.
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String answer = (String) iterator.next();
            if (rating == 0.0f && (comment == null || comment.trim().isEmpty())) {
                if (allMatch && answer != null && !answer.trim().isEmpty()) {
                    this.progressBar.setVisibility(8);
                    this.dialog.dismiss();
                    allMatch = false;
                    break;
                }
            }
        }
        // Example: with rating 0, a blank comment and allMatch still true, nothing is sent and the
        // code below closes everything; a rating of 3.5 always sends.
        if (rating > 0.0f || !(comment == null || comment.trim().isEmpty()) || !allMatch) {
            List list = this.answers;
            // Each question added here is paired with the value added to answerList straight after
            // it, so both lists keep equal lengths as long as they started equal.
            list.add(this.activity.englishMode ? "How will you rate the system?" : "आप इस सिस्टम का मूल्यांकन कैसे करेंगे?");
            answerList.add(String.valueOf(rating));
            list.add(this.activity.englishMode ? "Any additional comment or feedback?" : "कोई अतिरिक्त टिप्पणी या फीडबैक को साझा करें?");
            // Only an empty comment becomes "N/A"; a comment of spaces alone is sent as typed.
            if (comment.isEmpty()) {
                comment = "N/A";
            }
            answerList.add(comment);
            JSONArray jsonArray = new JSONArray();
            // The loop runs by question count and reads answerList at the same index, so a shorter
            // answer list throws IndexOutOfBoundsException.
            for (int i = 0; i < list.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("question", list.get(i));
                    jsonObject.put("answer", answerList.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
            JSONObject payload = new JSONObject();
            try {
                payload.put("question_answer", jsonArray);
                payload.put("app_name", this.activity.appName);
                payload.put("sender", this.activity.sender);
                payload.put("hoscode", this.activity.hospitalCode);
                payload.put("language", this.activity.englishMode ? "en" : "hi");
                payload.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            FeedbackRequest feedbackRequest = new FeedbackRequest(payload, new androidx.camera.core.processing.d(this.activity, this.progressBar, this.dialog, 15), new com.example.aiims_rx_creation.Nurse.DrugListState(4, this.activity, this.progressBar), this.token, payload);
            // This single request goes to a new Volley queue, not the queue held by the activity's
            // ChatRequestHolder.
            Volley.newRequestQueue(this.activity).add(feedbackRequest);
            return;
        }
        // nothing rated or written: close without sending
        this.progressBar.setVisibility(8);
        this.dialog.dismiss();
        // finish() closes the whole activity, not just the dialog dismissed above.
        this.activity.finish();
    }
}
