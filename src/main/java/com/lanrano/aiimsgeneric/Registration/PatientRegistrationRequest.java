/*
 * Builds the registration request whose Authorization header is the bearer token stored in the
 * activity's session preferences. Everything else, including the form parameters, URL and retry
 * policy, comes from RegistrationRequestBase.
 */
package com.lanrano.aiimsgeneric.Registration;

import com.android.volley.Response;

/**
 * Registration sent with the session's bearer token.
 */
public final class PatientRegistrationRequest extends RegistrationRequestBase {
    /**
     * Kept so the token can be read from the activity's sessionUtil when the header is built
     * rather than when the request is created.
     */
    public final RegistrationActivity activity;

    public PatientRegistrationRequest(RegistrationActivity activity, String url, Response.Listener<String> listener,
                                      Response.ErrorListener errorListener, String genderCode, String mobileNo,
                                      String patientName, String fatherName, String email, String crNumber, String age,
                                      String address, String countryCode, String districtCode, String stateCode,
                                      String maritalCode) {
        super(url, listener, errorListener, genderCode, mobileNo, patientName, fatherName, email, crNumber, age, address,
                countryCode, districtCode, stateCode, maritalCode);
        this.activity = activity;
    }

    @Override
    public String authorization() {
        // The token is read on every header build, so a token saved to the session after
        // construction is still the one sent.
        return "Bearer " + activity.sessionUtil.getAuthToken();
    }
}
