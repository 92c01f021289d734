/*
 * Asks for a 12-character Aadhaar number and the user's consent, then requests an Aadhaar OTP.
 * onCheckboxClicked keeps consentGiven at 1 or 0 to mirror the checkbox, and
 * btn_GenerateAadhaarOTP reads that flag after checking the number's length. When both checks
 * pass, it queues on VolleySingleton a GET StringRequest built from generateAadhaarOtpUrl and the
 * number, with GenerateOtpCallback instances as response and error listeners. The button is
 * disabled at that point.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.android.volley.Request
import com.lanrano.aiimsgeneric.estamping.SessionManager
import com.lanrano.aiimsgeneric.util.ApiUrls
import com.lanrano.aiimsgeneric.util.VolleySingleton
import com.lanrano.aiimsjammu.R
import app.common.text.builder.StringUtils

open class AadhaarGenerateOTP : AppCompatActivity() {
    /**
     * Taken from the crno extra of the launching intent.
     */
    var crNo : String? = null
    var aadhaarNumber : String = ""
    var spareText : String? = null
    /**
     * Starts at 0, so the request is refused until onCheckboxClicked has seen the box ticked.
     */
    var consentGiven : Int = 0

    lateinit var aadhaarNoInput : EditText
    lateinit var consentCheckBox : CheckBox
    lateinit var generateButton : Button

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abdm_aadhaargenerateotp)

        val toolbar = findViewById<Toolbar>(R.id.patient_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        SessionManager(this)

        // To get Extra string from Previous Intent
        val extras = intent.extras
        if (extras != null) {
            extras.getString("mobileno")
            crNo = extras.getString("crno")

        }

        // To find their resource ID.
        aadhaarNoInput = findViewById(R.id.aadhaarno)
        consentCheckBox = findViewById(R.id.iagree)
        generateButton = findViewById(R.id.btn_abdm_aadhaar_submit)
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
     * Takes the View an onClick handler receives and ignores it.
     */
    open fun btn_GenerateAadhaarOTP(view: View) {

        aadhaarNumber = aadhaarNoInput.text.toString()

        if (TextUtils.isEmpty(aadhaarNumber)) {
            aadhaarNoInput.error = "Please Enter Aadhaar Card Number"
            aadhaarNoInput.requestFocus()

        }

        // Only exactly 12 characters pass, so 11 or 13 are refused; an empty entry, with length 0,
        // also stops here.
        if (aadhaarNumber.length>12 || aadhaarNumber.length<12){
            aadhaarNoInput.error = "Please Enter a valid Mobile Number"
            aadhaarNoInput.requestFocus()
            return
        }

        // Without consent, both the checkbox error and a short toast are shown, and nothing is
        // sent.
        if (consentGiven == 0){
            consentCheckBox.error = "Please agree to above consent to proceed."
            consentCheckBox.requestFocus()
            Toast.makeText(this, "Please agree to above consent to proceed.", Toast.LENGTH_SHORT).show()

        }else{
            val request =
                com.android.volley.toolbox.StringRequest(
                    Request.Method.GET,
                    StringUtils.concat(
                        java.lang.StringBuilder(),
                        ApiUrls.generateAadhaarOtpUrl,
                        aadhaarNumber
                    ),
                    GenerateOtpCallback(this),
                    GenerateOtpCallback(this)
                )

            // Disabled before the request is queued so repeated taps do not request the OTP twice.
            generateButton.setEnabled(false)

            // Volley waits 500000 ms (500 s) on the first try and allows one retry. The 1.0
            // multiplier grows the timeout by its own size, to 1000000 ms, for that retry.
            request.setRetryPolicy(com.android.volley.DefaultRetryPolicy(
                500000,
                1, 1.0f
            ))

            // Add the request to the Volley
            VolleySingleton.getInstance(this)!!.addToRequestQueue(request)
        }


    }

    /**
     * Keeps consentGiven in step with the checkbox; ticking it also clears the error set by a
     * refused submit.
     */
    open fun onCheckboxClicked(view: View) {
        if (consentCheckBox.isChecked) {
            consentCheckBox.clearFocus()
            consentCheckBox.error = null
            consentGiven = 1
        }else{
            consentGiven = 0
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
