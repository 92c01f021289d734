/*
 * Receives the result of an e-prescription download for a list row and hides that row's progress
 * bar once an answer arrives. A response longer than 15 characters is handed to
 * ErrorHandler.openDocument as the prescription. Shorter responses and network errors show a
 * not-found toast, and errors are also passed to ErrorHandler.handleError.
 */
package com.lanrano.aiimsgeneric.RxView.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

/**
 * This class will listen to the response and error occurred while the e-prescription downloading
 * */
public final class PrescriptionResponseListener implements Response.Listener, Response.ErrorListener {
    public final ProgressBar progressBar;
    public final PrescriptionAdapter adapter;

    public PrescriptionResponseListener(PrescriptionAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }



    @Override
    public void onErrorResponse(VolleyError error){
        Toast.makeText(this.adapter.context, "Prescription not found, pls try after sometime.", Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
        ErrorHandler.handleError(this.adapter.context,error);

    }

    @Override
    public void onResponse(Object response){
        ProgressBar pbTemp = progressBar;
        String data = (String) response;
        PrescriptionAdapter adapter = this.adapter;
        try {
            // Responses of 15 characters or fewer count as no prescription, so an empty or short
            // reply shows the toast instead of opening a document.
            if (data.length() <= 15) {
                Toast.makeText(adapter.context, "Prescription not found, pls try after sometime.", Toast.LENGTH_SHORT).show();
            } else {
                ErrorHandler.openDocument(adapter.context, "prescription", "prescription", (String)data);
            }

            pbTemp.setVisibility(View.GONE);
        } catch (Exception e) {
            pbTemp.setVisibility(View.GONE);
            e.printStackTrace();
        }

    }
}
