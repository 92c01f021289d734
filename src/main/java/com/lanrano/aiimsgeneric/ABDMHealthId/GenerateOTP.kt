/*
 * Shows the mobile number passed in by the caller as read-only, and asks for an OTP for that
 * number once a consent checkbox is ticked. onCreate reads the mobile number and CR number from
 * the intent and binds the views. onCheckboxClicked keeps agree in step with the checkbox.
 * btn_GenerateOTP checks the number and the consent, disables its button and queues a GET request,
 * and both the response and any error go to GenerateOtpListener.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.lanrano.aiimsgeneric.estamping.SessionManager
import com.lanrano.aiimsgeneric.util.ApiUrls
import com.lanrano.aiimsgeneric.util.VolleySingleton
import com.lanrano.aiimsjammu.R

open class GenerateOTP : AppCompatActivity() {

    var crNumber: String? = null
    /**
     * agree is 1 while the box is ticked and defaultCode (0) otherwise; btn_GenerateOTP reads this
     * value rather than the checkbox itself.
     */
    var agree: Int = 0
    var pendingValue: String? = null
    lateinit var iagree: CheckBox
    lateinit var mobileno: EditText
    lateinit var btn_abdm_submit: Button
    var otpmobileno: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abdm_generateotp)

        val toolbar = findViewById<View>(R.id.patient_toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        val sessionManager = SessionManager(this)

        val bundle = intent.extras
        if (bundle != null) {
            otpmobileno = bundle.getString("mobileno")
            crNumber = bundle.getString("crno")
        }

        mobileno = findViewById<View>(R.id.mobileno) as EditText
        iagree = findViewById<View>(R.id.iagree) as CheckBox
        btn_abdm_submit = findViewById<View>(R.id.btn_abdm_submit) as Button
        // The field is disabled, so the number always comes from the intent and the user cannot
        // change it.
        mobileno.setText(otpmobileno)
        mobileno.setEnabled(false)
    }

    fun btn_GenerateOTP(view: View?) {
        otpmobileno = mobileno.getText().toString()
        if (TextUtils.isEmpty(otpmobileno)) {
            mobileno.setError("Please Enter Mobile Number")
            mobileno.requestFocus()
            return
        }
        // Only a length of exactly 10 passes, so a 9- or 11-character entry stops here; the
        // characters are not checked to be digits.
        if (otpmobileno!!.length > 10 || otpmobileno!!.length < 10) {
            mobileno.setError("Please Enter a valid Mobile Number")
            mobileno.requestFocus()
            return
        }
        if (agree == defaultCode) {
            iagree.setError("Please agree to above consent to proceed.")
            iagree.requestFocus()
            Toast.makeText(
                this, "Please agree to above consent to proceed.", Toast.LENGTH_SHORT
            ).show()
        } else {
            val mobileNumber = otpmobileno
            // Disabled before queuing so repeated taps do not request a second OTP; nothing in
            // this file turns it back on.
            btn_abdm_submit.isEnabled = false
            // The number is appended to the OTP URL as given, and one GenerateOtpListener class
            // handles both the success and the error callbacks.
            val strRequest =
                StringRequest(
                    Request.Method.GET,
                    ApiUrls.generateOtpUrl + mobileNumber,
                    GenerateOtpListener(this@GenerateOTP),
                    GenerateOtpListener(this@GenerateOTP)
                )
            // The initial timeout is 500 000 ms with one retry; Volley's multiplier of 1.0 doubles
            // the timeout for that retry.
            val socketTimeout = 500000 // here it is 500 seconds
            val retryPolicy = com.android.volley.DefaultRetryPolicy(socketTimeout, 1, 1.0f)
            strRequest.setRetryPolicy(retryPolicy)
            VolleySingleton.getInstance(this@GenerateOTP).addToRequestQueue(strRequest)
        }
    }

    /**
     * Ticking the box clears the consent error that btn_GenerateOTP may have set; unticking only
     * resets agree.
     */
    fun onCheckboxClicked(view: View?) {
        if (iagree.isChecked()) {
            iagree.clearFocus()
            iagree.setError(null)
            agree = 1
        } else {
            agree = defaultCode
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = getMenuInflater()
        inflater.inflate(R.menu.patient_toolbar_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.getItemId()) {
            R.id.action_share -> {
                kotlin.jvm.internal.i.v(this@GenerateOTP)
                true
            }

            android.R.id.home -> {
                this@GenerateOTP.finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
