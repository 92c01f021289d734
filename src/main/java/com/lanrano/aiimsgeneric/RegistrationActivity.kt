/*
 * Collects a patient's registration details, checks them and sends them to the server through the
 * Volley request queue. onCreate binds the form, fills the gender, age-unit and marital-status
 * spinners, shows the session's mobile number and queues a request for the state list. The spinner
 * listeners write the chosen values back into shared fields such as sgender_s, stateId and
 * districtId, where "-1" means nothing has been chosen yet. registerUser reads those fields and
 * stops at the first failing check. If every check passes, it queues the register request and
 * opens a consent dialog. sendSmsRequest separately queues a request for a given mobile number.
 */
package com.lanrano.aiimsgeneric

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import app.common.text.util.StringUtils
import com.airbnb.lottie.animation.keyframe.c
import com.lanrano.aiimsgeneric.appointment.util.AppointmentValidator
import com.lanrano.aiimsgeneric.estamping.SessionManager
import com.lanrano.aiimsgeneric.util.ApiUrls
import com.lanrano.aiimsgeneric.util.VolleySingleton
import com.lanrano.aiimsjammu.R
import net.bohush.geometricprogressview.GeometricProgressView
import java.net.URLEncoder

/**
 * Holds the form views and the spinner selections as public fields so that the listener classes
 * created in onCreate and registerUser can read and update them.
 */
class RegistrationActivity : AppCompatActivity() {
    lateinit var eStamping: SessionManager
    lateinit var efname: EditText
    lateinit var eage: EditText
    lateinit var fathername: EditText
    lateinit var mothername: EditText
    lateinit var spousename: EditText
    lateinit var emobile: EditText
    lateinit var eemail: EditText
    lateinit var edt_address: EditText
    lateinit var sstate: Spinner
    lateinit var sdistrict: Spinner
    lateinit var animationProgressview: GeometricProgressView
    lateinit var btn_register: Button
    /**
     * The three selection strings start empty and are reset in onCreate to match each spinner's
     * first item; "-1" for gender and marital status makes registerUser reject the form until a
     * real option is picked.
     */
    var sgender_s: String = ""
    var agemonth_s: String = ""
    var maritalstatus_s: String = ""
    var position: Int = 0
    /**
     * Both ids stay "-1" until the location listeners set them, and registerUser treats "-1" as a
     * missing state or district.
     */
    var stateId: String = "-1"
    var districtId: String = "-1"
    val ws_client_name = "YOUR_WS_CLIENT_NAME"
    val ws_client_key = "YOUR_WS_CLIENT_KEY"

    companion object {
        /**
         * Passed as the third OptionSpinnerListener argument for gender, alongside 1 for the age
         * unit and 2 for marital status, so one listener class can tell the three spinners apart.
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun clearErrors(activity: RegistrationActivity) {
            if (!TextUtils.isEmpty(activity.fathername.text.toString().trim()) || !TextUtils.isEmpty(activity.mothername.text.toString().trim())
                || !TextUtils.isEmpty(activity.spousename.text.toString().trim())
            ) {
                activity.fathername.error = null
                activity.mothername.error = null
                activity.spousename.error = null
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        // The !! throws if the theme provides no action bar; the up arrow enabled here is handled
        // in onOptionsItemSelected through android.R.id.home.
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        eStamping = SessionManager(this)
        animationProgressview = findViewById(R.id.progress_view)

        efname = findViewById(R.id.efname)
        eage = findViewById(R.id.eage)
        fathername = findViewById(R.id.fathername)
        mothername = findViewById(R.id.mothername)
        spousename = findViewById(R.id.spousename)
        emobile = findViewById(R.id.emobile)
        eemail = findViewById(R.id.eemail)
        edt_address = findViewById(R.id.edt_address)
        val sgender = findViewById<Spinner>(R.id.sgender)
        val agemonth = findViewById<Spinner>(R.id.agemonth)

        val maritialstatus = findViewById<Spinner>(R.id.maritalstatus)

        btn_register = findViewById(R.id.btn_register)

        // The mobile field is read-only and comes from SessionManager, so the mobile checks in
        // registerUser apply to the stored session number, not to typed input.
        emobile.isEnabled = false
        emobile.setText(eStamping.mobileNumber)

        val genderitems = arrayOf("Select Gender", "Male", "Female", "Transgender")
        val ageinmonthyears = arrayOf("Years", "Months", "Weeks", "Days")
        val maritialstatusItems = arrayOf(
            "Select Marital Status",
            "Unmarried",
            "Divorced",
            "Married",
            "Other",
            "Separated",
            "Widow / Widower"
        )

        var gAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, genderitems)
        gAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sgender.adapter = gAdapter
        // Index 0 of genderitems is the "Select Gender" prompt, so "-1" keeps the form invalid
        // until the listener records a real choice.
        sgender_s = "-1"
        sgender.onItemSelectedListener =
            OptionSpinnerListener(this, genderitems, DEFAULT_INDEX)

        var agemonthAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, ageinmonthyears)
        agemonthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        agemonth.adapter = agemonthAdapter
        // Matches the spinner's default first item, "Years", so the unit is set even if the user
        // never touches this spinner.
        agemonth_s = " Yr"
        agemonth.onItemSelectedListener =
            OptionSpinnerListener(this, ageinmonthyears, 1)

        var maritalstatusAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, maritialstatusItems)
        maritalstatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        maritialstatus.adapter = maritalstatusAdapter
        maritalstatus_s = "-1"
        maritialstatus.onItemSelectedListener =
            OptionSpinnerListener(this, maritialstatusItems, 2)

        sstate = findViewById(R.id.sstate)
        sdistrict = findViewById(R.id.sdistrict)

        // The second argument, 0 for state and 1 for district, tells the shared listener class
        // which id field to update.
        sstate.onItemSelectedListener = LocationSpinnerListener(this, 0)
        sdistrict.onItemSelectedListener = LocationSpinnerListener(this, 1)

        val statelist = ArrayList<String>()
        // Method 0 is a Volley GET; statelist is handed to the response handler, and the error
        // listener is tagged 1, unlike 3 for registration and 5 for SMS.
        val request = com.android.volley.toolbox.StringRequest(
            0,
            ApiUrls.STATES_URL,
            androidx.fragment.app.f(5, this, statelist),
            ErrorResponseListener(this, 1)
        )
        // 50000 ms timeout with one retry; a backoff multiplier of 1.0 keeps the retry's timeout
        // at 50000 ms as well.
        request.setRetryPolicy(com.android.volley.DefaultRetryPolicy(
            50000,
            1, 1.0f
        ))

        VolleySingleton.getInstance(this).addToRequestQueue(request)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs in two stages: blank name, age, father, mother or address returns at once with an error
     * on that EditText; after that, the nested chain shows the first failing rule through
     * AppointmentValidator.showError and sets validation to 0.
     */
    fun registerUser(view: View) {
        var validation: Int
        var fullname = c.i(efname)
        if (TextUtils.isEmpty(fullname)) {
            efname.error = "Please Enter Patient's Name"
            efname.isFocusable = true
            return
        }

        var age = c.i(eage)
        if (TextUtils.isEmpty(age)) {
            eage.error = "Please Enter Patient's Age"
            eage.isFocusable = true
            return
        }

        var fathername_s = c.i(fathername)
        var mothername_s = c.i(mothername)
        var spousename_s = c.i(spousename)
        // The watcher index, 0 for father, 1 for mother and 2 for spouse, tells the shared watcher
        // class which field changed.
        fathername.addTextChangedListener(ClearErrorWatcher(this, 0))
        mothername.addTextChangedListener(ClearErrorWatcher(this, 1))
        spousename.addTextChangedListener(ClearErrorWatcher(this, 2))
        var defaultvalue = ApiUrls.DEFAULT_VALUE
        // Father's and mother's names are required here, while the spouse name may stay empty.
        if (TextUtils.isEmpty(fathername_s)) {
            fathername.error = "Please Enter Patient's Father Name"
            fathername.requestFocus()
            return
        }
        if (TextUtils.isEmpty(mothername_s)) {
            mothername.error = "Please Enter Patient's Mother Name"
            mothername.requestFocus()
            return
        }
        var sstate_s = stateId
        var sdistrict_s = districtId
        var emobile_s = emobile.getText().toString()
        var eemail_s = eemail.getText().toString()
        var edt_address_s = c.i(edt_address)
        if (TextUtils.isEmpty(edt_address_s)) {
            edt_address.error = "Please Enter Patient's Address"
            edt_address.isFocusable = true
            return
        }

        val gender = sgender_s
        val mStatus = maritalstatus_s

        val av = AppointmentValidator()
        av.valid = 1
        av.activity = this
        // Checks run in a fixed order and only the first failure is reported. For example, age
        // "08" fails "cannot begin with 0", age "130" fails the 125 limit, and mobile "5123456789"
        // fails the 6–9 rule; an empty email is accepted.
        if (fullname != null && !fullname.equals("") && !fullname.isEmpty()) {
            if (AppointmentValidator.isNumeric(fullname)) {
                av.valid = 0
                av.showError("Patient name cannot be numeric!")
                validation = av.valid
            } else if (fullname.length > 34) {
                av.valid = 0
                av.showError("Patient name cannot be longer than 34 characters!")
                validation = av.valid
            } else if (edt_address_s.isEmpty()) {
                av.valid = 0
                av.showError("City/Village is a mandatory field!")
                validation = av.valid
            } else if (sstate_s.equals("-1")) {
                av.valid = 0
                av.showError("State is a mandatory field!")
                validation = av.valid
            } else if (sdistrict_s.equals("-1")) {
                av.valid = 0
                av.showError("District is a mandatory field!")
                validation = av.valid
            } else if (fathername_s != null && !fathername_s.trim().isEmpty()) {
                if (AppointmentValidator.isNumeric(fathername_s)) {
                    av.valid = 0
                    av.showError("Father's name cannot be numeric!")
                    validation = av.valid
                } else if (fathername_s.length > 34) {
                    av.valid = 0
                    av.showError("Father's name cannot be longer than 34 characters!")
                    validation = av.valid
                } else if (mothername_s != null && !mothername_s.trim().isEmpty()) {
                    if (AppointmentValidator.isNumeric(mothername_s)) {
                        av.valid = 0
                        av.showError("Mother's name cannot be numeric!")
                        validation = av.valid
                    } else if (mothername_s.length > 34) {
                        av.valid = 0
                        av.showError("Mother's name cannot be longer than 34 characters!")
                        validation = av.valid
                    } else if (AppointmentValidator.isNumeric(spousename_s)) {
                        av.valid = 0
                        av.showError("Spouse's name cannot be numeric!")
                        validation = av.valid
                    } else if (spousename_s.length > 34) {
                        av.valid = 0
                        av.showError("Spouse's name cannot be longer than 34 characters!")
                        validation = av.valid
                    } else if (age.equals("")) {
                        av.valid = 0
                        av.showError("Age is a mandatory field!")
                        validation = av.valid
                    } else if (age.get(0) == '0') {
                        av.valid = 0
                        av.showError("Age cannot begin with 0!")
                        validation = av.valid
                    } else if (age.toInt() > 125) {
                        av.valid = 0
                        av.showError("Age cannot be greater than 125!")
                        validation = av.valid
                    } else if (gender.equals("-1")) {
                        av.valid = 0
                        av.showError("Gender is mandatory!")
                        validation = av.valid
                    } else if (mStatus.equals("-1")) {
                        av.valid = 0
                        av.showError("Marital Status is mandatory!")
                        validation = av.valid
                    } else if (emobile_s != null && !emobile_s.equals("")) {
                        if (emobile_s.length != 10) {
                            av.valid = 0
                            av.showError("Mobile Number should be of 10 digits!")
                            validation = av.valid
                        } else {
                            if (emobile_s.get(0) == '0') {
                                av.valid = 0
                                av.showError("Please remove 0 before mobile number and enter the 10 digit mobile number!")
                            }
                            // Characters compare by code, so any first digit from '0' to '5' fails
                            // this test; a leading '0' therefore triggers this message as well as
                            // the one above.
                            if (emobile_s.get(0) < '6') {
                                av.valid = 0
                                av.showError("Mobile number should begin with 6, 7, 8 or 9!")
                                validation = av.valid
                            } else if (!TextUtils.isEmpty(eemail_s) && !Patterns.EMAIL_ADDRESS.matcher(
                                    eemail_s
                                ).matches()
                            ) {
                                av.valid = 0
                                av.showError("Please enter a valid Email address.")
                                validation = av.valid
                            } else {
                                // This is the only branch that sets validation to 1, so the
                                // request and the dialog below run only after every check has
                                // passed.
                                av.valid = 1
                                validation = 1
                            }
                        }
                    } else {
                        av.valid = 0
                        av.showError("Mobile Number is mandatory!")
                        validation = av.valid
                    }
                } else {
                    av.valid = 0
                    av.showError("Mother's name is mandatory!")
                    validation = av.valid
                }
            } else {
                av.valid = 0
                av.showError("Father's name is mandatory!")
                validation = av.valid
            }
        } else {
            av.valid = 0
            av.showError("Patient Name is mandatory!")
            validation = av.valid
        }

        if(validation==1) {

            val urlBuilder = StringBuilder()
            // Each user value goes through encodeParam before it is joined into the query, so
            // spaces or '&' in a name cannot split the parameters.
            StringUtils.appendParams(urlBuilder, ApiUrls.REGISTER_URL, "91925&patname=", encodeParam(fullname), "&fathername=")
            val registerUrl = c.n(urlBuilder, encodeParam(fathername_s), "&mobileno=", encodeParam(emobile_s), "&isvalid=1")
            // The register request is queued immediately, before the consent dialog below is
            // shown. Its listener receives the mobile number and the names it needs.
            val regRequest = com.android.volley.toolbox.StringRequest(0, registerUrl,
                RegisterResponseListener(this, emobile_s, fullname, fathername_s, 1),
                ErrorResponseListener(this, 3))
            VolleySingleton.getInstance(this).addToRequestQueue(regRequest)

            val cb = CheckBox(this)
            // The consent text takes the hospital name from the hosp_name string resource, so it
            // follows whatever that resource holds.
            cb.text = "I give consent to register and share data with "+resources.getString(R.string.hosp_name)+"."

            val linearLayout = LinearLayout(this)
            val info = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

            linearLayout.layoutParams = info
            linearLayout.orientation = LinearLayout.VERTICAL
            linearLayout.addView(cb)

            val builder = AlertDialog.Builder(this)
            builder.setView(linearLayout)
            builder.setTitle("Consent")
            builder.setMessage("Do you want to proceed?")

            // fullname cannot be null here, because TextUtils.isEmpty returns true for null and
            // the early return at the top of the method would have been taken.
            builder.setPositiveButton("Proceed", DialogChoiceListener(this,fullname!!,eemail_s,emobile_s,edt_address_s,age,
                sdistrict_s,sstate_s,fathername_s,mothername_s,spousename_s))
            // A null listener means Cancel only dismisses the dialog; the register request has
            // already been queued and is not cancelled.
            builder.setNegativeButton("Cancel", null)

            val d = builder.create()
            // show() must come before getButton, because AlertDialog creates its buttons only when
            // it is shown; before that, getButton returns null and the next line would throw.
            d.show()

            // the proceed button stays disabled until consent is given
            d.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false

            // The listener receives both the checkbox and the dialog so that it can change the
            // Proceed button's state when the box is ticked or unticked.
            cb.setOnCheckedChangeListener(ConsentCheckListener(cb,d))
        }
    }

    /**
     * A null value is encoded as an empty string. Encoding is form-style UTF-8, so "Ram Kumar"
     * becomes "Ram+Kumar" and '&' becomes "%26".
     */
    private fun encodeParam(value: String?): String = URLEncoder.encode(value ?: "", "UTF-8")

    // queues the SMS request for the given mobile number
    fun sendSmsRequest(mbl:String,fullname:String,fathername_s:String,mothername_s:String,spousename_s:String){
        // This list starts empty and is handed to SmsResponseListener to fill or read when the
        // response arrives.
        val templateList = arrayListOf<String>()

        // The mobile number is appended as given, without encodeParam, and is followed by
        // "&smsFlag=0".
        val url = StringUtils.buildUrl(StringBuilder(), ApiUrls.SMS_URL,mbl, "&smsFlag=0")
        // The error listener is tagged 5, which separates SMS failures from state-list (1) and
        // registration (3) failures.
        val smsRequest = com.android.volley.toolbox.StringRequest(0, url ,
            SmsResponseListener(this,mbl,templateList,fullname,fathername_s,mothername_s,spousename_s),
            ErrorResponseListener(this,5)
        )
        VolleySingleton.getInstance(this).addToRequestQueue(smsRequest)
    }
}
