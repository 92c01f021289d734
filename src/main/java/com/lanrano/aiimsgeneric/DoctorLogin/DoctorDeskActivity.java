/*
 * Hosts the web doctor desk in a WebView with JavaScript and DOM storage on, loading the desk page
 * under the app's base URL. The chrome client parks a microphone request from the page, and this
 * activity answers it once the Android permission result arrives, then clears it. The back key
 * steps back through the WebView's history before it leaves the screen.
 */
package com.lanrano.aiimsgeneric.DoctorLogin;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;

/**
 * The web doctor desk. The page may ask for the microphone (DoctorWebChromeClient keeps the
 * request in pendingPermissionRequest until the user answers); DelegatingWebViewClient hides the
 * progress bar when a page has loaded.
 */
public class DoctorDeskActivity extends AppCompatActivity {

    /**
     * Only a permission result carrying this code answers the pending page request; a result with
     * any other code leaves that request waiting.
     */
    public static final int REQUEST_RECORD_AUDIO = 101;

    public WebView webView;
    public ProgressBar progressBar;
    public PermissionRequest pendingPermissionRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_desk_web);
        webView = findViewById(R.id.dd_webview);
        progressBar = findViewById(R.id.dd_progress);
        progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new DelegatingWebViewClient(this, DoctorWebChromeClient.DEFAULT_MODE));
        webView.setWebChromeClient(new DoctorWebChromeClient(this, DoctorWebChromeClient.DEFAULT_MODE));
        webView.loadUrl(AppConstants.BASE_URL + "HISDRDESK/");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO && pendingPermissionRequest != null) {
            // Only the first result is checked, and a grant passes every resource the page asked
            // for. An empty result array, as when the system dialog is cancelled, counts as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pendingPermissionRequest.grant(pendingPermissionRequest.getResources());
            } else {
                pendingPermissionRequest.deny();
            }
            // Cleared once answered, so a later result cannot grant or deny the same page request
            // a second time.
            pendingPermissionRequest = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
