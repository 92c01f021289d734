/*
 * Shows the newly created ABHA address and, when the intent carries a link URL under
 * abdmlinkConfirm, queues a GET request that links that address with a hospital CR number.
 * onCreate sets the success text, reads the linking flag and then calls submitAbhaAddress, which
 * takes every value from the intent: plain strings plus serialized AbhaProfile and AddressDetails
 * objects. The response goes to AbhaLinkResponseListener, which receives this activity and the
 * same values, and showLinkError lets other code report a failed link from any thread.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.R;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;
import com.norrodor.sovary.qrscanner.model.AddressDetails;
import com.norrodor.sovary.qrscanner.util.ActivityStack;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.example.imeddeskchatbot.Util.CallbackHandler;

public class ResponseAbhaAddressCreationActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;
    public TextView success_msg;
    public Button success_btn;
    public CallbackHandler progressHelper;
    public final String actionFlag = "1";
    public CardView progressCard;
    /**
     * Read from the intentForLinking extra in onCreate; false when that extra is absent.
     */
    public Boolean linkingRequested = false;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.norrodor.sovary.qrscanner.util.ActivityStack.registerActivity(this);
        setContentView(R.layout.activity_response_abha_address_creation);
        success_msg = (TextView) findViewById(R.id.Success);
        success_btn = (Button) findViewById(R.id.materialSuccess);
        progressCard = (CardView) findViewById(R.id.progressBarCardView);
        progressHelper = new CallbackHandler(this, 11);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String address = getIntent().getStringExtra("phrAdress");
        // If the phrAdress extra is missing, the text ends in "null", because string concatenation
        // prints null that way.
        success_msg.setText("Your ABHA Address is created Successfully: " + address);
        success_btn.setOnClickListener(new UtilClickListener());
        linkingRequested = getIntent().getBooleanExtra("intentForLinking", false);
        submitAbhaAddress();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        com.norrodor.sovary.qrscanner.util.ActivityStack.unregisterActivity(this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Unlike the sibling screens, this does not call finish(); closing is left to
        // ActivityStack.finishAllExceptLogin.
        ActivityStack.finishAllExceptLogin();
        return true;
    }
    public final void submitAbhaAddress() {
        String cgmhosurl = getIntent().getStringExtra("abdmlinkConfirm");
        String crno = getIntent().getStringExtra("crno");
        String mobileNo = getIntent().getStringExtra("mobileno");
        String abhaHospital = getIntent().getStringExtra("abdmlinkHosCode");
        String authMethod = getIntent().getStringExtra("authMethod");
        AbhaProfile abhaProfile = (AbhaProfile) getIntent().getSerializableExtra("ABHA_PROFILE");
        AddressDetails addressDetails = (AddressDetails) getIntent().getSerializableExtra("ADDRESS_DETAILS");
        String phrAddress = getIntent().getStringExtra("phrAdress");

        // Nothing is sent when abdmlinkConfirm is absent. When it is present, the ABHA_PROFILE and
        // ADDRESS_DETAILS extras must be present too, since both are dereferenced without a check.
        if (cgmhosurl != null) {
            String selectedName = abhaProfile.getFullName();
            // Date of birth is joined as day-month-year, e.g. 5, 7 and 1990 give "5-7-1990", and
            // is sent as the yob parameter.
            String selectedDob = abhaProfile.dayOfBirth + "-" + abhaProfile.monthOfBirth + "-" + abhaProfile.yearOfBirth;
            String selectedAddress = addressDetails.address;
            String selectedState = addressDetails.state;
            String selectedDistrict = addressDetails.district;
            String selectedGender = abhaProfile.gender;
            String abhaMobileNo;

            progressCard.setVisibility(View.VISIBLE);
            abhaMobileNo = mobileNo;
            StringBuilder baseUrlBuilder = new StringBuilder();
            String baseUrl = "&healthNumber=";
            String xVal = "&crno=";
            String yVal = "&mobileNo=";
            // phrAddress is appended straight after cgmhosurl with no separator, so that URL must
            // end where the address value belongs; the remaining values follow as name=value pairs
            // in a fixed order, appended as they come from the intent and the profile objects.
            baseUrlBuilder.append(cgmhosurl).append(phrAddress).append(baseUrl);
            baseUrlBuilder.append(yVal).append(abhaMobileNo).append("&name=");
            baseUrlBuilder.append(selectedName).append("&yob=").append(selectedDob).append("&gender=").append(selectedGender);
            baseUrlBuilder.append("&address=").append(selectedAddress).append("&state=");
            baseUrlBuilder.append(selectedState).append("&district=").append(selectedDistrict);
            baseUrlBuilder.append(xVal).append(crno);
            // actionFlag is fixed at "1" and isTrue at "true"; authMode and hospcode come from the
            // authMethod and abdmlinkHosCode extras.
            baseUrlBuilder.append("&actionflag=").append(actionFlag).append("&authMode=").append(authMethod).append("&isTrue=").append("true").append("&hospcode=").append(abhaHospital);
            String finalUrl = baseUrlBuilder.toString();

            // The listener is built from the same values that went into the URL, plus an empty
            // string and 0.
            AbhaLinkResponseListener listener = new AbhaLinkResponseListener(ResponseAbhaAddressCreationActivity.this, cgmhosurl, phrAddress, "", mobileNo, selectedName, selectedDob, selectedGender, selectedAddress, selectedState, selectedDistrict, crno, actionFlag, 0);
            Response.ErrorListener errorListener = new androidx.camera.camera2.internal.g(ResponseAbhaAddressCreationActivity.this, 19);
            // Request a string response from the provided URL.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, finalUrl, listener, errorListener);

            // 500000 ms is a first timeout of 500 seconds; with Volley's default single retry and
            // multiplier 1, the retry waits 1000 seconds.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Add the request to the RequestQueue.
            SecurePreferences.getInstance(ResponseAbhaAddressCreationActivity.this).addToRequestQueue(stringRequest);
        }
    }

    /**
     * Goes through runOnUiThread so it can be called from a network or worker thread; the message
     * is passed along with this activity.
     */
    public final void showLinkError() {
        runOnUiThread(new androidx.camera.core.processing.concurrent.d(
                8, ResponseAbhaAddressCreationActivity.this,
                "Unable to link ABHA with Your CR Number. Please try again later."));
    }
}
