/*
 * Volley's failure callback for the prescription save: it always dismisses the progress dialog
 * from saveRx first and ends with the same short toast, whatever the cause.
 */
package com.example.aiims_rx_creation;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SaveErrorListener implements Response.ErrorListener {
    private final ProgressDialog progressDialog;
    private final CreateRxActivity activity;

    public SaveErrorListener(CreateRxActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.progressDialog.dismiss();
        String volleyMessage = error.toString();
        CreateRxActivity activity = this.activity;

        NetworkResponse networkResponse = error.networkResponse;

        // networkResponse is null when no HTTP response arrived, for example on a timeout or with
        // no connection, and in that case the status and body are skipped.
        if (networkResponse != null) {
            int statusCode = networkResponse.statusCode;
            byte[] volleyBody = networkResponse.data;

            new String(volleyBody);
        }

        Toast.makeText(activity, "Failed to save data", Toast.LENGTH_SHORT).show();
        error.fillInStackTrace();
    }
}
