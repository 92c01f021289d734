/*
 * Shows a prescription report in a WebView and lets the user print it. onCreate builds the address
 * from the report base URL and the caller's "params" extra. It configures the WebView with
 * JavaScript, DOM storage, zoom, no caching and no cross access from file URLs, then loads it.
 * Nothing loads if there is no intent. takeScreenshot reads the same wb field, so it prints
 * whatever page is loaded at that moment.
 */
package com.lanrano.aiimsgeneric.webprescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanrano.aiimsgeneric.AppWebViewClient;
import com.lanrano.aiimsgeneric.util.ApiUrls;
import com.lanrano.aiimsjammu.R;

public class ViewPrescriptionActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public WebView wb;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_view_web_prescription);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_prescription));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        wb = (WebView) findViewById(R.id.wb_prescription);
        Intent intent = getIntent();
        if (intent != null) {
            String stringExtra = intent.getStringExtra("params");
            WebView webView = wb;
            Integer environment = ApiUrls.ENVIRONMENT;
            // Params are appended after an ampersand, e.g. "id=5" gives the base URL + "&id=5"; a
            // missing extra joins as the text "null".
            String url = com.lanrano.aiimsgeneric.util.AppConstants.prescriptionReportUrl + "&"
                    + stringExtra;
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setSaveFormData(true);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setSupportMultipleWindows(true);
            // Pinch zoom works, but the on-screen zoom buttons are hidden.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // Set before loadUrl so the client also handles the first page load.
            webView.setWebViewClient(new AppWebViewClient(this, 1));
            webView.getSettings().setSaveFormData(true);
            // Cache mode 2 is LOAD_NO_CACHE: every load goes to the network, so the report is
            // never served from a stored copy.
            webView.getSettings().setCacheMode(2);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.loadUrl(url);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    /**
     * Takes a View so it can serve as a layout click handler. It sends the WebView's current page
     * to the system print service rather than capturing an image.
     */
    public void takeScreenshot(View view) {
        WebView webView = wb;
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter createPrintDocumentAdapter = webView.createPrintDocumentAdapter();
        // The job name is the app name with "Print" appended, e.g. an app name of "Clinic" gives
        // "ClinicPrint".
        String str = getString(com.lanrano.aiimsjammu.R.string.app_name) + "Print";

        // If the print service is unavailable, nothing happens; default attributes let the print
        // dialog choose paper and layout.
        if (printManager != null) {
            printManager.print(str, createPrintDocumentAdapter, new PrintAttributes.Builder().build());
        }
    }
}
