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
import com.payu.gpay.GPayResponseActivity
import com.payu.otpassist.OtpAssistFragment
import com.payu.otpassist.PayUOtpAssistActivity
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkActivity
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment
import com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment.p

import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Objects

class DelegatingWebViewClient(val host: Any, val mode: Int) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {

        when(mode) {
            WebViewClientMode.PAYU_GPAY_RESPONSE ->{
                super.onPageStarted(view, url, favicon)
            }
            WebViewClientMode.PAYU_OTP_ASSIST_FRAGMENT ->{
                super.onPageStarted(view, url, favicon)
                val activity = (host as OtpAssistFragment).requireActivity()
                val imm = activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                //Find the currently focused view, so we can grab the correct window token from it.
                //If no view currently has focus, create a new one, just so we can grab a window token from it
                var view: View? = activity.currentFocus
                if (view == null) {
                    view = View(activity)
                }
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }

            WebViewClientMode.PAYU_OTP_ASSIST_ACTIVITY ->{
                super.onPageStarted(view, url, favicon)
                val imm = (host as PayUOtpAssistActivity)
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                //Find the currently focused view, so we can grab the correct window token from it.
                //If no view currently has focus, create a new one, just so we can grab a window token from it
                var view: View? = (host).currentFocus
                if (view == null) {
                    view = View(host)
                }
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }

            WebViewClientMode.PAYU_UPI_LIB_INTENT_FRAGMENT ->{
                super.onPageStarted(view, url, favicon)
            }

            WebViewClientMode.PAYU_UPI_LIB_INTENT_ACTIVITY ->{
                super.onPageStarted(view, url, favicon)
            }

            else ->{
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String) {

        when(mode) {
            WebViewClientMode.AIIMS_CHARGES_PAY_GATEWAY_REDIRECTION ->{
                val activity = host as GatewayWebViewActivity
                val transactionId = activity.intent.getStringExtra("transactionId")
                val crNo = activity.intent.getStringExtra("merchant_param1")
                val amount = activity.intent.getStringExtra("amount")
                val firstName = activity.intent.getStringExtra("fname")
                val lastName = activity.intent.getStringExtra("lname")
                val emailId = activity.intent.getStringExtra("emailId")
                val time: Date = Calendar.getInstance().time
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
            WebViewClientMode.PAYU_GPAY_RESPONSE ->{

                super.onPageFinished(view, url)
                val activity = host as GPayResponseActivity
                if (!activity.isFinishing && !activity.isDestroyed) {
                    com.payu.gpay.utils.b.d(activity)
                }
            }

            WebViewClientMode.PAYU_OTP_ASSIST_FRAGMENT ->{
                super.onPageFinished(view, url)
                val activity = (host as OtpAssistFragment).requireActivity()
                val imm = activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                //Find the currently focused view, so we can grab the correct window token from it.
                //If no view currently has focus, create a new one, just so we can grab a window token from it
                var view: View? = activity.currentFocus
                if (view == null) {
                    view = View(activity)
                }
                imm.hideSoftInputFromWindow(view.windowToken, 0)

            }
            WebViewClientMode.PAYU_OTP_ASSIST_ACTIVITY->{
                super.onPageFinished(view, url)
                val imm = (host as PayUOtpAssistActivity)
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                //Find the currently focused view, so we can grab the correct window token from it.
                //If no view currently has focus, create a new one, just so we can grab a window token from it
                var view: View? = (host).currentFocus
                if (view == null) {
                    view = View(host)
                }
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }

            WebViewClientMode.PAYU_UPI_LIB_INTENT_FRAGMENT ->{
                super.onPageFinished(view, url)
                val upiassf = host as PaymentResponseUpiSdkFragment
                val dialog: Dialog? = upiassf.o
                if (dialog != null && dialog
                        .isShowing
                ) {
                    upiassf.o.dismiss()
                    upiassf.o = null
                }
            }

            WebViewClientMode.PAYU_UPI_LIB_INTENT_ACTIVITY ->{

                super.onPageFinished(view, url)
                val activity = host as PaymentResponseUpiSdkActivity
                val dialog: Dialog? = activity.n_2
                if (dialog != null && dialog
                        .isShowing && !activity.isDestroyed && !activity.isFinishing
                ) {
                    activity.n_2.dismiss()
                    activity.n_2 = null
                }

            }
            DEFAULT_MODE ->{
                super.onPageFinished(view, url)
                (host as DoctorDeskActivity).progressBar.setVisibility(View.GONE)

            }
            AIIMS_PAYMENT_REDIRECTION ->{
                super.onPageFinished(view, url)
                (host as ViewPrescriptionActivity).progressBar.setVisibility(View.GONE)
            }
            else ->{
                val pmf = host as p
                pmf.t = true
                pmf.s(view, url)
            }
        }
    }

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

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when(mode) {

            WebViewClientMode.PAYU_GPAY_RESPONSE ->{
                val url = request!!.url.toString()
                if (url != null) {
                    if (url.startsWith("intent")) {
                        try {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                            if (fallbackUrl != null) {
                                view!!.loadUrl(fallbackUrl)
                                return true
                            }
                        } catch (e: URISyntaxException) {
                        }
                    }
                }
                return false
            }
            WebViewClientMode.PAYMENT_MODE_DEFAULT ->{
                Objects.toString(request?.url)
                view?.loadUrl(request?.url.toString())
                return false
            }
            else -> {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        when(mode) {
            DEFAULT_MODE ->{
                view.loadUrl(url)

                return true
            }
            AIIMS_CHARGES_PAY_GATEWAY_REDIRECTION ->{
                if (url!!.startsWith("http") || url.startsWith("https")) {
                    return false
                }
                // Non-web schemes are not loaded; intent links open their fallback URL instead
                if (url.startsWith("intent")) {
                    try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        if (fallbackUrl != null) {
                            (host as GatewayWebViewActivity).webView.loadUrl(fallbackUrl)
                        }
                    } catch (e: URISyntaxException) {
                        e.message
                        e.fillInStackTrace()
                    }
                }
                return true
            }

            AIIMS_PAYMENT_REDIRECTION ->{
                view.loadUrl(url)
                return true
            }
            PAYMENT_MODE_DEFAULT ->{
                view.loadUrl(url)
                return false
            }
            else -> {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        when(mode) {
            WebViewClientMode.DEFAULT_MODE ->{
                val builder = AlertDialog.Builder(host as DoctorDeskActivity)
                builder.setMessage("Confirm to proceed.")
                builder.setPositiveButton("continue", SslErrorClickListener(handler, 0))
                builder.setNegativeButton("cancel", SslErrorClickListener(handler, 1))
                val dialog = builder.create()
                dialog.show()

            }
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

    override fun onLoadResource(view: WebView?, url: String?) {
        // Resource loads are not forwarded for the payment modes page
        if (mode != PAYMENT_MODE_DEFAULT) {
            super.onLoadResource(view, url)
        }
    }

    companion object WebViewClientMode {
        val DEFAULT_MODE = 0
        val AIIMS_CHARGES_PAY_GATEWAY_REDIRECTION = 1
        val AIIMS_PAYMENT_REDIRECTION = 2
        val PAYU_GPAY_RESPONSE = 3
        val PAYU_OTP_ASSIST_FRAGMENT = 4
        val PAYU_OTP_ASSIST_ACTIVITY = 5
        val PAYU_UPI_LIB_INTENT_ACTIVITY = 6
        val PAYU_UPI_LIB_INTENT_FRAGMENT = 7
        val PAYMENT_MODE_DEFAULT = 8
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        when(mode) {
            PAYU_UPI_LIB_INTENT_FRAGMENT ->{

                view!!.setFocusableInTouchMode(true)
                view.requestFocus()
                view.setOnKeyListener(View.OnKeyListener { v, keyCode, event -> false })

                super.doUpdateVisitedHistory(view, url, isReload)
            }
            else ->{
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
    }
}
