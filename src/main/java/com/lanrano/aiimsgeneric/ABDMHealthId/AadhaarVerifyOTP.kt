/*
 * Takes the 6-character OTP the user received and sends it for verification together with the
 * transaction ID handed over by the previous screen. onCreate reads TxnId, AadhaarNo and crno from
 * the intent and shows the Aadhaar number read-only. btn_VerifyOTP checks the OTP length, then
 * queues a GET StringRequest to verifyAadhaarOtpUrl on VolleySingleton, with VerifyOtpCallback2
 * instances as listener and error listener. The verify button is disabled when the request goes
 * out.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.airbnb.lottie.animation.keyframe.c
import com.android.volley.Request
import com.lanrano.aiimsgeneric.estamping.SessionManager
import com.lanrano.aiimsgeneric.util.ApiUrls
import com.lanrano.aiimsgeneric.util.VolleySingleton
import com.lanrano.aiimsjammu.R

open class AadhaarVerifyOTP : AppCompatActivity() {
    /**
     * Starts empty and is overwritten from the input on every verify tap.
     */
    var otpValue : String =  ""
    /**
     * Comes only from the TxnId extra; if that extra is absent, null is what goes into the request
     * next to the OTP.
     */
    var txnId : String? = null
    var crNo : String? = null
    var aadhaarNo : String? = null

    lateinit var otpInput : EditText
    lateinit var aadhaarNoInput : EditText
    lateinit var verifyButton : Button

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abdm_aadhaarverifyotp)
        val toolbar = findViewById<Toolbar>(R.id.patient_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        SessionManager(this)

        // To get Extra string from Previous Intent
        val extras = intent.extras
        if (extras != null) {
            txnId = extras.getString("TxnId")
            aadhaarNo = extras.getString("AadhaarNo")
            crNo = extras.getString("crno")

        }

        // To find their resource ID.
        otpInput = findViewById(R.id.abdmverifyotp)
        aadhaarNoInput = findViewById(R.id.aadhaarno)
        verifyButton = findViewById(R.id.btn_abdm_verify)

        // To put value in EditText.
        aadhaarNoInput.setText(aadhaarNo)
        // Read-only, since it only echoes the number handed in by the intent.
        aadhaarNoInput.setEnabled(false)
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.patient_toolbar_menu, menu)
        return true
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_share -> {
                kotlin.jvm.internal.i.v(this)
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Ignores its View argument. Empty input sets an error but does not return; the length test
     * then fails for it too, at length 0, so no request is sent.
     */
    open fun btn_VerifyOTP(view: View) {

        otpValue = otpInput.text.toString()

        if (TextUtils.isEmpty(otpValue)) {
            otpInput.error = "Please Enter OTP"
            otpInput.requestFocus()

        }

        // Exactly 6 characters are required, so 5 or 7 are refused; the request is built only in
        // the else branch.
        if (otpValue.length>6 || otpValue.length<6){
            otpInput.error = "Please Enter a valid OTP"
            otpInput.requestFocus()
        } else {

            val request =
                com.android.volley.toolbox.StringRequest(
                    Request.Method.GET,
                    c.n(
                        java.lang.StringBuilder(),
                        ApiUrls.verifyAadhaarOtpUrl,
                        otpValue,
                        "&txnId=",
                        txnId

                    ),

                    VerifyOtpCallback2(this),
                    VerifyOtpCallback2(this)
                )

            // Disabled first to stop a second verify request for the same OTP.
            verifyButton.setEnabled(false)

            // Same timeouts as the Aadhaar OTP screen: 500 s at first, then one retry at 1000 s
            // after the 1.0 multiplier.
            request.setRetryPolicy(com.android.volley.DefaultRetryPolicy(
                500000,
                1, 1.0f
            ))

            // Add the request to the Volley
            VolleySingleton.getInstance(this)!!.addToRequestQueue(request)
        }
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
