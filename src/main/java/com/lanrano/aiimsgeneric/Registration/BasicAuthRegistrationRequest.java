/*
 * Builds the registration request whose Authorization header carries Basic credentials taken from
 * SecretManager instead of a session token. All form handling comes from RegistrationRequestBase;
 * this class only supplies the header value, which RegistrationRequestBase.getHeaders reads each
 * time Volley asks for headers.
 */
package com.lanrano.aiimsgeneric.Registration;

import android.util.Base64;

import com.android.volley.Response;
import com.lanrano.nativelib.SecretManager;

import java.nio.charset.StandardCharsets;

/**
 * Registration sent with the app's Basic credentials (no patient session yet).
 */
public final class BasicAuthRegistrationRequest extends RegistrationRequestBase {

    public BasicAuthRegistrationRequest(RegistrationActivity activity, String url, Response.Listener<String> listener,
                                        Response.ErrorListener errorListener, String genderCode, String mobileNo,
                                        String patientName, String fatherName, String email, String crNumber, String age,
                                        String address, String countryCode, String districtCode, String stateCode,
                                        String maritalCode) {
        super(url, listener, errorListener, genderCode, mobileNo, patientName, fatherName, email, crNumber, age, address,
                countryCode, districtCode, stateCode, maritalCode);
    }

    @Override
    public String authorization() {
        // Username and password are joined with a colon and encoded as UTF-8 bytes before Base64,
        // in the usual Basic scheme form.
        String credentials = SecretManager.getUsername() + ":" + SecretManager.getPassword();
        // NO_WRAP keeps the Base64 text on one line, because a line break inside a header value
        // would corrupt the request; for example the pair "a:b" gives "Basic YTpi".
        return "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
