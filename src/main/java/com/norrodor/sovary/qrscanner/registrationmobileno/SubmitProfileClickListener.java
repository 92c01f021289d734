/*
 * Validates the CreateProfile form and, when it passes, sends the create-profile request. Field
 * values go through androidx.profileinstaller.c.k into the profile's pending fields. They are
 * checked in a fixed order, and the first failure stops with a field error or a toast. After that
 * comes a six-digit pin check. The values are then read again, stateIndex is mapped to a letter,
 * and a CreateProfileRequest is queued whose listener receives the AddressDetails and AbhaProfile
 * built from those values. The state and district names come from pinText and dobText, which
 * SpinnerItemSelectedListener fills.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;
import com.norrodor.sovary.qrscanner.model.AddressDetails;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

public final class SubmitProfileClickListener implements View.OnClickListener {
    public final CreateProfile profile;
    public SubmitProfileClickListener(CreateProfile mCreateProfile) {
        this.profile = mCreateProfile;
    }
    public void onClick(View view) {
        // pendingDob takes the firstNameFeild value, pendingFirstName takes lastNameFeild,
        // pendingLastName takes addressFeild and selectedState takes pinFeild; the checks below
        // rely on this mapping.
        profile.pendingDob = androidx.profileinstaller.c.k(profile.firstNameFeild);
        profile.pendingFirstName = androidx.profileinstaller.c.k(profile.lastNameFeild);
        profile.pendingLastName = androidx.profileinstaller.c.k(profile.addressFeild);
        profile.selectedState = androidx.profileinstaller.c.k(profile.pinFeild);

        // Read once before validation. Below, a state position of 0 and a district position of -1,
        // which means nothing is selected, are both refused with a toast.
        int statePosition = profile.spinnerstate.getSelectedItemPosition();
        int districtPosition = profile.spinnerDistrict.getSelectedItemPosition();

        // Check if first name is empty


        if (TextUtils.isEmpty(profile.pendingDob)) {

            // TextUtils.isEmpty treats null as empty, so a null value also stops here.
            profile.firstNameFeild.setError("First Name is Required");
            return;
        }else {
            String dob = androidx.profileinstaller.c.k(profile.dobFeild);


            // Unlike the first-name check, this one also rejects text made only of spaces, for
            // example "  ".
            if (dob == null || dob.trim().isEmpty()) {

                profile.dobFeild.setError("dob is Required");
                return;

            } else {
                // Checks pendingLastName, which holds the addressFeild value, so the error is
                // shown on addressFeild.
                if (TextUtils.isEmpty(profile.pendingLastName)) {

                    profile.addressFeild.setError("Address is Required");
                    return;
                } else if (statePosition == 0) {
                    // State not selected, show error message
                    Toast.makeText(profile, "Please select a state", Toast.LENGTH_SHORT).show();
                } else if (districtPosition == -1) {
                    // District not selected, show error message
                    Toast.makeText(profile, "Please select a district", Toast.LENGTH_SHORT).show();
                }else {
                    // selectedState holds the pinFeild value at this point.
                    String pinCode = profile.selectedState;

                    // matches needs the whole string to be exactly six digits, so "110001" passes,
                    // while "11000", "1100012" and " 110001" fail and mark pinFeild invalid.
                    if (pinCode != null && !pinCode.trim().isEmpty() && pinCode.matches("\\d{6}")) {

                        // The progress dialog is shown before the request is built, and this
                        // method does not dismiss it.
                        profile.progressDialog.show();
                        // The fields are read again, this time also filling pendingAddress from
                        // middleNameFeild, which the first read did not set.
                        profile.pendingDob = androidx.profileinstaller.c.k(profile.firstNameFeild);
                        profile.pendingFirstName = androidx.profileinstaller.c.k(profile.lastNameFeild);
                        profile.pendingAddress = androidx.profileinstaller.c.k(profile.middleNameFeild);
                        profile.pendingLastName = androidx.profileinstaller.c.k(profile.addressFeild);
                        profile.selectedState = androidx.profileinstaller.c.k(profile.pinFeild);
                        // Defaults to M, so stateIndex values other than 0, 1 and 2 also send M;
                        // for example, a stateIndex of 1 sends F.
                        String stateIndex = "M";
                        switch (profile.stateIndex) {
                            case 0:
                                stateIndex = "M";
                                break;
                            case 1:
                                stateIndex = "F";
                                break;
                            case 2:
                                stateIndex = "O";
                                break;
                        }

                        // The address uses the fixed country India, the state name in pinText, the
                        // district name in dobText, the addressFeild value and the pin code.
                        AddressDetails addressDetails = new AddressDetails("India", profile.pinText, profile.dobText, profile.pendingLastName,
                                profile.selectedState);
                        // pendingState, pendingDistrict and pendingGender are not set in this
                        // listener, so they carry whatever values the profile already held.
                        AbhaProfile abhaProfile = new AbhaProfile(profile.pendingDob, profile.pendingAddress, profile.pendingFirstName,
                                "", "", stateIndex, profile.pendingState, profile.pendingDistrict,
                                profile.pendingGender, Boolean.FALSE);
                        Volley.newRequestQueue(profile.getApplicationContext());
                        // The same letter goes both to the request and, through abhaProfile, to
                        // the listener that handles its reply.
                        Request<String> jsonObjectRequest = new CreateProfileRequest(profile, new CreateProfileListener(profile, addressDetails, abhaProfile),
                                new CreateProfileErrorListener(profile), stateIndex);

                        // Set retry policy for the request
                        RetryPolicy retryPolicy = new DefaultRetryPolicy(10 * 1000, 1, 1f);
                        // A 10-second initial timeout with one retry.
                        jsonObjectRequest.setRetryPolicy(retryPolicy);
                        // Queued on the request queue held by SecurePreferences for this context.
                        SecurePreferences.getInstance(profile).addToRequestQueue(jsonObjectRequest);


                    } else {


                        profile.pinFeild.setError("invalid pincode");
                        return;
                    }


                }
            }
        }
    }
}
