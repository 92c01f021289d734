/*
 * Shows a patient's list of episodes fetched from the hospital server. onCreate binds the views
 * and shows or hides the container based on the stored module name. It then routes bottom
 * navigation to a PatientEpisodeListener and queues a POST PatientEpisodeRequest on the shared
 * Volley queue. The request reads the CR number and seat id from this activity's session field
 * when Volley builds the body, so session must be set before the request is queued. Failures come
 * back to a PatientEpisodeListener, which uses the public view fields to show the no-record card.
 */
package com.lanrano.aiimsgeneric.RxView;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.a2;
import androidx.camera.camera2.internal.p;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.RxView.adapter.PrescriptionAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.ArrayList;

/**
 * This class will show the patient episode list from hospital API.
 * */
public class PatientEpisodeListActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static final int defaultCode = 0;
    public AppCompatTextView headingText;
    public ListView listView;
    public PrescriptionAdapter adapter;
    public ArrayList items;
    public Spinner filterSpinner;
    public RelativeLayout containerLayout;
    public CardView progressCard, noRecordCard;
    public SecurePreferences session;
    /**
     * Bottom-navigation handler holding this activity, so it can swap a fragment into the
     * container or finish the screen.
     */
    public final PatientEpisodeListener navListener = new PatientEpisodeListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_episode_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        session = new SecurePreferences(this, 10);
        headingText = findViewById(R.id.select_heading);
        containerLayout = findViewById(com.lanrano.aiimsjammu.R.id.container);
        listView = findViewById(R.id.lv);
        noRecordCard = findViewById(R.id.norecordcard);
        session.getCrNo();
        progressCard = findViewById(R.id.progressBarCardView2);

        // Any module name other than patientlogin, compared without case, leaves the container
        // visible; that container is also where the bottom navigation places its fragment.
        if (!session.getModuleName().equalsIgnoreCase("patientlogin")) {
            containerLayout.setVisibility(View.VISIBLE);
        } else {
            containerLayout.setVisibility(View.GONE);
        }
        BottomNavigationView navigation = findViewById(R.id.doctor_navigation);
        navigation.setOnNavigationItemSelectedListener(navListener);

        try {
            File f = new File(getFilesDir(), "/doctorpicture.jpg");
            BitmapFactory.decodeFile(f.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        session = new SecurePreferences(this, 10);
        items = new ArrayList();
        filterSpinner = findViewById(R.id.filter_spinner);

        /*handles the selected spinner value */
        filterSpinner.setOnItemSelectedListener(new a2(this, 12));

        // The success listener is built with this activity and a fresh empty list, and a separate
        // PatientEpisodeListener instance receives errors.
        PatientEpisodeRequest episodeRequest = new PatientEpisodeRequest(this, AppConstants.EPISODE_LIST_URL, new p(24, this, new ArrayList()),
                new PatientEpisodeListener(this));

        //setting retry policy
        episodeRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each attempt may wait 50000 ms, with Volley's default retry count and backoff
        // multiplier, before the error listener runs.
        VolleySingleton.getInstance(this).addToRequestQueue(episodeRequest);
    }

    /**
     * Nothing is handled for this navigation callback, and returning false leaves the tapped item
     * unselected; bottom navigation goes through navListener instead.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar Up arrow closes this screen instead of navigating to a parent activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
