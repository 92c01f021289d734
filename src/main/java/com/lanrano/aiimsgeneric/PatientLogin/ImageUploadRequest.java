/*
 * POST that uploads a profile picture as form fields: getParams, which Volley calls when it
 * encodes the body, sends the hospital code, the CR and mobile numbers from the fragment's
 * session, and the image as a PNG data URI.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"RedundantThrows", "unused"})
public final class ImageUploadRequest extends StringRequest {
    public final PatientProfileFragment fragment;
    public final String imageBase64;

    public ImageUploadRequest(PatientProfileFragment fragment, final String url, final UploadResponseListener listener,
                       final UploadErrorListener errorListener, final String imageBase64) {
        super(Method.POST, url, listener, errorListener);
        this.fragment = fragment;
        this.imageBase64 = imageBase64;
    }

    @Override
    public final Map<String,String> getParams() {
        HashMap<String,String> params = new HashMap<>();
        params.put("hospCode", AppConstants.HOSP_CODE);
        params.put("crNo", fragment.patientSession.getCrNo());
        params.put("mobileNo", fragment.patientSession.getMobileNo());
        // imageBase64 must hold bare base64, since the data-URI prefix is added here.
        params.put("imageFile","data:image/png;base64,"+imageBase64);
        return params;
    }
}
