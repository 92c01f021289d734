/*
 * Collects the user's 10-character mobile number and asks the server to check it and send an OTP
 * for the Aadhaar transaction in progress. onCreate picks TxnId, AadhaarNo and crno from the
 * intent and shows the Aadhaar number read-only. When the number's length passes,
 * btn_checkandgeneratemobilenootp queues a GET StringRequest to checkAndGenerateMobileOtpUrl that
 * also carries txnId, with MobileOtpCallback instances for response and error. It then disables
 * the button.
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

open class CheckAndGenerateMobileOTP : AppCompatActivity() {
    /**
     * Reset from the input on every tap, so it holds the latest entry.
     */
    var mobileNoValue : String =  ""
    var crNo : String? = null
    var aadhaarNo : String? = null
    /**
     * Read from the TxnId extra and sent with the mobile number, tying the OTP request to that
     * transaction ID.
     */
    var txnId : String? = null
    var spareText : String? = null

    lateinit var mobileNoInput : EditText
    lateinit var aadhaarNoInput : EditText
    lateinit var verifyButton : Button

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abdm_checkandgeneratemobileotp)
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
        mobileNoInput = findViewById(R.id.mobileno)
        aadhaarNoInput = findViewById(R.id.aadhaarno)
        verifyButton = findViewById(R.id.btn_abdm_verify)

        // To put value in EditText.
        aadhaarNoInput.setText(aadhaarNo)
        // Disabled so only the number passed in by the intent is shown.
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
     * Its View argument is ignored. Validation and sending share one if/else, so any failure
     * leaves the button enabled and nothing queued.
     */
    open fun btn_checkandgeneratemobilenootp(view: View) {

        mobileNoValue = mobileNoInput.text.toString()

        if (TextUtils.isEmpty(mobileNoValue)) {
            mobileNoInput.error = "Please Enter registered Mobile Number"
            mobileNoInput.requestFocus()

        }


        // Only exactly 10 characters pass, so a 9- or 11-character entry is refused; an empty
        // field fails here too, at length 0.
        if (mobileNoValue.length>10 || mobileNoValue.length<10){
            mobileNoInput.error = "Please Enter a valid Mobile Number"
            mobileNoInput.requestFocus()
        } else {


            val request =
                com.android.volley.toolbox.StringRequest(
                    Request.Method.GET,
                    c.n(
                        java.lang.StringBuilder(),
                        ApiUrls.checkAndGenerateMobileOtpUrl,
                        mobileNoValue,
                        "&txnId=",
                        txnId

                    ),

                    MobileOtpCallback(this),
                    MobileOtpCallback(this)
                )

            // Disabled before queuing so repeat taps do not request the OTP twice.
            verifyButton.setEnabled(false)

            // Volley timeout of 500 s with one retry; the 1.0 multiplier doubles it to 1000 s for
            // that retry.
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
