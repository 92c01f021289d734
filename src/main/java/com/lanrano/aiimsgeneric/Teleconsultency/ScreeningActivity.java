/*
 * Collects a teleconsultation request and hands it to SlotSelectionActivity. The request covers
 * either a stored patient or a newly typed patient, plus the hospital, consultation type,
 * symptoms, weight, height and medical history. onCreate binds the views and wires listeners that
 * write into the activity's public fields. It fills the patient chooser from the session's stored
 * record list and starts two Volley GET requests whose responses fill the hospital and
 * consultation-type spinners. btnSelectSlot reads all of that shared state at submit time and
 * builds a RegistrationDetails from either the validated form or the chosen PatientRecord.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.HospitalItem;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.Teleconsultency.model.RegistrationDetails;
import com.lanrano.aiimsgeneric.Teleconsultency.model.TeleconsultOption;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsgeneric.util.FormValidator;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in public fields that listeners set in onCreate and btnSelectSlot reads
 * later. Field values therefore reflect the last user action, not a snapshot taken at submit.
 */
public class ScreeningActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public GeometricProgressView progressView;
    /**
     * The hospital and department spinners get adapters only inside the network callbacks in
     * onCreate. Until a response arrives they hold no items, and btnSelectSlot dereferences their
     * selected items.
     */
    public Spinner hospitalSpinner, departmentSpinner, stateSpinner, districtSpinner, genderSpinner, relationSpinner;
    public EditText firstNameField, lastNameField, ageField, relativeNameField, mobileField, emailField, remarksField,
            medicationsField, conditionsField, allergiesField;
    public ImageButton showMedicationsButton, showConditionsButton, showAllergiesButton, hideMedicationsButton,
            hideConditionsButton, showHideAllergiesButton;
    public TextView weightView, heightView, showMedicationsLabel, showConditionsLabel, showAllergiesLabel, covidScreeningParamView;
    public String selectedHospitalName, selectedDoctorName;
    /**
     * Each symptom text starts as a single space and is replaced by a label with a trailing comma
     * when its toggle is first selected. btnSelectSlot joins all five in a fixed order. genderCode
     * starts as "M" in onCreate, while stateCode and districtCode are set only by the state and
     * district spinner listeners.
     */
    public String feverText = " ", coughText = " ", soreThroatText = " ", breathingDifficultyText = " ",
            foreignTravelText = " ", genderCode, stateCode, districtCode;
    /**
     * Toggle flags for the five symptom labels: each click flips its flag and switches the label
     * between the two looks.
     */
    public boolean feverSelected = false, coughSelected = false, soreThroatSelected = false,
            breathingDifficultySelected = false, foreignTravelSelected = false;
    /**
     * registrationFormLayout's visibility is the switch btnSelectSlot uses to choose between the
     * new-patient path and the stored-patient path.
     */
    public LinearLayout registrationFormLayout,medicalDetailsLayout,covidScreenLayout;
    /**
     * Created in onCreate before any session read. It supplies the token, the stored record list,
     * the selected patient details, the mobile number and the module name.
     */
    public SecurePreferences session;
    public View forSpinnerView;
    public Spinner forSpinner;
    /**
     * Filled from the session's FCM token in onCreate and passed unchanged into every
     * RegistrationDetails that is built.
     */
    public String sessionId = "";
    public int selectedIndex = 0;

    // Restores the look of a symptom that is not selected.
    public static void showUnselected(ScreeningActivity activity, TextView view) {
        // Uses the ARGB hex form accepted by Color.parseColor; the activity argument is not read.
        view.setTextColor(Color.parseColor("#FF03A9F4"));
        view.setBackgroundResource(R.drawable.textbox_background);
    }

    // Highlights a selected symptom.
    public static void showSelected(ScreeningActivity activity, TextView view) {
        view.setTextColor(Color.WHITE);
        view.setBackgroundResource(android.R.color.holo_green_light);
    }

    // The symptom toggle listeners name the two looks by state: a symptom still to answer is
    // "active", an answered one "completed".
    public static void setActiveStyle(ScreeningActivity activity, TextView view) {
        // Gives the same look as showUnselected.
        showUnselected(activity, view);
    }

    /**
     * Gives the same look as showSelected.
     */
    public static void setCompletedStyle(ScreeningActivity activity, TextView view) {
        showSelected(activity, view);
    }

    /**
     * Runs the whole setup in one pass: layout, session, toolbar, view lookups, listeners, the
     * patient chooser, two network requests, then the form spinners. The session must exist before
     * the token and record list are read, and the views must be found before listeners touch them.
     */
    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screening);
        session = new SecurePreferences(this, 10);
        // Read once here; later token changes in the session are not seen by this screen.
        sessionId = session.getFcmToken();
        Toolbar toolbar = findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only because setSupportActionBar ran on the line before.
        // The up arrow is handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        progressView = findViewById(R.id.progress_view);
        registrationFormLayout = findViewById(R.id.ll_registration_form);
        medicalDetailsLayout=findViewById(R.id.ll_medical_details);
        weightView = findViewById(R.id.edt_weight);
        heightView = findViewById(R.id.edt_height);
        remarksField = findViewById(R.id.edt_remarks);
        medicationsField = findViewById(R.id.edt_medications);
        conditionsField = findViewById(R.id.edt_diagnosed_condtitions);
        allergiesField = findViewById(R.id.edt_allergies);
        showMedicationsButton = findViewById(R.id.btn_show_medications);
        showConditionsButton = findViewById(R.id.btn_show_diagnosed_conditions);
        showAllergiesButton = findViewById(R.id.btn_show_allergies);
        hideMedicationsButton = findViewById(R.id.btn_hide_medications);
        hideConditionsButton = findViewById(R.id.btn_hide_diagnosed_conditions);
        showHideAllergiesButton = findViewById(R.id.btn_show_hide_allergies);
        showMedicationsLabel = findViewById(R.id.tv_show_medications);
        showConditionsLabel = findViewById(R.id.tv_show_diagnosed_conditions);
        showAllergiesLabel = findViewById(R.id.tv_show_allergies);
        covidScreenLayout=findViewById(R.id.llcovid_screen);
        covidScreeningParamView=findViewById(R.id.tv_covid_screening_param);
        covidScreeningParamView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text doubles as the toggle state. "+" switches to "-" and hides the
                // medical details block, while any other text switches back to "+" and shows it.
                if (covidScreeningParamView.getText().toString().equalsIgnoreCase("+")){
                    ((TextView)covidScreeningParamView).setText("-");
                    medicalDetailsLayout.setVisibility(View.GONE);
                }else {
                    ((TextView)covidScreeningParamView).setText("+");
                    medicalDetailsLayout.setVisibility(View.VISIBLE);

                }

            }
        });
        // Each history section (medications, conditions, allergies) has three controls over one
        // field. The label toggles the field, the show button opens it, and the hide button closes
        // it, with the two buttons always swapping visibility so only one shows.
        showMedicationsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The field's own visibility is the state, so the label stays in step with
                // whichever button was pressed last.
                if (medicationsField.getVisibility() == View.GONE) {
                    showMedicationsButton.setVisibility(View.GONE);
                    hideMedicationsButton.setVisibility(View.VISIBLE);
                    medicationsField.setVisibility(View.VISIBLE);
                } else {
                    showMedicationsButton.setVisibility(View.VISIBLE);
                    hideMedicationsButton.setVisibility(View.GONE);
                    medicationsField.setVisibility(View.GONE);
                }

            }
        });
        // Opens the medications field and swaps the buttons, matching the label's GONE branch.
        showMedicationsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showMedicationsButton.setVisibility(View.GONE);
                hideMedicationsButton.setVisibility(View.VISIBLE);
                medicationsField.setVisibility(View.VISIBLE);

            }
        });
        // Closes the medications field and restores the show button, matching the label's other
        // branch.
        hideMedicationsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showMedicationsButton.setVisibility(View.VISIBLE);
                hideMedicationsButton.setVisibility(View.GONE);
                medicationsField.setVisibility(View.GONE);

            }
        });
        // Same three-control pattern as medications, applied to the diagnosed-conditions field.
        showConditionsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (conditionsField.getVisibility() == View.GONE) {
                    showConditionsButton.setVisibility(View.GONE);
                    hideConditionsButton.setVisibility(View.VISIBLE);
                    conditionsField.setVisibility(View.VISIBLE);
                } else {
                    showConditionsButton.setVisibility(View.VISIBLE);
                    hideConditionsButton.setVisibility(View.GONE);
                    conditionsField.setVisibility(View.GONE);
                }

            }
        });
        showConditionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showConditionsButton.setVisibility(View.GONE);
                hideConditionsButton.setVisibility(View.VISIBLE);
                conditionsField.setVisibility(View.VISIBLE);

            }
        });
        hideConditionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showConditionsButton.setVisibility(View.VISIBLE);
                hideConditionsButton.setVisibility(View.GONE);
                conditionsField.setVisibility(View.GONE);

            }
        });
        // Same pattern again for allergies, where showHideAllergiesButton plays the hide role.
        showAllergiesLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (allergiesField.getVisibility() == View.GONE) {
                    showAllergiesButton.setVisibility(View.GONE);
                    showHideAllergiesButton.setVisibility(View.VISIBLE);
                    allergiesField.setVisibility(View.VISIBLE);
                } else {
                    showAllergiesButton.setVisibility(View.VISIBLE);
                    showHideAllergiesButton.setVisibility(View.GONE);
                    allergiesField.setVisibility(View.GONE);
                }

            }
        });
        showAllergiesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showAllergiesButton.setVisibility(View.GONE);
                showHideAllergiesButton.setVisibility(View.VISIBLE);
                allergiesField.setVisibility(View.VISIBLE);

            }
        });
        showHideAllergiesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showAllergiesButton.setVisibility(View.VISIBLE);
                showHideAllergiesButton.setVisibility(View.GONE);
                allergiesField.setVisibility(View.GONE);

            }
        });
        // Opens a fresh dialog with a seek bar for weight on every tap. The chosen value is
        // written back to weightView only when the close button is pressed.
        weightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog edit_wght = new Dialog(ScreeningActivity.this);
                edit_wght.setTitle("Select Weight");
                View view = LayoutInflater.from(ScreeningActivity.this).inflate(R.layout.seek_number, null);
                final SeekBar bar_value = (SeekBar) view.findViewById(R.id.bar_value);
                final TextView show_value = (TextView) view.findViewById(R.id.tv_value);
                edit_wght.setContentView(view);
                // Shows the stored weight as a starting label unless the text is exactly one
                // space. For example, "72 " becomes "72  Kg".
                if (!weightView.getText().equals(" ")) {
                    show_value.setText(weightView.getText() + " Kg");
                }
                bar_value.setProgress(150);
                bar_value.setMax(400);

                // Only onStopTrackingTouch updates the label, so the shown number changes when the
                // thumb is released, not while it is dragged.
                bar_value.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {


                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                        show_value.setText(String.valueOf(bar_value.getProgress()) + " Kg");
                    }
                });
                edit_wght.show();
                Button close_btn = (Button) view.findViewById(R.id.close_btn);
                Button clear_btn = (Button) view.findViewById(R.id.clear_btn);
                close_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The progress gets a trailing space, so 72 is stored as "72 ".
                        // btnSelectSlot later turns that into "72  (Kg)".
                        weightView.setText(String.valueOf(bar_value.getProgress() + " "));
                        edit_wght.dismiss();
                    }
                });
                clear_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Two spaces trim to empty, which makes btnSelectSlot leave the weight
                        // without the "(Kg)" suffix.
                        weightView.setText("  ");
                        edit_wght.dismiss();
                    }
                });

            }
        });
        // Same dialog pattern as weight, with a seek bar ranging up to 200 and "cm" in the label.
        heightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog edit_ht = new Dialog(ScreeningActivity.this);
                edit_ht.setTitle("Select Height");
                View view = LayoutInflater.from(ScreeningActivity.this).inflate(R.layout.seek_number, null);
                final TextView show_value = (TextView) view.findViewById(R.id.tv_value);
                edit_ht.setContentView(view);
                // Skips the starting label only when the text is exactly one space. The two-space
                // cleared value still shows as "   cm".
                if (!heightView.getText().equals(" ")) {
                    show_value.setText(heightView.getText() + " cm");
                }
                edit_ht.show();
                // Not declared final but never reassigned, so the close listener below can still
                // capture it.
                SeekBar bar_value = (SeekBar) view.findViewById(R.id.bar_value);
                bar_value.setProgress(50);
                bar_value.setMax(200);
                bar_value.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        show_value.setText(String.valueOf(seekBar.getProgress()) + " cm");
                    }
                });
                Button close_btn = (Button) view.findViewById(R.id.close_btn);
                Button clear_btn = (Button) view.findViewById(R.id.clear_btn);
                close_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A value of 170 is stored as "170 "; btnSelectSlot passes height on
                        // without adding a unit.
                        heightView.setText(String.valueOf(bar_value.getProgress()) + " ");
                        edit_ht.dismiss();
                    }
                });
                clear_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cleared the same way as weight, with two spaces that trim to empty.
                        heightView.setText("  ");
                        edit_ht.dismiss();

                    }
                });

            }
        });

        // Found as locals and captured by their listeners; they are not kept in fields.
        TextView fever = findViewById(R.id.tv_fever);
        TextView cough = findViewById(R.id.tv_cough);
        TextView soreThroat = findViewById(R.id.tv_sore_throat);
        TextView breathingDeficulty = findViewById(R.id.tv_breathing_diffculty);
        TextView foreignTravel = findViewById(R.id.tv_foreign_travel);
        fever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting changes only the flag and the look.
                if (feverSelected) {
                    feverSelected = false;
                    showUnselected(ScreeningActivity.this, fever);
                } else {
                    // Selecting writes the symptom label with a leading space and trailing comma,
                    // so the concatenation in btnSelectSlot stays separated. Fever and cough
                    // selected with nothing else gives " fever,  Cough,    ".
                    feverText = " fever, ";
                    feverSelected = true;
                    showSelected(ScreeningActivity.this, fever);
                }
            }
        });
        cough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coughSelected) {
                    coughSelected = false;
                    showUnselected(ScreeningActivity.this, cough);
                } else {
                    coughText = " Cough, ";
                    coughSelected = true;
                    showSelected(ScreeningActivity.this, cough);
                }
            }
        });
        soreThroat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soreThroatSelected) {
                    soreThroatSelected = false;
                    showUnselected(ScreeningActivity.this, soreThroat);
                } else {
                    soreThroatText = " sore throat, ";
                    soreThroatSelected = true;
                    showSelected(ScreeningActivity.this, soreThroat);
                }
            }
        });
        breathingDeficulty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (breathingDifficultySelected) {
                    breathingDifficultySelected = false;
                    showUnselected(ScreeningActivity.this, breathingDeficulty);
                } else {
                    breathingDifficultyText = " Breathing difficulty, ";
                    breathingDifficultySelected = true;
                    showSelected(ScreeningActivity.this, breathingDeficulty);
                }
            }
        });
        foreignTravel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (foreignTravelSelected) {
                    foreignTravelSelected = false;
                    showUnselected(ScreeningActivity.this, foreignTravel);
                } else {
                    foreignTravelText = " Foreign travel, ";
                    foreignTravelSelected = true;
                    showSelected(ScreeningActivity.this, foreignTravel);
                }
            }
        });
        // The chooser lists stored patient records; its items' toString values are compared with
        // the session details and with "Add New Patient".
        forSpinner = findViewById(R.id.for_spinner);
        forSpinnerView = findViewById(R.id.for_spinner_view);
        hospitalSpinner = findViewById(R.id.hosp_spinner);
        departmentSpinner = findViewById(R.id.department_spinner);
        stateSpinner = findViewById(R.id.sstate);
        districtSpinner = findViewById(R.id.sdistrict);
        //get cr list if available from session preference
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Builds the chooser's records from the list saved in the session.
        ArrayList<PatientRecord> crListItemList = App.parseModelList(session.getCrList());
        PatientRecord selectedPatient = null;
        // Matches the session's current patient against each record by toString. If several match,
        // the last one wins, and with no stored details the loop finds nothing.
        for (int i = 0; i < crListItemList.size(); i++) {
            if (session.getPatientDetails() != null)
                if (session.getPatientDetails().toString().equals(crListItemList.get(i).toString())) {
                    selectedPatient = crListItemList.get(i);
                }
        }
        // Raw ArrayAdapter over the records; each row text comes from PatientRecord.toString.
        ArrayAdapter crListAdapter = new ArrayAdapter(ScreeningActivity.this, R.layout.for_layout, crListItemList);
        forSpinner.setAdapter(crListAdapter);
        // Preselects the stored patient when one was matched. getPosition uses equals, so the
        // match found above must also be findable there.
        if (session.getPatientDetails() != null) {
            if (selectedPatient != null) {
                int indexOfSelectedPatient = crListAdapter.getPosition(selectedPatient);
                forSpinner.setSelection(indexOfSelectedPatient);
            }
        }
        // With exactly one record in the list the chooser and its divider are hidden and the
        // new-patient form is shown straight away.
        if (crListItemList.size() == 1) {
            forSpinner.setVisibility(View.GONE);
            forSpinnerView.setVisibility(View.GONE);
            registrationFormLayout.setVisibility(View.VISIBLE);
        }
        // Shown until one of the two requests below finishes. Either response listener hides it,
        // as does the hospital request's error listener.
        progressView.setVisibility(View.VISIBLE);
        final ArrayList<HospitalItem> hospitalItemArrayList = new ArrayList<>();
        // Fetches the hospital list, expected as a JSON array of objects each with "hospitalcode"
        // and "hosp_name".
        StringRequest stringRequest2 = new StringRequest(Request.Method.GET, AppConstants.HOSPITAL_LIST_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // getString throws JSONException when a key is missing, which ends the
                        // loop at that element.
                        HospitalItem hospitalItem = new HospitalItem(jsonObject.getString("hospitalcode"), jsonObject.getString("hosp_name"));
                        hospitalItemArrayList.add(hospitalItem);
                    }

                } catch (JSONException e) {
                    // On a parse error, items parsed before the failing element are kept and still
                    // shown in the spinner below.
                    progressView.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                // The adapter is set even after an error or an empty array, so the spinner may end
                // up empty.
                ArrayAdapter hospitalAdapter = new ArrayAdapter(ScreeningActivity.this, R.layout.spinner_item, hospitalItemArrayList);
                hospitalSpinner.setAdapter(hospitalAdapter);
                progressView.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ErrorHandler.handleError(ScreeningActivity.this, error);
                progressView.setVisibility(View.GONE);

            }
        });
        // 50000 ms per attempt, with Volley's default retry count and backoff.
        stringRequest2.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued on the shared Volley queue; the response runs on the main thread, where the
        // spinner can be updated.
        VolleySingleton.getInstance(ScreeningActivity.this).addToRequestQueue(stringRequest2);
        final ArrayList<TeleconsultOption> teleconsultOptionArrayList = new ArrayList<>();
        // Fetches consultation types and fills the department spinner with TeleconsultOption
        // items.
        StringRequest stringRequest1 = new StringRequest(Request.Method.GET, AppConstants.TELECONSULT_TYPES_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Builds each option from four keys. btnSelectSlot later uses dataType,
                        // description, displayValue and valueStatus.
                        TeleconsultOption teleconsultOption = new TeleconsultOption(jsonObject.getString("TELECONSULT_TYPE_DATA_TYPE"), jsonObject.getString("TELECONSULT_DISPLAY_VALUE"), jsonObject.getString("TELECONSULT_TYPE_VALUE_STATUS"), jsonObject.getString("TELECONSULT_TYPE_DESC"));
                        teleconsultOptionArrayList.add(teleconsultOption);
                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                }
                // As with hospitals, the spinner gets whatever was parsed, even on a parse error.
                ArrayAdapter departmentAdapter = new ArrayAdapter(ScreeningActivity.this, R.layout.spinner_item, teleconsultOptionArrayList);
                departmentSpinner.setAdapter(departmentAdapter);
                // Hides the progress view whether or not the hospital request has finished yet.
                progressView.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            // A failure here leaves the department spinner without an adapter and leaves the
            // progress view to the hospital request.
            @Override
            public void onErrorResponse(VolleyError error) {
                // failures of this request are not reported
            }
        });
        stringRequest1.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleySingleton.getInstance(ScreeningActivity.this).addToRequestQueue(stringRequest1);
        // Shows the registration form only when the chosen entry's text is "Add New Patient"; any
        // stored patient hides it. This also fires for the initial or preselected item.
        forSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                 @Override
                                                 public void onItemSelected(AdapterView<?> parent, View view,
                                                                            int position, long id) {
                                                     final String selected = parent.getItemAtPosition(position).toString();

                                                     // The comparison is on toString, so it depends on
                                                     // how that entry renders in PatientRecord.
                                                     if (selected.equals("Add New Patient")) {
                                                         registrationFormLayout.setVisibility(View.VISIBLE);
                                                     } else {
                                                         registrationFormLayout.setVisibility(View.GONE);
                                                     }

                                                 }

                                                 @Override
                                                 public void onNothingSelected(AdapterView<?> arg0) {
                                                 }
                                             }

        );
        hospitalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                      @Override
                                                      public void onItemSelected(AdapterView<?> parent, View view,
                                                                                 int position, long id) {

                                                      }

                                                      @Override
                                                      public void onNothingSelected(AdapterView<?> arg0) {
                                                      }
                                                  }

        );
        departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                        @Override
                                                        public void onItemSelected(AdapterView<?> parent, View view,
                                                                                   int position, long id) {

                                                        }

                                                        @Override
                                                        public void onNothingSelected(AdapterView<?> arg0) {
                                                        }
                                                    }

        );
        // Stores the chosen state's id as a string, so btnSelectSlot can compare it against "-1".
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                   @Override
                                                   public void onItemSelected(AdapterView<?> parent, View view,
                                                                              int position, long id) {
                                                       // The cast requires the state spinner's adapter to
                                                       // hold State objects.
                                                       final State item = (State) stateSpinner.getSelectedItem();
                                                       // Both branches give the same string for -1; "-1"
                                                       // marks a state that is not chosen.
                                                       if (item.getState_id() == -1) {
                                                           stateCode = "-1";
                                                       } else {
                                                           stateCode = String.valueOf(item.getState_id());
                                                       }
                                                   }

                                                   @Override
                                                   public void onNothingSelected(AdapterView<?> arg0) {
                                                   }
                                               }

        );
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                      @Override
                                                      public void onItemSelected(AdapterView<?> parent, View view,
                                                                                 int position, long id) {
                                                          // Same pattern as the state spinner, requiring
                                                          // District items and giving districtCode "-1" for a
                                                          // district that is not chosen.
                                                          final District item = (District) districtSpinner.getSelectedItem();
                                                          if (item.getDistrict_id() == -1) {
                                                              districtCode = "-1";
                                                          } else {
                                                              districtCode = String.valueOf(item.getDistrict_id());
                                                          }
                                                      }

                                                      @Override
                                                      public void onNothingSelected(AdapterView<?> arg0) {
                                                      }
                                                  }

        );


        firstNameField = findViewById(R.id.efname);
        lastNameField = findViewById(R.id.elname);
        ageField = findViewById(R.id.eage);
        relativeNameField = findViewById(R.id.ername);
        mobileField = findViewById(R.id.emobile);
        emailField = findViewById(R.id.eemail);
        genderSpinner = findViewById(R.id.sgender);
        // The mobile number is locked to the session's value, so the mobile checks in
        // btnSelectSlot test that value.
        mobileField.setEnabled(false);
        mobileField.setText(session.getMobileNo());
        // The labels' first letters are the gender codes used below: M, F and T.
        String genderSpinnerArray[] = {"Male", "Female", "Transgender"};
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, genderSpinnerArray);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(genderAdapter);
        // Set before the listener is attached, so a code exists even before the first selection
        // callback.
        genderCode = "M";
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                                                        final String selected = parent.getItemAtPosition(position).toString();
                                                        // Position 0 maps to "M", and other positions take
                                                        // the first letter: "Female" gives "F" and
                                                        // "Transgender" gives "T".
                                                        if (position == 0) {
                                                            genderCode = "M";
                                                        } else
                                                            genderCode = selected.substring(0, 1);
                                                    }

                                                    @Override
                                                    public void onNothingSelected(final AdapterView<?> parent) {
                                                    }
                                                }

        );
        relationSpinner = findViewById(R.id.srelation);
        // Fixed labels; the selection listener below derives an index from the chosen label.
        String[] relationSpinnerArray = {"Father", "Mother", "Spouse"};
        ArrayAdapter<String> relationAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, relationSpinnerArray);
        relationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        relationSpinner.setAdapter(relationAdapter);
        relationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                      @Override
                                                      public void onItemSelected(final AdapterView<?> arg0, final View arg1, final int position, final long arg3) {
                                                          final String selected = arg0.getItemAtPosition(position).toString();
                                                          // Wraps the chosen label so its relationCode can be
                                                          // read.
                                                          RelationDropdown relation = new RelationDropdown(selected);
                                                          // relationCode is converted to text and then parsed
                                                          // as an int, so it must be numeric or
                                                          // Integer.valueOf throws NumberFormatException. The
                                                          // result is used as the new selection index.
                                                          relationSpinner.setSelection(Integer.valueOf(String.valueOf(relation.relationCode)));
                                                      }

                                                      @Override
                                                      public void onNothingSelected(AdapterView<?> arg0) {

                                                      }
                                                  }

        );
    }

    /**
     * Inflates the toolbar menu; returning true makes it shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.patient_toolbar_menu, menu);
        return true;
    }

    /**
     * Handles toolbar actions; unhandled ids go to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow closes this screen and then reaches the shared return true.
            case android.R.id.home:
                finish();
                break;
            // Delegates sharing to ErrorHandler and reports the item as handled.
            case R.id.action_share:
                ErrorHandler.shareApp(ScreeningActivity.this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Submit handler that builds a RegistrationDetails and opens SlotSelectionActivity with it. It
     * reads the hospital and department selections, so both spinners need items, and in the
     * stored-patient path the chooser needs a selected record.
     */
    public void btnSelectSlot(View view) {
        Intent intent;
        PatientRecord itemObject = (PatientRecord) forSpinner.getSelectedItem();
        TeleconsultOption departmentItemObject = (TeleconsultOption) departmentSpinner.getSelectedItem();
        HospitalItem hospitalItemObject = (HospitalItem) hospitalSpinner.getSelectedItem();
        intent = new Intent(this, SlotSelectionActivity.class);
        RegistrationDetails registrationDetails;
        // Joins the five symptom texts in fixed order. With nothing ever selected the result is
        // five spaces.
        String symptoms = feverText + coughText + soreThroatText + breathingDifficultyText + foreignTravelText;
        String weight = weightView.getText().toString();
        String height = heightView.getText().toString();
        // A weight that trims to empty, such as the two-space cleared value, is passed as is. "72
        // " becomes "72  (Kg)".
        if (!weight.trim().equalsIgnoreCase("")) {
            weight = weightView.getText().toString() + " (Kg)";
        }
        // Reassigns the same text, so height passes through unchanged either way.
        if (!height.trim().equalsIgnoreCase("")) {
            height = heightView.getText().toString();
        }
        // The user type is "P" by default and "H" when the session module name matches
        // "healthworkerlogin", ignoring case.
        String user = "P";
        if (session.getModuleName().equalsIgnoreCase("healthworkerlogin")) {
            user = "H";
        }
        // A visible registration form means a new patient, whose typed details are validated.
        // Otherwise the patient comes from the chooser.
        if (registrationFormLayout.getVisibility() == View.VISIBLE) {
            String firstName = firstNameField.getText().toString();
            String lastName = lastNameField.getText().toString();
            String age = ageField.getText().toString();
            String gender = genderCode;
            String relativeName = relativeNameField.getText().toString();
            String stateCode2 = stateCode;
            String districtCode2 = districtCode;
            String mobileNo = mobileField.getText().toString();
            String emailId = emailField.getText().toString();
            // status starts at 1, and the first failing rule in the chain sets it to 0 and shows
            // that rule's message. Each branch ends the chain, except the final mobile checks.
            FormValidator myFormValidator= new FormValidator();
            myFormValidator.status=1;
            myFormValidator.context=this;
            // Names must be non-empty, not numeric by FormValidator.isNumeric, and at most 34
            // characters. A 35-character first name is rejected.
            if(firstName.equals("") || firstName.equals(null)){
                myFormValidator.status=0;
                myFormValidator.showError("First Name is mandatory!");
            }else if(FormValidator.isNumeric(firstName)){
                myFormValidator.status=0;
                myFormValidator.showError("First name cannot be numeric!");

            }else if(firstName.length()>34){
                myFormValidator.status=0;
                myFormValidator.showError("First name cannot be longer than 34 characters!");
            }else if(lastName.equals("") || lastName.equals(null)){
                myFormValidator.status=0;
                myFormValidator.showError("Last Name is mandatory!");
            }else if(FormValidator.isNumeric(lastName)){
                myFormValidator.status=0;
                myFormValidator.showError("Last name cannot be numeric!");
            }else if(lastName.length()>34){
                myFormValidator.status=0;
                myFormValidator.showError("Last name cannot be longer than 34 characters!");
            }else if(relativeName.equals("") || relativeName.equals(null)){
                myFormValidator.status=0;
                myFormValidator.showError("Father/Mother/Spouse's Name is mandatory!");
            }else if(FormValidator.isNumeric(relativeName)){
                myFormValidator.status=0;
                myFormValidator.showError("Father/Mother/Spouse's name cannot be numeric!");
            }else if(relativeName.length()>34){
                myFormValidator.status=0;
                myFormValidator.showError("Father/Mother/Spouse's name cannot be longer than 34 characters!");
            }else if(age.equals("")){
                myFormValidator.status=0;
                myFormValidator.showError("Age is a mandatory field!");
            }else if(age.charAt(0)=='0'){
                myFormValidator.status=0;
                myFormValidator.showError("Age cannot begin with 0!");
            }else if(Integer.parseInt(age)>125){
                myFormValidator.status=0;
                myFormValidator.showError("Age cannot be greater than 125!");
            }else if(gender.equals("-1")){
                myFormValidator.status=0;
                myFormValidator.showError("Gender is mandatory!");
            }else if(stateCode2.equals("-1")){
                myFormValidator.status=0;
                myFormValidator.showError("State is a mandatory field!");
            }else if(districtCode2.equals("-1")){
                myFormValidator.status=0;
                myFormValidator.showError("District is a mandatory field!");
            }else if("".equals("-1")){
                myFormValidator.status=0;
                myFormValidator.showError("Patient category is a mandatory field!");
            }else if(mobileNo.equals("") || mobileNo.equals(null)){
                myFormValidator.status=0;
                myFormValidator.showError("Mobile Number is mandatory!");
            }else if(mobileNo.length()!=10){
                myFormValidator.status=0;
                myFormValidator.showError("Mobile Number should be of 10 digits!");
            }else {
                // A leading '0' shows the removal message, and its character code 48 also fails
                // the check below, so status ends at 0.
                if (mobileNo.charAt(0) == '0') {
                    myFormValidator.status = 0;
                    myFormValidator.showError("Please remove 0 before mobile number and enter the 10 digit mobile number!");
                }
                // 54 is the character code of '6', so a first character of '6' or above sets
                // status to 1. "9876543210" passes.
                if((int)mobileNo.charAt(0)>=54) {
                    myFormValidator.status = 1;
                }else {
                    myFormValidator.status = 0;
                    myFormValidator.showError("Mobile number should begin with 6, 7, 8 or 9!");
                }
            }


            // When validation failed its message has already been shown, so nothing more happens.
            if(myFormValidator.status!=1){

            }else if(remarksField.getText().toString().trim().equalsIgnoreCase("")){
                Toast.makeText(this, "Please enter problem description.", Toast.LENGTH_SHORT).show();
            }else {
                // A new patient gets CR number "0", a formatted "first last" name and the age with
                // " Yr" appended, so "34" becomes "34 Yr". The consultation type is packed as
                // dataType@displayValue@valueStatus.
                registrationDetails = new RegistrationDetails(user, "0", symptoms, departmentItemObject.dataType,
                        departmentItemObject.description, session.getMobileNo(), ErrorHandler.formatName(firstName + " " + lastName), age + " Yr",
                        gender, emailId, remarksField.getText().toString(), weight, height, medicationsField.getText().toString(), conditionsField.getText().toString(),
                        allergiesField.getText().toString(), stateCode2, districtCode2, departmentItemObject.dataType+"@"+departmentItemObject.displayValue+"@"+departmentItemObject.valueStatus,relativeName,sessionId,hospitalItemObject.hospitalCode,hospitalItemObject.hospitalName);
                // The slot screen reads the request from this extra key, so RegistrationDetails
                // must be Parcelable or Serializable.
                intent.putExtra("registeredPatientDetails", registrationDetails);
                startActivity(intent);
            }


        } else {
            // The relative's name is the first non-empty of father, mother and spouse name. It
            // fills the same slot as relativeName in the new-patient path.
            if (!itemObject.fatherName.equalsIgnoreCase("")) {
                selectedDoctorName = itemObject.fatherName;
            } else if (!itemObject.motherName.equalsIgnoreCase("")) {
                selectedDoctorName = itemObject.motherName;
            } else {
                selectedDoctorName = itemObject.spouseName;
            }
            // Same problem-description check as the new-patient path; without it no intent is
            // started.
            if (remarksField.getText().toString().trim().equalsIgnoreCase("")){
                Toast.makeText(this, "Please enter problem description.", Toast.LENGTH_SHORT).show();
            }else {
                String logTag = VolleyLog.TAG;

                // Takes CR number, name, age, gender, email, state and district from the stored
                // record. The symptoms, vitals, history, consultation type and hospital come from
                // the screen as in the new-patient path.
                registrationDetails = new RegistrationDetails(user, itemObject.crNo, symptoms, departmentItemObject.dataType,
                        departmentItemObject.description, session.getMobileNo(), ErrorHandler.formatName(itemObject.getPatientName()), itemObject.age,
                        itemObject.gender, itemObject.email, remarksField.getText().toString(), weight, height, medicationsField.getText().toString(),
                        conditionsField.getText().toString(), allergiesField.getText().toString(), itemObject.stateCode, itemObject.districtCode, departmentItemObject.dataType+"@"+departmentItemObject.displayValue+"@"+departmentItemObject.valueStatus, selectedDoctorName,sessionId,hospitalItemObject.hospitalCode,hospitalItemObject.hospitalName);
                intent.putExtra("registeredPatientDetails", registrationDetails);
                startActivity(intent);
            }
        }


    }
}
