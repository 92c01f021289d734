/*
 * Builds a form from nine launch extras and posts it to the hospital's MobileRequest.jsp in a
 * full-screen WebView with JavaScript on. DelegatingWebViewClient watches the page's later
 * redirects.
 */
package com.lanrano.aiimsgeneric.PaymentGateways.sbigateway;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsgeneric.DoctorLogin.DelegatingWebViewClient;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.nio.charset.StandardCharsets;

/**
 * The SBI gateway screen that SecurePreferences kind 9 opens: posts the bill's details to the
 * hospital's gateway page and lets DelegatingWebViewClient (gateway redirection mode) hand the
 * outcome of MobileSucess.jsp / MobileError.jsp back to the launcher.
 */
public class GatewayWebViewActivity extends AppCompatActivity {

    public Intent launchIntent;
    public String serviceType;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchIntent = getIntent();
        // merchant_param4 is kept as the service type and is also sent in the form.
        serviceType = launchIntent.getStringExtra("merchant_param4");
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new DelegatingWebViewClient(this, DelegatingWebViewClient.WebViewClientMode.getAIIMS_CHARGES_PAY_GATEWAY_REDIRECTION()));
        setContentView(webView);

        Uri.Builder form = new Uri.Builder();
        // Missing extras are sent as empty values: with amount "250" and no email, the query holds
        // amount=250 and an emailId= with nothing after it.
        for (String key : new String[] {"transactionId", "amount", "fname", "lname", "emailId", "mobileNo", "address", "billReqNo", "merchant_param4"}) {
            String value = launchIntent.getStringExtra(key);
            form.appendQueryParameter(key, value == null ? "" : value);
        }
        // postUrl sends the encoded query as the POST body, so the fields arrive form-encoded.
        webView.postUrl(AppConstants.BASE_URL + "HisServicesMobileApp/jsp/MobileRequest.jsp",
                form.build().getEncodedQuery().getBytes(StandardCharsets.UTF_8));
    }
}
