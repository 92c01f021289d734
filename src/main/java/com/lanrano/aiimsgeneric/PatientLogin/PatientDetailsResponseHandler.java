/*
 * Handles the server's answer to a patient lookup for PatientHomeFragment. It reads the "valid"
 * flag and, if set, decrypts "encryptedData" and stores the search value in the fragment's
 * session. The "patientdetails" array is handed to the fragment to parse and select. Every path
 * sets patientListLoaded and ends with onRequestFinished(false), so the fragment is always
 * notified once per response.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A listener whose five Object fields are cast by onResponse, so the order of constructor
 * arguments must match.
 */
public final class PatientDetailsResponseHandler implements Response.Listener {
    /**
     * In constructor order these are cast to PatientHomeFragment, String search value, ArrayList,
     * Integer position and Boolean refresh flag.
     */
    public final Object owner;
    public final Object value;
    public final Object list;
    public final Object date;
    public final Object map;

    public PatientDetailsResponseHandler(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.owner = obj;
        this.value = obj2;
        this.list = obj3;
        this.date = obj4;
        this.map = obj5;
    }

    @Override
    public final void onResponse(Object obj) {
        // The casts run before the try block, so a mismatched argument throws before any fragment
        // state changes.
        PatientHomeFragment fragment = (PatientHomeFragment) this.owner;
        String requestValue = (String) this.value;
        ArrayList patientList = (ArrayList) this.list;
        Integer position = (Integer) this.date;
        Boolean isRefresh = (Boolean) this.map;
        String response = (String) obj;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString yields an empty string when a key is absent, but getString throws if
            // "message" is missing, which sends even a valid response to the catch block.
            String valid = jsonObject.optString("valid");
            String encryptedData = jsonObject.optString("encryptedData");
            String message = jsonObject.getString("message");
            // Only the exact string "1" counts as success; any other value shows the server
            // message.
            if ("1".equals(valid)) {
                String decryptedData = kotlinx.coroutines.e0.p(fragment.getContext(), encryptedData);
                // A null decryption result is turned into an exception so the shared catch block
                // handles it.
                if (decryptedData == null) {
                    throw new Exception("Decryption failed");
                }
                JSONObject decryptedJson = new JSONObject(decryptedData);
                // Saved before the array is checked, so an empty result still records the search
                // value.
                fragment.patientSession.setLastSearchValue(requestValue);
                JSONArray patientDetails = decryptedJson.getJSONArray("patientdetails");
                // An empty array only shows a toast; patientListLoaded is still set true below.
                if (patientDetails.length() == 0) {
                    if (fragment.getContext() != null) {
                        Toast.makeText(fragment.getContext(), "No other record found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The caller's list and the decrypted array go to parsePatientList, and the
                    // same list is then passed to onPatientSelected with the position and refresh
                    // flag.
                    fragment.parsePatientList(patientList, patientDetails);
                    fragment.onPatientSelected(fragment.patientSession, position, patientList, isRefresh);
                }
                fragment.patientListLoaded = true;
                fragment.onRequestFinished(false);
            } else {
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                }
                fragment.patientListLoaded = false;
                fragment.onRequestFinished(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (fragment.getContext() != null) {
                Toast.makeText(fragment.getContext(), "Failed to load patient details", Toast.LENGTH_SHORT).show();
            }
            fragment.patientListLoaded = false;
            fragment.onRequestFinished(false);
        }
    }
}
