/*
 * Handles the server's answer to a request update. The answer counts as saved when its "Status" is
 * "1" or missing. A failed save shows a toast, and only a saved accept (status "1") goes on. That
 * path builds a RequestStatusListener for the same request and starts AuthRepository.fetchToken
 * with it inside c 14.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.widget.Toast;

import com.android.volley.Response;
import com.example.aiims_rx_creation.util.AuthRepository;
import com.lanrano.aiimsgeneric.DoctorDesk.adapter.DoctorDeskAdapter;
import com.lanrano.aiimsgeneric.DoctorDesk.adapter.RequestStatusListener;
import com.lanrano.aiimsgeneric.DoctorDesk.model.DoctorDeskRequest;

import org.json.JSONObject;

/**
 * Answer to a request update (DoctorDeskAdapter.submitResponse / updateRemark). An accepted request
 * ("1") goes on to notify the patient once a token is there (platforminfo.c 14).
 */
public final class JsonPostResponseListener implements Response.Listener<String> {
    public final DoctorDeskAdapter adapter;
    public final DoctorDeskRequest request;
    public final String status;

    public JsonPostResponseListener(DoctorDeskAdapter adapter, DoctorDeskRequest request, String status) {
        this.adapter = adapter;
        this.request = request;
        this.status = status;
    }

    @Override
    public void onResponse(String response) {
        boolean saved;
        try {
            // A body that is not a JSON object counts as failure; for example, {"Status":"0"}
            // fails and {} succeeds.
            saved = new JSONObject(response).optString("Status", "1").equalsIgnoreCase("1");
        } catch (Exception e) {
            saved = false;
        }
        if (!saved) {
            Toast.makeText(adapter.context, "Unable to update the request.", Toast.LENGTH_SHORT).show();
            return;
        }
        // updateRemark passes a null status and a reject passes "4", so neither reaches this
        // branch.
        if ("1".equals(status)) {
            RequestStatusListener statusListener = new RequestStatusListener(adapter, request, request);
            new AuthRepository(adapter.context).fetchToken(new com.google.firebase.platforminfo.c(statusListener, 14));
        }
    }
}
