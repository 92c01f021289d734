/*
 * Activity listing a patient's inpatient encounters with their discharge state. onCreate puts the
 * CR number and name from secure preferences into the header, shows the progress card and queues a
 * GET for the encounters. One EncountersResponseListener handles both success and failure, filling
 * items, the list and the no-record card that this class exposes as public fields.
 */
package com.lanrano.aiimsgeneric.DiscahrgeSummary;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

public class DischargeSummaryList extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Filled by the response listener and handed to the adapter; it starts empty, so a response
     * with no usable entries shows the no-record card.
     */
    public final ArrayList items = new ArrayList<>();
    public TextView crText;
    public ListView listView;
    public TextView nameText;
    public CardView progressCard;
    public SecurePreferences session;

    public CardView noRecordCard;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dischargesummarylist);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.session = new SecurePreferences(this, 10);
        getIntent().getExtras();
        this.crText = (TextView) findViewById(R.id.cr);
        this.nameText = (TextView) findViewById(R.id.name);
        this.progressCard = (CardView) findViewById(R.id.progressBarCardView);
        this.crText.setText(this.session.getCrNo());
        this.nameText.setText(this.session.getPatName());
        this.noRecordCard = (CardView) findViewById(R.id.norecordcard);


        this.listView = (ListView) findViewById(R.id.dslistview);
        this.progressCard.setVisibility(0);
        // The CR number in the URL comes from the stored patient details, not from getCrNo, which
        // is used for the header.
        Request<String> request = new StringRequest(0, AppConstants.ENCOUNTERS_URL + this.session.getPatientDetails().crNo, new EncountersResponseListener(this), new EncountersResponseListener(this));
        request.setRetryPolicy(ErrorHandler.retryPolicy);
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // One item id finishes the activity the way back does; every other item goes to the
        // default handling.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
