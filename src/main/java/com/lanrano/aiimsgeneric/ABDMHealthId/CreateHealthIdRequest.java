package com.lanrano.aiimsgeneric.ABDMHealthId;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * The health-ID creation (ApiUrls.createHealthIdUrl), posted as form fields like the other ABDM
 * requests: the mobile-verified form of CreateHealthID or the Aadhaar-verified form of
 * AadhaarCreateHealthID. A value that was not given is sent empty.
 */
public final class CreateHealthIdRequest extends StringRequest {
    public final Map<String, String> params = new HashMap<>();

    /** CreateHealthID: the mobile-verified form, with the OTP step's transaction id and token. */
    public CreateHealthIdRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                                 String mobile, String firstName, String middleName, String lastName, String address,
                                 String dob, String gender, String healthId, String password, String stateCode,
                                 String districtCode, String txnId, String token, String flag) {
        super(Request.Method.POST, url, listener, errorListener);
        put("mobile", mobile);
        put("firstName", firstName);
        put("middleName", middleName);
        put("lastName", lastName);
        put("address", address);
        put("dob", dob);
        put("gender", gender);
        put("healthId", healthId);
        put("password", password);
        put("stateCode", stateCode);
        put("districtCode", districtCode);
        put("txnId", txnId);
        put("token", token);
        put("flag", flag);
        put("hospCode", AppConstants.HOSP_CODE);
    }

    /** AadhaarCreateHealthID: the Aadhaar-verified form, with the OTP step's transaction id. */
    public CreateHealthIdRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                                 String email, String firstName, String healthId, String lastName, String middleName,
                                 String password, String txnId) {
        super(Request.Method.POST, url, listener, errorListener);
        put("email", email);
        put("firstName", firstName);
        put("healthId", healthId);
        put("lastName", lastName);
        put("middleName", middleName);
        put("password", password);
        put("txnId", txnId);
        put("hospCode", AppConstants.HOSP_CODE);
    }

    private void put(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
