/*
 * Collects the personal details needed to create a Health ID for a mobile number passed in by the
 * launching screen, and submits them with Volley. onCreate reads the transaction id, mobile
 * number, token and CR number from the intent. It fills the gender and state dropdowns from fixed
 * lists, binds the form views and at once queues a link request for the CR number.
 * btn_Submit_Details checks the fields top to bottom and stops at the first one that is empty or
 * mismatched; only when every check passes does it disable the submit button and queue the create
 * request. genderCode, stateCode and districtCode are read by the submit checks but never assigned
 * in this file, and the district list starts empty.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.r2
import androidx.cardview.widget.CardView
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.norrodor.sovary.qrscanner.link.LinkHealthIdRequest
import com.norrodor.sovary.qrscanner.profile.DateSetListener
import com.lanrano.aiimsgeneric.estamping.SessionManager
import com.lanrano.aiimsgeneric.util.ApiUrls
import com.lanrano.aiimsgeneric.util.VolleySingleton
import com.lanrano.aiimsjammu.R
import java.util.Calendar

/**
 * Activity that is also its own click listener, so onClick receives taps on the read-only date
 * field and opens the date picker.
 */
open class CreateHealthID : AppCompatActivity(), View.OnClickListener {

    var checkFirst: String? = null
    /**
     * stateCode, districtCode and genderCode hold codes rather than display names;
     * btn_Submit_Details checks them for emptiness and sends them in the create request.
     */
    var stateCode: String? = null
    var districtCode: String? = null
    var stateSelected: String? = null
    /**
     * pickedYear, pickedMonth and pickedDay are set to today's date in onClick and passed to the
     * date picker as its starting selection; the month is 0-based, as Calendar gives it.
     */
    var pickedDay = 0
    var genderSelected: String? = null
    var districtSelected: String? = null
    /**
     * transactionId and authtoken come from the intent extras and are passed unchanged to the
     * create request.
     */
    var transactionId: String? = null
    var crNumber: String? = null
    var authtoken: String? = null
    var pickedYear = 0
    var pickedMonth = 0
    var mobileNumber: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var dob: String? = null
    var genderCode: String? = null
    /**
     * user_hid, user_password, user_re_password and address2 are copies of the form fields taken
     * during btn_Submit_Details, in the order the fields are checked.
     */
    var user_hid: String? = null
    var user_password: String? = null
    var user_re_password: String? = null
    var address2: String? = null
    lateinit var mobilenumber: EditText
    lateinit var fname: EditText
    lateinit var mname: EditText
    lateinit var lname: EditText
    lateinit var address: EditText
    lateinit var confirmpassword: EditText
    lateinit var password: EditText
    lateinit var phraddress: EditText
    lateinit var dateofbirth: EditText
    lateinit var gender: AutoCompleteTextView
    lateinit var districts: AutoCompleteTextView
    lateinit var states: AutoCompleteTextView
    lateinit var textview: TextView
    lateinit var validation1: LinearLayout
    lateinit var validation2: LinearLayout
    lateinit var validation3: LinearLayout
    lateinit var validation4: LinearLayout
    lateinit var validationcard1: CardView
    lateinit var validationcard2: CardView
    lateinit var validationcard3: CardView
    lateinit var validationcard4: CardView
    lateinit var btn_details_submit: Button

    /**
     * pendingFlag is passed as the final argument of CreateHealthIdRequest.
     */
    val pendingFlag = "0"
    val activeFlag = "1"
    /**
     * Backing list for the district adapter, which keeps this same list, so entries added to it
     * later appear in the dropdown once the adapter is notified.
     */
    val districtList = ArrayList<String>()
    /**
     * Dropdown entries for states and genders; each entry pairs a display name with a code string.
     */
    val StateList = ArrayList<StateItem>()
    val GendarList = ArrayList<GenderItem>()

    @SuppressLint("WrongViewCast")
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abdm_createhealthid)
        // The layout's toolbar becomes the action bar, so the home arrow is shown and its taps
        // reach onOptionsItemSelected as android.R.id.home.
        val toolbar = findViewById<View>(R.id.patient_toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        val sessionManager = SessionManager(this)

        // Extras are optional: without them the ids, token and mobile number stay null, so the
        // mobile field is shown empty and those nulls go into both requests.
        val bundle = intent.extras
        if (bundle != null) {
            transactionId = bundle.getString("TxnId")
            mobileNumber = bundle.getString("MobileNo")
            authtoken = bundle.getString("Token")
            crNumber = bundle.getString("crno")

        }

        // Each gender pairs the label shown in the dropdown with a one-letter code.
        GendarList.add(GenderItem("Male", "M"))
        GendarList.add(GenderItem("Female", "F"))
        GendarList.add(GenderItem("Others", "O"))

        // Fixed state list; each name is paired with the code string used as that state's code.
        StateList.add(StateItem("Andaman & Nicobar Islands", "35"))
        StateList.add(StateItem("Andhra Pradesh", "37"))
        StateList.add(StateItem("Arunachal Pradesh", "12"))
        StateList.add(StateItem("Assam", "18"))
        StateList.add(StateItem("Bihar", "10"))
        StateList.add(StateItem("Chandigarh", "94"))
        StateList.add(StateItem("Chhattisgarh", "22"))
        StateList.add(StateItem("Dadra & Nagar Haveli", "26"))
        StateList.add(StateItem("Daman & Diu", "25"))
        StateList.add(StateItem("Delhi", "97"))
        StateList.add(StateItem("Goa", "30"))
        StateList.add(StateItem("Gujarat", "24"))
        StateList.add(StateItem("Haryana", "96"))
        StateList.add(StateItem("Himachal Pradesh", "92"))
        StateList.add(StateItem("Jammu and Kashmir", "91"))
        StateList.add(StateItem("Jharkhand", "20"))
        StateList.add(StateItem("Karnataka", "29"))
        StateList.add(StateItem("Kerala", "32"))
        StateList.add(StateItem("Lakshadweep", "31"))
        StateList.add(StateItem("Madhya Pradesh", "23"))
        StateList.add(StateItem("Maharashtra", "27"))
        StateList.add(StateItem("Manipur", "14"))
        StateList.add(StateItem("Meghalaya", "17"))
        StateList.add(StateItem("Mizoram", "15"))
        StateList.add(StateItem("Nagaland", "13"))
        StateList.add(StateItem("Odisha", "21"))
        StateList.add(StateItem("Puducherry", "34"))
        StateList.add(StateItem("Punjab", "93"))
        StateList.add(StateItem("Rajasthan", "98"))
        StateList.add(StateItem("Sikkim", "11"))
        StateList.add(StateItem("Tamil Nadu", "28"))
        StateList.add(StateItem("Telangana", "33"))
        StateList.add(StateItem("Tripura", "16"))
        StateList.add(StateItem("Uttarakhand", "95"))
        StateList.add(StateItem("Uttar Pradesh", "99"))
        StateList.add(StateItem("West Bengal", "19"))

        mobilenumber = findViewById<EditText>(R.id.abdmmobileno)
        fname = findViewById<EditText>(R.id.abdmfirstname)
        mname = findViewById<EditText>(R.id.abdmmiddlename)
        lname = findViewById<EditText>(R.id.abdmlastname)
        dateofbirth = findViewById<EditText>(R.id.abdmdob)
        gender = findViewById<AutoCompleteTextView>(R.id.abdmgender)
        phraddress = findViewById<EditText>(R.id.abdmphraddress)
        password = findViewById<EditText>(R.id.abdmpassword)

        textview = findViewById(R.id.validationtext)
        validation1 = findViewById<LinearLayout>(R.id.validation1)
        validation2 = findViewById<LinearLayout>(R.id.validation2)
        validation3 = findViewById<LinearLayout>(R.id.validation3)
        validation4 = findViewById<LinearLayout>(R.id.validation4)
        validationcard1 = findViewById<CardView>(R.id.validationcard1)
        validationcard2 = findViewById<CardView>(R.id.validationcard2)
        validationcard3 = findViewById<CardView>(R.id.validationcard3)
        validationcard4 = findViewById<CardView>(R.id.validationcard4)

        confirmpassword = findViewById<EditText>(R.id.abdmconfirmpassword)
        address = findViewById<EditText>(R.id.abdmaddress)
        states = findViewById<AutoCompleteTextView>(R.id.abdmstate)
        districts = findViewById<AutoCompleteTextView>(R.id.abdmdistrict)
        btn_details_submit = findViewById<Button>(R.id.btn_abdm_submit_details)

        // The date field cannot take focus or show a cursor, so it cannot be typed into; a tap
        // goes to onClick, which opens the date picker.
        dateofbirth.setOnClickListener(this)
        dateofbirth.setCursorVisible(false)
        dateofbirth.setFocusableInTouchMode(false)
        dateofbirth.setFocusable(false)


        // The mobile number from the intent is shown read-only; the create request sends
        // mobileNumber, not this field's text.
        mobilenumber.setText(mobileNumber)
        mobilenumber.setEnabled(false)
        textview.setVisibility(View.VISIBLE)
        validation1.setVisibility(View.VISIBLE)
        validation2.setVisibility(View.VISIBLE)
        validation3.setVisibility(View.VISIBLE)
        validation4.setVisibility(View.VISIBLE)

        // Live password rule validation
        password.addTextChangedListener(r2(this, 2))

        // Gender dropdown: a threshold of 1 together with showDropDown on touch opens the full
        // list on a tap before anything is typed, and returning false lets the touch carry on to
        // the view as usual.
        val adapter: ArrayAdapter<GenderItem> =
            ArrayAdapter<GenderItem>(this, android.R.layout.simple_dropdown_item_1line, GendarList)
        val autoCompleteTextView =
            findViewById<View>(R.id.abdmgender) as AutoCompleteTextView
        autoCompleteTextView.threshold = 1
        autoCompleteTextView.setAdapter(adapter)
        autoCompleteTextView.setOnTouchListener(View.OnTouchListener { v, event ->
            autoCompleteTextView.showDropDown()
            false
        })
        // Each dropdown gives DropdownItemClickListener its own adapter and index: 0 for gender, 1
        // for state, 2 for district.
        autoCompleteTextView.onItemClickListener = DropdownItemClickListener(
            this@CreateHealthID,
            adapter,
            0
        ) // calling clicklisterner

        // The state dropdown has no touch listener, so its suggestions appear only after one
        // character is typed.
        val adapter1: ArrayAdapter<StateItem> =
            ArrayAdapter<StateItem>(this, android.R.layout.simple_dropdown_item_1line, StateList)
        val autoComplete =
            findViewById<View>(R.id.abdmstate) as AutoCompleteTextView
        autoComplete.threshold = 1
        autoComplete.setAdapter(adapter1)
        autoComplete.onItemClickListener = DropdownItemClickListener(
            this@CreateHealthID,
            adapter1,
            1
        ) // calling clicklisterner

        // The district dropdown is built over districtList, which is empty when the screen opens.
        val adapter2: ArrayAdapter<String> =
            ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, districtList)
        val autoComplete1 =
            findViewById<View>(R.id.abdmdistrict) as AutoCompleteTextView
        autoComplete1.threshold = 1
        autoComplete1.setAdapter(adapter2)
        autoComplete1.onItemClickListener = DropdownItemClickListener(
            this@CreateHealthID,
            adapter2,
            2
        ) // calling clicklisterner

        // Queued as soon as the screen opens, with the CR number from the intent; the two
        // CallbackListener instances are given indexes 2 and 3.
        val strRequest =
            LinkHealthIdRequest(
                this@CreateHealthID,
                ApiUrls.linkHealthIdUrl,
                CallbackListener(this@CreateHealthID, 2),
                CallbackListener(this@CreateHealthID, 3),
                crNumber,
                15
            )
        VolleySingleton.getInstance(this@CreateHealthID).addToRequestQueue(strRequest)
    }

    /**
     * Each failed check sets an error on its field, moves focus there and returns, so only the
     * first problem is shown. Example: a filled first name with a blank last name stops at the
     * last-name check, and later fields are not read.
     */
    fun btn_Submit_Details(view: View?) {

        // get the value of mandatory fields filled by user
        firstName = fname.getText().toString()
        if (TextUtils.isEmpty(firstName)) {
            fname.setError("Please Enter First Name")
            fname.requestFocus()
            return
        }
        // The middle name has no check and may be sent empty.
        middleName = mname.getText().toString()
        lastName = lname.getText().toString()
        if (TextUtils.isEmpty(lastName)) {
            lname.setError("Please Enter Last Name")
            lname.requestFocus()
            return
        }
        dob = dateofbirth.getText().toString()
        if (TextUtils.isEmpty(dob)) {
            dateofbirth.setError("Please Select Date of Birth")
            dateofbirth.requestFocus()
            return
        }
        // Gender is checked through genderCode rather than the dropdown text, so text typed into
        // the gender field does not by itself pass this check.
        if (TextUtils.isEmpty(genderCode)) {
            gender.setError("Please Select Gender")
            gender.requestFocus()
            return
        }
        user_hid = phraddress.getText().toString()
        if (TextUtils.isEmpty(user_hid)) {
            phraddress.setError("Please Enter Health ID")
            phraddress.requestFocus()
            return
        }
        user_password = password.getText().toString()
        if (TextUtils.isEmpty(user_password)) {
            password.setError("Please Enter Password")
            password.requestFocus()
            return
        }
        user_re_password = confirmpassword.getText().toString()
        if (TextUtils.isEmpty(user_re_password)) {
            confirmpassword.setError("Please Enter Confirm Password")
            confirmpassword.requestFocus()
            return
        }

        // On a mismatch both password fields are cleared, so the user has to type both again; for
        // example "abc1" against "abc2" empties both fields and stops here.
        if (confirmpassword.getText().toString() != password.getText()
                .toString()
        ) {
            confirmpassword.setError("Confirm Password do not match with Password. Please Try Again.")
            confirmpassword.requestFocus()
            confirmpassword.setText("")
            password.setText("")
            return
        }
        address2 = address.getText().toString()
        if (TextUtils.isEmpty(address2)) {
            address.setError("Please Enter Address")
            address.requestFocus()
            return
        }
        // The state and district checks test the stored codes, not the text in the dropdown
        // fields.
        if (TextUtils.isEmpty(
                stateCode
            )
        ) {
            states.setError("Please Select State")
            states.requestFocus()
            return
        }
        // The district check uses if/else instead of return; the request is built only in the else
        // branch.
        if (TextUtils.isEmpty(
                districtCode
            )
        ) {
            districts.setError("Please Select District")
            districts.requestFocus()
        } else {
            // Submit is disabled before the request is queued, so repeated taps do not send a
            // second create request; this file never turns it back on.
            btn_details_submit.isEnabled = false

            // The success listener gets the Health ID, date of birth, mobile number, address and
            // DEFAULT_INT. Errors go to CallbackListener with index 1. The user's fields follow in
            // form order, then the transaction id, token and pendingFlag.
            val strRequest2 =
                CreateHealthIdRequest(
                    ApiUrls.createHealthIdUrl,
                    CreateHealthIdListener(
                        this@CreateHealthID,
                        user_hid,
                        dob,
                        mobileNumber,
                        address2,
                        DEFAULT_INT
                    ),
                    CallbackListener(this@CreateHealthID, 1),
                    mobileNumber,
                    firstName,
                    middleName,
                    lastName,
                    address2,
                    dob,
                    genderCode,
                    user_hid,
                    user_password,
                    stateCode,
                    districtCode,
                    transactionId, authtoken, pendingFlag
                )
            VolleySingleton.getInstance(this@CreateHealthID).addToRequestQueue(strRequest2)
        }
    }

    /**
     * Only the date field is handled. The picker opens on today's date with its maximum set to
     * now, so a future date of birth cannot be picked, and the chosen date goes to DateSetListener
     * with index 2.
     */
    override fun onClick(v: View?) {
        if (v === dateofbirth) { // Get Current Date
            val c: Calendar = Calendar.getInstance()
            pickedYear = c.get(Calendar.YEAR)
            pickedMonth = c.get(Calendar.MONTH)
            pickedDay = c.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog =
                DatePickerDialog(
                    this,
                    DateSetListener(2, this),
                    pickedYear,
                    pickedMonth,
                    pickedDay
                )
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis())
            datePickerDialog.show()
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

    override fun onOptionsItemSelected(item: MenuItem): Boolean { // Handle item selection
        return when (item.getItemId()) {
            R.id.action_share -> {
                kotlin.jvm.internal.i.v(this@CreateHealthID)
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

    /**
     * Sends a GET to the data URL with path appended as given; errors go to CallbackListener with
     * index 0.
     */
    fun requestAbdmData(path: String?) {
        val strRequest = StringRequest(
            Request.Method.GET, ApiUrls.abdmDataUrl + path,
            com.google.mlkit.common.sdkinternal.b(
                this@CreateHealthID,
                17
            ),
            CallbackListener(this@CreateHealthID, 0)
        )

        // Volley's DefaultRetryPolicy with one retry and a multiplier of 1.0 adds the current
        // timeout to itself before retrying, so the first try waits 50 s and the retry waits 100
        // s.
        val socketTimeout = 50000 // u can change this .. here it is 50 seconds
        val retryPolicy = com.android.volley.DefaultRetryPolicy(socketTimeout, 1, 1.0f)
        strRequest.setRetryPolicy(retryPolicy)
        VolleySingleton.getInstance(this@CreateHealthID).addToRequestQueue(strRequest)
    }

    /**
     * Does nothing when no view has focus, because the keyboard is hidden through the focused
     * view's window token.
     */
    fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object {
        /**
         * Passed as the last argument of CreateHealthIdListener in btn_Submit_Details.
         */
        const val DEFAULT_INT = 0
    }
}
