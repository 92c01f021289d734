/*
 * Volley listener that reads the doctor features response and reveals the matching cards on
 * DoctorHomeFragment. It parses the body as JSON, walks the features array and maps each
 * featureId, ignoring case, to a card through showCard. It then ends loading and shows the content
 * and footer; any parsing failure goes to fragment.showError.
 */
package com.lanrano.aiimsgeneric.DoctorLogin;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeaturesResponseListener implements Response.Listener{
    public final DoctorHomeFragment fragment;
    public FeaturesResponseListener(DoctorHomeFragment f){
        this.fragment = f;
    }
    @Override
    public void onResponse(Object jsonObject){
        // The response must be a String. The cast sits outside the try, so a different type throws
        // instead of reaching showError.
        String s = (String) jsonObject;
        DoctorHomeFragment fragment = this.fragment;
        try {
            jsonObject = new JSONObject(s);
            // Without a features key no card is shown, yet loading still ends and the content and
            // footer appear.
            if (((JSONObject) jsonObject).has("features")) {
                JSONArray jSONArray = ((JSONObject) jsonObject).getJSONArray("features");
                for (int i = 0; i < jSONArray.length(); i++) {
                    String string = jSONArray.getJSONObject(i).getString("featureId");
                    if (string.equalsIgnoreCase("PS")) {
                        DoctorHomeFragment.showCard(fragment, fragment.psCard);
                    }
                    if (string.equalsIgnoreCase("PV")) {
                        DoctorHomeFragment.showCard(fragment, fragment.pvCard);
                    }
                    if (string.equalsIgnoreCase("TR")) {
                        DoctorHomeFragment.showCard(fragment, fragment.trCard);
                    }
                    if (string.equalsIgnoreCase("OE")) {
                        DoctorHomeFragment.showCard(fragment, fragment.oeCard);
                    }
                    if (string.equalsIgnoreCase("LE")) {
                        DoctorHomeFragment.showCard(fragment, fragment.leCard);
                    }
                    // loadingView is hidden inside the loop, so this only happens when the array
                    // has at least one entry; an unknown id such as XY still triggers it.
                    fragment.loadingView.setVisibility(8);
                    if (string.equalsIgnoreCase("IV")) {
                        DoctorHomeFragment.showCard(fragment, fragment.ivCard);
                    }
                    if (string.equalsIgnoreCase("EC")) {
                        DoctorHomeFragment.showCard(fragment, fragment.ecCard);
                    }
                    if (string.equalsIgnoreCase("DD")) {
                        DoctorHomeFragment.showCard(fragment, fragment.ddCard);
                    }
                    if (string.equalsIgnoreCase("FD")) {
                        DoctorHomeFragment.showCard(fragment, fragment.fdCard);
                    }
                    if (string.equalsIgnoreCase("RX")) {
                        DoctorHomeFragment.showCard(fragment, fragment.rxCard);
                    }
                    // Both extra cards are shown on every pass, whatever the featureId. For
                    // example, features [{featureId: ps}, {featureId: RX}] shows psCard, rxCard
                    // and both extra cards, each extra card twice.
                    DoctorHomeFragment.showCard(fragment, fragment.extraCardE);
                    DoctorHomeFragment.showCard(fragment, fragment.extraCardF);
                }
            }
            fragment.setLoading(false);
            fragment.contentLayout.setVisibility(0);
            fragment.footerLayout.setVisibility(0);
        } catch (Exception e) {
            fragment.showError();
            e.printStackTrace();
        }
    }
}
