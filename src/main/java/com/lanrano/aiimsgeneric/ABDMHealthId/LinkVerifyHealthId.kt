/*
 * Collects a Health ID and a consent tick, then asks the server to verify the ID. onCreate only
 * reads the CR number from the intent and binds the field, the checkbox and the button.
 * onCheckboxClicked mirrors the box into the consentChecked flag. btn_VerifyHealthID checks the ID
 * and that flag, then sends one GET request, and VerifyHealthIdCallback receives its success or
 * error. The button is disabled once the request is queued.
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
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.lanrano.aiimsgeneric.estamping.SessionManager
import com.lanrano.aiimsgeneric.util.ApiUrls
import com.lanrano.aiimsgeneric.util.VolleySingleton
import com.lanrano.aiimsjammu.R
import kotlin.jvm.internal.i

class LinkVerifyHealthId : AppCompatActivity() {

    lateinit var healthIdField: EditText
    lateinit var verifyButton: Button
    var healthId: String? = null
    var mobileNo: String? = null
    var crNo: String? = null
    lateinit var consentCheckBox: CheckBox
    /**
     * This is 1 when the consent box was last seen ticked and 0 otherwise; only onCheckboxClicked
     * changes it, and the verify step reads this flag instead of the box.
     */
    var consentChecked = 0
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abdm_verifyhealthid)
        setSupportActionBar(findViewById(R.id.patient_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        val activityHelper = SessionManager(this)

        val extras = intent.extras
        if (extras != null) {
            crNo = extras.getString("crno")
        }

        healthIdField = findViewById<EditText>(R.id.healthid)
        consentCheckBox = findViewById<CheckBox>(R.id.iagree)
        verifyButton = findViewById(R.id.btn_abdm_verify_healthid)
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

    fun btn_VerifyHealthID(view: View?) {

        healthId = healthIdField.getText().toString()
        // An empty ID stops the method here, before consent is checked, so the user fixes the
        // field first.
        if (TextUtils.isEmpty(healthId)) {
            healthIdField.setError("Please Enter Health ID")
            healthIdField.requestFocus()
            return
        }

        // The message is shown twice, as an error on the box and as a short toast.
        if (consentChecked == 0) {
            consentCheckBox.setError("Please agree to above consent to proceed.")
            consentCheckBox.requestFocus()
            Toast.makeText(this, "Please agree to above consent to proceed.", Toast.LENGTH_SHORT).show()
        } else {
            val mHealthId = healthId
            // The button is disabled so repeated taps cannot queue a second request while this one
            // is pending.
            verifyButton.setEnabled(false)
            // The typed ID is appended directly to verifyHealthIdUrl. VerifyHealthIdCallback is
            // passed twice, as two instances, to handle both success and failure.
            val jsonObjectRequest = StringRequest(
                Request.Method.GET,
                ApiUrls.verifyHealthIdUrl + mHealthId,
                VerifyHealthIdCallback(this),
                VerifyHealthIdCallback(this)
            )
            // The value is 500000 ms, about 8 minutes, before the first attempt times out.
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

    fun onCheckboxClicked(view: View) {
        // Ticking the box also clears focus and any earlier consent error; unticking only resets
        // the flag, so the next verify tap reports the error again.
        if (consentCheckBox.isChecked()) {
            consentCheckBox.clearFocus()
            consentCheckBox.setError(null)
            consentChecked = 1

        } else
            consentChecked = 0
    }

    companion object {
        const val initialState: Int = 0
    }
}
