package com.lanrano.aiimsgeneric.TariffEnquiry;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Answer of the token service for the tariff screen: with the token, the tariff list is fetched.
 */
public final class TokenResponseListener implements Response.Listener<String> {
    public final TariffActivity activity;

    public TokenResponseListener(TariffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            String token = new JSONObject(response).getString("token");
            activity.fetchTariffs(token);
        } catch (Exception e) {
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, "Something went wrong, please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
