/*
 * Each tap on a question sends one GET through the shared Volley queue. Only the reply to that
 * request touches the screen's chartView and dialog, and each reply replaces the chart that was
 * shown before.
 */
package com.lanrano.aiimsgeneric.Feedback;

import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsgeneric.util.RetryPolicies;
import com.lanrano.aiimsgeneric.util.VolleySingleton;

import org.json.JSONObject;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * A question picked from ViewFeedback's list: the rating counts of that question (its list
 * position + 1, the number it is saved under as answerN) for the chosen enquiry type
 * (selectedValue) are fetched and shown as a column chart in the screen's dialog, titled with the
 * question.
 */
public final class FeedbackQuestionClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final ViewFeedback activity;
    public final String[] questions;

    public FeedbackQuestionClickListener(int kind, ViewFeedback activity, String[] questions) {
        this.kind = kind;
        this.activity = activity;
        this.questions = questions;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ViewFeedback activity = this.activity;
        // The tapped position indexes the questions array directly. The array must match the
        // list's order and length, or this line throws before any request is sent.
        final String question = questions[position];
        // The server numbers questions from 1, so position 2 asks for question=3. selectedValue is
        // read at tap time, so the latest enquiry-type choice is used.
        String url = AppConstants.FEEDBACK_SUMMARY_URL + "?question=" + (position + 1)
                + "&enquiryType=" + activity.selectedValue + "&hospCode=" + AppConstants.HOSP_CODE;
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONObject counts = new JSONObject(response);
                // A new chart view is made for every reply before populateChart fills it, so the
                // dialog never reuses the previous question's chart.
                activity.chartView = new ColumnChartView(activity);
                // A count missing from the reply defaults to "0", so its rating level still gets a
                // column.
                ViewFeedback.populateChart(activity, counts.optString("poor", "0"), counts.optString("fair", "0"),
                        counts.optString("good", "0"), counts.optString("veryGood", "0"),
                        counts.optString("excellent", "0"));
                activity.dialog.setTitle(question);
                activity.dialog.setContentView(activity.chartView);
                activity.dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> ErrorHandler.showError(activity, error));
        request.setRetryPolicy(RetryPolicies.DEFAULT);
        VolleySingleton.getInstance(activity).addToRequestQueue(request);
    }
}
