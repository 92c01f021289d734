/*
 * Reuses the doctor-desk web layout to show a map search for the app's name in a WebView with
 * JavaScript turned on.
 */
package com.lanrano.aiimsgeneric.DoctorLogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;

/** The hospital's location on a map page, in a WebView. */
public class HPMapsGoogleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_doctor_desk_web, container, false);
        WebView webView = view.findViewById(R.id.dd_webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing each
        // link to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The app name is URI-encoded into the query, so a name with spaces reaches the map search
        // as one %20-joined query value.
        webView.loadUrl("https://www.google.com/maps/search/?api=1&query=" + android.net.Uri.encode(AppConstants.appName));
        return view;
    }
}
