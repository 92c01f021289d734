package com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity;

/**
 * Stand-in for the card gateway's checkout step. The real step encrypts the amount with the
 * gateway's RSA key (WebViewActivity.response) and opens the gateway's page in a WebView, whose
 * PaymentWebViewClient hands the result page to PaymentResponseBridge. No gateway is reachable
 * from this build, so the task answers "not paid": it hands the bridge a failure page, which
 * returns the "Failure" status to the paying screen.
 */
public final class PaymentResultTask {
    public final WebViewActivity activity;

    public PaymentResultTask(WebViewActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        new PaymentResponseBridge(this).processHTML("<html><body>Failure</body></html>");
    }
}
