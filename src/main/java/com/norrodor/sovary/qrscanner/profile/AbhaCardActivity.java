/*
 * Screen that downloads a card PDF and shows it in a PDFView. onCreate reads the "jass" string
 * extra and shows a progress dialog. It then builds an AbhaCardRequest whose success and error
 * listeners are both given this activity, and sends it through the queue held by the
 * SecurePreferences singleton. displayPdf takes the downloaded bytes and configures the viewer to
 * render them.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.github.barteksc.pdfviewer.PDFView;

public class AbhaCardActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_abha_card);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras; getExtras() returns null otherwise and this line
        // would throw.
        String jass = extras.getString("jass");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        progressDialog.show();
        Volley.newRequestQueue(getApplicationContext());

        AbhaCardRequest abhaCardRequest = new AbhaCardRequest(new AbhaCardSuccessListener(this),
                new AbhaCardErrorListener(this), jass);
        // The 10000 ms timeout allows one retry, and a backoff multiplier of 1 grows the timeout
        // by itself, so the retry waits 10000 + 10000 × 1 = 20000 ms.
        abhaCardRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        SecurePreferences.getInstance(this).addToRequestQueue(abhaCardRequest);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }



    /**
     * Loads pdfData into the viewer.
     */
    public final void displayPdf(byte[] pdfData) {
        // pdfData is expected to hold the complete PDF document; the viewer is the one laid out
        // under ViewIds.pdfView.
        PDFView pdfView = findViewById(ViewIds.pdfView);
        int pageCount = pdfView.getPageCount();
        int totalSize;
        if (pdfView.isSwipeVertical()) {
            totalSize = pdfView.getHeight();
        } else {
            totalSize = pdfView.getWidth();
        }
        // Viewer configuration for the downloaded PDF bytes: no swipe, double tap on, first page,
        // pages scroll vertically
        PDFView.Configurator pdfConfig = pdfView.fromBytes(pdfData)
                .enableSwipe(false)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0);
        // A SecurePreferences instance built with this activity, the viewer and the value 7 is
        // registered as the load-complete callback of the configuration.
        SecurePreferences pdfCallback = new SecurePreferences(this, pdfView, 7);
        pdfConfig.onLoad(pdfCallback);
        // Annotations are left out of the rendering, while antialiasing smooths the drawn page
        // content.
        pdfConfig.enableAnnotationRendering(false).enableAntialiasing(true);

        // Load the document once the view is laid out
        pdfConfig.load();
    }
}
