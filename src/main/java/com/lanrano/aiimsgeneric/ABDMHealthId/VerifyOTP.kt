/*
 * Takes an OTP for a transaction started earlier and sends it to the server together with that
 * transaction's ID. onCreate reads the transaction ID, mobile number and CR number from the intent
 * and shows the mobile number read-only. btn_VerifyOTP accepts only an OTP of exactly six
 * characters. It then disables the button and queues one GET request, and VerifyOtpCallback
 * receives its success or error.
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
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.lanrano.aiimsgeneric.estamping.SessionManager
import com.lanrano.aiimsgeneric.util.ApiUrls
import com.lanrano.aiimsgeneric.util.VolleySingleton
import com.lanrano.aiimsjammu.R
import kotlin.jvm.internal.i

class VerifyOTP : AppCompatActivity() {
    lateinit var otpField: EditText
    lateinit var mobileField: EditText
    lateinit var verifyButton: Button

    var otp: String? = null
    /**
     * This comes from the intent extra "TxnId" and is appended to the verify URL along with the
     * OTP.
     */
    var txnId: String? = null
    var mobileNo: String? = null
    var crNo: String? = null
    var token: String? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abdm_verifyotp)
        setSupportActionBar(findViewById(R.id.patient_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        val activityHelper = SessionManager(this)

        val extras = intent.extras
        if (extras != null) {
            txnId = extras.getString("TxnId")
            mobileNo = extras.getString("MobileNo")
            crNo = extras.getString("crno")
        }
        otpField = findViewById<EditText>(R.id.abdmverifyotp)
        mobileField = findViewById<EditText>(R.id.mobileno)
        verifyButton = findViewById(R.id.btn_abdm_verify)

        mobileField.setText(mobileNo)
        // The number is for display only; btn_VerifyOTP never reads it back or sends it.
        mobileField.setEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.patient_toolbar_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        } else if (id == R.id.action_share) {
            i.v(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun btn_VerifyOTP(view: View?) {

        otp = otpField.getText().toString()
        // This check does not return, so the length check below still runs; for empty input the
        // length 0 is under 6, and that check's message replaces this one.
        if (TextUtils.isEmpty(otp)) {
            otpField.setError("Please Enter OTP")
            otpField.requestFocus()
        }

        // Only a length of exactly 6 passes: "12345" (5) and "1234567" (7) are rejected, while
        // "123456" goes on. The characters themselves are not checked.
        if (otp!!.length >= 6+1 || otp!!.length < 6) {
            otpField.setError("Please Enter a valid OTP")
            otpField.requestFocus()
        }else {
            val mOtp = otp
            val mTxnId = txnId
            // The button is disabled so repeated taps cannot send the same OTP twice while the
            // request is pending.
            verifyButton.setEnabled(false)
            // The query is verifyOtpUrl + OTP + "&txnId=" + transaction ID, for example
            // verifyOtpUrl + "123456&txnId=" + txnId.
            val jsonObjectRequest = StringRequest(
                Request.Method.GET,
                ApiUrls.verifyOtpUrl + mOtp+ "&txnId=" + mTxnId,
                VerifyOtpCallback(this),
                VerifyOtpCallback(this)
            )
            // The value is in milliseconds, as on the other ABDM screens, which allows up to 500 s
            // for the first attempt.
            val socketTimeout = 500000
            val policy = DefaultRetryPolicy(
                socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            jsonObjectRequest.retryPolicy = policy
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest)
        }
    }

    companion object {
        const val initialState: Int = 0
    }
}
