/*
 * POST form request that uploads one document image for a request. The parameters are read from
 * the activity when Volley builds the body, so imageData, requestId and slno must already hold the
 * intended values by the time the request is sent.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import java.util.HashMap;
import java.util.Map;

public final class UploadImageRequest extends StringRequest {
    public final DocumentUploadActivity activity;

    public UploadImageRequest(DocumentUploadActivity activity, String uploadUrl, UploadSuccessListener listener, UploadFailureListener errorListener) {
        super(1, uploadUrl, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams() {

        new SecurePreferences(activity, 10);
        HashMap params = new HashMap();

        // Keys are the field names the server receives and must keep this exact spelling,
        // including requestID.
        params.put("ImageData", activity.imageData);
        params.put("hospCode", activity.session.getHospCode());
        params.put("requestID", activity.requestId);
        params.put("slno", activity.slno);
        return (Map)params;
    }
}
