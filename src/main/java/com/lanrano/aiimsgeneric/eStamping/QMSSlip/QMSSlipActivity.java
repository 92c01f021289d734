/*
 * Loads the patient's episode list with one GET request when the screen is created. The response
 * goes to EpisodeListResponseListener, which is given this activity and a new empty list, and
 * errors go to QMSSlipErrorListener. The static showEpisodeList shows either the list or the "no
 * record" text. The search view's listener also receives this activity.
 */
package com.lanrano.aiimsgeneric.eStamping.QMSSlip;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.eStamping.QMSSlip.model.QMSEpisode;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import java.util.ArrayList;

/**
 * Queue-number (QMS) slips: lists the patient's open OPD episodes with their room and queue
 * number, searchable by name or CR number; a row opens its barcode slip.
 */
public class QMSSlipActivity extends QMSSlipBaseActivity {
    /**
     * Built once, when the class loads, from AppConstants.SERVICE_URL.
     */
    public static final String EPISODE_LIST_URL = AppConstants.SERVICE_URL + "qms/episodeList";
    public ProgressBar progressBar;
    public ListView episodeListView;
    public TextView noRecordText;
    public QMSSlipAdapter adapter;
    public SecurePreferences session;

    /**
     * Static, so it takes the activity as an argument. An empty list shows the text and hides the
     * list. Otherwise a new adapter replaces any earlier one, and the search filter starts again
     * from the new list.
     */
    public static void showEpisodeList(QMSSlipActivity activity, ArrayList<QMSEpisode> episodes) {
        if (episodes.isEmpty()) {
            activity.noRecordText.setVisibility(View.VISIBLE);
            activity.episodeListView.setVisibility(View.GONE);
            return;
        }
        activity.noRecordText.setVisibility(View.GONE);
        activity.episodeListView.setVisibility(View.VISIBLE);
        activity.adapter = new QMSSlipAdapter(activity, episodes);
        activity.episodeListView.setAdapter(activity.adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qms_slip_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Created before loadEpisodes, because the request URL reads the CR number from it.
        session = new SecurePreferences(this, 10);
        progressBar = findViewById(R.id.qms_progress);
        episodeListView = findViewById(R.id.qms_episode_list);
        noRecordText = findViewById(R.id.qms_no_record);
        ((SearchView) findViewById(R.id.qms_search)).setOnQueryTextListener(new QMSSearchQueryListener(this));
        loadEpisodes();
    }

    public final void loadEpisodes() {
        progressBar.setVisibility(View.VISIBLE);
        // Produces EPISODE_LIST_URL?hospCode=<HOSP_CODE>&crNo=<CR number>, with both values
        // appended as they are.
        String url = EPISODE_LIST_URL + "?hospCode=" + AppConstants.HOSP_CODE + "&crNo=" + session.getCrNo();
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new EpisodeListResponseListener(this, new ArrayList()), new QMSSlipErrorListener(this));
        // 30 s timeout, one retry and backoff multiplier 1. Volley adds the timeout times the
        // multiplier before the retry, so the retry waits 60 s, up to about 90 s in all.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up just closes the screen.
        finish();
        return true;
    }
}
