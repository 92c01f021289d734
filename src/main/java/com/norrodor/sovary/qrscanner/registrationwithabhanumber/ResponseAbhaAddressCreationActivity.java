/*
 * Shows the success message for a new ABHA address and, if the launching intent carries a link
 * URL, sends a GET request that links the address and profile details to a CR number. onCreate
 * reads the extras, wires the button and calls linkAbhaAddress at once. All values used to build
 * the URL are also passed to AbhaLinkResponseListener. Up navigation finishes every activity in
 * ActivityStack, and showLinkError posts a fixed message to the UI thread.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.R;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;
import com.norrodor.sovary.qrscanner.model.AddressDetails;
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaLinkResponseListener;
import com.norrodor.sovary.qrscanner.util.ActivityStack;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.example.imeddeskchatbot.Util.CallbackHandler;

public class ResponseAbhaAddressCreationActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public TextView messageTextView;
    public Button responseButton;
    public CardView progressCardView;
    public CallbackHandler delayedTask;
    /**
     * Sent as the "actionflag" parameter; the "authMode" query parameter comes from the
     * "authMethod" extra instead.
     */
    public final String authMode = "1";
    /**
     * Overwritten in onCreate from the intent, where it reads as false when unset.
     */
    public Boolean intentForLinking = Boolean.FALSE;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityStack.registerActivity(this);

        setContentView(R.layout.activity_response_abha_address_creation);
        this.delayedTask = new CallbackHandler(this, 11);

        this.messageTextView = (TextView) findViewById(R.id.Success);
        this.responseButton = (Button) findViewById(R.id.materialSuccess);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extra key is spelled "phrAdress", and linkAbhaAddress reads the same key, so senders
        // must use that spelling.
        String phrAddress = getIntent().getStringExtra("phrAdress");
        messageTextView.setText("Your ABHA Address is created Successfully: " + phrAddress);
        this.intentForLinking = Boolean.valueOf(getIntent().getBooleanExtra("intentForLinking", false));
        this.progressCardView = (CardView) findViewById(R.id.progressBarCardView);
        this.responseButton.setOnClickListener(new com.norrodor.sovary.qrscanner.registrationmobileno.UtilClickListener());
        // Called on every onCreate, so a recreated activity sends the link request again.
        linkAbhaAddress();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityStack.unregisterActivity(this);
    }


    @Override
    public final boolean onSupportNavigateUp() {
        // Closes every activity registered in ActivityStack, not only this one.
        ActivityStack.finishAll();
        return true;
    }


    /**
     * Reads all linking inputs from the intent and builds one GET URL from them. With no
     * "abdmlinkConfirm" extra, it does nothing.
     */
    public final void linkAbhaAddress() {
        String linkUrl = getIntent().getStringExtra("abdmlinkConfirm");
        String crno = getIntent().getStringExtra("crno");
        String mobileNo = getIntent().getStringExtra("mobileno");
        String abdmlinkHosCode = getIntent().getStringExtra("abdmlinkHosCode");
        String authMethod = getIntent().getStringExtra("authMethod");
        String phrAddress = getIntent().getStringExtra("phrAdress");
        AbhaProfile abhaProfile = (AbhaProfile) getIntent().getSerializableExtra("ABHA_PROFILE");
        AddressDetails addressDetails = (AddressDetails) getIntent().getSerializableExtra("ADDRESS_DETAILS");

        // When the link URL is present, the "ABHA_PROFILE" and "ADDRESS_DETAILS" extras must also
        // be present, because both are dereferenced without checks.
        if (linkUrl != null) {
            String fullName = abhaProfile.getFullName();
            String healthIdNumber = abhaProfile.healthIdNumber;
            // No zero padding is added: day 5, month 3 and year 1990 give "5-3-1990", which is
            // sent as "yob".
            String dateOfBirth = abhaProfile.dayOfBirth + "-" + abhaProfile.monthOfBirth + "-" + abhaProfile.yearOfBirth;
            String gender = abhaProfile.gender;
            String address = addressDetails.address;
            String state = addressDetails.state;
            String district = addressDetails.district;

            progressCardView.setVisibility(View.VISIBLE);

            // phrAddress is appended directly after linkUrl, so the URL must already end where the
            // address belongs. Every value is appended as it is, and a null extra becomes the text
            // "null".
            String url = new StringBuilder()
                    .append(linkUrl).append(phrAddress)
                    .append("&healthNumber=").append(healthIdNumber)
                    .append("&mobileNo=").append(mobileNo)
                    .append("&name=").append(fullName)
                    .append("&yob=").append(dateOfBirth)
                    .append("&gender=").append(gender)
                    .append("&address=").append(address)
                    .append("&state=").append(state)
                    .append("&district=").append(district)
                    .append("&crno=").append(crno)
                    .append("&actionflag=").append(authMode)
                    .append("&authMode=").append(authMethod)
                    .append("&isTrue=true&hospcode=").append(abdmlinkHosCode)
                    .toString();

            // The listener gets the same values used in the URL, plus the final argument 1.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new AbhaLinkResponseListener(this, linkUrl, phrAddress, healthIdNumber, mobileNo, fullName, dateOfBirth, gender, address, state, district, crno, authMode, 1),
                    new androidx.camera.camera2.internal.g(this, 20));

            // 500000 ms (about 8.3 minutes) timeout with one retry.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
            SecurePreferences.getInstance(this).addToRequestQueue(stringRequest);
        }
    }

    public final void showLinkError() {
        // Posted through runOnUiThread, so it can be called from a non-UI thread.
        runOnUiThread(new androidx.camera.core.processing.concurrent.d(9, this, "Unable to link ABHA with Your CR Number. Please try again later."));
    }
}
