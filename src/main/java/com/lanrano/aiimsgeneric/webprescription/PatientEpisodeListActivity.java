/*
 * Sets up a screen for browsing episodes. It inflates the layout, enables the Up button, and finds
 * the list, filter spinner, status cards and a container whose visibility depends on the session's
 * login type. It then attaches listeners to the bottom navigation bar and the spinner, and queues
 * one request to the episode-list URL on the shared Volley queue. Results are handled by the
 * objects passed with that request.
 */
package com.lanrano.aiimsgeneric.webprescription;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.a2;
import androidx.cardview.widget.CardView;

import com.atom.atompaynetzsdk.e;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffEnquiryAdapter;
import com.lanrano.aiimsgeneric.estamping.SessionManager;
import com.lanrano.aiimsgeneric.util.ApiUrls;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.ArrayList;

public class PatientEpisodeListActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static final int DEFAULT_MODE;
    /**
     * Created once with this activity and attached to the bottom navigation bar in onCreate; the
     * request built in onCreate gets its own separate instance.
     */
    public final EpisodeListListener navigationListener = new EpisodeListListener(this);
    public ArrayList episodes;
    public Spinner filterSpinner;
    public SessionManager sessionManager;
    public ListView lv;
    public CardView noRecordCard, progressCard;
    public RelativeLayout rt;
    public TariffEnquiryAdapter adapter;
    public AppCompatTextView select_heading;

    static {
        DEFAULT_MODE = 0;
    }

    private void loadDoctorPicture() {
        // Any failure while decoding is printed and swallowed, so onCreate carries on.
        try {
            BitmapFactory.decodeFile(new File(getFilesDir(), "/doctorpicture.jpg").getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_patient_episode_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sessionManager = new SessionManager(this);
        select_heading = findViewById(R.id.select_heading);
        rt = findViewById(com.lanrano.aiimsjammu.R.id.container);
        lv = findViewById(R.id.lv);
        noRecordCard = findViewById(R.id.norecordcard);
        sessionManager.checkSession();
        progressCard = findViewById(R.id.progressBarCardView2);
        // The container is hidden for patient logins
        if (sessionManager.getLoginType().equalsIgnoreCase("patientlogin")) {
            rt.setVisibility(8);
        } else {
            rt.setVisibility(0);
        }
        ((BottomNavigationView) findViewById(R.id.doctor_navigation)).setOnNavigationItemSelectedListener(navigationListener);
        loadDoctorPicture();
        sessionManager = new SessionManager(this);
        // Starts empty each time the activity is created.
        episodes = new ArrayList();
        Spinner spinner = (Spinner) findViewById(R.id.filter_spinner);
        filterSpinner = spinner;
        spinner.setOnItemSelectedListener(new a2(this, 17));
        ArrayList arrayList = new ArrayList();
        // Request the episode list from the server
        e eVar = new e(this, 1, ApiUrls.EPISODE_LIST_URL, new androidx.fragment.app.f(16, this, arrayList), new EpisodeListListener(this), 20);
        // Volley retry policy with a 50000 ms initial timeout, 1 retry and backoff multiplier 1.0.
        // The retry's timeout grows to 50000 + 50000 × 1.0 = 100000 ms, so a silent server can
        // hold the request about 150 s in total.
        eVar.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1.0f));
        // Building the request sends nothing; it runs only once added to the shared queue.
        VolleySingleton.getInstance(this).addToRequestQueue(eVar);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the Up button enabled in onCreate. It closes the screen,
        // and any other item falls through to the default handling.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
