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
 * Shows a report or prescription PDF of the doctor desk. The PDF arrives through AppConfig:
 * pdfPath (from the patient details screen, extra entryFrom "Demographic") or pdfData (from the
 * report lists), each an address to fetch the PDF from, a file path, or the PDF itself in base64.
 * Extras: reportType, entryFrom.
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

        // The patient details screen passes its PDF as pdfPath, the report lists as pdfData.
        AppConfig config = AppConfig.getInstance();
        String source = "Demographic".equals(entryFrom) ? config.pdfPath : config.pdfData;
        if (source == null || source.trim().isEmpty()) {
            showError();
        } else if (source.startsWith("http://") || source.startsWith("https://")) {
            AppHelper.getInstance(this).addToRequestQueue(new PdfDownloadRequest(this, source.trim()));
        } else if (new File(source).isFile()) {
            pdfView.fromFile(new File(source)).enableSwipe(true).enableDoubletap(true).defaultPage(0).load();
        } else {
            try {
                showPdf(Base64.decode(source, Base64.DEFAULT));
            } catch (IllegalArgumentException e) {
                showError();
            }
        }
    }

    public final void showPdf(byte[] pdfBytes) {
        pdfView.fromBytes(pdfBytes).enableSwipe(true).enableDoubletap(true).defaultPage(0).load();
    }

    public final void showError() {
        Toast.makeText(this, "No PDF data available.", Toast.LENGTH_SHORT).show();
    }
}
