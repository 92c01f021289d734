/*
 * Patient dashboard: onCreateView finds each module card, attaches its click listener and fills
 * the patient header from the secure session, logging out when no patient record is stored. Once
 * the view exists, loadPatientData blocks touches behind a spinner and starts two loads at once: a
 * feature request, and a second load begun through connectivityChecker.fetchData.
 * onRequestFinished counts pendingRequests down from two. At zero it shows the module grid only
 * when both loaded flags are true, and otherwise an error dialog offering Retry. onPatientSelected
 * writes a chosen record into the session, refreshes the header and hands over to onAbhaChecked.
 */
package com.lanrano.aiimsgeneric.PatientLogin;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PatientHomeFragment extends Fragment {

    public TextView crText;
    public TextView nameText;
    public TextView regCardExpText;
    public TextView healthIdText;
    public LinearLayout regCardExpLayout;
    public CardView patientDetailsCard;
    /**
     * Secure session opened in onCreateView and read throughout for the selected patient record,
     * CR number, mobile number, health id and stored CR list.
     */
    public com.norrodor.sovary.qrscanner.util.SecurePreferences patientSession;
    public CardView labReportsCard;
    public CardView enquiryCard; /* General Enquiry */
    public CardView tariffCard;
    public CardView myOrdersCard;
    public CardView drugAvailabilityCard;
    public CardView bloodStockEnquiryCard;
    public CardView multiBillingCard;
    public CardView testBillingHistoryCard;
    public CardView patientWalletCard;
    public CardView eStampingCard;
    public CardView queueNoSlipCard;
    public CardView progressCard;
    public CardView eConsultationCard;
    public CardView viewRequestsCard;
    public CardView uploadPrescriptionCard;
    public CardView viewPrescriptionCard;
    public CardView opdWebPrescriptionCard; /* OPD Web Prescriptions */
    public CardView labEnquiryCard;
    public CardView feedbackCard;
    public CardView qrCodeCard;
    public CardView abhaHealthIdCard;
    public CardView myTransactionsCard;
    public CardView appointmentCard;
    public CardView eVisitListCard;
    public CardView eVisitRequestListCard;
    public CardView registrationCard;
    public CardView dischargeSummaryCard;
    /**
     * Hidden at the start of every load; bindFeatureViews also uses it as the self-assessment
     * feature view.
     */
    public com.google.android.material.floatingactionbutton.FloatingActionButton selfAssessFab;

    /**
     * CR number read from the session when the view is created; fetchPatientList looks it up in
     * the stored CR list to find the selected record's index.
     */
    public String crNo;
    /**
     * Begins the second of the two loads through fetchData.
     */
    public AuthService connectivityChecker;

    // State management for the parallel calls
    public int pendingRequests = 2;
    /**
     * Created once in onCreateView and passed by reference to PatientDetailsResponseHandler, so
     * that handler and this fragment share one list.
     */
    public ArrayList<PatientRecord> patientList;
    /**
     * Reset to false at the start of every load; onRequestFinished shows the grid only when this
     * flag and secondaryDataLoaded are both true.
     */
    public boolean patientListLoaded = false;
    public boolean secondaryDataLoaded = false;
    /**
     * Used as the error dialog's text when non-empty. retry clears it and loadPatientData does
     * not, so a plain reload keeps an earlier message.
     */
    public String errorMessage = "";

    public GridLayout modulesGrid;
    public ScrollView modulesScrollView;

    /**
     * Attached to the bottom navigation view in onCreateView.
     */
    public final androidx.appcompat.app.z navigationListener = new androidx.appcompat.app.z(this, 17);

    // The feature codes the server enables for this app, and the view that each code shows.
    public final ArrayList<String> enabledFeatures = new ArrayList<>();
    /**
     * bindFeatureViews fills these from the card fields; one stays null when its card is absent
     * from the layout, and showFeature skips a null view.
     */
    public View qrFeatureView, ecFeatureView, vrFeatureView, ivFeatureView, oeFeatureView, trFeatureView, leFeatureView,
            psFeatureView, pvFeatureView, crFeatureView, apFeatureView, fdFeatureView, rxFeatureView, saFeatureView,
            daFeatureView, bsFeatureView, mtFeatureView, defaultFeatureView, abFeatureView, esFeatureView, qsFeatureView,
            tbFeatureView, btFeatureView, pwFeatureView, evFeatureView, vhFeatureView, dsFeatureView;

    public static final int baseCode = 0;

    /**
     * Detaches a view from its parent so it can be added to another group, which Android refuses
     * while the view still has a parent; a view without a parent is left as it is.
     */
    public static void removeFromParent(View view) {
        if (((ViewGroup) view.getParent()) != null)
            ((ViewGroup) view.getParent()).removeView((View) view);
    }

    /**
     * Builds the dashboard in a fixed order: the views are found, the session is opened, the
     * header is filled or the user logged out, card listeners are attached, registration is hidden
     * at the CR limit, and feature views are bound last.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_patient_home, container, false);

        patientDetailsCard = view.findViewById(R.id.pat_dtls_card);
        patientList = new ArrayList<>();

        // ✅ Initialize the new progress card
        progressCard = view.findViewById(R.id.progressBarCardView);

        // ✅ Initialize the GridLayout
        modulesGrid = view.findViewById(R.id.gridLayout);

        selfAssessFab = view.findViewById(R.id.fab_self_assess);
        // DashboardClickListener receives this fragment and an integer code; the cards below use
        // the codes 0 to 16, each code once.
        selfAssessFab.setOnClickListener(new DashboardClickListener(this, 0));

        BottomNavigationView patientNavigationView = view.findViewById(R.id.patient_navigation);
        patientNavigationView.setOnNavigationItemSelectedListener(navigationListener);

        Volley.newRequestQueue(getContext());
        // ✅ Initialize the ScrollView
        modulesScrollView = view.findViewById(R.id.sv_modules);

        // Opened before the header and crNo are read from it below.
        patientSession = new com.norrodor.sovary.qrscanner.util.SecurePreferences(getContext(), 10);
        connectivityChecker = new AuthService(getContext());

        crText = view.findViewById(R.id.cr);
        nameText = view.findViewById(R.id.name);
        healthIdText= view.findViewById(R.id.healthid);
        regCardExpLayout= view.findViewById(R.id.regcardexplayout);
        regCardExpText = view.findViewById(R.id.regcardexp);
        multiBillingCard = view.findViewById(R.id.multi_billing);
        testBillingHistoryCard = view.findViewById(R.id.test_billing_history);
        patientWalletCard = view.findViewById(R.id.patient_wallet);
        eStampingCard = view.findViewById(R.id.card_e_stamping);
        queueNoSlipCard = view.findViewById(R.id.card_queue_no_slip);
        appointmentCard = view.findViewById(R.id.card_appointment);

        labReportsCard = view.findViewById(R.id.card_lab_reports);


        crNo = patientSession.getCrNo();

        // A stored patient record fills the CR, name, expiry and health id fields. Without one
        // there is no patient to show, so the session is cleared and the login screen opened.
        if(patientSession.getPatientRecord()!=null)
        {
            crText.setText(patientSession.getPatientRecord().crNo);
            nameText.setText(patientSession.getPatientRecord().getName());
            regCardExpText.setText(patientSession.getPatientRecord().regCardExpiry);
            healthIdText.setText(patientSession.getHealthId());

            patientDetailsCard.setVisibility(View.VISIBLE);

        }else{

            patientDetailsCard.setVisibility(View.GONE);
            logout();

        }

        patientSession.setPendingAction("");

        ArrayList<String> crlist=new ArrayList<>();
        crlist = (ArrayList<String>) getActivity().getIntent().getSerializableExtra("crlist");


        eConsultationCard = view.findViewById(R.id.card_e_consultation);
        eConsultationCard.setOnClickListener(new DashboardClickListener(this,8));

        viewRequestsCard = view.findViewById(R.id.card_view_requests);
        viewRequestsCard.setOnClickListener(new DashboardClickListener(this,9));

        uploadPrescriptionCard = view.findViewById(R.id.card_upload_prescription);
        uploadPrescriptionCard.setOnClickListener(new DashboardClickListener(this,10));

        viewPrescriptionCard = view.findViewById(R.id.card_view_prescription);
        viewPrescriptionCard.setOnClickListener(new DashboardClickListener(this,11));

        opdWebPrescriptionCard = view.findViewById(R.id.card_opd_web_prescriptions);
        opdWebPrescriptionCard.setOnClickListener(new DashboardClickListener(this,12));

        enquiryCard = view.findViewById(R.id.card_enquiry);
        enquiryCard.setOnClickListener(new DashboardClickListener(this,13));

        labEnquiryCard = view.findViewById(R.id.card_lab_enquiry);
        labEnquiryCard.setOnClickListener(new DashboardClickListener(this,14));

        tariffCard = view.findViewById(R.id.card_tariff);
        tariffCard.setOnClickListener(new DashboardClickListener(this,15));

        myOrdersCard = view.findViewById(R.id.card_view_myorders);
        myOrdersCard.setOnClickListener(new DashboardClickListener(this,16));

        // --- Individual Module Card Initializations ---
        drugAvailabilityCard = view.findViewById(R.id.card_drug_availability);
        drugAvailabilityCard.setOnClickListener(new DashboardClickListener(this,1));

        bloodStockEnquiryCard = view.findViewById(R.id.card_blood_stock_enquiry);
        bloodStockEnquiryCard.setOnClickListener(new DashboardClickListener(this,2));

        feedbackCard = view.findViewById(R.id.card_feedback);
        feedbackCard.setOnClickListener(new DashboardClickListener(this,3));

        labReportsCard.setOnClickListener(new DashboardClickListener(this,4));

        eStampingCard = view.findViewById(R.id.card_e_stamping);
        eStampingCard.setOnClickListener(new DashboardClickListener(this,5));

        queueNoSlipCard = view.findViewById(R.id.card_queue_no_slip);
        queueNoSlipCard.setOnClickListener(new DashboardClickListener(this,6));

        appointmentCard = view.findViewById(R.id.card_appointment);
        appointmentCard.setOnClickListener(new AbhaRequiredClickListener(this));

        registrationCard = view.findViewById(R.id.card_registration);
        registrationCard.setOnClickListener(new AbhaOrRegisterClickListener(this));

        myTransactionsCard = view.findViewById(R.id.card_my_transactions);
        myTransactionsCard.setOnClickListener(new TransactionHistoryClickListener(this));

        qrCodeCard = view.findViewById(R.id.card_qr_code);
        qrCodeCard.setOnClickListener(new DashboardClickListener(this,7));
        abhaHealthIdCard = view.findViewById(R.id.abdm_healthid);
        abhaHealthIdCard.setOnClickListener(new AbhaAddressLoginClickListener(this));

        multiBillingCard = view.findViewById(R.id.multi_billing);
        multiBillingCard.setOnClickListener(new BillingClickListener(this));

        testBillingHistoryCard = view.findViewById(R.id.test_billing_history);
        testBillingHistoryCard.setOnClickListener(new PassbookClickListener(this));

        eVisitListCard = view.findViewById(R.id.eVisit_list);
        eVisitListCard.setOnClickListener(new AbhaCheckClickListener(this));

        eVisitRequestListCard = view.findViewById(R.id.eVisit_RequestList);
        eVisitRequestListCard.setOnClickListener(new EVisitClickListener(this));

        dischargeSummaryCard = view.findViewById(R.id.card_dischargesummary);
        dischargeSummaryCard.setOnClickListener(new DischargeClickListener(this));


        // The stored CR list is parsed from its JSON form; a null result leaves the registration
        // card visible.
        ArrayList<PatientRecord> prlist = App.parseModelList(patientSession.getCrList());

        // Hide registration once the maximum number of CRs is reached
        if(prlist!=null && prlist.size()>= AppConstants.MAX_CR_COUNT)
        {
            if(registrationCard!=null)
                registrationCard.setVisibility(View.GONE);
        }

        // Must stay after every card lookup above, because it copies the card fields as they are
        // at this moment.
        bindFeatureViews();

        return view;
    }

    /**
     * The health id is read again on every resume, so a value written to the session while another
     * screen was in front shows on return.
     */
    @Override
    public final void onResume() {
        super.onResume();
        healthIdText.setText(patientSession.getHealthId());
    }

    /**
     * loadPatientData uses progressCard, selfAssessFab, modulesGrid and patientList, all assigned
     * in onCreateView, which runs before this callback.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadPatientData(); // ✅ Initiate data loading and stuff after the view is ready
    }

    /**
     * Chooses the step after the ABHA check, using the session passed in, which shadows the field
     * of the same name. A true flag with a non-empty health id on the stored record shows that id.
     * A true flag with a null or empty id opens a dialog whose Create, Link and Close buttons go
     * to AbhaChoiceListener with codes 0, 1 and 2. A false flag opens SelectCrActivity and closes
     * the host activity. The flag is unboxed, so callers must pass a non-null value.
     */
    public final void onAbhaChecked(SecurePreferences patientSession, Boolean health_id_exist) {
        if (health_id_exist) {

            if(patientSession.getPatientRecord().healthId!=null && !patientSession.getPatientRecord().healthId.equalsIgnoreCase(""))
            {
                healthIdText.setText(patientSession.getPatientRecord().healthId);

            }else{

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Do you like Link or Create ABHA ?");
                builder.setCancelable(true);
                builder.setPositiveButton(
                        "Create",
                        new AbhaChoiceListener(this, 0));

                builder.setNegativeButton(
                        "Link",
                        new AbhaChoiceListener(this, 1));

                builder.setNeutralButton("Close",
                        new AbhaChoiceListener(this, 2));
                AlertDialog alert11 = builder.create();
                alert11.show();


            }

        }else{

            Intent intent=new Intent(getContext(), SelectCrActivity.class);
            startActivity(intent);
            // finish is skipped once the fragment is detached, because getActivity then returns
            // null.
            if(getActivity()!=null)
                getActivity().finish();

        }

    }

    /**
     * Makes the record at index which the active patient: the session is marked as a patient login
     * and its record cleared, then filled from that record, with the name passed through
     * ErrorHandler.formatName. An index at or beyond the list size stores nothing after the clear.
     * The header is then refreshed, or the user logged out, as in onCreateView.
     */
    public final void onPatientSelected(SecurePreferences patientSession, Integer which, ArrayList<PatientRecord> patientRecords, Boolean health_id_exist) {
        patientSession.setLoginType("patientlogin");
        patientSession.clearPatientRecord();

        if(which < patientRecords.size()) {

            PatientRecord patientRecord = patientRecords.get(which);

            patientSession.setPatientRecord(patientRecord);
            patientSession.setPatientName(ErrorHandler.formatName(patientRecord.getName()));
            patientSession.setCrNo(patientRecord.crNo);
            patientSession.setHealthId(patientRecord.healthId);
            patientSession.setRegCardExpiry(patientRecord.regCardExpiry);
        }

        if(patientSession.getPatientRecord()!=null)
        {
            crText.setText(patientSession.getPatientRecord().crNo);
            nameText.setText(patientSession.getPatientRecord().getName());
            regCardExpText.setText(patientSession.getPatientRecord().regCardExpiry);
            healthIdText.setText(patientSession.getHealthId());

            patientDetailsCard.setVisibility(View.VISIBLE);

        }else{

            patientDetailsCard.setVisibility(View.GONE);
            logout();

        }

        Gson gson = new Gson();
        // The whole list is saved as Gson JSON; this is the CR list that onCreateView and
        // fetchPatientList later read back with App.parseModelList. onAbhaChecked runs only after
        // this write.
        patientSession.setCrList(gson.toJson(new ArrayList<>(patientRecords)));

        onAbhaChecked(patientSession, health_id_exist);
    }

    /**
     * Ends the patient session: the Firebase messaging token is deleted, the session is cleared
     * through clearSession, a toast is shown when a context exists, and the login screen is
     * opened.
     */
    public final void logout()
    {
        FirebaseMessaging.getInstance().deleteToken();
        patientSession.clearSession(getContext());

        if (getContext() != null) {
            Toast.makeText(getContext(), "User logged out successfully.", Toast.LENGTH_SHORT).show();

        }

        Intent intent = new Intent(getContext(), LoginMainScreenActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the task the login screen starts in, so Back
        // cannot return to the dashboard.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The counting expects one call per load in a cycle. With the counter reset to 2, the first
     * call leaves 1 and does nothing; the second reaches 0, hides the spinner and shows either the
     * grid or one combined error dialog. A further call in the same cycle takes the counter below
     * zero and shows nothing.
     */
    public final void onRequestFinished(boolean isNetworkSlow) {
        // Decrement the counter. When it reaches 0, all requests are done.
        pendingRequests--;
        if (pendingRequests == 0) {
            showLoading(false); // Hide spinner

            // Check both flags before showing any UI
            if (patientListLoaded && secondaryDataLoaded) {
                // Success! Both calls worked. Show the grid.
                modulesGrid.setVisibility(View.VISIBLE);
                modulesScrollView.setVisibility(View.VISIBLE);
            } else {
                // At least one call failed. Show a consolidated error dialog with a retry button.
                if (isNetworkSlow) {
                    // With no context no dialog appears, though the spinner has already been
                    // hidden.
                    if (getContext() != null) {
                        new AlertDialog.Builder(getContext())
                                .setTitle("Slow Network")
                                .setMessage("The network seems slow. Please retry.")
                                .setPositiveButton("Retry", new DialogClickListener(this, 2))
                                .setNegativeButton("Exit", new DialogClickListener(this, 3))
                                .show();
                    }
                } else {
                    // Use a specific error message if available, otherwise a generic one.
                    String message = !errorMessage.isEmpty() ?
                            errorMessage :
                            "Please check your network connection or try again.";

                    if (getContext() != null) {
                        new AlertDialog.Builder(getContext())
                                .setTitle("Error")
                                .setMessage(message)
                                .setPositiveButton("Retry", new DialogClickListener(this, 0))
                                .setNegativeButton("Cancel", new DialogClickListener(this, 1))
                                .show();
                    }
                }
            }
        }
    }

    /**
     * Appends one PatientRecord per element of dataArray to the given list, which it does not
     * clear. Missing keys become empty strings through optString; an element that is not a JSON
     * object makes getJSONObject throw JSONException to the caller.
     */
    public final void parsePatientList(ArrayList<PatientRecord> patientList, JSONArray dataArray) throws JSONException {
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject array = dataArray.getJSONObject(i);

            String patientCRNumber = array.optString("crno", "");
            String patientMobileNumber = array.optString("mobileNo", "");
            String patientFirstName = array.optString("firstName", "");
            String patientLastName = array.optString("lastName", "");
            String patientMiddleName = array.optString("middleName", "");
            String patientAge = array.optString("age", "");
            String patientSex = array.optString("gender", "");
            String patientFatherName = array.optString("fatherName", "");
            String patientMotherName = array.optString("motherName", "");
            String patientSpouseName = array.optString("spouseName", "");
            String patientCity = array.optString("city", "");
            String patientStateID = array.optString("stateId", "");
            String patientDistrictID = array.optString("districtId", "");
            String patientEmailID = array.optString("email", "");
            String healthID = array.optString("ndhmHealthId", "");
            array.optString("ndhmPatHealthId", "");

            String regcard_exp_d = array.optString("regcardExp", "");
            // An empty expiry hides the expiry row. The row is one view shared by every record, so
            // its final visibility is whatever the last record processed set.
            if(regcard_exp_d.isEmpty()){
                regCardExpLayout.setVisibility(View.GONE);
                regcard_exp_d="";
            }
            else{
                try {
                    // Only the text before the first space is kept, so a value shaped yyyy-MM-dd
                    // HH:mm:ss parses as yyyy-MM-dd.
                    regcard_exp_d=regcard_exp_d.split(" ")[0];

                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                    Date date = inputFormat.parse(regcard_exp_d);

                    // The row is made visible only for this hospital code; for other codes it
                    // keeps the visibility it already had.
                    if(AppConstants.HOSP_CODE.equalsIgnoreCase("99918"))
                        regCardExpLayout.setVisibility(View.VISIBLE);

                    regcard_exp_d = outputFormat.format(date);

                } catch (ParseException e) {
                    e.printStackTrace();
                    regCardExpLayout.setVisibility(View.GONE);
                    regcard_exp_d="";
                }

            }

            String patientName;
            // An empty middle name gives the first name alone; otherwise first name A and middle
            // name B give "A B". The last name goes to PatientRecord as its own argument.
            if(patientMiddleName.isEmpty()){
                patientName = patientFirstName;
            }
            else{ patientName = patientFirstName + " " + patientMiddleName; }

            PatientRecord record = new PatientRecord(patientCRNumber, patientMobileNumber,
                    patientName, patientLastName, patientAge, patientSex, patientFatherName,
                    patientMotherName, patientSpouseName, patientCity, patientStateID,
                    patientDistrictID, patientEmailID, healthID, regcard_exp_d);

            patientList.add(record);
        }
    }

    /**
     * Shows or hides the progress card. While the card shows, FLAG_NOT_TOUCHABLE makes the window
     * ignore touches, so no card can be tapped mid-load; hiding clears the flag. Nothing changes
     * when the fragment has no context, and the flag is left untouched when there is no activity.
     */
    public final void showLoading(boolean show) {
        if (getContext() != null) {
            if (show) {
                progressCard.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            } else {
                progressCard.setVisibility(View.GONE);
                if (getActivity() != null) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        }
    }

    /**
     * Starts one load cycle. The counter and both flags are reset first, so onRequestFinished
     * judges only this cycle's outcomes; the error text and feature codes are not reset here.
     */
    public final void loadPatientData() {

        pendingRequests = 2;
        patientListLoaded = false;
        secondaryDataLoaded = false;

        showLoading(true);
        selfAssessFab.setVisibility(View.GONE);
        // onRequestFinished makes the grid visible again when both flags are true.
        modulesGrid.setVisibility(View.GONE); // Hide all cards initially

        // Clear the list to avoid duplicates on retry
        patientList.clear();

        // First of the two parallel requests
        String baseUrl = AppConstants.SERVICE_URL;
        String url= baseUrl + "p";

        // FeatureResponseHandler serves both outcomes, with code 0 for success and code 1 for
        // error.
        StringRequest request = new StringRequest(Request.Method.GET,url,
                new FeatureResponseHandler(this, 0),
                new FeatureResponseHandler(this, 1));
        // --- APPLY THE RETRY POLICY ---
        request.setRetryPolicy(ErrorHandler.RETRY_POLICY);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(request);

        // Second of the two parallel requests
        connectivityChecker.fetchData(new com.google.mlkit.common.sdkinternal.b(this, 16));

    }

    /**
     * The second of the two loads, once the token is at hand: the records of the session's mobile
     * number (body encrypted as the login screen does), answered to PatientDetailsResponseHandler.
     * The session's CR stays the chosen record: its index in the stored CR list is passed along.
     */
    public final void fetchPatientList(String token) {
        String mobileNo = patientSession.getMobileNo();
        // The index defaults to 0 when no CR list is stored or crNo is not in it, and the first
        // match wins: stored CRs X, Y, Z with crNo Y give 1.
        int position = 0;
        ArrayList<PatientRecord> stored = App.parseModelList(patientSession.getCrList());
        if (stored != null) {
            for (int i = 0; i < stored.size(); i++) {
                if (stored.get(i).crNo != null && stored.get(i).crNo.equals(crNo)) {
                    position = i;
                    break;
                }
            }
        }
        try {
            JSONObject body = new JSONObject();
            body.put("mobileNo", mobileNo);
            body.put("umid", "");
            // The returned string, not the plain JSON text, becomes the request body.
            String encrypted = kotlinx.coroutines.e0.r(getContext(), body.toString());
            AuthenticatedStringRequest request = new AuthenticatedStringRequest(this, AppConstants.PATIENT_DETAILS_URL,
                    new PatientDetailsResponseHandler(this, mobileNo, patientList, position, Boolean.TRUE),
                    new FeatureResponseHandler(this, 0), encrypted);
            request.setRetryPolicy(ErrorHandler.RETRY_POLICY);
            VolleySingleton.getInstance(getContext()).addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
            patientListLoaded = false;
            onRequestFinished(false);
        }
    }

    /**
     * Each feature code's card: QR code, e-consultation, view requests, investigations (lab
     * reports), OPD enquiry, tariff, lab enquiry, prescription scan, prescription view, CR
     * registration, appointment, feedback, OPD web prescriptions, self-assessment, drug
     * availability, blood stock, my transactions, my orders (always), ABHA, e-stamping, queue slip,
     * bill payment, billing history, wallet, e-visit, e-visit history, discharge summary.
     */
    public final void bindFeatureViews() {
        // References are copied, not looked up, so this must run after onCreateView assigns the
        // cards; a field assigned later would not reach its feature view.
        qrFeatureView = qrCodeCard;
        ecFeatureView = eConsultationCard;
        vrFeatureView = viewRequestsCard;
        ivFeatureView = labReportsCard;
        oeFeatureView = enquiryCard;
        trFeatureView = tariffCard;
        leFeatureView = labEnquiryCard;
        psFeatureView = uploadPrescriptionCard;
        pvFeatureView = viewPrescriptionCard;
        crFeatureView = registrationCard;
        apFeatureView = appointmentCard;
        fdFeatureView = feedbackCard;
        rxFeatureView = opdWebPrescriptionCard;
        saFeatureView = selfAssessFab;
        daFeatureView = drugAvailabilityCard;
        bsFeatureView = bloodStockEnquiryCard;
        mtFeatureView = myTransactionsCard;
        defaultFeatureView = myOrdersCard;
        abFeatureView = abhaHealthIdCard;
        esFeatureView = eStampingCard;
        qsFeatureView = queueNoSlipCard;
        tbFeatureView = multiBillingCard;
        btFeatureView = testBillingHistoryCard;
        pwFeatureView = patientWalletCard;
        evFeatureView = eVisitListCard;
        vhFeatureView = eVisitRequestListCard;
        dsFeatureView = dischargeSummaryCard;
    }

    /**
     * Shows a feature's card; a card the layout does not have is skipped.
     */
    public static void showFeature(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retry from the error dialogs: both loads run again.
     */
    public final void retry() {
        // The old error text and feature codes are cleared here because loadPatientData resets
        // only the counter, the flags and patientList.
        errorMessage = "";
        enabledFeatures.clear();
        loadPatientData();
    }
}
