/*
 * Builds a ten-question satisfaction form. onCreate fills a new DashboardViews with "0" answers,
 * gives each of ten smile widgets the labels Poor to Excellent and a listener holding this
 * activity, and gives the next button a SubmitClickListener. The rating listeners store choices in
 * the public answers object, and the submit listener builds its request from this same activity.
 * Both answers and ratingHelper are assigned in onCreate, so those listeners depend on onCreate
 * having run first.
 */
package com.lanrano.aiimsgeneric.Feedback;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.z;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsjammu.R;
import com.hsalf.smilerating.SmileRating;

public class FeedbackActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Button button = findViewById(R.id.btn_next);

        this.ratingHelper = new SecurePreferences(this, 10);

        // All nineteen answers start as "0", so a question the user never rates still holds a
        // value instead of null.
        DashboardViews paramFeedback = new DashboardViews();
        paramFeedback.answer1 = "0";
        paramFeedback.answer2 = "0";
        paramFeedback.answer3 = "0";
        paramFeedback.answer4 = "0";
        paramFeedback.answer5 = "0";
        paramFeedback.answer6 = "0";
        paramFeedback.answer7 = "0";
        paramFeedback.answer8 = "0";
        paramFeedback.answer9 = "0";
        paramFeedback.answer10 = "0";
        paramFeedback.answer11 = "0";
        paramFeedback.answer12 = "0";
        paramFeedback.answer13 = "0";
        paramFeedback.answer14 = "0";
        paramFeedback.answer15 = "0";
        paramFeedback.answer16 = "0";
        paramFeedback.answer17 = "0";
        paramFeedback.answer18 = "0";
        paramFeedback.answer19 = "0";
        this.answers = paramFeedback;



        // Each of the ten ids must exist in activity_feedback: findViewById returns null for a
        // missing id, and the next setNameForSmile call would then throw.
        SmileRating smileRating1 = (SmileRating)findViewById(R.id.smile_rating1);
        SmileRating smileRating2 = (SmileRating)findViewById(R.id.smile_rating2);
        SmileRating smileRating3 = (SmileRating)findViewById(R.id.smile_rating3);
        SmileRating smileRating4 = (SmileRating)findViewById(R.id.smile_rating4);
        SmileRating smileRating5 = (SmileRating)findViewById(R.id.smile_rating5);
        SmileRating smileRating6 = (SmileRating)findViewById(R.id.smile_rating6);
        SmileRating smileRating7 = (SmileRating)findViewById(R.id.smile_rating7);
        SmileRating smileRating8 = (SmileRating)findViewById(R.id.smile_rating8);
        SmileRating smileRating9 = (SmileRating)findViewById(R.id.smile_rating9);
        SmileRating smileRating10 = (SmileRating)findViewById(R.id.smile_rating10);

        // Indexes 0 to 4 run from Poor to Excellent. The same five names are repeated for every
        // widget, so a label change has to be made in all ten blocks.
        smileRating1.setNameForSmile(0, "Poor");
        smileRating1.setNameForSmile(1, "Fair");
        smileRating1.setNameForSmile(2, "Good");
        smileRating1.setNameForSmile(3, "Very Good");
        smileRating1.setNameForSmile(4, "Excellent");

        smileRating2.setNameForSmile(0, "Poor");
        smileRating2.setNameForSmile(1, "Fair");
        smileRating2.setNameForSmile(2, "Good");
        smileRating2.setNameForSmile(3, "Very Good");
        smileRating2.setNameForSmile(4, "Excellent");

        smileRating3.setNameForSmile(0, "Poor");
        smileRating3.setNameForSmile(1, "Fair");
        smileRating3.setNameForSmile(2, "Good");
        smileRating3.setNameForSmile(3, "Very Good");
        smileRating3.setNameForSmile(4, "Excellent");

        smileRating4.setNameForSmile(0, "Poor");
        smileRating4.setNameForSmile(1, "Fair");
        smileRating4.setNameForSmile(2, "Good");
        smileRating4.setNameForSmile(3, "Very Good");
        smileRating4.setNameForSmile(4, "Excellent");

        smileRating5.setNameForSmile(0, "Poor");
        smileRating5.setNameForSmile(1, "Fair");
        smileRating5.setNameForSmile(2, "Good");
        smileRating5.setNameForSmile(3, "Very Good");
        smileRating5.setNameForSmile(4, "Excellent");

        smileRating6.setNameForSmile(0, "Poor");
        smileRating6.setNameForSmile(1, "Fair");
        smileRating6.setNameForSmile(2, "Good");
        smileRating6.setNameForSmile(3, "Very Good");
        smileRating6.setNameForSmile(4, "Excellent");

        smileRating7.setNameForSmile(0, "Poor");
        smileRating7.setNameForSmile(1, "Fair");
        smileRating7.setNameForSmile(2, "Good");
        smileRating7.setNameForSmile(3, "Very Good");
        smileRating7.setNameForSmile(4, "Excellent");

        smileRating8.setNameForSmile(0, "Poor");
        smileRating8.setNameForSmile(1, "Fair");
        smileRating8.setNameForSmile(2, "Good");
        smileRating8.setNameForSmile(3, "Very Good");
        smileRating8.setNameForSmile(4, "Excellent");

        smileRating9.setNameForSmile(0, "Poor");
        smileRating9.setNameForSmile(1, "Fair");
        smileRating9.setNameForSmile(2, "Good");
        smileRating9.setNameForSmile(3, "Very Good");
        smileRating9.setNameForSmile(4, "Excellent");

        smileRating10.setNameForSmile(0, "Poor");
        smileRating10.setNameForSmile(1, "Fair");
        smileRating10.setNameForSmile(2, "Good");
        smileRating10.setNameForSmile(3, "Very Good");
        smileRating10.setNameForSmile(4, "Excellent");



        // Every listener holds this activity plus an int. Widgets 1 and 8 share
        // FirstAndEighthRatingListener (0 and 1), and widgets 2 and 9 share
        // SecondAndNinthRatingListener (0 and 1).
        smileRating1.setOnRatingSelectedListener(new FirstAndEighthRatingListener(this, 0));

        smileRating2.setOnRatingSelectedListener(new SecondAndNinthRatingListener(this, 0));

        smileRating3.setOnRatingSelectedListener(new z(this, 14));

        smileRating4.setOnRatingSelectedListener(new com.google.mlkit.common.sdkinternal.b(this, 13));

        smileRating5.setOnRatingSelectedListener(new com.google.mlkit.vision.common.internal.e(this, 13));

        smileRating6.setOnRatingSelectedListener(new com.airbnb.lottie.network.c(this, 13));

        // FeedbackRatingListener with 1 writes answer7, matching widget 7; the same class with 0
        // on widget 10 writes answer10.
        smileRating7.setOnRatingSelectedListener(new FeedbackRatingListener(this, 1));

        smileRating8.setOnRatingSelectedListener(new FirstAndEighthRatingListener(this, 1));

        smileRating9.setOnRatingSelectedListener(new SecondAndNinthRatingListener(this, 1));

        smileRating10.setOnRatingSelectedListener(new FeedbackRatingListener(this, 0));

        // Each tap on next runs SubmitClickListener, which queues a new request every time.
        button.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * The Up arrow, enabled in onCreate, closes the form without submitting.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Public so the rating listeners in this package can write into it; it is null until onCreate
     * runs.
     */
    public DashboardViews answers;

    public SecurePreferences ratingHelper;
}
