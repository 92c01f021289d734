/*
 * Displays one PDF file given by its path. When no usable file is found, it shows a short toast
 * and closes itself. The up arrow also closes it.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.lanrano.aiimsjammu.R;

import java.io.File;

/**
 * Shows a saved PDF (lab report, discharge summary, bill, e-visit document). The caller saves the
 * file first and passes its absolute path as the "imagepath" extra.
 */
public class ViewPdfLabReportActivity extends AppCompatActivity {
    public PDFView pdfView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lab_activity_view_pdf);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        pdfView = findViewById(R.id.lab_pdf_view);
        String path = getIntent().getStringExtra("imagepath");
        File file = path == null ? null : new File(path);
        // A missing extra, or a path to a file that does not exist, ends the screen; the return
        // keeps onCreate from reaching the viewer with no file.
        if (file == null || !file.exists()) {
            Toast.makeText(this, "Report not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Opens at the first page, with swiping between pages.
        pdfView.fromFile(file)
                .enableSwipe(true)
                .defaultPage(0)
                .load();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
