/*
 * Handles the PDF fetch for a prescription row. On success the trimmed response text goes to
 * PatientDetailsActivity.openReport under the name Rx_report; on failure a toast is shown. The
 * row's loader overlay is hidden in both cases.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.aiims_rx_creation.activity.PatientDetailsActivity;

public final class PdfResponseListener2 implements Response.Listener, Response.ErrorListener {

        public final RxListAdapter adapter;
        public final CardView loaderOverlay;

        public PdfResponseListener2(RxListAdapter outerAdapter, CardView loaderOverlay) {
            this.adapter = outerAdapter;
            this.loaderOverlay = loaderOverlay;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // A network error shows a toast and hides the overlay; nothing is opened.
            Context context = adapter.context;
            Toast.makeText(context, "Error fetching PDF", Toast.LENGTH_SHORT).show();
            error.getMessage();
            loaderOverlay.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(Object response) {
            CardView loader = loaderOverlay;
            String responseString = (String) response;

            RxListAdapter parentAdapter = adapter;
            try {
                String base64Pdf = responseString.trim();
                // itemListener must be a PatientDetailsActivity; a failed cast or an exception
                // from openReport falls into the catch and shows "Error processing PDF data."
                PatientDetailsCallback listener = parentAdapter.itemListener;
                ((PatientDetailsActivity) listener).openReport(base64Pdf, "Rx_report");
            } catch (Exception e) {
                e.getMessage();
                Context context = parentAdapter.context;
                Toast.makeText(context, "Error processing PDF data.", Toast.LENGTH_SHORT).show();
            } finally {
                // The finally block hides the overlay on both the success path and the
                // caught-error path.
                loader.setVisibility(View.GONE);
            }
        }
    }
