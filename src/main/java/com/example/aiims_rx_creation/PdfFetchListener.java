/*
 * Receives the Volley result of a PDF request for CreateRxActivity. Both paths hide the progress
 * card and clear FLAG_NOT_TOUCHABLE so the window takes touches again. On success the trimmed PDF
 * string is handed to ViewPdfActivityDrDesk through the AppConfig singleton; on failure a toast
 * and the next-patient dialog with a retry title appear.
 */
package com.example.aiims_rx_creation;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.aiims_rx_creation.activity.ViewPdfActivityDrDesk;
import com.example.aiims_rx_creation.util.AppConfig;

public final class PdfFetchListener implements Response.Listener, Response.ErrorListener {
    public final CreateRxActivity activity;

    public PdfFetchListener(CreateRxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int i = CreateRxActivity.requestCode;
        CreateRxActivity createRxActivity = this.activity;

        Toast.makeText(createRxActivity, "Error fetching PDF", Toast.LENGTH_SHORT).show();
        error.getMessage();
        createRxActivity.progressCard.setVisibility(View.GONE);
        createRxActivity.getWindow().clearFlags((int) WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        createRxActivity.showNextPatientDialog("Failed to Download Rx PDF, Please Retry!");
    }

    @Override
    public final void onResponse(Object obj) {
        String pdfData = (String) obj;
        int i = CreateRxActivity.requestCode;
        CreateRxActivity createRxActivity = this.activity;

        createRxActivity.progressCard.setVisibility(View.GONE);
        // Cleared before the try block, so a failure inside it still leaves the screen touchable.
        createRxActivity.getWindow().clearFlags((int) WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        try {
            // trim removes leading and trailing whitespace from the response before it is stored.
            String cleanPdfData = pdfData.trim();
            Intent intent = new Intent(createRxActivity, ViewPdfActivityDrDesk.class);
            // The PDF string is passed through the singleton, not through an intent extra, so the
            // viewer has to read it from AppConfig.pdfData.
            AppConfig.getInstance().pdfData = cleanPdfData;
            intent.putExtra("reportType", "Rx_report");
            intent.putExtra("entryFrom", "CreateRx");
            createRxActivity.startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
            Toast.makeText(createRxActivity, "Error processing PDF data.", Toast.LENGTH_SHORT).show();
            createRxActivity.showNextPatientDialog("Failed to Download Rx PDF, Please Retry!");
        }
    }
}
