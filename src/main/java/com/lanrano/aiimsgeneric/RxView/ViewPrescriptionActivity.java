/*
 * Shows a printable prescription in a WebView and can pass it to the system print service.
 * onCreate builds the URL from the base URL, a fixed print-action path and the caller's params
 * extra, configures the WebView and loads the page. Page events go to a DelegatingWebViewClient
 * built with this activity. takeScreenshot later prints whatever the WebView has rendered.
 */
package com.lanrano.aiimsgeneric.RxView;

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

import com.lanrano.aiimsgeneric.DoctorLogin.DelegatingWebViewClient;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;

/**
 * This class loads the  URL from Bundle and loads the same to webview
 *
 * */
public class ViewPrescriptionActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_web_prescription);
        progressBar = findViewById(R.id.pb);
        Toolbar mToolBar = findViewById(R.id.toolbar_prescription);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = findViewById(R.id.wb_prescription);
        Intent callingActivity = getIntent();
        // If there is no intent, url stays empty and nothing is loaded, leaving the WebView blank.
        String params = "", url = "";
        if (callingActivity != null) {
            params = callingActivity.getStringExtra("params");
            // The params extra is appended after the & as given, so the caller supplies it as
            // ready query text.
            url = AppConstants.BASE_URL + "HISDRDESK/new_opd/transaction/DoctorDeskAction.cnt?hmode=MOBILEPRINTPRESC&" + params;
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setSaveFormData(true);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setAllowFileAccess(true);
            // Pages from file URLs may not read other files or cross-origin content, while general
            // file and content access stays enabled.
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setSupportMultipleWindows(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);


            webView.setWebViewClient(new DelegatingWebViewClient(this, 2));

            webView.getSettings().setSaveFormData(true);
            // LOAD_NO_CACHE fetches the prescription from the network on every load instead of
            // showing a cached copy.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.loadUrl(url);


        }


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sends the current WebView content to the Android print framework as a job named from the app
     * name followed by Print.
     */
    public void takeScreenshot(View view) {
        final WebView mWebView = webView;
        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = mWebView.createPrintDocumentAdapter();
        String jobName = getString(com.lanrano.aiimsjammu.R.string.app_name) + "Print";
        // getSystemService may return null when no print service exists, in which case nothing is
        // printed.
        if (printManager != null) {
            printManager.print(jobName, printAdapter,
                    new PrintAttributes.Builder().build());
        }

    }
}
