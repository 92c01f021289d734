/*
 * Lets the user choose how a prefilled Health ID should be authenticated, then asks the server to
 * start that method. onCreate reads the Health ID and CR number from the starting intent, locks
 * the Health ID field and fills the method dropdown with three fixed choices. btn_VerifyAuthMethod
 * takes a View, as a click handler does. It reads both fields and stops with a field error if
 * either is empty. Otherwise it sends one GET request, and GenerateOtpCallback2 receives its
 * success or error. The button stays disabled from the moment that request is queued.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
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

class LinkGenerateOTP : AppCompatActivity() {
    lateinit var healthIdField: EditText
    lateinit var authMethodsField: AutoCompleteTextView
    lateinit var verifyButton: Button

    var healthId: String? = null
    var mobileNo: String? = null
    var txnId: String? = null
    var crNo: String? = null
    var authMethod: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abdm_linkgenerateotp)
        setSupportActionBar(findViewById(R.id.patient_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        val activityHelper = SessionManager(this)

        val extras = intent.extras
        if (extras != null) {
            // The key is read exactly as spelled here, so the sender must use the same spelling;
            // if the extra is missing, healthId stays null and the field shows blank.
            healthId = extras.getString("HeathId")
            extras.getString("AuthMethods")
            crNo = extras.getString("crno")
        }

        healthIdField = findViewById<EditText>(R.id.healthid)
        authMethodsField = findViewById(R.id.authmethods)

        healthIdField.setText(healthId)
        // The field is locked because the ID arrives from the previous screen;
        // btn_VerifyAuthMethod unlocks it only when it finds the field empty.
        healthIdField.setEnabled(false)

        verifyButton = findViewById(R.id.btn_abdm_verify_authmethod)

        // Each choice passes the same string for both arguments, and the dropdown shows whatever
        // the adapter gets from each item's toString.
        var mobileotp = SpinnerItem("MOBILE_OTP", "MOBILE_OTP")
        var pswd = SpinnerItem("PASSWORD", "PASSWORD")
        var demographics = SpinnerItem("DEMOGRAPHICS", "DEMOGRAPHICS")

        var data = ArrayList<SpinnerItem>()

        data.add(mobileotp)
        data.add(pswd)
        data.add(demographics)

        var adapter: ArrayAdapter<SpinnerItem> = ArrayAdapter(
            this@LinkGenerateOTP,
            android.R.layout.simple_dropdown_item_1line,
            data
        )

        // This finds the same view as authMethodsField again by id; with threshold 1, a single
        // typed character is enough to filter the three choices.
        var authmethods = findViewById<AutoCompleteTextView>(R.id.authmethods)
        authmethods.threshold = 1
        authmethods.setAdapter(adapter)
        authmethods.setOnTouchListener(DropdownTouchListener(authmethods, 1))
        // A pick needs no handling here, because the chosen text stays in the field and
        // btn_VerifyAuthMethod reads it from there.
        authmethods.setOnItemClickListener { parent, view, position, id ->
        }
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

    fun btn_VerifyAuthMethod(view: View?) {

        // The ID is read again from the field, so an empty ID is caught even when the intent
        // carried none.
        healthId = healthIdField.getText().toString()
        if (TextUtils.isEmpty(healthId)) {
            healthIdField.setError("Please Enter Health ID")
            healthIdField.requestFocus()
            // This unlocks the field, which is otherwise locked, so the user can type the missing
            // ID.
            healthIdField.setEnabled(true)
            return
        }


        // The auth method is whatever text the field holds at the moment of the tap.
        authMethod = authMethodsField.getText().toString()
        if (TextUtils.isEmpty(authMethod)) {
            authMethodsField.setError("Please select Authentication Method")
            authMethodsField.requestFocus()
        } else {
            val mHealthId = healthId
            val mAuthMethod = authMethod
            // The button is disabled before queuing, so repeated taps cannot send duplicate
            // requests while this one is pending.
            verifyButton.setEnabled(false)
            // The method and the ID both go into the query string: MOBILE_OTP with ID x gives
            // linkGenerateOtpUrl + "MOBILE_OTP&healthId=x". GenerateOtpCallback2 is passed twice,
            // as two separate instances, to serve as both the success and the error listener.
            val jsonObjectRequest = StringRequest(
                Request.Method.GET,
                ApiUrls.linkGenerateOtpUrl + mAuthMethod + "&healthId=" + mHealthId,
                GenerateOtpCallback2(this),
                GenerateOtpCallback2(this)
            )
            // Volley reads this value as milliseconds, so the first attempt may wait 500 s;
            // retries and backoff keep Volley's defaults.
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
