/*
 * Shows a searchable list of drug stock. onCreate binds the progress card, list, speech button and
 * search field, and hands the button and the text field to listeners built with this activity. It
 * then sends one GET to DRUG_AVAILABILITY_URL through the shared Volley queue; the response
 * listener gets this activity and a new empty list, and the error listener gets this activity. A
 * speech recognition result that comes back through onActivityResult is written into the search
 * field, so it reaches the same text watcher as typed input.
 */
package com.lanrano.aiimsgeneric.DrugAvailability;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Selection;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.r2;
import androidx.camera.camera2.internal.g;
import androidx.camera.camera2.internal.p;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.brentvatne.exoplayer.k;
import com.lanrano.aiimsgeneric.DrugAvailability.adapter.DrugAvailabilityAdapter;
import com.lanrano.aiimsgeneric.DrugAvailability.model.DrugAvailabilityModel;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

public class DrugAvailabilityActivity extends AppCompatActivity {

    public CardView progressCard;
    public EditText searchInput;
    public ListView resultList;
    public ImageButton speechButton;

    public DrugAvailabilityAdapter drugAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_availability);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressCard = findViewById(R.id.progressBarCardView);
        resultList = findViewById(R.id.lv);
        speechButton = findViewById(R.id.speech_search);
        searchInput = findViewById(R.id.etSearch);
        // Puts the cursor after any text already in the field, since getText().length() is the end
        // position.
        Selection.setSelection(searchInput.getText(), searchInput.getText().length());

        speechButton.setOnClickListener(new k(this, 3));

        searchInput.addTextChangedListener(new r2(this, 2));

        // A fresh empty list is created on every onCreate and passed, with this activity, into the
        // response listener below.
        ArrayList<DrugAvailabilityModel> list = new ArrayList<>();

        Request<String> request = new StringRequest(Request.Method.GET, AppConstants.DRUG_AVAILABILITY_URL, new p(20, this, list),
                new g(this, 26));
        // Each attempt times out after 50000 ms, with one retry allowed. With the default backoff
        // multiplier of 1, Volley adds timeout × multiplier before the retry, so the second
        // attempt waits up to 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request joins the app-wide queue, and its listeners run later on the main thread,
        // after onCreate has returned.
        VolleySingleton.getInstance(DrugAvailabilityActivity.this).addToRequestQueue(request);

    }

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

    public static final int NONE = 0x00000000;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 10 with RESULT_OK (-1) and non-null data. A cancelled
        // recognizer returns a different result code and leaves the field unchanged.
        if (requestCode == 10 && resultCode == -1 && data != null){
            ArrayList<String> words = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Takes the first recognised phrase. setText fires the text watcher added in onCreate,
            // exactly as typing would.
            searchInput.setText(words.get(0));
        }
    }
}
