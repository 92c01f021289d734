/*
 * Lists the test bills for the patient held in the session. onCreate sets up the toolbar with an
 * up arrow, binds the header and list views, and shows the session's CR number and name. It then
 * sends one GET for test billing, keyed by hospital code and CR number, and
 * CheckBillRequestListener receives both its response and its error. The options menu comes from
 * the patient toolbar menu, and the home item closes the screen.
 */
package com.lanrano.aiimsgeneric.billing;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.estamping.SessionManager;
import com.lanrano.aiimsgeneric.util.ApiUrls;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;
import java.util.Objects;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONArray;

public class TestBilling extends AppCompatActivity {
    public TextView crView, nameView, tariffNameView;
    public GeometricProgressView progressView;
    public ListView billingListView;
    public CardView noRecordCard;
    public SessionManager patientInfo;
    public JSONArray billArray = new JSONArray();
    public final ArrayList billItems = new ArrayList();

    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_billing);

        Toolbar toolbar = findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        patientInfo = new SessionManager(TestBilling.this);
        String id;
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            id = intent.getString("crno");
            id = intent.getString("hospcode");
            id = intent.getString("mobileno");
        } else {
            String currentCrNo = patientInfo.getCrNo();
            Integer hospitalId = ApiUrls.HOSPITAL_ID;
            String mobileNo = patientInfo.getMobileNo();
        }
        crView = findViewById(R.id.cr);
        nameView = findViewById(R.id.name);
        tariffNameView = findViewById(R.id.tariffname);
        progressView = findViewById(R.id.progress_view);
        billingListView = findViewById(R.id.testbillinglistview);
        noRecordCard = findViewById(R.id.norecordcard);

        // The views are looked up first because setText on a view that findViewById has not yet
        // bound would throw.
        crView.setText(patientInfo.getCrNo());
        nameView.setText(patientInfo.getPatientName());

        // The URL path is the fixed hospital code followed by "/" and the session's CR number.
        Request jsonArrayRequest = new StringRequest(0,
                ApiUrls.TEST_BILLING_URL + "91925" + "/" + patientInfo.getCrNo(),

                new CheckBillRequestListener(this),
                new CheckBillRequestListener(this));
        // The first attempt waits 500 s and the single retry waits 1000 s, because Volley adds
        // timeout × 1.0 on retry.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        VolleySingleton.getInstance(TestBilling.this).addToRequestQueue(jsonArrayRequest);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.patient_toolbar_menu, menu);
        // Returning true makes the inflated menu visible in the toolbar.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The home item is the up arrow enabled in onCreate. Finishing returns to whichever
            // screen is below this one.
            case android.R.id.home:
                finish();
                return true;
        }
        // Other menu items are passed on so the default handling still runs.
        return super.onOptionsItemSelected(item);
    }
}
