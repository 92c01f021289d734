/*
 * Shows the health ID profile passed in by the previous screen and, on confirmation, sends a
 * request to link it with the patient's crno. onCreate copies the intent extras into fields and
 * fills the text views, showing NA where address, state or district hold the literal text null.
 * btn_ConfirmLinking reads the same fields and builds a GET URL from confirmLinkingUrl with the
 * health ID, contact, address, crno and actionflag values. It queues that URL on VolleySingleton
 * with ConfirmLinkingListener instances for success and error. Display and request differ: a view
 * can show NA while the request sends the raw field value.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.airbnb.lottie.animation.keyframe.c
import com.android.volley.Request
import com.lanrano.aiimsgeneric.estamping.SessionManager
import com.lanrano.aiimsgeneric.util.ApiUrls
import com.lanrano.aiimsgeneric.util.VolleySingleton
import com.lanrano.aiimsjammu.R
import app.common.text.builder.StringUtils

open class ConfirmLinking : AppCompatActivity() {
    lateinit var helper: SessionManager
    /**
     * These fields are filled from intent extras in onCreate and reused unchanged by
     * btn_ConfirmLinking; crNo and actionFlag are only sent, never shown.
     */
    var nameValue : String? = null
    var healthIdValue : String? = null
    var genderValue : String? = null
    var yobValue : String? = null
    var mobileNoValue : String? = null
    var addressValue : String? = null
    var stateValue : String? = null
    var districtValue : String? = null
    var crNo : String? = null
    var actionFlag : String? = null

    lateinit var nameView: TextView
    lateinit var healthIdView: TextView
    lateinit var genderView: TextView
    lateinit var dobView : TextView
    lateinit var mobileNoView : TextView
    lateinit var addressView : TextView
    lateinit var stateView : TextView
    lateinit var districtView : TextView

    lateinit var confirmButton : Button

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abdm_confirmlinking)
        val toolbar = findViewById<Toolbar>(R.id.patient_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        helper = SessionManager(this)

        // To get Extra string from Previous Intent
        val extras = intent.extras
        if (extras != null) {
            nameValue= extras.getString("name")
            healthIdValue = extras.getString("healthid")
            if (extras.containsKey("healthidnumber")){
                extras.getString("healthidnumber")
            }
            genderValue = extras.getString("gender")
            yobValue = extras.getString("yob")
            mobileNoValue = extras.getString("mobileno")
            addressValue = extras.getString("address")
            stateValue = extras.getString("state")
            districtValue = extras.getString("district")
            crNo = extras.getString("crno")
            actionFlag = extras.getString("actionflag")

        }

        // To find their resource ID.

        nameView = findViewById(R.id.name)
        healthIdView = findViewById(R.id.healthid)
        healthIdView = findViewById(R.id.healthid)
        genderView = findViewById(R.id.gender)
        dobView = findViewById(R.id.dob)
        mobileNoView = findViewById(R.id.mobno)
        addressView = findViewById(R.id.address)
        stateView = findViewById(R.id.state)
        districtView = findViewById(R.id.district)

        confirmButton = findViewById(R.id.btn_abdm_confirmlinking)

        // To put values in the TextViews.
        nameView.setText(nameValue)
        healthIdView.setText(healthIdValue)
        // The yob extra is shown in the dob view exactly as received.
        dobView.setText(yobValue)
        mobileNoView.setText(mobileNoValue)
        // Address, state and district must all be present: the !! throws NullPointerException if
        // an extra is missing or there are no extras. The address is compared, ignoring case, with
        // four or three words null or a single null, so "NULL" becomes NA, while any other text is
        // shown unchanged.
        if (addressValue!!.equals("null null null null",true)||
            addressValue!!.equals("null null null",true)||
            addressValue!!.equals("null",true)
            ){
            addressView.setText("NA")

        }else{
            addressView.setText(addressValue)
        }

        // State and district each become NA only when the whole value equals null, ignoring case.
        if (stateValue!!.equals("null",true)){
            stateView.setText("NA")
        }else{
            stateView.setText(stateValue)
        }
        if (districtValue!!.equals("null",true)){
            districtView.setText("NA")
        }else{
            districtView.setText(districtValue)
        }
        genderView.setText(genderValue)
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
     * Takes the View an onClick handler receives and ignores it; the fields are copied to locals
     * and used only through them from here on.
     */
    open fun btn_ConfirmLinking(view: View) {
        val healthid = healthIdValue
        val name = nameValue
        val yob = yobValue
        val mobileNo = mobileNoValue
        val address = addressValue
        val state = stateValue
        val district = districtValue
        val gender = genderValue
        val crno = crNo
        val actionflag = actionFlag

        // Values are passed with their labels in this order: confirmLinkingUrl and the health ID,
        // then mobileNo, name, yob, gender, address, state and district, with crno and actionflag
        // last. They are the raw fields, so an address shown as NA still goes out as its original
        // text.
        val builder = StringBuilder()
        StringUtils.appendAll(builder, ApiUrls.confirmLinkingUrl, healthid, "&mobileNo=", mobileNo)
        StringUtils.appendAll(builder, "&name=", name, "&yob=", yob)
        StringUtils.appendAll(builder, "&gender=", gender, "&address=", address)
        StringUtils.appendAll(builder, "&state=", state, "&district=", district)

        // The success listener is given 3, this activity and the health ID; the error listener is
        // given this activity and 6.
        val request =
            com.android.volley.toolbox.StringRequest(
                Request.Method.GET,
                c.n(
                    builder,
                    "&crno=",
                    crno,
                    "&actionflag=",
                    actionflag
                ),
                ConfirmLinkingListener(
                    3,
                    this,
                    healthid
                ),
                ConfirmLinkingListener(this, 6)
            )

        // Disabled before queuing so one tap sends one linking request.
        confirmButton.setEnabled(false)

        // 500 s first timeout, then one retry at 1000 s after the 1.0 multiplier.
        request.setRetryPolicy(com.android.volley.DefaultRetryPolicy(
            500000,
            1, 1.0f
        ))

        // Add the request to the Volley
        VolleySingleton.getInstance(this)!!.addToRequestQueue(request)
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
