/*
 * Shows one hospital's blood stock fetched over the network. On creation it shows a progress card
 * and queues a single Volley GET; on success the response body is parsed by
 * BloodStockDetailsController, the header fills the contact text views, and the rows go to a
 * BloodStockAdapter in blood-stock mode. The public email and phone fields are shared state that
 * BloodStockClickListener reads at tap time. Failures go to BloodStockErrorListener, which hides
 * the same progress card. The Up button closes the screen.
 */
package com.lanrano.aiimsgeneric.BloodStock;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.d;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.BloodStock.adapter.BloodStockAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

public class BloodStockActivity extends AppCompatActivity {

    /**
     * Views and contact fields are public because the separate listener classes read them through
     * the activity reference.
     */
    public TextView hospitalNameView;
    public TextView addressView;
    public TextView phoneView;
    public TextView emailView;
    public TextView lastUpdatedView;
    public ListView listView;
    public CardView progressCardView;
    /**
     * Empty until a response with rows arrives; the click listeners that trim these are attached
     * only after both are assigned.
     */
    public String email="";
    public String phone="";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_stock);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        hospitalNameView =(TextView) findViewById(R.id.tv_hospital_name);
        addressView =(TextView) findViewById(R.id.tv_address);
        phoneView =(TextView) findViewById(R.id.tv_phone_number);
        emailView =(TextView) findViewById(R.id.tv_email);
        lastUpdatedView =(TextView) findViewById(R.id.tv_last_updated);
        listView =(ListView) findViewById(R.id.lv);
        progressCardView =(CardView) findViewById(R.id.progressBarCardView);
        // Stays visible until either the success callback or the error listener hides it.
        progressCardView.setVisibility(View.VISIBLE);
        // Base URL from AppConstants with the key, hospCode and reqType query parameters appended.
        String url = AppConstants.BLOOD_STOCK_URL +
                "?key=" + d.r("enAoodmd8iJujV46IMk+vItsB9v3Rjl4bx4yIyiqH9n49vVwuVqXL4PLrC0wiM6F") + "&hospCode=280561&reqType=1";
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String xmlData) {
                        // Hidden first, so the spinner goes away even when the parsed list is
                        // empty.
                        progressCardView.setVisibility(View.GONE);
                        // A fresh controller per response; parse fills both the row list and the
                        // header object read below.
                        BloodStockDetailsController bloodStockDetailsController  = new BloodStockDetailsController();
                        bloodStockDetailsController.parse(xmlData);
                        // An empty row list only shows a toast: the header views keep their layout
                        // text, no adapter is set and no click listeners are attached.
                        if(bloodStockDetailsController.bloodStockDetails.size()==0)
                        {
                            Toast.makeText(BloodStockActivity.this,"Data Not Found",Toast.LENGTH_LONG).show();
                        }
                        else {
                            hospitalNameView.setText(bloodStockDetailsController
                                    .bloodStockDetailsHeader.HospitalName);
                            addressView.setText(bloodStockDetailsController
                                    .bloodStockDetailsHeader.address);
                            phoneView.setText(bloodStockDetailsController
                                    .bloodStockDetailsHeader.phone);
                            emailView.setText(bloodStockDetailsController
                                    .bloodStockDetailsHeader.email);
                            // The last-updated text is the string resource followed directly by
                            // the header's date.
                            lastUpdatedView.setText(getString(R.string.last_updated) +
                                    bloodStockDetailsController
                            .bloodStockDetailsHeader.getLastUpdatedDate());

                            // Stored before the listeners are attached, so a tap dials or mails
                            // these header values.
                            email=bloodStockDetailsController
                                    .bloodStockDetailsHeader.email;
                            phone=(bloodStockDetailsController
                                    .bloodStockDetailsHeader.phone);
                            emailView.setOnClickListener(new BloodStockClickListener
                                    (BloodStockActivity.this, BloodStockClickListener.EMAIL_ACTION));
                            // Phone uses DEFAULT_ACTION, which falls into the listener's default
                            // branch and opens the dialer.
                            phoneView.setOnClickListener(new BloodStockClickListener
                                    (BloodStockActivity.this,BloodStockClickListener.DEFAULT_ACTION));
                            // Blood-stock mode makes the adapter cast this list to an ArrayList of
                            // BloodStockDetails.
                            BloodStockAdapter adapter = new BloodStockAdapter(BloodStockActivity.this,
                                    bloodStockDetailsController.bloodStockDetails, BloodStockAdapter.LV_FOR_SHOWING_BLOOD_STOCKS);
                            listView.setAdapter(adapter);
                        }
                    }
                },
                new BloodStockErrorListener(this)
        );
        // Volley timeout policy: 50000 ms on the first try and one retry; with the default
        // multiplier of 1 the retry timeout grows to 50000 + 50000 × 1 = 100000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000,1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the app-wide queue; Volley delivers both callbacks on the main thread, so they
        // can touch views directly.
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
