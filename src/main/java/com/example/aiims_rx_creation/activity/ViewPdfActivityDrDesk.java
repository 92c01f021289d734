package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.util.AppConfig;
import com.example.aiims_rx_creation.util.AppHelper;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

/**
 * Shows a report or prescription PDF of the doctor desk. The PDF arrives through AppConfig: a
 * file path (pdfPath, from the patient details screen) or the answer of the PDF request (pdfData):
 * an address to fetch the PDF from, or the PDF itself in base64. Extras: reportType, entryFrom.
 */
public class ViewPdfActivityDrDesk extends AppCompatActivity {

    public PDFView pdfView;
    public String reportType;
    public String entryFrom;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_viewpdf_drdesk);
        pdfView = findViewById(ViewIds.pdfView);
        reportType = getIntent().getStringExtra("reportType");
        entryFrom = getIntent().getStringExtra("entryFrom");

        AppConfig config = AppConfig.getInstance();
        String path = config.pdfPath;
        String data = config.pdfData;
        if ("Demographic".equals(entryFrom) && path != null && !path.isEmpty()) {
            pdfView.fromFile(new File(path)).enableSwipe(true).enableDoubletap(true).defaultPage(0).load();
        } else if (data != null && (data.startsWith("http://") || data.startsWith("https://"))) {
            AppHelper.getInstance(this).addToRequestQueue(new PdfDownloadRequest(this, data));
        } else if (data != null && !data.isEmpty()) {
            try {
                showPdf(Base64.decode(data, Base64.DEFAULT));
            } catch (IllegalArgumentException e) {
                showError();
            }
        } else {
            showError();
        }
    }

    public final void showPdf(byte[] pdfBytes) {
        pdfView.fromBytes(pdfBytes).enableSwipe(true).enableDoubletap(true).defaultPage(0).load();
    }

    public final void showError() {
        Toast.makeText(this, "No PDF data available.", Toast.LENGTH_SHORT).show();
    }
}
