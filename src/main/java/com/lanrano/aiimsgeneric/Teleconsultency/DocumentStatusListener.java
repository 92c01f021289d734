/*
 * Parses a document status response for one request and flags which of three document slots are
 * uploaded, then shows a check icon on each flagged slot's button. The response is a JSON object
 * keyed by the request id, mapping to an array of entries that each carry a slno. The flags live
 * on the activity and are only ever set to 1 here, never cleared.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import com.android.volley.Response;
import com.lanrano.aiimsjammu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DocumentStatusListener implements Response.Listener {
    public final DocumentUploadActivity activity;
    public final String requestId;

    public DocumentStatusListener(DocumentUploadActivity activity, String requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public final void onResponse(Object obj) {

        String response = (String)obj;

        String t = this.requestId;
        DocumentUploadActivity thisActivity = this.activity;

        try {
            // A response without the request id as a key throws JSONException, which leaves all
            // flags and icons unchanged.
            JSONArray jObj = new JSONObject(response).getJSONArray(t);


            for (int i = 0; i < jObj.length(); i++) {
                JSONObject obj1 = jObj.getJSONObject(i);
                String slno = obj1.getString("slno");
                // This key must be present: getString throws when it is absent, which aborts the
                // loop and the icon updates.
                obj1.getString("isDocUploaded");

                // A slot is flagged from its slno alone; an entry with slno 2 sets doc2Uploaded to
                // 1, and values outside 1 to 3 are ignored.
                if (slno.equalsIgnoreCase("1")) {
                    thisActivity.doc1Uploaded = 1;
                }

                if (slno.equalsIgnoreCase("2")) {
                    thisActivity.doc2Uploaded = 1;
                }

                if (slno.equalsIgnoreCase("3")) {
                    thisActivity.doc3Uploaded = 1;
                }

            }

            // Icons follow the flags, so a slot flagged by an earlier response keeps its check
            // icon.
            if (thisActivity.doc1Uploaded == 1) {
                thisActivity.doc1Button.setImageResource(R.drawable.right);
            }

            if (thisActivity.doc2Uploaded == 1) {
                thisActivity.doc2Button.setImageResource(R.drawable.right);
            }

            if (thisActivity.doc3Uploaded == 1) {
                thisActivity.doc3Button.setImageResource(R.drawable.right);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
