package com.norrodor.sovary.qrscanner.profile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.GestureDetector;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Shows the card as a PDF returned by a network request. A progress dialog stays up while that
 * request runs.
 */
public class AbhaCardActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_abha_card);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        // The "jass" extra is passed unchanged into the request. The intent must carry extras, or
        // getString is called on null.
        String jass = extras.getString("jass");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        // The dialog is shown before the request is queued so it covers the whole wait. Both
        // listeners receive this activity.
        progressDialog.show();
        Volley.newRequestQueue(getApplicationContext());

        AbhaCardRequest abhaCardRequest = new AbhaCardRequest(new AbhaCardSuccessListener(this),
                new AbhaCardErrorListener(this), jass);
        // Uses a 10000 ms timeout, one retry and a backoff multiplier of 1, so the timeout does
        // not grow: at most two attempts of 10 s each.
        abhaCardRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        SecurePreferences.getInstance(this).addToRequestQueue(abhaCardRequest);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }



    /**
     * Loads pdfData into the viewer. The configuration fields are assigned first because the reset
     * and apply steps below read them back into the view.
     */
    public final void displayPdf(byte[] pdfData) {
        PDFView pdfView = findViewById(ViewIds.pdfView);
        int pageCount = pdfView.getPageCount();
        int totalSize;
        if (pdfView.D) {
            totalSize = pdfView.getHeight();
        } else {
            totalSize = pdfView.getWidth();
        }
        // Viewer configuration for the downloaded PDF bytes
        com.github.barteksc.pdfviewer.d pdfConfig = new com.github.barteksc.pdfviewer.d(pdfView,
                new com.airbnb.lottie.network.c(pdfData, 22));
        pdfConfig.b = false;
        pdfConfig.f = false;
        pdfConfig.c = true;
        pdfConfig.e = 0;
        SecurePreferences pdfCallback = new SecurePreferences(this, pdfView, 7);
        pdfConfig.d = pdfCallback;

        // Reset the viewer before applying the configuration
        pdfView.s();
        PDFView.a(pdfView);
        PDFView.d(pdfView);
        PDFView.e(pdfView);
        PDFView.f(pdfView);
        PDFView.g(pdfView);
        PDFView.h(pdfView);
        PDFView.i(pdfView);

        // Values are read back from the config so the view's gesture handling mirrors what was set
        // above.
        boolean swipeEnabled = pdfConfig.b;
        com.github.barteksc.pdfviewer.c gestureHandler = pdfView.g;
        gestureHandler.e = swipeEnabled;
        boolean doubleTapEnabled = pdfConfig.c;
        GestureDetector gestureDetector = gestureHandler.c;
        // The double-tap listener is attached only when the config enables it. Passing null
        // detaches any earlier listener.
        if (doubleTapEnabled){
            gestureDetector.setOnDoubleTapListener(gestureHandler);
        } else {
            gestureDetector.setOnDoubleTapListener(null);
        }

        PDFView.j(pdfView, pdfConfig.e);
        // Scrolling direction is the inverse of config flag f. Since f is false, pages swipe
        // vertically.
        pdfView.setSwipeVertical(!pdfConfig.f);
        pdfView.G = false;
        PDFView.k(pdfView);
        pdfView.H = true;
        PDFView.b(pdfView);
        PDFView.c(pdfView);

        // Load the document once the view is laid out
        pdfView.post(new com.facebook.common.executors.b(pdfConfig, 10));
    }
}
