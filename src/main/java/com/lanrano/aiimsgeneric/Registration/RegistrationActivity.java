/*
 * Collects a new patient's details, checks them and shows a confirmation dialog whose positive
 * button hands the values to RegistrationConfirmListener. State codes and district items are
 * loaded into their spinners over Volley, and the selected state's position indexes stateCodes, so
 * the spinner and the list must stay aligned. After registration, fetchPatientDetails looks up all
 * records for the mobile number, and parsePatientList writes them and the first patient into the
 * shared session preferences.
 */
package com.lanrano.aiimsgeneric.Registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.lanrano.aiimsgeneric.PatientLogin.AuthJsonRequest;
import com.lanrano.aiimsgeneric.Teleconsultency.model.LocationItem;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsgeneric.util.RetryPolicies;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * New patient registration for the logged-in mobile number: the form, a confirmation with the
 * terms box (RegistrationConfirmListener), the registration request and then the patient search
 * (PatientSearchResponseListener) that leads to the summary screen.
 */
public class RegistrationActivity extends AppCompatActivity {
    // "nothing chosen yet" for the gender, marital status, state and district spinners.
    public static final int NO_SELECTION = -1;
    /**
     * GENDERS and GENDER_CODES are parallel by index, so choosing "Female" at position 2 yields
     * "F"; the prompt at position 0 is never sent, because the listener maps it to NO_SELECTION.
     */
    public static final String[] GENDERS = {"Select Gender", "Male", "Female", "Transgender"};
    public static final String[] GENDER_CODES = {"", "M", "F", "T"};
    /**
     * The marital status code sent is the item's position as a string, so "Married" at position 3
     * gives "3"; reordering this array changes the codes sent.
     */
    public static final String[] MARITAL_STATUSES = {"Select Marital Status", "Unmarried", "Divorced", "Married", "Other", "Separated", "Widow / Widower"};
    /**
     * Every registration from this screen uses this country code.
     */
    public static final String DEFAULT_COUNTRY_CODE = "IN";

    public View progressView;
    public EditText nameInput, ageInput, fatherNameInput, motherNameInput, spouseNameInput, mobileInput, emailInput, addressInput;
    public Spinner genderSpinner, ageUnitSpinner, maritalStatusSpinner, stateSpinner, districtSpinner;
    public Button registerButton;
    /**
     * Both codes hold "-1" until the user picks an item; registerPatient compares them against
     * String.valueOf(NO_SELECTION) to spot an unmade choice.
     */
    public String genderCode = String.valueOf(NO_SELECTION);
    public String maritalStatusCode = String.valueOf(NO_SELECTION);
    /**
     * Filled in the same order as the state spinner's names, so a spinner position is also an
     * index into this list.
     */
    public final ArrayList<String> stateCodes = new ArrayList<>();
    public final ArrayList districts = new ArrayList();
    /**
     * Source of the mobile number fallback and the bearer token, and the store that
     * parsePatientList writes the found patients into.
     */
    public SecurePreferences sessionUtil;
    public NetworkHelper networkHelper;
    public String mobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        sessionUtil = new SecurePreferences(this, 10);
        networkHelper = new NetworkHelper();
        progressView = findViewById(R.id.progress_view);
        nameInput = findViewById(R.id.efname);
        ageInput = findViewById(R.id.eage);
        fatherNameInput = findViewById(R.id.fathername);
        motherNameInput = findViewById(R.id.mothername);
        spouseNameInput = findViewById(R.id.spousename);
        mobileInput = findViewById(R.id.emobile);
        emailInput = findViewById(R.id.eemail);
        addressInput = findViewById(R.id.edt_address);
        genderSpinner = findViewById(R.id.sgender);
        ageUnitSpinner = findViewById(R.id.agemonth);
        maritalStatusSpinner = findViewById(R.id.maritalstatus);
        stateSpinner = findViewById(R.id.sstate);
        districtSpinner = findViewById(R.id.sdistrict);
        registerButton = findViewById(R.id.btn_register);

        // A number passed in the intent wins; without one, the number saved in the session is
        // used.
        mobileNo = getIntent().getStringExtra("mobileNo");
        if (mobileNo == null) {
            mobileNo = sessionUtil.getMobileNo();
        }
        // The number is the one the OTP was sent to, so it cannot be edited here.
        mobileInput.setText(mobileNo);
        // Disabled so the registration goes under the number that was already verified.
        mobileInput.setEnabled(false);

        genderSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, GENDERS));
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt, so it resets the code to NO_SELECTION instead of
                // taking the empty GENDER_CODES entry.
                genderCode = position == 0 ? String.valueOf(NO_SELECTION) : GENDER_CODES[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ageUnitSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"Years", "Months", "Weeks", "Days"}));
        maritalStatusSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, MARITAL_STATUSES));
        maritalStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 again means no choice; any other position is sent as-is as the code.
                maritalStatusCode = position == 0 ? String.valueOf(NO_SELECTION) : String.valueOf(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a selection position that has no matching code, for example while
                // stateCodes is still empty or being refilled.
                if (position < stateCodes.size()) {
                    loadDistricts(stateCodes.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        registerButton.setOnClickListener(v -> registerPatient());
        // Called last so the selection listener is already attached when the state adapter arrives
        // and a state is selected.
        loadStates();
    }

    /**
     * The states as [{"ID":..,"NAME":..}]; choosing one loads its districts.
     */
    public final void loadStates() {
        StringRequest request = new StringRequest(Request.Method.GET, AppConstants.STATES_URL, response -> {
            try {
                JSONArray array = new JSONArray(response);
                ArrayList<String> names = new ArrayList<>();
                // Cleared inside the response, right before refilling, so codes and names are
                // rebuilt together and stay index-aligned.
                stateCodes.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    stateCodes.add(item.getString("ID"));
                    names.add(item.getString("NAME"));
                }
                // On a JSONException the spinner keeps its previous adapter and only a toast is
                // shown.
                stateSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.new_patient_custom_layout, names));
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this, "Error parsing response", Toast.LENGTH_LONG).show();
            }
        }, new RegistrationErrorListener(this, 0));
        request.setRetryPolicy(RetryPolicies.DEFAULT);
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * The districts of a state; the answer fills the district spinner (p case 23).
     */
    public final void loadDistricts(String stateCode) {
        // The same list object is handed to the response handler below, so it is emptied first to
        // avoid mixing districts from an earlier state.
        districts.clear();
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, AppConstants.DISTRICTS_URL + stateCode, null,
                new androidx.camera.camera2.internal.p(23, this, districts), new RegistrationErrorListener(this, 3));
        request.setRetryPolicy(RetryPolicies.DEFAULT);
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * The district preselected for a hospital, or null when the hospital code names none.
     */
    public static String getCityName(String hospitalCode) {
        return null;
    }

    /**
     * Trimmed input, so a field holding only spaces counts as empty in every check below.
     */
    private String text(EditText input) {
        return input.getText().toString().trim();
    }

    /**
     * Checks the form and asks for confirmation.
     */
    public final void registerPatient() {
        // Checks run in a fixed order and stop at the first failure; text fields get an inline
        // error and focus, while spinner choices get a toast.
        if (TextUtils.isEmpty(text(nameInput))) {
            nameInput.setError("Please Enter Patient's Name");
            nameInput.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(text(ageInput))) {
            ageInput.setError("Please Enter Patient's Age");
            ageInput.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(text(fatherNameInput))) {
            fatherNameInput.setError("Please Enter Patient's Father Name");
            fatherNameInput.requestFocus();
            return;
        }
        if (String.valueOf(NO_SELECTION).equals(genderCode)) {
            Toast.makeText(this, "Please Select Gender", Toast.LENGTH_SHORT).show();
            return;
        }
        if (String.valueOf(NO_SELECTION).equals(maritalStatusCode)) {
            Toast.makeText(this, "Please Select Marital Status", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(text(addressInput))) {
            addressInput.setError("Please Enter Address");
            addressInput.requestFocus();
            return;
        }
        // A negative state position means no state is selected, for example before the states
        // arrive, and a null district means the district list is not loaded yet.
        if (stateSpinner.getSelectedItemPosition() < 0 || districtSpinner.getSelectedItem() == null) {
            Toast.makeText(this, "Please Select State and District", Toast.LENGTH_SHORT).show();
            return;
        }
        showConfirmDialog();
    }

    /**
     * The confirmation dialog; its Register button is enabled once the terms box is checked.
     */
    public final void showConfirmDialog() {
        // Besides registerPatient, DialogButtonListener action 8 calls this directly, so it
        // assumes a state is selected, that stateCodes matches the spinner and that the district
        // spinner holds LocationItem objects, or the cast fails.
        String stateCode = stateCodes.get(stateSpinner.getSelectedItemPosition());
        String districtCode = ((LocationItem) districtSpinner.getSelectedItem()).code;
        // Number and unit are joined with a space, so "25" with "Years" is sent as "25 Years".
        String age = text(ageInput) + " " + ageUnitSpinner.getSelectedItem();
        CheckBox terms = new CheckBox(this);
        terms.setText("I confirm that the details given are correct.");
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Confirm registration")
                .setMessage("Name: " + text(nameInput) + "\nFather's Name: " + text(fatherNameInput) + "\nMobile No: " + mobileNo)
                .setView(terms)
                .setPositiveButton("Register", new RegistrationConfirmListener(this, mobileNo, text(nameInput), text(fatherNameInput),
                        text(emailInput), "", age, text(addressInput), DEFAULT_COUNTRY_CODE, districtCode, stateCode, 0))
                .setNegativeButton("Cancel", (DialogInterface d, int which) -> d.dismiss())
                .create();
        // The positive button only exists once the dialog is shown, so show() must come before
        // getButton or the call returns null.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        // The listener is attached after the button is disabled, so the button cannot be enabled
        // before the box is checked.
        terms.setOnCheckedChangeListener(new TermsCheckListener(terms, dialog));
    }

    /**
     * After the registration: the records of the mobile number, answered to
     * PatientSearchResponseListener with the new patient's name, CR number, gender and age.
     */
    public final void fetchPatientDetails(String mobileNo, String name, String crNo, String gender, String age) {
        // The progress view is shown before the request and is hidden here again only if building
        // the request throws.
        progressView.setVisibility(View.VISIBLE);
        try {
            JSONObject body = new JSONObject();
            body.put("mobileNo", mobileNo);
            // The lookup is by mobile number alone, so umid is sent empty.
            body.put("umid", "");
            // The JSON text passes through kotlinx.coroutines.e0.r with the application context,
            // and the returned string is what the request carries.
            String encrypted = kotlinx.coroutines.e0.r(getApplicationContext(), body.toString());
            AuthJsonRequest request = new AuthJsonRequest(AppConstants.PATIENT_DETAILS_URL,
                    new PatientSearchResponseListener(this, new ArrayList<>(), name, crNo, gender, age),
                    new RegistrationErrorListener(this, 1), encrypted, sessionUtil.getAuthToken());
            request.setRetryPolicy(RetryPolicies.DEFAULT);
            VolleySingleton.getInstance(this).addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
            progressView.setVisibility(View.GONE);
            Toast.makeText(this, "Unable to load patient details", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts the records of the mobile number into the list (their names) and the session; the
     * first record becomes the session patient.
     */
    public static void parsePatientList(JSONArray patientDetails, ArrayList patientNameList, SecurePreferences session) throws JSONException {
        // optString with "" defaults means a missing key yields an empty field instead of an
        // exception, but an array element that is not an object makes getJSONObject throw to the
        // caller.
        ArrayList<PatientRecord> records = new ArrayList<>();
        for (int i = 0; i < patientDetails.length(); i++) {
            JSONObject item = patientDetails.getJSONObject(i);
            PatientRecord record = new PatientRecord(item.optString("crno", ""), item.optString("mobileNo", ""),
                    item.optString("firstName", ""), item.optString("lastName", ""), item.optString("age", ""),
                    item.optString("gender", ""), item.optString("fatherName", ""), item.optString("motherName", ""),
                    item.optString("spouseName", ""), item.optString("city", ""), item.optString("stateId", ""),
                    item.optString("districtId", ""), item.optString("email", ""), item.optString("ndhmHealthId", ""),
                    item.optString("regcardExp", ""));
            // Copies the values the record holds in healthId and regCardExpiry into ndhmHealthId
            // and regCardExp, which the session saves below.
            record.ndhmHealthId = record.healthId;
            record.regCardExp = record.regCardExpiry;
            records.add(record);
            patientNameList.add(record.getName());
        }
        // The whole list is stored even when it is empty, which replaces any earlier list with
        // "[]".
        session.setCrList(new Gson().toJson(records));
        // With no records, the previous session patient fields are left as they were.
        if (!records.isEmpty()) {
            PatientRecord first = records.get(0);
            session.savePatientDetails(first);
            session.saveCrNo(first.crNo);
            // The stored patient name is first passed through ErrorHandler.formatName.
            session.savePatName(ErrorHandler.formatName(first.getPatientName()));
            session.saveNdhmHealthId(first.ndhmHealthId);
            session.saveRegCardExp(first.regCardExp);
            session.saveModuleName("patientlogin");
        }
    }
}
