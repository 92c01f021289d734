/*
 * Handles the reply to a PDF request. It parses the body as a JSON array and passes the base64
 * PDFDATA of the first element to the patient details activity; otherwise it shows a toast.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.aiims_rx_creation.activity.PatientDetailsActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PdfResponseListener implements Response.Listener<String>, Response.ErrorListener {

    public final InvestigationAdapter2 adapter;
    public final CardView loaderCard;

    public PdfResponseListener(InvestigationAdapter2 adapter, CardView loaderCard) {
        this.adapter = adapter;
        this.loaderCard = loaderCard;
    }

    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.adapter.context, "Error fetching PDF", Toast.LENGTH_SHORT).show();
        error.getMessage();
        loaderCard.setVisibility(View.GONE);
    }

    public void onResponse(String response) {

        String pdfBase64 = null;
        try {
            JSONArray array = new JSONArray(response);
            // Only the first element is read. An empty array, or a first element without PDFDATA,
            // shows the same not-available toast.
            if (array.length() > 0) {
                JSONObject obj = array.getJSONObject(0);
                if (obj.has("PDFDATA")) {
                    pdfBase64 = obj.getString("PDFDATA");
                    ((PatientDetailsActivity) adapter.callback).openReport(pdfBase64, "investigation_report");
                } else {
                    Toast.makeText(this.adapter.context, "PDF data not available.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.adapter.context, "PDF data not available.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Catches any exception, including malformed JSON or a callback that is not a
            // PatientDetailsActivity.
            e.getMessage();
            Toast.makeText(this.adapter.context, "Error processing PDF data.", Toast.LENGTH_SHORT).show();
        } finally {
            // The loader card is hidden on every path, success or failure.
            loaderCard.setVisibility(View.GONE);
        }
    }
}
