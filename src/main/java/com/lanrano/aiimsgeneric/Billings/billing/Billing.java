/*
 * Shows the signed-in patient's bills. onCreate fills the patient header from secure preferences,
 * queues one GET request for the bill list on the shared Volley queue, and builds an OPD and an
 * IPD tab. The response handlers and the tab listener all receive this activity, and its public
 * fields (views, adapter, bills and the two per-type lists) are the state they share. Each
 * instance registers with ActivityCollector in onCreate and removes itself in onDestroy.
 */
package com.lanrano.aiimsgeneric.Billings.billing;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.Appointment.TabSelectionListener;
import com.lanrano.aiimsgeneric.util.ActivityCollector;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;

public class Billing extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public SecurePreferences securePrefs;
    /**
     * Starts as an empty array, not null, so code that reads it before the response arrives sees
     * zero bills.
     */
    public JSONArray bills =new JSONArray();
    public BillingListAdapter billingAdapter;
    public TextView crView, nameView, tariffView;
    public CardView progressCard,noRecordCard;
    public ListView billsList;
   public TabLayout tabLayout;
   /**
    * Separate holders for the OPD and IPD tabs. Both start empty and are final, so they are filled
    * in place, not replaced.
    */
   public final ArrayList opdBills = new ArrayList();
    public final ArrayList ipdBills = new ArrayList();


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_billing_list);
       ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        securePrefs = new SecurePreferences(this, 10);
        Bundle extras = getIntent().getExtras();
        String crno = "";
        String hospcode = "";
        String mobileno = "";
        // Intent extras take priority. Without extras, the CR number and mobile number come from
        // secure preferences and the hospital code comes from the default in AppConstants.
        if (extras != null) {
            crno = extras.getString("crno");
            hospcode = extras.getString("hospcode");
            mobileno = extras.getString("mobileno");
        } else {
            crno = securePrefs.getCrNo();
            hospcode = AppConstants.defaultHospCode;
            mobileno = securePrefs.getMobileNo();
        }
        crView = (TextView) findViewById(R.id.cr);
        nameView = (TextView) findViewById(R.id.name);
        tariffView = (TextView) findViewById(R.id.tariffname);
        progressCard = (CardView) findViewById(R.id.progressBarCardView);
        billsList = (ListView) findViewById(R.id.multiplebillinglist);
        noRecordCard = (CardView) findViewById(R.id.norecordcard);
        crView.setText(securePrefs.getCrNo());
        nameView.setText(securePrefs.getPatName());
        progressCard.setVisibility(8);
        // The progress card ends visible (0) while the request runs.
        progressCard.setVisibility(0);
        // Method 0 is a GET to billingUrl + hospitalCode + "/" + the CR number from preferences.
        // One BillingListResponseHandler serves as the success listener and a second one as the
        // error listener.
        Request<String> request = new StringRequest(
        0,
        AppConstants.billingUrl + AppConstants.hospitalCode +
        "/" + securePrefs.getCrNo(), 
        new BillingListResponseHandler(this), new BillingListResponseHandler(this));


// Timeout of 500000 ms (500 s), at most one retry, backoff multiplier 1.0.
request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
VolleySingleton.getInstance(Billing.this).addToRequestQueue(request);




        tabLayout = findViewById(R.id.billing_tablayout);
        TabLayout.Tab opdTab = tabLayout.newTab();
        opdTab.setText("OPD Bills");
        tabLayout.addTab(opdTab);
        TabLayout.Tab ipdTab = tabLayout.newTab();
        ipdTab.setText("IPD Bills");
        tabLayout.addTab(ipdTab);
        
         // The OPD tab is selected before the listener is added, so this first selection never
         // reaches TabSelectionListener.
         tabLayout.selectTab(tabLayout.getTabAt(0), true);
tabLayout.addOnTabSelectedListener(new TabSelectionListener(this,1));
}

@Override
public void onDestroy() {
    super.onDestroy();
    ActivityCollector.removeActivity(this);
}

@Override
public boolean onSupportNavigateUp() {
    // Up navigation closes every tracked activity except the home one, not just this screen. The
    // home menu item below does the same.
    ActivityCollector.finishAllExceptHome();

return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
        ActivityCollector.finishAllExceptHome();
        return true;
    }
    return super.onOptionsItemSelected(item);
}

}
