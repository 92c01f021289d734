/*
 * Collects the details needed to create a health ID for an Aadhaar number carried over from
 * earlier screens. On creation it takes the Aadhaar number, transaction ID, mobile number and crno
 * from the launching intent, shows the Aadhaar number read-only, and queues a FormRequest to
 * crNoDetailsUrl for that crno. btn_Submit_Details then checks the form field by field. Only when
 * every required field passes does it queue a CreateHealthIdRequest carrying the form values and
 * the stored txnId. Both requests go through the shared VolleySingleton queue, and the submit
 * button is disabled once the create request is sent.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.r2
import androidx.cardview.widget.CardView
import com.norrodor.sovary.qrscanner.link.FormRequest
import com.lanrano.aiimsgeneric.estamping.SessionManager
import com.lanrano.aiimsgeneric.util.ApiUrls
import com.lanrano.aiimsgeneric.util.VolleySingleton
import com.lanrano.aiimsjammu.R

open class AadhaarCreateHealthID : AppCompatActivity() {
    /**
     * The intent-derived fields are filled in onCreate. txnId is later sent with the create
     * request, mobileNo goes to its listener, and crNo is used for the details request.
     */
    var txnId : String? = null
    /**
     * The *Value form fields hold text read by btn_Submit_Details and stay null until the first
     * submit tap.
     */
    var firstNameValue : String? = null
    var middleNameValue : String? = null
    var lastNameValue : String? = null
    var healthIdValue : String? = null
    var passwordValue : String? = null
    var confirmPasswordValue : String? = null
    var crNo : String? = null
    var aadharNoValue : String? = null
    var mobileNo : String? = null
    var emailValue : String? = null

    lateinit var aadhaarNo: EditText
    lateinit var firstName: EditText
    lateinit var middleName : EditText
    lateinit var lastName: EditText
    lateinit var phrAddress: EditText
    lateinit var password: EditText
    lateinit var confirmPassword: EditText
    lateinit var emailId: EditText
    lateinit var submitButton: Button

    lateinit var validationText : TextView
    lateinit var validationLayout1 : LinearLayout
    lateinit var validationLayout2 : LinearLayout
    lateinit var validationLayout3 : LinearLayout
    lateinit var validationLayout4 : LinearLayout

    lateinit var validationCard1 : CardView
    lateinit var validationCard2 : CardView
    lateinit var validationCard3 : CardView
    lateinit var validationCard4 : CardView

    /**
     * Order matters: the extras must be read before the Aadhaar field is filled and before crNo
     * goes into the details request, and the views must be found before any setText or visibility
     * call.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abdm_aadhaarcreatehealthid)
        val toolbar = findViewById<Toolbar>(R.id.patient_toolbar)
        setSupportActionBar(toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        SessionManager(this)

        // To get Extra string from Previous Intent
        val extras = intent.extras
        // Without extras every intent-derived field stays null, so the Aadhaar field shows nothing
        // and the details request is built with a null crNo.
        if (extras != null) {
            aadharNoValue = extras.getString("AadharNo")
            txnId = extras.getString("TxnId")
            mobileNo = extras.getString("MobileNo")
            crNo = extras.getString("crno")
        }

        // To find their resource ID.
        aadhaarNo = findViewById(R.id.abdmaadhaarno)
        firstName = findViewById(R.id.abdmfirstname)
        middleName = findViewById(R.id.abdmmiddlename)
        lastName = findViewById(R.id.abdmlastname)
        phrAddress = findViewById(R.id.abdmphraddress)
        password = findViewById(R.id.abdmpassword)
        emailId =findViewById(R.id.abdmemailid)
        validationText = findViewById(R.id.validationtext)
        validationLayout1 = findViewById(R.id.validation1)
        validationLayout2 = findViewById(R.id.validation2)
        validationLayout3 = findViewById(R.id.validation3)
        validationLayout4 = findViewById(R.id.validation4)

        validationCard1 = findViewById(R.id.validationcard1)
        validationCard2 = findViewById(R.id.validationcard2)
        validationCard3 = findViewById(R.id.validationcard3)
        validationCard4 = findViewById(R.id.validationcard4)


        confirmPassword = findViewById(R.id.abdmconfirmpassword)
        submitButton = findViewById(R.id.btn_abdm_submit_details)

        // To put value in EditText.
        aadhaarNo.setText(aadharNoValue)
        // Disabled so the number taken from the intent cannot be edited here.
        aadhaarNo.setEnabled(false)

        // The validation text and all four validation layouts are made visible from the start, not
        // in response to input.
        validationText.visibility= View.VISIBLE

        validationLayout1.visibility = View.VISIBLE
        validationLayout2.visibility = View.VISIBLE
        validationLayout3.visibility = View.VISIBLE
        validationLayout4.visibility = View.VISIBLE

        password.addTextChangedListener(r2(this, 1))

        // Sent as soon as the screen opens, independent of the submit button; the callback indices
        // 0 and 1 and the trailing 14 are passed straight to FormRequest.
        val request = FormRequest(
            this,
            ApiUrls.crNoDetailsUrl,
            RequestCallback(this, 0),
            RequestCallback(this, 1),
            crNo,
            14
        )


        VolleySingleton.getInstance(this)!!.addToRequestQueue(request)



    }

    /**
     * Inflates the shared patient toolbar menu; returning true lets it show.
     */
    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.patient_toolbar_menu, menu)
        return true
    }

    /**
     * Home closes this screen with finish(), and both handled items return true to mark the event
     * consumed.
     */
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
     * Takes the View an onClick handler receives and does not use it. Checks run top to bottom,
     * and the first failure sets that field's error, moves focus there and ends the method, so one
     * tap shows at most one error.
     */
    open fun btn_Submit_Details(view: View){

        firstNameValue = firstName.text.toString()

        if (TextUtils.isEmpty(firstNameValue)) {
            firstName.error = "Please Enter First Name"
            firstName.requestFocus()
            return
        }

        // Middle name is optional: an empty string is kept and sent as it is.
        middleNameValue = middleName.text.toString()

        lastNameValue = lastName.text.toString()

        if (TextUtils.isEmpty(lastNameValue)) {
            lastName.error = "Please Enter Last Name"
            lastName.requestFocus()
            return
        }

        healthIdValue = phrAddress.text.toString()

        if (TextUtils.isEmpty(healthIdValue)) {
            phrAddress.error = "Please Enter Health ID"
            phrAddress.requestFocus()
            return
        }

        passwordValue = password.text.toString()

        if (TextUtils.isEmpty(passwordValue)) {
            password.error = "Please Enter Password"
            password.requestFocus()
            return
        }

        confirmPasswordValue = confirmPassword.text.toString()

        if (TextUtils.isEmpty(confirmPasswordValue)) {
            confirmPassword.error = "Please Enter Confirm Password"
            confirmPassword.requestFocus()
            return
        }

        // Compared only after both fields are known to be non-empty. On a mismatch both fields are
        // cleared, so with "abc1" against "abc2" the user must type the password twice again.
        if (confirmPasswordValue != passwordValue){
            confirmPassword.error = "Confirm Password do not match with Password. Please Try Again."
            confirmPassword.requestFocus()
            confirmPassword.setText("")
            password.setText("")
            return
        }

        emailValue = emailId.text.toString()

        // Email is the last check; an empty address sets the error and no request is built.
        if (TextUtils.isEmpty(emailValue)) {
            emailId.error = "Please Enter Email ID."
            emailId.requestFocus()

        }else {

            // The listener gets index 2, this activity and the mobile number from the intent, and
            // the error callback also uses index 2. Values follow in the order email, first name,
            // health ID, last name, middle name, password, txnId.
            val request = CreateHealthIdRequest(
                ApiUrls.createHealthIdUrl,
                CreateHealthIdListener(
                    2,
                    this,
                    mobileNo
                ),
                RequestCallback(this, 2),
                emailValue,
                firstNameValue,
                healthIdValue,
                lastNameValue,
                middleNameValue,
                passwordValue,
                txnId
            )

            // Disabled before queuing so repeated taps cannot send a second create request while
            // the first is pending.
            submitButton.setEnabled(false)
            VolleySingleton.getInstance(this)!!.addToRequestQueue(request)

        }
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    val VERSION = "1"
}
