/*
 * Starts patient registration when the confirm dialog button is pressed. The constructor captures
 * the form values, and onClick adds the activity's current gender and marital status codes. By
 * mode, it then queues either a BasicAuthRegistrationRequest or a PatientRegistrationRequest
 * through VolleySingleton. Each path pairs its request with a RegistrationResponseListener and a
 * RegistrationErrorListener whose modes match it, so the button disabled here is re-enabled when
 * the reply or the error arrives.
 */
package com.lanrano.aiimsgeneric.Registration;

import android.content.DialogInterface;
import android.view.View;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;

public final class RegistrationConfirmListener
        implements DialogInterface.OnClickListener {

    public final RegistrationActivity activity;
    public final String patientName, fatherName, email, crNumber, address, stateCode, districtCode, countryCode, mobileNo, age;
/**
 * 0 picks the basic-auth request; any other value picks PatientRegistrationRequest.
 */
public final int mode;
    public RegistrationConfirmListener(RegistrationActivity activity, String mobileNo, String patientName, String fatherName, String email, String crNumber, String age, String address, String countryCode, String districtCode, String stateCode,int mode) {
        this.mode=mode;
        this.activity = activity;
        this.mobileNo = mobileNo;
        this.patientName = patientName;
        this.fatherName = fatherName;
        this.email = email;
        this.crNumber = crNumber;
        this.age = age;
        this.address = address;
        this.stateCode = stateCode;
        this.districtCode = districtCode;
        this.countryCode = countryCode;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String mobileNoLoc = this.mobileNo;
        String patientNameLoc = this.patientName;
        String fatherNameLoc = this.fatherName;
        String emailLoc = this.email;
        String crNumberLoc = this.crNumber;
        String ageLoc = this.age;
        String addressLoc = this.address;
        String countryCodeLoc = this.countryCode;
        String districtCodeLoc = this.districtCode;
        String stateCodeLoc = this.stateCode;
        // Gender and marital codes are read from the activity at click time, not at construction,
        // so changes made after the dialog was built are sent.
        String genderCodeLoc = this.activity.genderCode;
        String maritalCodeLoc = this.activity.maritalStatusCode;
        switch (mode){
            case 0:
                executeBasicAuthRequest(activity, mobileNoLoc, patientNameLoc,
                    fatherNameLoc, emailLoc, crNumberLoc, ageLoc, addressLoc,
                    countryCodeLoc, districtCodeLoc, stateCodeLoc,
                    genderCodeLoc, maritalCodeLoc);
                break;
            default:
                executeAuthRequest(activity, mobileNoLoc, patientNameLoc,
                        fatherNameLoc, emailLoc, crNumberLoc, ageLoc, addressLoc,
                        countryCodeLoc, districtCodeLoc, stateCodeLoc,
                        genderCodeLoc, maritalCodeLoc);
        }


    }

    private void executeBasicAuthRequest (RegistrationActivity activity,
                                         String mobileNo, String patientName, String fatherName,
                                         String email, String crNumber, String age, String address,
                                         String countryCode, String districtCode, String stateCode,
                                         String genderCode, String maritalCode) {

        // The button stays disabled and progress visible until RegistrationResponseListener mode 0
        // or RegistrationErrorListener mode 1 resets them, so the form cannot be sent twice
        // meanwhile.
        activity.registerButton.setEnabled(false);
        activity.progressView.setVisibility(View.VISIBLE);
        String url = AppConstants.BASE_URL;
        // Response mode 0 handles this request's reply: fetchPatientDetails on success, or the
        // duplicate and maximum dialogs.
        Response.Listener<String> responseListener = new RegistrationResponseListener(activity, fatherName, mobileNo, countryCode,0);
        Response.ErrorListener errorListener = new RegistrationErrorListener(activity,1);

        // Creating instance of the request
        BasicAuthRegistrationRequest basicAuthRequest = new BasicAuthRegistrationRequest(activity, url, responseListener, errorListener, genderCode, mobileNo, patientName, fatherName, email, crNumber, age, address, countryCode, districtCode, stateCode, maritalCode);
        // Adding request to the queue
        VolleySingleton.getInstance(activity).addToRequestQueue(basicAuthRequest);

    }

    private void executeAuthRequest (RegistrationActivity activity,
                                          String mobileNo, String patientName, String fatherName,
                                          String email, String crNumber, String age, String address,
                                          String countryCode, String districtCode, String stateCode,
                                          String genderCode, String maritalCode) {

        // Same setup as the basic path, but here response mode 1 and error mode 2 undo it.
        activity.registerButton.setEnabled(false);
        activity.progressView.setVisibility(View.VISIBLE);
        String url = AppConstants.BASE_URL;
        Response.Listener<String> responseListener = new RegistrationResponseListener(activity, fatherName, mobileNo, countryCode,1);
        Response.ErrorListener errorListener = new RegistrationErrorListener(activity,2);

        // Creating instance of the request
        PatientRegistrationRequest authRequest = new PatientRegistrationRequest(activity, url, responseListener, errorListener, genderCode, mobileNo, patientName, fatherName, email, crNumber, age, address, countryCode, districtCode, stateCode, maritalCode);
        // Adding request to the queue
        VolleySingleton.getInstance(activity).addToRequestQueue(authRequest);

    }
}
