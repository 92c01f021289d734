/*
 * Receives Volley results for PatientHomeFragment requests and writes the outcome back into the
 * fragment's shared state. On success it parses a "features" array, records each featureId in
 * enabledFeatures and reveals the matching view. It sets secondaryDataLoaded and then calls
 * onRequestFinished, so the fragment can check the flags when it is told a request ended. On
 * error, the constructor's type code picks which flag is cleared: 1 for the feature data, any
 * other value for the patient list.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeatureResponseHandler implements Response.Listener, Response.ErrorListener {
    /**
     * Used only by onErrorResponse; onResponse always treats the body as the feature list.
     */
    public final int type;
    public final PatientHomeFragment fragment;

    public FeatureResponseHandler(PatientHomeFragment fragment2, int i) {
        this.type = i;
        this.fragment = fragment2;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Both branches report the error, clear one loaded flag and call onRequestFinished(true).
        // Type 1 clears secondaryDataLoaded; every other type clears patientListLoaded.
        switch (this.type) {
            case 1:
                this.fragment.secondaryDataLoaded = false;
                this.fragment.onRequestFinished(true);
                ErrorHandler.handleError(this.fragment.getContext(), volleyError);
                return;
            default:
                ErrorHandler.handleError(this.fragment.getContext(), volleyError);
                this.fragment.patientListLoaded = false;
                this.fragment.onRequestFinished(true);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast assumes the request delivers a String body; any other type throws here, outside
        // the try block.
        String response = (String) obj;
        PatientHomeFragment fragment = this.fragment;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // If "features" is missing, secondaryDataLoaded is false and errorMessage is set
            // before onRequestFinished runs, so the fragment can read the message when it is
            // notified.
            if (jsonObject.has("features")) {
                JSONArray features = jsonObject.getJSONArray("features");
                // Each entry must be an object with a "featureId" string; if one is not, the catch
                // block runs. Views already revealed and ids already added stay as they are.
                for (int i = 0; i < features.length(); i++) {
                    String featureId = features.getJSONObject(i).getString("featureId");
                    fragment.enabledFeatures.add(featureId);
                    // Ids are compared without regard to case, so "qr" and "QR" both reveal the QR
                    // view. Every id is tested against each code; one not listed here is still
                    // added to enabledFeatures.
                    if (featureId.equalsIgnoreCase("QR")) {
                        PatientHomeFragment.showFeature(fragment.qrFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("EC")) {
                        PatientHomeFragment.showFeature(fragment.ecFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("VR")) {
                        PatientHomeFragment.showFeature(fragment.vrFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("IV")) {
                        PatientHomeFragment.showFeature(fragment.ivFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("OE")) {
                        PatientHomeFragment.showFeature(fragment.oeFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("TR")) {
                        PatientHomeFragment.showFeature(fragment.trFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("LE")) {
                        PatientHomeFragment.showFeature(fragment.leFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("PS")) {
                        PatientHomeFragment.showFeature(fragment.psFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("PV")) {
                        PatientHomeFragment.showFeature(fragment.pvFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("CR")) {
                        PatientHomeFragment.showFeature(fragment.crFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("AP")) {
                        PatientHomeFragment.showFeature(fragment.apFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("FD")) {
                        PatientHomeFragment.showFeature(fragment.fdFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("RX")) {
                        PatientHomeFragment.showFeature(fragment.rxFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("SA")) {
                        PatientHomeFragment.showFeature(fragment.saFeatureView);
                    } else {
                        fragment.saFeatureView.setVisibility(0);
                    }
                    if (featureId.equalsIgnoreCase("DA")) {
                        PatientHomeFragment.showFeature(fragment.daFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("BS")) {
                        PatientHomeFragment.showFeature(fragment.bsFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("MT")) {
                        PatientHomeFragment.showFeature(fragment.mtFeatureView);
                    }
                    // Runs once per entry whatever its id, so any non-empty array reveals the
                    // default view. An empty array leaves it as it was.
                    PatientHomeFragment.showFeature(fragment.defaultFeatureView);
                    if (featureId.equalsIgnoreCase("AB")) {
                        PatientHomeFragment.showFeature(fragment.abFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("ES")) {
                        PatientHomeFragment.showFeature(fragment.esFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("QS")) {
                        PatientHomeFragment.showFeature(fragment.qsFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("TB")) {
                        PatientHomeFragment.showFeature(fragment.tbFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("BT")) {
                        PatientHomeFragment.showFeature(fragment.btFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("PW")) {
                        PatientHomeFragment.showFeature(fragment.pwFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("EV")) {
                        PatientHomeFragment.showFeature(fragment.evFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("VH")) {
                        PatientHomeFragment.showFeature(fragment.vhFeatureView);
                    }
                    if (featureId.equalsIgnoreCase("DS")) {
                        PatientHomeFragment.showFeature(fragment.dsFeatureView);
                    }
                }
                // Set only after every entry has been processed. Here and on parse failure
                // onRequestFinished gets false; the error listener passes true.
                fragment.secondaryDataLoaded = true;
                fragment.onRequestFinished(false);
            } else {
                fragment.secondaryDataLoaded = false;
                fragment.errorMessage = "App functionality, Unable to get App Core functionality. Kindly Retry.";
                fragment.onRequestFinished(false);
            }
        } catch (Exception e) {
            fragment.secondaryDataLoaded = false;
            fragment.onRequestFinished(false);
            e.fillInStackTrace();
        }
    }
}
