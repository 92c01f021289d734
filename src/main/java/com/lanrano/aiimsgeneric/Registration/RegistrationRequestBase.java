/*
 * Holds the registration form as POST parameters and sends them to the registration path under the
 * caller's base URL. Subclasses supply only authorization(), and getHeaders calls it each time
 * Volley builds the request, so the credential is read at send time. The hospital code is fixed
 * from AppConstants; all other values are stored exactly as passed, including empty strings.
 */
package com.lanrano.aiimsgeneric.Registration;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.RetryPolicies;

import java.util.HashMap;
import java.util.Map;

/**
 * The registration form sent as POST parameters to the registration service below the given base
 * address; the two subclasses differ only in the Authorization header.
 */
public abstract class RegistrationRequestBase extends StringRequest {
    public final Map<String, String> params = new HashMap<>();

    protected RegistrationRequestBase(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                                      String genderCode, String mobileNo, String patientName, String fatherName, String email,
                                      String crNumber, String age, String address, String countryCode, String districtCode,
                                      String stateCode, String maritalCode) {
        // The full address is the given base URL followed by REGISTRATION_PATH, so the base must
        // not already include that path.
        super(Request.Method.POST, url + AppConstants.REGISTRATION_PATH, listener, errorListener);
        params.put("hospCode", AppConstants.HOSP_CODE);
        params.put("genderCode", genderCode);
        params.put("mobileNo", mobileNo);
        params.put("patName", patientName);
        params.put("fatherName", fatherName);
        params.put("email", email);
        params.put("crNo", crNumber);
        params.put("age", age);
        params.put("address", address);
        params.put("countryCode", countryCode);
        params.put("districtCode", districtCode);
        params.put("stateCode", stateCode);
        params.put("maritalStatusCode", maritalCode);
        // Set here so both subclasses share one retry policy without having to set it themselves.
        setRetryPolicy(RetryPolicies.DEFAULT);
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley form-encodes this map into the POST body, so every parameter set in the
        // constructor is sent.
        return params;
    }

    public abstract String authorization();

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // A new map with only the Authorization entry is returned, so no other custom headers are
        // added.
        headers.put("Authorization", authorization());
        return headers;
    }
}
