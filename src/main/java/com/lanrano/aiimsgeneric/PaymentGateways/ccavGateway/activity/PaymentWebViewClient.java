/*
 * A WebView client whose extra behaviour is active only when mode is 0; any other mode defers
 * every callback to the default WebViewClient. In mode 0, owner must be a PaymentResultTask,
 * because its activity is obtained by casting. Page start calls a_2.G0 with that activity. Page
 * finish calls a_2.n and, on the gateway response handler page, injects JavaScript that passes the
 * page HTML to PaymentResponseBridge.processHTML. SSL errors cancel the load and return to the
 * login screen.
 */
package com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;
import com.payu.upisdk.util.a_2;

public final class PaymentWebViewClient extends WebViewClient {


    public final Object owner;
    public final WebView webView;
    /**
     * Only the value 0 adds behaviour; every other value takes the default branches.
     */
    public final int mode;

    public PaymentWebViewClient(Object owner, WebView webView, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (this.mode) {
            case 0:
                // Uses the stored webView rather than the callback's view, so the script below
                // runs in the WebView this client was built for.
                super.onPageFinished(this.webView, url);
                a_2.n();
                // This is a substring match, so the path also matches when it is followed by a
                // query string.
                if (url.contains("/ccavResponseHandler.jsp")) {
                    // Hand the response page's HTML to the JavaScript bridge
                    String builder1 = "javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');";
                    this.webView.loadUrl(builder1);
                }

                break;
            default:
                super.onPageFinished(view, url);
                break;
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (this.mode) {
            case 0:
                super.onPageStarted(view, url, favicon);
                WebViewActivity activity = ((PaymentResultTask) this.owner).activity;
                // Skips the a_2.G0 call once the activity is finishing or destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed())
                    a_2.G0(activity);
                break;
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        switch (this.mode) {
            case 0:
                // Cancelling stops the page load. The login screen is then started and the
                // activity finished, so no payment result from the bridge is ever set on this
                // path.
                handler.cancel();
                WebViewActivity activity = ((PaymentResultTask) this.owner).activity;
                activity.startActivity(new Intent(activity, LoginMainScreenActivity.class));
                activity.finish();
                break;
            default:
                super.onReceivedSslError(view, handler, error);
        }


    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every mode falls through to the default, so the WebView loads all URLs itself.
        switch (this.mode) {
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
