/*
 * Gathers a teleconsultation request and hands it to SlotSelectionActivity as a PatientDetails
 * extra. onCreate binds the views, fills the first spinner from department JSON held by
 * SessionManager, and starts two Volley GET requests that fill the hospital and state spinners. It
 * also wires the toggles for the symptom flags and the optional medical-history fields.
 * btnSelectSlot reads all of this state and chooses one of two paths, depending on whether the
 * registration form is visible. The registration path validates the typed identity fields first;
 * the other path takes identity from the selected Department.
 */
package com.lanrano.aiimsgeneric.teleconsultency

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.lanrano.aiimsgeneric.App
import com.lanrano.aiimsgeneric.estamping.SessionManager
import com.lanrano.aiimsgeneric.model.Hospital
import com.lanrano.aiimsgeneric.teleconsultency.model.Department
import com.lanrano.aiimsgeneric.teleconsultency.model.PatientDetails
import com.lanrano.aiimsgeneric.teleconsultency.model.Specialty
import com.lanrano.aiimsgeneric.util.ApiUrls
import com.lanrano.aiimsgeneric.util.VolleySingleton
import com.lanrano.aiimsgeneric.util.Validator
import com.lanrano.aiimsjammu.R
import com.google.gson.Gson
import net.bohush.geometricprogressview.GeometricProgressView
import java.util.ArrayList

class ScreeningActivity : AppCompatActivity() {

    lateinit var heightView: TextView
    lateinit var weightView: TextView

    lateinit var medicationsInput: EditText
    lateinit var diagnosedConditionsInput: EditText
    lateinit var allergiesInput: EditText


    lateinit var showMedicationsButton: ImageButton
    lateinit var showDiagnosedConditionsButton: ImageButton
    lateinit var showAllergiesButton: ImageButton

    lateinit var hideMedicationsButton: ImageButton
    lateinit var hideDiagnosedConditionsButton: ImageButton
    lateinit var showHideAllergiesButton: ImageButton

    lateinit var covidScreeningParamView: TextView
    lateinit var covidScreenLayout: LinearLayout

    lateinit var showMedicationsLabel: TextView
    lateinit var showDiagnosedConditionsLabel: TextView
    lateinit var showAllergiesLabel: TextView

    /**
     * The five symptom flags are shared by two writers: the inline symptom TextViews toggle them,
     * and the CovidScreeningDialogFragment callback sets them by view id.
     */
    var feverFlag: Boolean = false
    var coughFlag: Boolean = false
    var soreThroatFlag: Boolean = false
    var breathingDifficultyFlag: Boolean = false
    var foreignTravelFlag: Boolean = false

    lateinit var medicalDetailsLayout: LinearLayout

    var extraText: String? = null
    lateinit var selectedLabel: String

    lateinit var progressView: GeometricProgressView
    var token = ""
    var selectionIndex = 0

    lateinit var forSpinner: Spinner
    lateinit var hospitalSpinner: Spinner
    lateinit var departmentSpinner: Spinner
    /**
     * partOne to partFive are joined, in order, into the screening-parameter string in
     * btnSelectSlot. Left at their defaults, that string is five spaces.
     */
    var partOne = " "
    var partTwo = " "
    var partThree = " "
    var partFour = " "
    var partFive = " "

    lateinit var tokenManager: SessionManager

    /* Health Worker Registration fields */
    lateinit var firstNameInput: EditText
    lateinit var lastNameInput: EditText
    lateinit var ageInput: EditText
    lateinit var relativeNameInput: EditText
    lateinit var mobileInput: EditText
    lateinit var emailInput: EditText
    lateinit var stateSpinner: Spinner
    lateinit var districtSpinner: Spinner
    lateinit var genderSpinner: Spinner
    lateinit var relationSpinner: Spinner
    /**
     * genderCode, stateCode and districtCode are compared with "-1" in validation. genderCode is
     * set in onCreate. stateCode and districtCode are lateinit and must be assigned before the
     * registration path of btnSelectSlot reads them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var genderCode: String
    lateinit var stateCode: String
    lateinit var districtCode: String

    /**
     * The visibility of this layout decides which branch btnSelectSlot takes. onCreate makes it
     * visible when exactly one department entry exists.
     */
    lateinit var registrationFormLayout: LinearLayout
    lateinit var forSpinnerDivider: View
    lateinit var remarksInput: EditText

    /**
     * Click handler that builds a PatientDetails and starts SlotSelectionActivity. When the
     * registration form is visible, the identity fields come from the form and must pass
     * validation. Otherwise they come from the selected Department. In both cases a blank problem
     * description only shows a toast, and nothing is started.
     */
    fun btnSelectSlot(view: View) {
        val screeningParams =
            partOne + partTwo + partThree + partFour + partFive

        // A weight with any non-blank text gets a unit suffix, so "70" becomes "70 (Kg)". Blank
        // text is passed on exactly as typed, including any spaces.
        var weight = weightView.text.toString()
        var height = heightView.text.toString()

        if (!weight.trim().equals("")) {
            weight = weightView.text.toString() + " (Kg)"
        }

        if (!height.trim().equals("")) {
            height = heightView.text.toString()
        }

        // selectedItem is null when a spinner has no adapter or no items. The later !!
        // dereferences on specialty and hospital, and on department in the else branch, then throw
        // NullPointerException. The hospital spinner only gets items after its network request
        // succeeds.
        val department = this.forSpinner.selectedItem as Department?
        val specialty = this.departmentSpinner.selectedItem as Specialty?
        val hospital = this.hospitalSpinner.selectedItem as Hospital?
        val intent = Intent(this, SlotSelectionActivity::class.java)

        // The session login type is compared case-insensitively. "healthworkerlogin" maps to "H",
        // and any other value maps to "P".
        val loginType =
            if (tokenManager.loginType.equals("healthworkerlogin", true))
                "H"
            else
                "P"

        if (registrationFormLayout.visibility == View.VISIBLE) {
            val fname = this.firstNameInput.text.toString()
            val lname = this.lastNameInput.text.toString()
            val age = this.ageInput.text.toString()
            val gender = this.genderCode
            val father = this.relativeNameInput.text.toString()
            val state = this.stateCode
            val district = this.districtCode
            val mobile = this.mobileInput.text.toString()
            val email = this.emailInput.text.toString()

            // Status starts at 1, and each failed rule sets it to 0 after showing its message.
            // Because of the else-if chain, only the first failing rule up to the mobile-length
            // check is reported.
            val validator = Validator()
            validator.status = 1
            validator.activity = this@ScreeningActivity

            if (fname.equals("", false) || fname.equals(null)) {
                validator.status = 0
                validator.showError("First Name is mandatory!")
            } else if (Validator.isNumeric(fname)) {
                validator.status = 0
                validator.showError("First name cannot be numeric!")
            } else if (fname.length > 34) {
                validator.status = 0
                validator.showError("First name cannot be longer than 34 characters!")
            } else if (lname.equals("", false) || lname.equals(null)) {
                validator.status = 0
                validator.showError("Last Name is mandatory!")
            } else if (Validator.isNumeric(lname)) {
                validator.status = 0
                validator.showError("Last name cannot be numeric!")
            } else if (lname.length > 34) {
                validator.status = 0
                validator.showError("Last name cannot be longer than 34 characters!")
            } else if (father.equals("", false) || father.equals(null)) {
                validator.status = 0
                validator.showError("Father/Mother/Spouse's Name is mandatory!")
            } else if (Validator.isNumeric(father)) {
                validator.status = 0
                validator.showError("Father/Mother/Spouse's name cannot be numeric!")
            } else if (father.length > 34) {
                validator.status = 0
                validator.showError("Father/Mother/Spouse's name cannot be longer than 34 characters!")
            } else if (age.equals("")) {
                validator.status = 0
                validator.showError("Age is a mandatory field!")
            } else if (age[0].equals('0')) {
                validator.status = 0
                validator.showError("Age cannot begin with 0!")
            } else if (age.toInt() > 125) {
                validator.status = 0
                validator.showError("Age cannot be greater than 125!")
            } else if (gender.equals("-1")) {
                validator.status = 0
                validator.showError("Gender is mandatory!")
            } else if (state.equals("-1")) {
                validator.status = 0
                validator.showError("State is a mandatory field!")
            } else if(district.equals("-1")){
                validator.status = 0
                validator.showError("District is a mandatory field!")
            }else if("" == "-1"){
                validator.status = 0
                validator.showError("Patient category is a mandatory field!")

            } else if (mobile.equals("", false) || mobile.equals(null)) {
                validator.status = 0
                validator.showError("Mobile Number is mandatory!")
            } else if (mobile.length != 10) {
                validator.status = 0
                validator.showError("Mobile Number should be of 10 digits!")
            } else {
                if (mobile[0].equals('0')) {
                    validator.status = 0
                    validator.showError("Please remove 0 before mobile number and enter the 10 digit mobile number!")
                }
                if (mobile[0] < '6') {
                    validator.status = 0
                    validator.showError("Mobile number should begin with 6, 7, 8 or 9!")
                }
            }

            // Stop before building anything when any rule failed. status is still 1 only when
            // every check passed.
            if (validator.status != 1)
                return

            if (remarksInput.text.toString().trim().equals("", true)) {
                Toast.makeText(
                    this@ScreeningActivity,
                    "Please enter problem description.",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // In the registration path, the second argument is "0" and the state, district and
                // relative name take the positions that the department path fills with latitude,
                // longitude and label. The specialty triple is joined with "@"; for example, code
                // 12, unit 3 and room 7 give "12@3@7". The mobile number comes from the session,
                // not from the input field.
                val registeredPatient = PatientDetails(
                    loginType, "0", screeningParams,
                    specialty!!.code, specialty.name, this.tokenManager.mobile,
                    "$fname $lname", age + " Yr",
                    gender, email, remarksInput.text.toString(),
                    weight,
                    height, this.medicationsInput.text.toString(),
                    this.diagnosedConditionsInput.text.toString(),
                    this.allergiesInput.text.toString(), state, district,
                    specialty.code + "@" + specialty.unitCode + "@" + specialty.roomCode, father, token, hospital!!.code, hospital.name
                )

                intent.putExtra("registeredPatientDetails", registeredPatient)
                this@ScreeningActivity.startActivity(intent)
            }
        } else {
            // The label comes from the first non-empty name, in the order primary, secondary,
            // tertiary. For example, primary "" and secondary "Self" give "Self". When both are
            // empty, tertiaryName is used even if it is empty too.
            if (!department!!.primaryName.equals("", ignoreCase = true)) {
                this@ScreeningActivity.selectedLabel = department.primaryName
            } else {
                val secondaryName = department.secondaryName
                if (!secondaryName.equals("", ignoreCase = true)) {
                    this@ScreeningActivity.selectedLabel =
                        secondaryName
                } else {
                    this@ScreeningActivity.selectedLabel =
                        department.tertiaryName
                }
            }

            if (remarksInput.text.toString().trim().equals("", true)) {
                Toast.makeText(
                    this@ScreeningActivity,
                    "Please enter problem description.",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Log.i(
                    "Volley", "btnSelectSlot: " + department.latitude + " , " + department.longitude
                )
                // In the department path, identity fields (name, age, gender, email) and
                // coordinates come from the selected Department, and its code replaces the "0"
                // used by the registration path.
                val registeredPatient = PatientDetails(
                    loginType, department.code, screeningParams,
                    specialty!!.code, specialty.name, this.tokenManager.mobile,
                    department.fullName(), department.age, department.gender,
                    department.email, remarksInput.text.toString(), weight,
                    height, this.medicationsInput.text.toString(),
                    this.diagnosedConditionsInput.text.toString(),
                    this.allergiesInput.text.toString(),
                    department.latitude, department.longitude,
                    specialty.code + "@" + specialty.unitCode + "@" + specialty.roomCode,
                    this@ScreeningActivity.selectedLabel, token, hospital!!.code, hospital.name
                )
                intent.putExtra("registeredPatientDetails", registeredPatient)
                this@ScreeningActivity.startActivity(intent)
            }
        }
    }

    /**
     * Sets up the screen in a fixed order. The layout is inflated before any findViewById, and the
     * session is loaded before token and mobile are read. The department spinner is filled
     * synchronously, while the hospital and state spinners are filled when their requests
     * complete.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_screening)

        this.tokenManager = SessionManager(this)
        this.token = this.tokenManager.token
        // Only whether the token is present is logged, never the token itself.
        Log.e("mToken", if (this.token.isNullOrEmpty()) "token missing" else "token loaded")
        setSupportActionBar(this.findViewById<Toolbar>(R.id.patient_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()

        progressView = findViewById(R.id.progress_view)
        registrationFormLayout = findViewById(R.id.ll_registration_form)
        medicalDetailsLayout = findViewById(R.id.ll_medical_details)
        weightView = findViewById(R.id.edt_weight)
        heightView = findViewById(R.id.edt_height)

        this.remarksInput = findViewById(R.id.edt_remarks)
        this.medicationsInput = findViewById(R.id.edt_medications)
        this.diagnosedConditionsInput = findViewById(R.id.edt_diagnosed_condtitions)
        this.allergiesInput = findViewById(R.id.edt_allergies)
        this.showMedicationsButton = findViewById(R.id.btn_show_medications)
        this.showDiagnosedConditionsButton = findViewById(R.id.btn_show_diagnosed_conditions)
        this.showAllergiesButton = findViewById(R.id.btn_show_allergies)
        this.hideMedicationsButton = findViewById(R.id.btn_hide_medications)
        this.hideDiagnosedConditionsButton = findViewById(R.id.btn_hide_diagnosed_conditions)
        this.showHideAllergiesButton = findViewById(R.id.btn_show_hide_allergies)

        this.showMedicationsLabel = findViewById(R.id.tv_show_medications)
        this.showDiagnosedConditionsLabel = findViewById(R.id.tv_show_diagnosed_conditions)
        this.showAllergiesLabel = findViewById(R.id.tv_show_allergies)

        this.covidScreenLayout = findViewById(R.id.llcovid_screen)
        this.covidScreeningParamView = findViewById(R.id.tv_covid_screening_param)
        // The dialog opens with the current five flags as its initial state. Its callback writes
        // the flag that matches the tapped view id back into this activity. This callback changes
        // no colours here.
        this.covidScreeningParamView.setOnClickListener { _ ->

            val bottomSheetAddAppointmentDS: CovidScreeningDialogFragment =
                CovidScreeningDialogFragment().getInstance(
                    this.feverFlag,
                    this.coughFlag,
                    this.soreThroatFlag,
                    this.breathingDifficultyFlag,
                    this.foreignTravelFlag
                ) { id, flag ->
                    when (id) {
                        R.id.tv_fever -> {
                            this.feverFlag = flag
                        }
                        R.id.tv_cough -> {
                            this.coughFlag = flag
                        }
                        R.id.tv_sore_throat -> {
                            this.soreThroatFlag = flag
                        }
                        R.id.tv_breathing_diffculty -> {
                            this.breathingDifficultyFlag = flag
                        }
                        R.id.tv_foreign_travel -> {
                            this.foreignTravelFlag = flag
                        }
                    }
                }
            bottomSheetAddAppointmentDS.show(
                supportFragmentManager,
                CovidScreeningDialogFragment().tag
            )

        }

        // Tapping the label reveals the medications input in the label's place and applies the
        // white-on-green style to the label. INVISIBLE keeps the label's layout space, so the form
        // does not shift.
        this.showMedicationsLabel.setOnClickListener { _ ->
            resetSymptom(this, this.showMedicationsLabel)
            this.medicationsInput.visibility = View.VISIBLE
            this.showMedicationsLabel.visibility = View.INVISIBLE
        }

        // The image button reuses the label's click logic through performClick, so both controls
        // behave the same.
        this.showMedicationsButton.setOnClickListener { _ ->
            this.showMedicationsLabel.performClick()
        }

        // Hiding clears the typed text, so a hidden field sends an empty string in btnSelectSlot.
        // The label is then shown again with the blue highlight style.
        this.hideMedicationsButton.setOnClickListener { _ ->
            highlightSymptom(this, this.showMedicationsLabel)
            this.medicationsInput.setText("")
            this.medicationsInput.visibility = View.INVISIBLE
            this.showMedicationsLabel.visibility = View.VISIBLE
        }

        // The diagnosed-conditions controls follow the same reveal, delegate and clear-and-hide
        // pattern as the medications controls.
        this.showDiagnosedConditionsLabel.setOnClickListener { view ->
            resetSymptom(this, this.showDiagnosedConditionsLabel)
            this.diagnosedConditionsInput.visibility = View.VISIBLE
            this.showDiagnosedConditionsLabel.visibility = View.INVISIBLE
        }

        this.showDiagnosedConditionsButton.setOnClickListener { _ ->
            this.showDiagnosedConditionsLabel.performClick()
        }

        this.hideDiagnosedConditionsButton.setOnClickListener { _ ->
            highlightSymptom(this, this.showDiagnosedConditionsLabel)
            this.diagnosedConditionsInput.setText("")
            this.diagnosedConditionsInput.visibility = View.INVISIBLE
            this.showDiagnosedConditionsLabel.visibility = View.VISIBLE
        }

        // The allergies label reveals its input, and showHideAllergiesButton below is the button
        // that clears and hides it again.
        this.showAllergiesLabel.setOnClickListener { _ ->
            resetSymptom(this, this.showAllergiesLabel)
            this.allergiesInput.visibility = View.VISIBLE
            this.showAllergiesLabel.visibility = View.INVISIBLE
        }

        this.showAllergiesButton.setOnClickListener { _ ->
            this.showAllergiesLabel.performClick()
        }

        this.showHideAllergiesButton.setOnClickListener { _ ->
            highlightSymptom(this, this.showAllergiesLabel)
            this.allergiesInput.setText("")
            this.allergiesInput.visibility = View.INVISIBLE
            this.showAllergiesLabel.visibility = View.VISIBLE
        }

        // The first tap makes the weight field focusable and requests focus. Later taps, once it
        // is focusable in touch mode, ask InputMethodManager to force the soft keyboard for the
        // field's window token.
        this.weightView.setOnClickListener { _ ->
            if (weightView.isFocusableInTouchMode) {
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInputFromInputMethod(
                    weightView.windowToken,
                    InputMethodManager.SHOW_FORCED
                )
            } else {
                weightView.isFocusable = true
                weightView.isFocusableInTouchMode = true
                weightView.requestFocus()
            }
        }

        // The height field uses the same two-stage focus-then-keyboard handling as the weight
        // field.
        this.heightView.setOnClickListener { _ ->
            if (heightView.isFocusableInTouchMode) {
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInputFromInputMethod(
                    heightView.windowToken,
                    InputMethodManager.SHOW_FORCED
                )
            } else {
                heightView.isFocusable = true
                heightView.isFocusableInTouchMode = true
                heightView.requestFocus()
            }
        }


        val feverTextView: TextView = this.findViewById(R.id.tv_fever)
        val coughTextView: TextView = this.findViewById(R.id.tv_cough)
        val soreThroatTextView: TextView = this.findViewById(R.id.tv_sore_throat)
        val breathingDifficultyTextView: TextView = this.findViewById(R.id.tv_breathing_diffculty)
        val foreignTravelTextView: TextView = this.findViewById(R.id.tv_foreign_travel)

        // Each symptom view toggles its flag. Going from false to true applies the blue highlight,
        // and going from true to false restores white text on green. The colour therefore tracks
        // the flag only for taps made here.
        feverTextView.setOnClickListener { view: View ->

            if (feverFlag) {
                resetSymptom(this, feverTextView)
                this.feverFlag = false
            } else {
                highlightSymptom(this, feverTextView)
                this.feverFlag = true
            }
        }

        coughTextView.setOnClickListener { view: View ->

            if (coughFlag) {
                resetSymptom(this, coughTextView)
                this.coughFlag = false
            } else {
                highlightSymptom(this, coughTextView)
                this.coughFlag = true
            }
        }

        soreThroatTextView.setOnClickListener { view: View ->

            if (soreThroatFlag) {
                resetSymptom(this, soreThroatTextView)
                this.soreThroatFlag = false
            } else {
                highlightSymptom(this, soreThroatTextView)
                this.soreThroatFlag = true
            }
        }

        breathingDifficultyTextView.setOnClickListener { view: View ->
            if (breathingDifficultyFlag) {
                resetSymptom(this, breathingDifficultyTextView)
                this.breathingDifficultyFlag = false
            } else {
                highlightSymptom(this, breathingDifficultyTextView)
                this.breathingDifficultyFlag = true
            }
        }

        foreignTravelTextView.setOnClickListener { view: View ->
            if (foreignTravelFlag) {
                resetSymptom(this, foreignTravelTextView)
                this.foreignTravelFlag = false
            } else {
                highlightSymptom(this, foreignTravelTextView)
                this.foreignTravelFlag = true
            }
        }

        forSpinner = findViewById(R.id.for_spinner)
        forSpinnerDivider = findViewById(R.id.for_spinner_view)
        hospitalSpinner = findViewById(R.id.hosp_spinner)
        departmentSpinner = findViewById(R.id.department_spinner)
        stateSpinner = findViewById(R.id.sstate)
        districtSpinner = findViewById(R.id.sdistrict)
        val gson = Gson()

        val adapter: ArrayAdapter<Department>
        // The departments are parsed from JSON stored in the session. The previously selected
        // department is matched by comparing toString output. If several entries match, the last
        // one wins because the loop does not break.
        val comboList = App.parseDepartments(tokenManager.departmentsJson)
        var selectedDepartment: Department? = null
        for (i in 0 until comboList.size) {

            if (this.tokenManager.selectedDepartment != null &&
                this.tokenManager.selectedDepartment.toString().equals(comboList[i].toString())
            ) {
                selectedDepartment = comboList[i]
            }
        }
        // The adapter is built from the same list that selectedDepartment came from, so
        // getPosition finds that exact object. When nothing matched, the spinner keeps its default
        // first position.
        adapter = ArrayAdapter(this, R.layout.for_layout, comboList)
        forSpinner.adapter = adapter
        if (this.tokenManager.selectedDepartment != null && selectedDepartment != null) {
            val spinnerPosition = adapter.getPosition(selectedDepartment)
            forSpinner.setSelection(spinnerPosition)
        }
        // With exactly one entry there is nothing to choose, so the picker and its divider are
        // removed and the typed registration form is shown instead. This sends btnSelectSlot down
        // its validation path.
        if (comboList.size == 1) {
            forSpinner.visibility = View.GONE
            forSpinnerDivider.visibility = View.GONE
            registrationFormLayout.visibility = View.VISIBLE
        }

        // One progress view covers both network requests below. Each completion or error hides it,
        // so it disappears when the first request finishes, not the last.
        progressView.visibility = View.VISIBLE

        val hospitalList = ArrayList<Hospital>()
        // The hospital list is fetched with GET. A non-OK response shows a connection toast, and
        // an OK response with no items shows a "no hospital" toast. The spinner adapter is only
        // set when at least one hospital was parsed; otherwise the spinner keeps no items.
        var request = StringRequest(Request.Method.GET,
            ApiUrls.HOSPITAL_LIST_URL,
            Response.Listener { mResponse ->
                val response: JsonResponse =
                    Gson().fromJson(mResponse, JsonResponse::class.java)
                Log.e("mResponse", "" + mResponse)
                val gson: Gson = Gson()
                val items: ArrayList<Hospital>?
                if (response.isOk()) {
                    items = response.getResult()
                    if (items != null && items.isNotEmpty()) {
                        if (items.size > 0) {
                            for (i in 0 until items.size) {
                                // Each item is serialised back to JSON and parsed as Hospital,
                                // which turns whatever type getResult holds into a Hospital
                                // instance.
                                val hospital: Hospital =
                                    gson.fromJson(gson.toJson(items[i]), Hospital::class.java)
                                hospitalList.add(hospital)
                            }
                        }
                    } else {
                        Toast.makeText(
                            this@ScreeningActivity, "No Hospital found. Try after some time",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else Toast.makeText(
                    this@ScreeningActivity, "Failed to connect.",
                    Toast.LENGTH_SHORT
                ).show()
                progressView.visibility = View.GONE
                if (hospitalList.isNotEmpty()) {
                    val adp1 =
                        ArrayAdapter(
                            this,
                            R.layout.for_layout,
                            hospitalList
                        )
                    hospitalSpinner.adapter = adp1
                }
            },
            Response.ErrorListener { progressView.visibility = View.GONE })
        // The timeout is 50000 ms, with Volley's default retry count and backoff multiplier.
        request.retryPolicy =
            DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        VolleySingleton.getInstance(this).addToRequestQueue(request)

        val stateList = ArrayList<State>()
        // The request variable is reused for the state list. The hospital request is already in
        // the queue, so reassigning the variable does not affect it. The response is handled in
        // the same way, but into State objects and the state spinner.
        request = StringRequest(Request.Method.GET,
            ApiUrls.STATE_LIST_URL,
            Response.Listener { mResponse ->
                val response: JsonResponse =
                    Gson().fromJson(mResponse, JsonResponse::class.java)
                Log.e("mResponse", "" + mResponse)
                val gson: Gson = Gson()
                val items: ArrayList<State>?
                if (response.isOk()) {
                    items = response.getResult()
                    if (items != null && items.isNotEmpty()) {
                        if (items.size > 0) {
                            for (i in 0 until items.size) {
                                // The State items are converted with the same JSON round trip used
                                // for hospitals.
                                val state: State =
                                    gson.fromJson(gson.toJson(items[i]), State::class.java)
                                stateList.add(state)
                            }
                        }
                    } else {
                        Toast.makeText(
                            this@ScreeningActivity, "No Hospital found. Try after some time",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else Toast.makeText(
                    this@ScreeningActivity, "Failed to connect.",
                    Toast.LENGTH_SHORT
                ).show()
                progressView.visibility = View.GONE
                if (stateList.isNotEmpty()) {
                    val adp1 =
                        ArrayAdapter(
                            this,
                            R.layout.for_layout,
                            stateList
                        )
                    stateSpinner.adapter = adp1
                }
            },
            Response.ErrorListener { progressView.visibility = View.GONE })
        request.retryPolicy =
            DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        VolleySingleton.getInstance(this).addToRequestQueue(request)


        // Each spinner gets a listener tagged with its own index, 0 to 4, so a single listener
        // class can tell the spinners apart.
        forSpinner.onItemSelectedListener = ScreeningItemSelectedListener(this, 0)
        hospitalSpinner.onItemSelectedListener = ScreeningItemSelectedListener(this, 1)
        departmentSpinner.onItemSelectedListener = ScreeningItemSelectedListener(this, 2)
        stateSpinner.onItemSelectedListener = ScreeningItemSelectedListener(this, 3)
        districtSpinner.onItemSelectedListener = ScreeningItemSelectedListener(this, 4)


        firstNameInput = findViewById(R.id.efname)
        lastNameInput = findViewById(R.id.elname)
        ageInput = findViewById(R.id.eage)
        relativeNameInput = findViewById(R.id.ername)
        mobileInput = findViewById(R.id.emobile)
        emailInput = findViewById(R.id.eemail)
        genderSpinner = findViewById(R.id.sgender)

        // The mobile field is disabled and prefilled from the session, so the mobile-number
        // validation in btnSelectSlot checks the session value.
        mobileInput.isEnabled = false
        mobileInput.setText(this.tokenManager.mobile)

        val genderList = arrayOf("Male", "Female", "Transgender")
        val gender_adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, genderList)
        gender_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        genderSpinner.adapter = gender_adapter
        // genderCode starts as "M", matching the first entry "Male" that the spinner shows by
        // default, and the gender listener receives index 0.
        genderCode = "M"
        genderSpinner.onItemSelectedListener = OptionItemSelectedListener(this, genderList, 0)

        relationSpinner = findViewById(R.id.srelation)
        val relationList = arrayOf("Father", "Mother", "Spouse")
        val relation_adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, relationList)
        relation_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        relationSpinner.adapter = relation_adapter
        // The relation spinner gets the same option listener class with index 1. Its choice is not
        // stored in any field shown here.
        relationSpinner.onItemSelectedListener = OptionItemSelectedListener(this, relationList, 1)
    }


    /**
     * The toolbar menu is inflated, and returning true makes it visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.patient_toolbar_menu, menu)
        return true
    }

    /**
     * The toolbar's up arrow closes this screen, and the share action calls shareApp. Both return
     * true to mark the item as handled, and any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.action_share -> {
                shareApp(this)
                return true
            }
            else ->
                return super.onOptionsItemSelected(item)
        }
    }


    companion object {
        const val DEFAULT_SELECTION: Int = 0

        /**
         * Applies the selected look: an opaque light-blue text colour, given as ARGB hex with
         * alpha FF, on the textbox drawable. The activity parameter is not read.
         */
        fun highlightSymptom(activity: ScreeningActivity, view: TextView) {
            view.setTextColor(Color.parseColor("#FF03A9F4"))
            view.setBackgroundResource(R.drawable.textbox_background)
        }

        /**
         * Applies the unselected look, white text on the platform's holo green colour, which is
         * the reverse of highlightSymptom.
         */
        fun resetSymptom(activity: ScreeningActivity, view: TextView) {
            view.setTextColor(Color.WHITE)
            view.setBackgroundResource(android.R.color.holo_green_light)
        }
    }
}
