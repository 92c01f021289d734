/*
 * Moves from ShowAbhaAddressActivity to CreateProfile. It passes the transaction id and the
 * activity's mobileNo, and copies the linking extras, names, address and gender code unchanged
 * from the current intent.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.content.Intent;
import android.view.View;

public final class ProceedToProfileClickListener implements View.OnClickListener {
    public final ShowAbhaAddressActivity activity;
    /**
     * Sent to CreateProfile under the key txnId.
     */
    public final String txnId;

    public ProceedToProfileClickListener(ShowAbhaAddressActivity mShowAbhaAddressActivity, String mTxnId) {
        this.activity = mShowAbhaAddressActivity;
        this.txnId = mTxnId;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, CreateProfile.class);
        intent.putExtra("txnId", this.txnId);
        // Uses the key mobileNo with a capital N, which is separate from the lowercase mobileno
        // extra copied below, so both keys reach CreateProfile.
        intent.putExtra("mobileNo", this.activity.mobileNo);

        // A missing extra is read as null and then put under the same key with a null value.
        String abdmlinkConfirm = activity.getIntent().getStringExtra("abdmlinkConfirm");
        String mobileNo = activity.getIntent().getStringExtra("mobileno");
        String crNo = activity.getIntent().getStringExtra("crno");
        String abdmlinkHosCode = activity.getIntent().getStringExtra("abdmlinkHosCode");
        String abhaLinkingStatus = activity.getIntent().getStringExtra("abhaLinkingStatus");
        String patDetailUrl = activity.getIntent().getStringExtra("patdetailurl");
        String fName = activity.getIntent().getStringExtra("Fname");
        String lName = activity.getIntent().getStringExtra("Lname");
        String address = activity.getIntent().getStringExtra("Address");
        String genderCode = activity.getIntent().getStringExtra("GenderCode");
        // Defaults to false when the current intent lacks it, so CreateProfile always receives an
        // explicit intentForLinking value.
        intent.putExtra("intentForLinking", Boolean.valueOf(this.activity.getIntent().getBooleanExtra("intentForLinking", false)));
        intent.putExtra( "mobileno", mobileNo);
        intent.putExtra( "crno", crNo);
        intent.putExtra( "abdmlinkConfirm", abdmlinkConfirm);
        intent.putExtra( "abdmlinkHosCode", abdmlinkHosCode);
        intent.putExtra( "abhaLinkingStatus", abhaLinkingStatus);
        intent.putExtra( "patdetailurl", patDetailUrl);
        intent.putExtra( "Fname", fName);
        intent.putExtra( "Lname", lName);

        intent.putExtra( "Address", address);
        intent.putExtra( "GenderCode", genderCode);
        // finish only marks this screen to close, so startActivity on the next line still runs
        // from it. Pressing back from CreateProfile then does not return here.
        activity.finish();

        this.activity.startActivity(intent);
    }
}
