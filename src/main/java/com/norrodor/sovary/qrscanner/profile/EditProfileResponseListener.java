/*
 * Reads the body returned for a profile edit. A body with success true replaces the edit screen
 * with ProfileActivity, and success false shows an error toast. If the body has no boolean success
 * field, it is parsed again as an error envelope. When that envelope's isSuccess is 0, the first
 * details message, or else Error.message, is shown.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EditProfileResponseListener implements Response.Listener<String> {
    public final EditAbhaProfileActivity activity;

    public EditProfileResponseListener(EditAbhaProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {
        EditAbhaProfileActivity parent = activity;
        parent.progressDialog.dismiss();
        System.out.println("editprofile" + response.toString());
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getBoolean("success")) {
                Intent intent = new Intent(parent, ProfileActivity.class);
                // The edit screen is finished and ProfileActivity is opened in its place, so back
                // navigation does not return to the edit form.
                parent.finish();
                parent.startActivity(intent);
                Toast.makeText(parent, "Abha Profile Updated SuccessFully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(parent, "Error To Update Abha Profile", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.getInt("isSuccess") == 0) {
                    JSONObject errObj = obj.getJSONObject("Error");
                    if (errObj.has("details")) {
                        JSONArray details = errObj.getJSONArray("details");
                        // An empty details array shows no toast at all.
                        if (details.length() > 0) {
                            Toast.makeText(parent, details.getJSONObject(0).getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(parent, errObj.optString("message", ""), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException ex) {
                Toast.makeText(parent, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }
        }
    }
}
