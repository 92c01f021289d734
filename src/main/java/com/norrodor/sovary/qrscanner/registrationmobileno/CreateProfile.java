/*
 * Shows a profile form prefilled from intent extras (mobile number, first and last name, address,
 * gender code) and lets the user fill in what is missing. Prefilled fields are locked and reopened
 * only when their extra is null or empty; the gender spinner is locked only for the codes M, F or
 * O. States and their districts are read from the bundled asset response.json into two parallel
 * lists, states and districtsByState, which the state spinner's SpinnerItemSelectedListener can
 * reach by position. Touch and click listeners for the date field and spinners are separate
 * classes that take this activity and work on its public fields.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.norrodor.sovary.qrscanner.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateProfile extends AppCompatActivity {

    public EditText firstNameFeild;
    public EditText middleNameFeild;
    public EditText lastNameFeild;
    public EditText mobileFeild;
    public EditText dobFeild;
    public EditText pinFeild;
    public EditText addressFeild;
    public Button edit_profile_btn;
    public Spinner spinnerDistrict;
    public Spinner spinnerstate;
    public Spinner spinnergender;
    public ProgressDialog progressDialog;

    public String mobileNo;
    public String abha_hos_code;
    public String patdetailurl;
    public String crno;
    public String firstName;
    public String lastName;
    public String address;
    public String genderCode;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.norrodor.sovary.qrscanner.util.ActivityStack.registerActivity(this);
        setContentView(R.layout.activity_create_profile);
        edit_profile_btn = (Button) findViewById(R.id.btn_edit_profile);
        firstNameFeild = (EditText) findViewById(R.id.edit_first_name);
        middleNameFeild = (EditText) findViewById(R.id.edit_middle_name);
        lastNameFeild = (EditText) findViewById(R.id.edit_last_name);

        addressFeild = (EditText) findViewById(R.id.edit_address);
        mobileFeild = findViewById(R.id.edit_mobile);
        pinFeild = (EditText) findViewById(R.id.edit_pin);
        dobFeild = findViewById(R.id.editTextDate);
        spinnergender = findViewById(R.id.spinnergender);
        spinnerDistrict = findViewById(R.id.spinnerdistrict);
        spinnerstate = findViewById(R.id.spinnerstate);
        // region Back button in action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // endregion
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // Each extra is read once here; a missing extra yields null, which the checks below treat
        // like an empty value.
        mobileNo = getIntent().getStringExtra("mobileNo");
        getIntent().getStringExtra("abdmlinkHosCode");
        getIntent().getStringExtra("patdetailurl");
        getIntent().getStringExtra("crno");
        firstName = getIntent().getStringExtra("Fname");
        lastName = getIntent().getStringExtra("Lname");
        address = getIntent().getStringExtra("Address");
        genderCode = getIntent().getStringExtra("GenderCode");

        // Populate the spinner
        List<String> options = new ArrayList<>();
        // The order of options fixes the positions used below: 0 Male, 1 Female, 2 Other.
        options.add("Male");
        options.add("Female");
        options.add("Other");
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnergender.setAdapter(adapter);

        // Set the received data to the corresponding fields
        mobileFeild.setText(mobileNo);

        // region Make all the field disabled
        firstNameFeild.setText(firstName);
        firstNameFeild.setEnabled(false);
        lastNameFeild.setText(lastName);
        lastNameFeild.setEnabled(false);
        addressFeild.setText(address);
        addressFeild.setEnabled(false);
        // The code is matched ignoring case, so "m" also selects position 0 and locks the spinner;
        // any other code such as "U", or no code, leaves the default position 0 selected and the
        // spinner editable.
        if (genderCode != null) {
            if (genderCode.equalsIgnoreCase("M")) {
                spinnergender.setSelection(0);
                spinnergender.setEnabled(false);
            } else if (genderCode.equalsIgnoreCase("F")) {
                spinnergender.setSelection(1);
                spinnergender.setEnabled(false);
            } else if (genderCode.equalsIgnoreCase("O")) {
                spinnergender.setSelection(2);
                spinnergender.setEnabled(false);
            } else {
                spinnergender.setEnabled(true);
            }
        } else {
            spinnergender.setEnabled(true);
        }

        // Each field was first filled and locked; this reopens it when its extra was null or empty
        // so the user can type the value. The null check comes first, so the string calls never
        // run on null.
        if (lastName == null || lastName.equalsIgnoreCase("") || lastName.isEmpty()) {
            lastNameFeild.setEnabled(true);
        }
        if (firstName == null || firstName.equalsIgnoreCase("") || firstName.isEmpty()) {
            firstNameFeild.setEnabled(true);
        }
        if (address == null || address.equalsIgnoreCase("") || address.isEmpty()) {
            addressFeild.setEnabled(true);
        }
        // Also covers a whitespace-only code such as " ", which trim reduces to empty.
        if (genderCode == null || genderCode.trim().isEmpty()) {
            spinnergender.setEnabled(true);
        }

        // endregion
        spinnergender.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 0));

        // region State and district lists
        districtsByState = new ArrayList<>();

        // region Parsing
        try {
            // Load JSON from file
            InputStream is = getAssets().open("response.json");
            // The asset is read whole into one buffer and decoded as UTF-8 before any parsing
            // starts.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String jsonString = new String(buffer, StandardCharsets.UTF_8);
            // Parse JSON string into JSONArray
            JSONArray jsonArray = new JSONArray(jsonString);
            // Expected shape: an array of state objects, each with a "name" string and a
            // "districts" array whose objects also carry a "name"; for example
            // [{"name":"A","districts":[{"name":"B"}]}] adds A to states and [B] to
            // districtsByState.
            int length = jsonArray.length();

            // Iterate over the JSON array
            for (int i = 0; i < length; i++) {
                // Get the JSON object
                JSONObject stateObject = jsonArray.getJSONObject(i);
                // Get the state name
                String stateName = stateObject.getString("name");
                // Get the districts array
                JSONArray districtsArray = stateObject.getJSONArray("districts");
                // Create a list to hold the district names
                ArrayList<String> districtslist = new ArrayList<>();

                // Iterate over the districts array and extract the district names
                for (int j = 0; j < districtsArray.length(); j++) {
                    // Get the district object
                    JSONObject districtObject = districtsArray.getJSONObject(j);
                    // Get the district name
                    String districtName = districtObject.getString("name");
                    // Add the district name to the list
                    districtslist.add(districtName);
                }

                // Add the state name and districts list to their respective arrays
                states.add(stateName);
                // Both adds happen only after the state name and all its districts parsed, so here
                // states and districtsByState grow together and index i of one matches index i of
                // the other.
                districtsByState.add(districtslist);
            }
        } catch (JSONException | IOException e) {
            // A missing key, bad JSON or missing asset stops parsing at that point; states parsed
            // before it are kept, and the spinner below still gets whatever was collected,
            // possibly nothing.
            e.printStackTrace();
        }
        //endregion

        // Initialize the ArrayAdapter with the states list
        stateAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, states);


        // Specify the layout to use when the list of choices appears

        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Set the adapter for the state spinner
        spinnerstate.setAdapter(stateAdapter);
        // The ArrayAdapter wraps the states list itself, so later changes to states appear after
        // another notifyDataSetChanged call.
        stateAdapter.notifyDataSetChanged();
        // Set the listener for the state spinner
        spinnerstate.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 1));
        //endregion

        // region Touch listeners on the date field and all spinners
        dobFeild.setOnTouchListener(new HideKeyboardOnTouchListener(this, 0));
        // Each touch listener gets this activity and a distinct code: 0 for the date field, 1
        // gender, 2 district, 3 state.
        spinnergender.setOnTouchListener(new HideKeyboardOnTouchListener(this, 1));
        spinnerDistrict.setOnTouchListener(new HideKeyboardOnTouchListener(this, 2));
        spinnerstate.setOnTouchListener(new HideKeyboardOnTouchListener(this, 3));
        // endregion
        dobFeild.setOnClickListener(new DobPickerClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        com.norrodor.sovary.qrscanner.util.ActivityStack.unregisterActivity(this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Filled in onCreate in step with districtsByState; position i is the state whose districts
     * sit at districtsByState.get(i).
     */
    public final ArrayList<String> states = new ArrayList<>();
    public ArrayList<List<String>> districtsByState;
    public int stateIndex;
    public int districtIndex;

    public ArrayAdapter<String> stateAdapter;

    public static final int DEFAULT_INDEX = 0;

    public DatePickerDialog mDatePicker = null;
    /**
     * dob and pin start as empty strings rather than null, so they can be concatenated or compared
     * before the user enters anything.
     */
    public String dob = "";
    public String selectedGender;
    public String selectedState;
    public String selectedDistrict;
    public String pin = "";

    /**
     * Reads response.json the same way as onCreate and returns its text decoded as UTF-8, or an
     * empty string after printing the trace when the asset cannot be opened or read, so callers
     * cannot tell a failed read from an empty file.
     */
    public final String readResponseJson() {
        try {
            InputStream is = getAssets().open("response.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String pendingFirstName;
    public String pendingMiddleName;
    public String pendingLastName;
    public String pendingAddress;
    /** Text of the first-name field when the form is submitted. */
    public String pendingDob;
    /** Name of the selected state. */
    public String pinText;
    /** Name of the selected district. */
    public String dobText;
    /** Day, month and year of birth picked in the date dialog. */
    public String pendingState;
    public String pendingDistrict;
    public String pendingGender;
}
