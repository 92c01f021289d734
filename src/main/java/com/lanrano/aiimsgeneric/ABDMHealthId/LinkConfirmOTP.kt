/*
 * Checks the OTP sent for linking an existing Health ID. onCreate fills read-only fields with the
 * Health ID and auth method from the intent and keeps the transaction id, request id and CR
 * number. btn_LinkVerifyOTP checks the fields and the OTP length, disables its button and sends a
 * GET with every value as a query parameter. Both the response and any error go to
 * LinkOtpListener.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.lanrano.aiimsgeneric.estamping.SessionManager
import com.lanrano.aiimsgeneric.util.ApiUrls
import com.lanrano.aiimsgeneric.util.VolleySingleton
import com.lanrano.aiimsjammu.R

open class LinkConfirmOTP : AppCompatActivity() {

    var healthId: String? = null
    var transactionId: String? = null
    var requestId: String? = null
    var crNumber: String? = null

    lateinit var otpmethod: EditText
    lateinit var authmethod: EditText
    lateinit var verifyotp: EditText
    lateinit var btn_abdm_verify_otp: Button

    var authMethod: String? = null
    var verifyotpdetails: String? = null

    val fixedCode = "2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abdm_linkconfirmotp)
        val toolbar = findViewById<View>(R.id.patient_toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        val sessionManager = SessionManager(this)
        val bundle = intent.extras
        if (bundle != null) {
            // The extra keys must match the launching screen's keys exactly, including "HeathId"
            // as written here.
            healthId = bundle.getString("HeathId")
            authMethod = bundle.getString("FinalAuthMethod")
            transactionId = bundle.getString("TransactionID")
            requestId = bundle.getString("RequestID")
            crNumber = bundle.getString("crno")
        }
        otpmethod = findViewById<View>(R.id.healthid) as EditText
        authmethod = findViewById<View>(R.id.authmethods) as EditText
        verifyotp = findViewById<View>(R.id.verifyotp) as EditText
        // The Health ID and auth method are shown but disabled, so the values from the intent are
        // the ones sent.
        otpmethod.setText(healthId)
        otpmethod.setEnabled(false)
        authmethod.setText(authMethod)
        authmethod.setEnabled(false)
        btn_abdm_verify_otp = findViewById<View>(R.id.btn_abdm_verify_otp) as Button
    }

    fun btn_LinkVerifyOTP(view: View?) {
        healthId = otpmethod.getText().toString()
        if (TextUtils.isEmpty(healthId)) {
            otpmethod.setError("Please Enter Health ID")
            otpmethod.requestFocus()
            // If the Health ID arrived empty, the field is enabled again so the user can type one
            // in.
            otpmethod.setEnabled(true)
            return
        }
        authMethod = authmethod.getText().toString()
        if (TextUtils.isEmpty(authMethod)) {
            authmethod.setError("Please select Authentication Method")
            authmethod.requestFocus()
            return
        }
        verifyotpdetails = verifyotp.getText().toString()
        if (TextUtils.isEmpty(verifyotpdetails)) {
            verifyotp.setError("Please Enter OTP")
            verifyotp.requestFocus()
        }
        // The OTP passes only at exactly 6 characters; for example, 5 or 7 characters set the
        // error and no request is sent.
        if (verifyotpdetails!!.length > 6 || verifyotpdetails!!.length < 6) {
            verifyotp.setError("Please Enter a valid OTP")
            verifyotp.requestFocus()
        } else {
            // These values are copied into locals and joined into the query string as given, in
            // this order: Health ID, txnId, requestId, authMode, otp.
            val HealthID = healthId
            val AuthMethod = authMethod
            val Transaction = transactionId
            val RequestID = requestId
            val VerifyOtp = verifyotpdetails
            // Disabled before queuing so repeated taps do not send the OTP twice; nothing in this
            // file turns it back on.
            btn_abdm_verify_otp.isEnabled = false
            val strRequest =
                StringRequest(
                    Request.Method.GET,
                    ApiUrls.verifyOtpUrl + HealthID + "&txnId=" + Transaction + "&requestId=" +
                            RequestID + "&authMode=" + AuthMethod + "&otp=" + VerifyOtp,
                    LinkOtpListener(this@LinkConfirmOTP),
                    LinkOtpListener(this@LinkConfirmOTP)
                )
            // The initial timeout is 500 000 ms with one retry, and Volley's multiplier of 1.0
            // doubles the timeout for that retry.
            val socketTimeout = 500000 // here it is 500 seconds
            val retryPolicy = com.android.volley.DefaultRetryPolicy(socketTimeout, 1, 1.0f)
            strRequest.setRetryPolicy(retryPolicy)
            VolleySingleton.getInstance(this@LinkConfirmOTP).addToRequestQueue(strRequest)
        }
    }


    /**
     * Inflates the shared patient toolbar menu; returning true makes the menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = getMenuInflater()
        inflater.inflate(R.menu.patient_toolbar_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.getItemId()) {
            R.id.action_share -> {
                kotlin.jvm.internal.i.v(this@LinkConfirmOTP)
                true
            }

            // The home arrow closes this screen and returns to the previous activity on the back
            // stack.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
