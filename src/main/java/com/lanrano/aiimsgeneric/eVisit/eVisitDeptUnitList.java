/*
 * Lets a signed-in user pick one of their stored patient records, load the department units
 * available for a visit, and mark an eVisit once a geofence check reports whether the device is at
 * the hospital. onCreate fills the patient spinner from secure preferences and queues a
 * holiday-list request. The radio group and spinner listeners then call one of the three fetch
 * methods, which read the selected patient and queue Volley requests whose listeners receive an
 * empty list to fill. setInsideFence reads facilityInfo, selectedPatient and holidays, so all
 * three must be set before the geofence result arrives. It opens a blocked, holiday, free or paid
 * dialog, and the gateway callbacks all end in openPaymentStatus.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ParseException;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.a2;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.login.DialogDismissListener;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.lanrano.aiimsgeneric.Appointment.DispatchClickListener;
import com.lanrano.aiimsgeneric.Appointment.RadioGroupCheckListener;
import com.lanrano.aiimsgeneric.Billings.billing.PaymentStatus;
import com.lanrano.aiimsgeneric.PaymentGateways.PayUGateway.PayUPaymentHandler;
import com.lanrano.aiimsgeneric.PaymentGateways.Razorpay.RazorpayPaymentHandler;
import com.lanrano.aiimsgeneric.Registration.PatientSearchResponseListener;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.util.ActivityCollector;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsgeneric.util.Geofencing.GeofenceCallback;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.snackbar.Snackbar;
import com.razorpay.PaymentData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity serves as geofence callback, department host and listener for both the Razorpay and
 * PayU handlers, so every payment outcome from either gateway arrives here and is forwarded
 * through openPaymentStatus using the shared transaction, amount and patient fields.
 */
public class eVisitDeptUnitList extends AppCompatActivity implements GeofenceCallback, DeptUnitHost, RazorpayPaymentHandler.RazorpayPaymentListener, PayUPaymentHandler.PayUCallbackListener {
    public static final int zeroValue = 0;
    public Spinner forSpinner;
    public View forSpinnerView;
    public String forSpinnerText = "";
    public SecurePreferences sessionManager;
    public RecyclerView departmentList;
    public RadioGroup departmentTypeGroup;
    public PatientRecord selectedPatient;
    /**
     * Created empty in onCreate just before the holiday request is queued; setInsideFence expects
     * each entry in the dd-MMM-yyyy form (two-digit day, three-letter English month, four-digit
     * year).
     */
    public ArrayList<String> holidays;
    public TextView noDepartmentText;
    public AlertDialog evisitDialog;
    /**
     * setInsideFence reads visitAllowed ("0" blocks, "1" allows), charges (parsed as a double),
     * reasonNotAllowed and deptName from this object.
     */
    public DeptUnit facilityInfo;
    public CardView progressBarCardView;
    public RadioButton apptRadioButton;
    public AuthService locationHelper;
    public String firstName;
    public String address;
    public final String hospitalMessagePrefix = "";

    public String pendingLabel, pendingValue;
    /**
     * Copied from facilityInfo.charges when either visit dialog opens, then sent to PaymentStatus
     * as "amt".
     */
    public String amountText = "";
    /**
     * Starts empty; every payment callback forwards this field's current value, not the id the
     * gateway passes in.
     */
    public String transactionId = "";
    public String serviceType = "eVisit";
    /** The visit reason typed in the free (pendingReason) or the paid (visitReason) visit dialog. */
    public String pendingReason = "";
    public String visitReason = "";

    public RazorpayPaymentHandler razorpayHandler;
    public androidx.emoji2.text.v emojiText;

    /**
     * Registered while the activity is being constructed, since registerForActivityResult must be
     * called before the activity reaches the started state; results go to EVisitResultListener
     * with mode 0.
     */
    public final ActivityResultLauncher settingsLauncher =
            registerForActivityResult(
                    new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new EVisitResultListener(this, 0)
            );


    @Override
    public void showLocationDisabled() {
        // Opens the system location settings with a plain startActivity, not through
        // settingsLauncher, so no result comes back to this activity.
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Override
    public void setInsideFence(boolean inside) {
        // Every fence result first hides the loading card and restores the department type choices
        // that the fetch methods hid.
        progressBarCardView.setVisibility(View.GONE);
        departmentTypeGroup.setVisibility(View.VISIBLE);
        if (inside) {
            // A visitAllowed of "0" means the facility is off for this unit; the server-supplied
            // message is shown and no visit or payment flow starts.
            if (facilityInfo.visitAllowed.equalsIgnoreCase("0")) {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setCancelable(true);
                alert.setIcon(R.drawable.successicon);
                alert.setTitle("eVisit Facility");
                alert.setMessage(facilityInfo.reasonNotAllowed);
                alert.setInverseBackgroundForced(true);
                alert.setPositiveButton("OK", new DeptUnitDialogClickListener(this, 1));

                AlertDialog alertDialog = alert.create();
                alertDialog.show();

            } else {


                // Formatting today with the day-only pattern and parsing it back sets the time to
                // midnight, so equals() compares whole days; at 14:30 today becomes today at
                // 00:00, which matches a holiday entry for the same day parsed the same way.
                Date date11 = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                String text = simpleDateFormat.format(date11);

                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                Date d1 = null;
                // Today is a holiday only if it matches an entry of the holiday list
                boolean holidayFlag = false;

                // If any holiday entry fails to parse, the catch ends the scan with holidayFlag
                // still false, so later entries are never checked and today is treated as a
                // working day.
                try {
                    d1 = dateFormat.parse(text);
                    for (String date : holidays) {
                        Date d2 = dateFormat.parse(date);
                        Objects.requireNonNull(d1);
                        if (d1.equals(d2)) {
                            holidayFlag = true;
                            break;
                        }
                    }
                } catch (ParseException | java.text.ParseException | NullPointerException e) {
                    e.fillInStackTrace();

                }

                if (holidayFlag) {
                    AlertDialog.Builder holidayAlert = new AlertDialog.Builder(this);
                    holidayAlert.setMessage("Today is Holiday. Please mark visit on another day.");
                    holidayAlert.setCancelable(true);
                    holidayAlert.setPositiveButton("OK",
                            new DeptUnitDialogClickListener(this, 2));
                    AlertDialog alertDialog = holidayAlert.create();
                    alertDialog.show();
                } else if (Double.parseDouble(facilityInfo.charges) == 0 && facilityInfo.visitAllowed.equalsIgnoreCase("1")) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    View vi = getLayoutInflater().inflate(R.layout.evisit_dialog, null);
                    alert.setView(vi);
                    // The free dialog is kept in a field so later code can reach it, and it is not
                    // cancelable, so only its Dismiss or Proceed buttons close it.
                    evisitDialog = alert.create();
                    evisitDialog.setCancelable(false);

                    TextView patientName = vi.findViewById(R.id.tv_patientName);
                    TextView evisitDetails = vi.findViewById(R.id.tv_evisit_details);
                    TextView amount = vi.findViewById(R.id.tv_amount);
                    EditText visitReasonEditText = vi.findViewById(R.id.et_visit_reason);
                    Button dismiss = vi.findViewById(R.id.btn_dismiss);
                    Button proceed = vi.findViewById(R.id.btn_proceed);

                    patientName.setText(selectedPatient.getPatientName());

                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    String dateStr = sdf.format(new Date());

                    evisitDetails.setText(String.format("eVisit request for %s (%s/%s Yr) on %s in %s", selectedPatient.getPatientName(), selectedPatient.gender, selectedPatient.age, dateStr, facilityInfo.deptName));
                    amount.setText(String.format("₹ %s", facilityInfo.charges));
                    // Set here so that a later openPaymentStatus reports the amount that was shown
                    // in the dialog.
                    amountText = facilityInfo.charges;

                    dismiss.setOnClickListener(v -> evisitDialog.dismiss());
                    // Proceed hands the reason field to ClickRouter with mode 9; this activity
                    // does not submit anything itself at this point.
                    proceed.setOnClickListener(new ClickRouter(9,
                            this, visitReasonEditText));

                    evisitDialog.show();


                } else if (Double.parseDouble(facilityInfo.charges) > 0 && facilityInfo.visitAllowed.equalsIgnoreCase("1")) {

                    // For these two hospital codes a paid visit cannot be started in the app, and
                    // the user is only told to mark it at the hospital.
                    if (Objects.equals(AppConstants.hospCode, "18924") || Objects.equals(AppConstants.hospCode, "10911")) {
                        AlertDialog alertDialog = new AlertDialog.Builder(this)
                                .setTitle("Payment Required")
                                .setMessage("Mark your visit from the hospital.")
                                .setPositiveButton("OK", new DialogDismissListener(3))
                                .show();
                    } else {

                        AlertDialog.Builder alert = new AlertDialog.Builder(this);
                        View vi = getLayoutInflater().inflate(R.layout.custom_evisit_payment_dialog, null);
                        alert.setView(vi);
                        // Unlike the free dialog, the paid dialog stays local and is handed to
                        // both button listeners so they can close it. It is shown before its views
                        // are filled, and the text set afterwards still appears.
                        AlertDialog eVisitorVisitPaymentDialog = alert.create();
                        eVisitorVisitPaymentDialog.show();

                        TextView patientName = vi.findViewById(R.id.tv_patient_name);
                        TextView evisitDetails = vi.findViewById(R.id.tv_evisit_details);
                        TextView amount = vi.findViewById(R.id.tv_amount);
                        EditText visitReasonEditText = vi.findViewById(R.id.et_visit_reason);
                        Button cancel = vi.findViewById(R.id.btn_cancel);
                        Button proceed = vi.findViewById(R.id.btn_proceed);

                        patientName.setText(selectedPatient.getPatientName());

                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        String dateStr = sdf.format(new Date());

                        evisitDetails.setText(String.format("eVisit request for %s (%s/%s Yr) on %s in %s", selectedPatient.getPatientName(), selectedPatient.gender, selectedPatient.age, dateStr, facilityInfo.deptName));
                        amount.setText(String.format("₹ %s", facilityInfo.charges));
                        amountText = facilityInfo.charges;

                        // Cancel and Proceed both receive the dialog. Proceed also receives the
                        // reason field and mode 4 for DispatchClickListener.
                        cancel.setOnClickListener(new DialogDismissClickListener(eVisitorVisitPaymentDialog, 0));
                        proceed.setOnClickListener(new DispatchClickListener(
                                this, visitReasonEditText,
                                eVisitorVisitPaymentDialog, 4));
                    }
                }

            }
        } else {
            // Outside the fence no visit or payment flow starts; the only action is the OK handler
            // with mode 0.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setCancelable(true);
            alert.setIcon(R.drawable.successicon);
            alert.setTitle("eVisit Facility");
            alert.setMessage(hospitalMessagePrefix + " Kindly reach hospital premises to mark your Visit and get Queue No.");
            alert.setInverseBackgroundForced(true);
            alert.setPositiveButton("OK", new DeptUnitDialogClickListener(this, 0));
            AlertDialog alertDialog = alert.create();
            alertDialog.show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registers this activity so that ActivityCollector.finishAllExceptHome can close it;
        // onDestroy removes it again.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_evisitdeptunitlist);

        locationHelper = new AuthService(this);

        progressBarCardView = (CardView) findViewById(R.id.progressBarCardView);
        noDepartmentText = (TextView) findViewById(R.id.tv_no_department_found);
        sessionManager = new SecurePreferences(this, 10);

         Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        departmentTypeGroup = findViewById(R.id.radio_group_department_type);
        apptRadioButton = findViewById(R.id.radio_appt);

        departmentTypeGroup.setVisibility(View.VISIBLE);


        // The default type is checked before the change listener is attached at the end of
        // onCreate, so this initial check does not start a fetch.
        departmentTypeGroup.check(R.id.radio_OldDeptVist);

        // If the user denied location before, a Snackbar offers to ask again; otherwise the
        // permission is requested directly with request code 0.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                !=
                PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Snackbar.make(findViewById(android.R.id.content), "Grant Location Permission", Snackbar.LENGTH_LONG)
                        .setAction("ENABLE", new PermissionRequestClickListener(this))
                        .show();
            } else {

                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        0 /* Request code */
                );

            }
        }

        forSpinner = findViewById(R.id.for_spinner);
        // The spinner is disabled, so the user cannot switch patients here; populateForSpinner
        // sets the selection from code.
        forSpinner.setEnabled(false);
        forSpinnerView = (View) findViewById(R.id.for_spinner_view);
        departmentList = (RecyclerView) findViewById(R.id.department_list);

        forSpinner.setOnItemSelectedListener(new a2(this, 15));

        // Fills the spinner before any fetch, because every fetch method reads the selected item.
        populateForSpinner();


        // The loading card shows from here until setInsideFence or a later handler hides it.
        progressBarCardView.setVisibility(View.VISIBLE);
        holidays = new ArrayList<>();


        // The holiday URL is holidayUrl with hospCode appended. The success response goes to
        // HolidayResponseListener and errors go to EVisitResultListener with mode 1.
        StringRequest stringRequest1 =
                new StringRequest(Request.Method.GET,
                        AppConstants.holidayUrl + AppConstants.hospCode,

                        new HolidayResponseListener(this),

                        new EVisitResultListener(this, 1));


        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest1);


        // The appointment option is made visible only for the listed hospital codes; for any other
        // code it keeps the visibility set in the layout.
        if (AppConstants.hospCode.equalsIgnoreCase("98926")
                || AppConstants.hospCode.equalsIgnoreCase("22914")
                || AppConstants.hospCode.equalsIgnoreCase("27916")
                || AppConstants.hospCode.equalsIgnoreCase("91925")
                || AppConstants.hospCode.equalsIgnoreCase("99912")
                || AppConstants.hospCode.equalsIgnoreCase("21917")
                || AppConstants.hospCode.equalsIgnoreCase("99918")
                || AppConstants.hospCode.equalsIgnoreCase("23921")
                || AppConstants.hospCode.equalsIgnoreCase("18924")
                || AppConstants.hospCode.equalsIgnoreCase("10811")
                || AppConstants.hospCode.equalsIgnoreCase("93915")
                || AppConstants.hospCode.equalsIgnoreCase("10911")) {
            apptRadioButton.setVisibility(View.VISIBLE);
        }

        // Attached last, after the spinner and default check are in place, so that a type change
        // can always find a selected patient.
        departmentTypeGroup.setOnCheckedChangeListener(new RadioGroupCheckListener(this, 1));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up/home item closes every collected activity except home, the same as
        // onSupportNavigateUp, and returning true consumes the event.
        if (item.getItemId() == android.R.id.home) {
            ActivityCollector.finishAllExceptHome();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        // The Razorpay error text is shown briefly, then PaymentStatus opens with the fixed status
        // "failed".
        Toast.makeText(this, "Payment Failed! Error: " + response, Toast.LENGTH_LONG).show();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        paymentData.getOrderId();


        openPaymentStatus(
                transactionId,
                serviceType,
                "failed"
        );
    }

    @Override
    public void onPaymentFailed(String code, String paymentMode, String errorCode, String errorMessage, String description, String billingName) {
        // The PayU failure path passes the gateway's errorMessage as the status string, not a
        // fixed "failed".
        openPaymentStatus(
                transactionId,
                serviceType,
                errorMessage);
    }


    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        Toast.makeText(this, "Payment Successful! ID: " + s, Toast.LENGTH_LONG).show();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        paymentData.getOrderId();

        // The Razorpay success path uses the literal service type "eVisit" rather than the
        // serviceType field.
        openPaymentStatus(
                transactionId,
                "eVisit",
                "success");

    }

    @Override
    public boolean onSupportNavigateUp() {
        ActivityCollector.finishAllExceptHome();
        return true;
    }

    /**
     * Hides the type choices while searching for a patient by CR number. The URL is
     * patientSearchUrl + crNo + "&hospcode=" + hospCode, and the response goes to
     * PatientSearchResponseListener along with the name, gender and login status it needs.
     */
    public void fetchRegistrationDetails(String patientCrNo, String hospCode, String loginStatus, String patientName, String patientGender) {
        progressBarCardView.setVisibility(View.VISIBLE);
        departmentTypeGroup.setVisibility(View.INVISIBLE);

        StringRequest stringRequest = new StringRequest
                (Request.Method.GET,
                        AppConstants.patientSearchUrl + patientCrNo + "&hospcode=" + hospCode,
                        new PatientSearchResponseListener(this, patientCrNo, patientGender, loginStatus, patientName),
                        new EVisitResultListener(this, 2));
        // 500 * 1000 ms gives each attempt a 500-second timeout, with Volley's default retry count
        // and backoff multiplier.
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(500 * 1000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }


    /**
     * Requires selectedPatient to be set, because it reads crNo and attaches the whole record.
     * PatientRecord must therefore be Parcelable or Serializable for the putExtra overload to
     * accept it.
     */
    public void openPaymentStatus
            (String transaction_id, String serviceType, String status) {

        Intent intent = new Intent(getApplicationContext(), PaymentStatus.class);
        intent.putExtra("gatewayTransStatus", status);
        intent.putExtra("txnid", transaction_id);
        intent.putExtra("servicetype", serviceType);
        intent.putExtra("crno", selectedPatient.crNo);
        intent.putExtra("amt", amountText);
        intent.putExtra("fname", firstName);
        intent.putExtra("registeredPatientDetails", selectedPatient);
        startActivity(intent);
        // finish() removes this screen so that Back from PaymentStatus does not return to a
        // completed payment flow.
        finish();
    }

    public void fetchVisitUnits() {
        progressBarCardView.setVisibility(View.VISIBLE);
        departmentTypeGroup.setVisibility(View.INVISIBLE);

        // The patient is taken from the spinner on each fetch. If it has no CR number, the spinner
        // is reloaded and no request is sent, and the loading card stays visible with the type
        // choices hidden.
        selectedPatient = (PatientRecord) forSpinner.getSelectedItem();
        if (selectedPatient.crNo == null) {
            populateForSpinner();
        } else {
            // The empty list is handed to the response listener to fill; this method never reads
            // it again.
            ArrayList<DeptUnit> deptUnitArrayList = new ArrayList<>();

            PatientCrNoRequest stringRequest = new PatientCrNoRequest
                    (this,

                            AppConstants.patientVisitsUrl,
                            new DeptUnitResponseListener(this, deptUnitArrayList),
                            new DeptUnitErrorListener(this));

            // 50 * 1000 ms gives a 50-second timeout per attempt, a tenth of the timeout used for
            // the patient search and the visit submission.
            stringRequest.setRetryPolicy(
                    new DefaultRetryPolicy(50 * 1000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


            VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
        }
    }

    public void populateForSpinner() {
        new com.google.gson.Gson();
        PatientRecord currentUser = null;
        // The stored patient is matched by comparing toString() output. The loop does not stop at
        // a match, so if several records print the same way, the last one wins.
        ArrayList<PatientRecord> modelList = App.parseModelList(sessionManager.getCrList());
        for (int i = 0; i < modelList.size(); i++) {
            if (sessionManager.getPatientDetails() != null) {
                if (sessionManager.getPatientDetails().toString().equals(modelList.get(i).toString()))
                    currentUser = modelList.get(i);
            }
        }
        ArrayAdapter crNoAdapter = new ArrayAdapter(this, R.layout.for_layout, modelList);
        forSpinner.setAdapter(crNoAdapter);
        if (sessionManager.getPatientDetails() != null && currentUser != null) {
            // currentUser is an element of the adapter's own list, so getPosition finds it even
            // when PatientRecord does not override equals. For example, if the stored details
            // match the second of three records, the selection becomes index 1; if nothing
            // matches, the spinner stays at index 0.
            int spinnerPosition = crNoAdapter.getPosition(currentUser);
            forSpinner.setSelection(spinnerPosition);
        }
    }

    /**
     * Follows the same steps as fetchVisitUnits, but posts to specialitiesUrl and reports through
     * the DeptVisits listeners with a fresh list.
     */
    public void fetchSpecialities() {

        progressBarCardView.setVisibility(View.VISIBLE);
        departmentTypeGroup.setVisibility(View.INVISIBLE);

        selectedPatient = (PatientRecord) forSpinner.getSelectedItem();
        if (selectedPatient.crNo == null) {
            populateForSpinner();
        } else {
            ArrayList<DeptUnit> specialties = new ArrayList<>();
            Arrays.asList("Endocrinology",
                    "Cardiology", "Neurology");

            DeptVisitsStringRequest stringRequest = new DeptVisitsStringRequest(this,
                    AppConstants.specialitiesUrl,
                    new DeptVisitsResponseListener(this, specialties),
                    new DeptVisitsErrorListener(this));
            stringRequest.setRetryPolicy(
                    new DefaultRetryPolicy(50 * 1000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
        }
    }


    /**
     * Follows the same steps again for previous department visits, using oldVisitsUrl and the
     * OldVisits listeners.
     */
    public void fetchDepartmentsByType() {

        progressBarCardView.setVisibility(View.VISIBLE);
        departmentTypeGroup.setVisibility(View.INVISIBLE);

        selectedPatient = (PatientRecord) forSpinner.getSelectedItem();
        if (selectedPatient.crNo == null) {
            populateForSpinner();
        } else {
            ArrayList deptUnitArrayList = new ArrayList<>();
            OldVisitsStringRequest stringRequest = new OldVisitsStringRequest
                    (this,
                            AppConstants.oldVisitsUrl,
                            new OldVisitsResponseListener(this, deptUnitArrayList),
                            new OldVisitsErrorListener(this));
            stringRequest.setRetryPolicy(
                    new DefaultRetryPolicy(50 * 1000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
        }
    }


    /**
     * Builds one JSON body that combines the payment outcome, the chosen department unit, and
     * patient details taken from selectedPatient and the address field, then posts it to
     * submitVisitUrl. The value in status is written into all three transaction id keys.
     */
    public void submitEVisitRequest(final String status, final String statusMessage,
                                    final String crNo, final String hospCode,
                                    final String fname, final String lname, final String email, final String amount,
                                    String transaction_date, String paymentMode, String response, final String deptUnitName,
                                    final String deptName, String tariffId, String deptUnitCode, String deptCode, String evistReason, String eVisitApptNo) {


        JSONObject visitRequest = new JSONObject();
        try {
            visitRequest.put("transactionId", status);
            visitRequest.put("amount", amount);
            visitRequest.put("responseStatus", statusMessage);
            visitRequest.put("paymentMode", paymentMode);
            visitRequest.put("pgTransactionId", status);
            visitRequest.put("clientTransactionId", status);
            visitRequest.put("originalAmount", amount);
            visitRequest.put("currency", "");
            // response must be non-null. When it equals "1" in any case, statusMessage is copied
            // into bankResponseStatus; otherwise that key is empty. response also becomes is_paid,
            // so "1" with "Success" gives bankResponseStatus "Success" and is_paid "1", while "0"
            // gives "" and "0".
            visitRequest.put("bankResponseStatus", !response.equalsIgnoreCase("1") ?
                    "" : statusMessage);
            visitRequest.put("bankcode", "");
            visitRequest.put("bank_reference_number", "");
            visitRequest.put("transactionDate", transaction_date);
            visitRequest.put("isValid", "1");
            visitRequest.put("isMobile", "1");
            visitRequest.put("serviceFlag", "eVisit");
            visitRequest.put("isSchedulerProcessed", "0");
            visitRequest.put("episodeCode", "0");
            visitRequest.put("reason", evistReason);

            visitRequest.put("hospCode", hospCode);
            visitRequest.put("deptCode", deptCode);
            visitRequest.put("deptName", deptName);
            visitRequest.put("deptUnitCode", deptUnitCode);
            visitRequest.put("deptUnitName", deptUnitName);
            visitRequest.put("tariffId", tariffId);

            visitRequest.put("remarks", "NA");
            visitRequest.put("other_details", "None");

            visitRequest.put("firstName", fname);
            visitRequest.put("lastName", lname);

            visitRequest.put("mobileNumber", selectedPatient.mobileNumber);
            visitRequest.put("email", email);
            visitRequest.put("address", address);
            visitRequest.put("gender", selectedPatient.gender);
            visitRequest.put("age", selectedPatient.age);
            visitRequest.put("fatherName", selectedPatient.fatherName);
            visitRequest.put("spouseName", selectedPatient.spouseName);
            visitRequest.put("crno", crNo);

            visitRequest.put("country", "");
            visitRequest.put("cin", "");
            visitRequest.put("apptNo", "");
            visitRequest.put("apptDate", "");
            // Apart from evisitApptNo, the appointment fields are fixed placeholders; only the
            // shift is filled, always with "M".
            visitRequest.put("apptShift", "M");
            visitRequest.put("shiftName", "");
            visitRequest.put("shiftSt", "");
            visitRequest.put("shiftEt", "");
            visitRequest.put("slostSt", "");
            visitRequest.put("slotEt", "");
            visitRequest.put("freeSlotDtl", "");
            visitRequest.put("slotStatus", "");
            visitRequest.put("apptStatus", "");
            visitRequest.put("paymentType", "");
            visitRequest.put("transType", "");
            visitRequest.put("hiddenBillVal", "");
            visitRequest.put("evisitApptNo", eVisitApptNo);
            visitRequest.put("deviceType", "Android");
            visitRequest.put("appVersion", "");
            visitRequest.put("platform", "Mobile");
            visitRequest.put("ipAddress", "");
            visitRequest.put("userAgent", "");

            visitRequest.put("bill_req_no", "");
            visitRequest.put("patient_mid_name", "");
            visitRequest.put("actual_param_ref_id", "");
            visitRequest.put("is_paid", response);
            visitRequest.put("dept_location", "");
            visitRequest.put("estamping_json_data", "");

            // The loading card is shown before the request is queued and stays up while the
            // submission is pending; errors go to EVisitResultListener with mode 3.
            progressBarCardView.setVisibility(View.VISIBLE);

            DeptUnitJsonRequest jsonObjectRequest = new DeptUnitJsonRequest(this,
                    AppConstants.submitVisitUrl,
                    visitRequest,
                    new androidx.camera.camera2.internal.p(29, this, visitRequest),
                    new EVisitResultListener(this, 3));
            // Submission uses the same 500-second per-attempt timeout as the patient search.
            jsonObjectRequest.setRetryPolicy(
                    new DefaultRetryPolicy(500 * 1000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void showSuccessDialog(String title, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);
        alert.setIcon(R.drawable.successicon);
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setInverseBackgroundForced(true);
        // The only button, "View Request", is handled by DeptUnitDialogClickListener with mode 5;
        // tapping outside also closes the dialog because it is cancelable.
        alert.setPositiveButton("View Request", new DeptUnitDialogClickListener(this, 5));
        alert.create().show();
    }


    public void showMessageDialog(String v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(v);
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogDismissListener(4));
        builder.create().show();
    }


    @Override
    public void onPaymentError(String status) {
        openPaymentStatus(
                transactionId,
                serviceType,
                "failed"
        );
    }

    @Override
    public void onPaymentSuccess(String txnId, String txnStatus,
                                 String resp, String paymentMode,
                                 String cardName, String addedOn) {
        // The PayU success path sends paymentMode as the status string, and it ignores txnId in
        // favour of the transactionId field.
        openPaymentStatus(
                transactionId,
                serviceType, paymentMode);
    }
}
