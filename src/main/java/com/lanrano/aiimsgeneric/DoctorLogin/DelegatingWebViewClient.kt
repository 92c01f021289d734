/*
 * Handles WebView callbacks for three hosting screens. Each callback picks its behaviour from the
 * integer mode fixed at construction and casts the untyped host to the activity that mode expects.
 * In gateway mode it watches page loads for the server's success or error page, or a load error,
 * then copies the outcome into a result intent with values from the launching intent and finishes
 * the activity. The other two modes keep every link inside the same WebView, hide the host's
 * progress bar when a page finishes and ask the user before going past a certificate error.
 * Unlisted mode values fall through to the base WebViewClient behaviour.
 */
package com.lanrano.aiimsgeneric.DoctorLogin

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lanrano.aiimsgeneric.PaymentGateways.sbigateway.GatewayWebViewActivity
import com.lanrano.aiimsgeneric.RxView.SslDialogClickListener
import com.lanrano.aiimsgeneric.RxView.ViewPrescriptionActivity
import com.lanrano.aiimsgeneric.util.AppConstants

import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Objects

/**
 * The host must be the activity matching the mode: DoctorDeskActivity for DEFAULT_MODE,
 * GatewayWebViewActivity for AIIMS_CHARGES_PAY_GATEWAY_REDIRECTION and ViewPrescriptionActivity
 * for AIIMS_PAYMENT_REDIRECTION. Any other type throws ClassCastException in the first callback
 * that casts it.
 */
class DelegatingWebViewClient(val host: Any, val mode: Int) : WebViewClient() {

    /**
     * No mode changes page-start handling, so every value reaches the base implementation.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {

        when(mode) {
            else ->{
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    /**
     * Only gateway mode inspects the finished URL. The two other known modes just hide their
     * host's progress bar, and unknown modes do nothing beyond the base call.
     */
    override fun onPageFinished(view: WebView, url: String) {

        when(mode) {
            WebViewClientMode.AIIMS_CHARGES_PAY_GATEWAY_REDIRECTION ->{
                val activity = host as GatewayWebViewActivity
                // These values come from the activity's current intent and are null when an extra
                // is missing, in which case null is copied into the result unchanged.
                val transactionId = activity.intent.getStringExtra("transactionId")
                val crNo = activity.intent.getStringExtra("merchant_param1")
                val amount = activity.intent.getStringExtra("amount")
                val firstName = activity.intent.getStringExtra("fname")
                val lastName = activity.intent.getStringExtra("lname")
                val emailId = activity.intent.getStringExtra("emailId")
                val time: Date = Calendar.getInstance().time
                // The transaction date is the device's local date at the moment the page finishes,
                // written as two-digit day, two-digit month and four-digit year joined by dashes.
                val txnDate = SimpleDateFormat("dd-MM-yyyy").format(time)
                val baseUrl = AppConstants.BASE_URL
                // Report the payment result to the caller once the gateway reaches its success or error page
                if (url.contains(baseUrl + "HisServicesMobileApp/jsp/MobileSucess.jsp")) {
                    try {
                        Bundle().putString("paymentStatus", "success")
                        val uri = Uri.parse(url)
                        uri.getQueryParameter("orderId")
                        uri.getQueryParameter("SBIReferenceId")
                        uri.getQueryParameter("status")
                        val amountCollected = uri.getQueryParameter("amount")
                        uri.getQueryParameter("payMode")
                        uri.getQueryParameter("bankCode")
                        val bankRefNo = uri.getQueryParameter("bankReferenceNo")
                        uri.getQueryParameter("reason")
                        val returnIntent = Intent()
                        returnIntent.putExtra("bankrefno", bankRefNo)
                        // requestCode is read from launchIntent, not from intent. It falls back to
                        // 1002 when absent and is echoed back in every result this class builds.
                        returnIntent.putExtra(
                            "requestCode",
                            activity.launchIntent.getIntExtra("requestCode", 1002)
                        )
                        returnIntent.putExtra("amountCollected", amountCollected)
                        returnIntent.putExtra("txnid", transactionId)
                        returnIntent.putExtra("crno", crNo)
                        returnIntent.putExtra("amt", amount)
                        returnIntent.putExtra("fname", firstName)
                        returnIntent.putExtra("lname", lastName)
                        returnIntent.putExtra("emailId", emailId)
                        returnIntent.putExtra("paymode", "Mobile Payment Gateway")
                        returnIntent.putExtra("txndate", txnDate)
                        returnIntent.putExtra("servicetype", activity.serviceType)
                        returnIntent.putExtra("status", "Success")
                        // The result code is RESULT_OK on every path in this class, including
                        // failure and pending, so the outcome travels only in the "status" extra.
                        activity.setResult(Activity.RESULT_OK, returnIntent)
                        activity.finish()
                    } catch (e: Exception) {
                        e.fillInStackTrace()
                        val returnIntent = Intent()
                        returnIntent.putExtra(
                            "requestCode",
                            activity.launchIntent.getIntExtra("requestCode", 1002)
                        )
                        returnIntent.putExtra("servicetype", activity.serviceType)
                        returnIntent.putExtra("status", "Pending")
                        activity.setResult(Activity.RESULT_OK, returnIntent)
                        activity.finish()
                    }
                } else if (url.contains(baseUrl + "HisServicesMobileApp/jsp/MobileError.jsp")) {
                    try {
                        // The reason is everything after the last '=' in the whole URL. For
                        // example, "...MobileError.jsp?orderId=7&reason=Timeout" gives "Timeout".
                        // With no '=' at all, lastIndexOf returns -1 and the whole URL is taken.
                        val reason = url.substring(url.lastIndexOf("=") + 1)
                        val bundle: BaseBundle = Bundle()
                        bundle.putString("paymentStatus", "failure")
                        bundle.putString("reason", reason)
                        val uri = Uri.parse(url)
                        uri.getQueryParameter("orderId")
                        uri.getQueryParameter("SBIReferenceId")
                        uri.getQueryParameter("status")
                        val amountCollected = uri.getQueryParameter("amount")
                        uri.getQueryParameter("payMode")
                        uri.getQueryParameter("bankCode")
                        val bankRefNo = uri.getQueryParameter("bankReferenceNo")
                        val returnIntent = Intent()
                        returnIntent.putExtra("bankrefno", bankRefNo)
                        returnIntent.putExtra(
                            "requestCode",
                            activity.launchIntent.getIntExtra("requestCode", 1002)
                        )
                        returnIntent.putExtra("amountCollected", amountCollected)
                        returnIntent.putExtra("txnid", transactionId)
                        returnIntent.putExtra("crno", crNo)
                        returnIntent.putExtra("amt", amount)
                        returnIntent.putExtra("fname", firstName)
                        returnIntent.putExtra("lname", lastName)
                        returnIntent.putExtra("emailId", emailId)
                        returnIntent.putExtra("paymode", "Mobile Payment Gateway")
                        returnIntent.putExtra("txndate", txnDate)
                        returnIntent.putExtra("servicetype", activity.serviceType)
                        // The failure result carries the same extras as the success result and
                        // differs only in status "Failure".
                        returnIntent.putExtra("status", "Failure")
                        activity.setResult(Activity.RESULT_OK, returnIntent)
                        activity.finish()
                    } catch (e: Exception) {
                        e.fillInStackTrace()
                        val returnIntent = Intent()
                        returnIntent.putExtra(
                            "requestCode",
                            activity.launchIntent.getIntExtra("requestCode", 1002)
                        )
                        returnIntent.putExtra("servicetype", activity.serviceType)
                        returnIntent.putExtra("status", "Pending")
                        activity.setResult(Activity.RESULT_OK, returnIntent)
                        activity.finish()
                    }
                }
            }
            // The progress bar hidden here is a field of the host activity, so it disappears after
            // every finished page, including pages reached through links.
            DEFAULT_MODE ->{
                super.onPageFinished(view, url)
                (host as DoctorDeskActivity).progressBar.setVisibility(View.GONE)

            }
            AIIMS_PAYMENT_REDIRECTION ->{
                super.onPageFinished(view, url)
                (host as ViewPrescriptionActivity).progressBar.setVisibility(View.GONE)
            }
            else ->{
                super.onPageFinished(view, url)
            }
        }
    }

    /**
     * This is the older four-argument error callback. In gateway mode any error reported here
     * closes the payment screen with status "Pending", and without the bank reference, amount or
     * customer extras.
     */
    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        when(mode) {
            WebViewClientMode.AIIMS_CHARGES_PAY_GATEWAY_REDIRECTION ->{
                super.onReceivedError(view, errorCode, description, failingUrl)
                val returnIntent = Intent()
                val _host = host as GatewayWebViewActivity
                returnIntent.putExtra(
                    "requestCode",
                    _host.launchIntent.getIntExtra("requestCode", 1002)
                )
                returnIntent.putExtra("servicetype", _host.serviceType)
                returnIntent.putExtra("status", "Pending")
                _host.setResult(Activity.RESULT_OK, returnIntent)

                _host.finish()
            }
            else ->{
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
        }

    }

    /**
     * The base implementation of this request-based overload forwards the request's URL string to
     * the String overload below, so the per-mode handling there applies on both paths.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when(mode) {

            else -> {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * Returning true tells the WebView the app has dealt with the navigation, so it does not load
     * the URL itself. Returning false lets it load normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        when(mode) {
            // Each link is loaded into the same view and claimed as handled, so navigation never
            // leaves this WebView for an external app.
            DEFAULT_MODE ->{
                view.loadUrl(url)

                return true
            }
            AIIMS_CHARGES_PAY_GATEWAY_REDIRECTION ->{
                // url is asserted non-null, so a null URL throws here. Any address starting with
                // "http", which also covers "https", is left for the WebView to load itself.
                if (url!!.startsWith("http") || url.startsWith("https")) {
                    return false
                }
                // Non-web schemes are not loaded; intent links open their fallback URL instead
                if (url.startsWith("intent")) {
                    try {
                        // parseUri turns an intent: URI into an Intent whose extras include any
                        // browser_fallback_url written in the URI. A malformed URI throws
                        // URISyntaxException, which is caught, and the link is dropped.
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        // The fallback goes into the host activity's webView field rather than
                        // through the view argument. With no fallback the link is simply ignored.
                        if (fallbackUrl != null) {
                            (host as GatewayWebViewActivity).webView.loadUrl(fallbackUrl)
                        }
                    } catch (e: URISyntaxException) {
                        e.message
                        e.fillInStackTrace()
                    }
                }
                // Every intent link and any other non-web scheme is reported as handled, so the
                // WebView never tries to load such a URL itself.
                return true
            }

            AIIMS_PAYMENT_REDIRECTION ->{
                view.loadUrl(url)
                return true
            }
            else -> {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    /**
     * Gateway mode and unlisted modes use the base behaviour, which cancels the load on a
     * certificate error.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        when(mode) {
            // The load stays paused until the user presses a button. The handler is given to the
            // listener together with 0 for continue or 1 for cancel, and that listener settles the
            // handler.
            WebViewClientMode.DEFAULT_MODE ->{
                val builder = AlertDialog.Builder(host as DoctorDeskActivity)
                builder.setMessage("Confirm to proceed.")
                builder.setPositiveButton("continue", SslErrorClickListener(handler, 0))
                builder.setNegativeButton("cancel", SslErrorClickListener(handler, 1))
                val dialog = builder.create()
                dialog.show()

            }
            // Shows the same prompt as DEFAULT_MODE, but on the prescription activity and with
            // SslDialogClickListener from RxView.
            WebViewClientMode.AIIMS_PAYMENT_REDIRECTION ->{
                val builder1 = AlertDialog.Builder(host as ViewPrescriptionActivity)
                builder1.setMessage("Confirm to proceed.")
                builder1.setPositiveButton("continue", SslDialogClickListener(handler, 0))
                builder1.setNegativeButton("cancel", SslDialogClickListener(handler, 1))
                val dialog1 = builder1.create()
                dialog1.show()

            }
            else ->{
                super.onReceivedSslError(view, handler, error)
            }
        }

    }

    /**
     * The companion is named WebViewClientMode, so the modes can be written qualified or
     * unqualified, as the when branches above do. They are plain vals rather than compile-time
     * constants.
     */
    companion object WebViewClientMode {
        val DEFAULT_MODE = 0
        val AIIMS_CHARGES_PAY_GATEWAY_REDIRECTION = 1
        val AIIMS_PAYMENT_REDIRECTION = 2
    }
}
