/*
 * Shows one patient's details and their most recent investigations and prescriptions, and lets the
 * user open a report or start a new prescription. onCreate reads the patient fields from the
 * launching Intent, fills the header, wires the buttons and builds two empty recycler-view
 * adapters. It then shows a touch-blocking progress card and queues a patient-details request
 * keyed by seat id and CR number. The response listener is handed this activity, and
 * updateSectionVisibility hides either section whose list is empty. openReport and
 * onRequestPermissionsResult share PdfPath and reportType, so a report can still open once storage
 * permission arrives.
 */
package com.example.aiims_rx_creation.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.example.aiims_rx_creation.R;
import com.example.aiims_rx_creation.adaptor.InvestigationAdapter2;
import com.example.aiims_rx_creation.adaptor.PatientDetailsCallback;
import com.example.aiims_rx_creation.adaptor.RxListAdapter;
import com.example.aiims_rx_creation.databinding.ActivityPatientDetailsBinding;
import com.example.aiims_rx_creation.util.DeskSession;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppConfig;
import com.example.aiims_rx_creation.util.AppHelper;

import java.util.ArrayList;

public class PatientDetailsActivity extends Activity implements PatientDetailsCallback {
    /**
     * Report type and path saved by openReport before any permission request, so
     * onRequestPermissionsResult can launch the same report after the user answers.
     */
    public String reportType;
    public String PdfPath;

    public androidx.appcompat.app.z progressDialog;

    /**
     * Card shown while the details request runs; setProgressVisible toggles it together with the
     * window's touch block.
     */
    public CardView progressCard;

    public RxListAdapter adapter;
    public InvestigationAdapter2 lastInvestigationsAdapter;

    public ActivityPatientDetailsBinding binding;

    /**
     * Backing lists for the two recycler views, created empty in onCreate; investigationList and
     * rxList point at these same objects, so adding through either name changes what the adapters
     * show.
     */
    public ArrayList lastInvestigations;
    public ArrayList lastRx;
    // The same lists and adapters under the names the details request and its listener use.
    public static final int REQUEST_CODE = 1;
    public ArrayList investigationList;
    public ArrayList rxList;
    public InvestigationAdapter2 investigationAdapter;
    public RxListAdapter rxAdapter;
    public DeskSession sessionManager;

    /**
     * Saves the path and type in fields first, because when permission is missing the viewer is
     * launched later from onRequestPermissionsResult rather than here.
     */
    public final void openReport(String pdfPath, String reportType) {
        PdfPath = pdfPath;
        this.reportType = reportType;
        // Only read access to external storage is checked, but a denial asks for four permissions
        // in one prompt.
        int permission = ContextCompat.checkSelfPermission(
                this, "android.permission.READ_EXTERNAL_STORAGE"
        );
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the value onRequestPermissionsResult looks for; it equals
            // REQUEST_CODE.
            ActivityCompat.requestPermissions(
                    this,
                    new String[] {
                            "android.permission.CAMERA",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.READ_SMS"
                    },
                    1
            );
        } else {
            Intent intent = new Intent(this, ViewPdfActivityDrDesk.class);
            // The PDF path travels through the AppConfig singleton rather than as an extra, so it
            // must be set before startActivity; only the type and the fixed entry source go in the
            // Intent.
            AppConfig.getInstance().pdfPath = PdfPath;
            intent.putExtra("reportType", reportType);
            intent.putExtra("entryFrom", "Demographic");
            startActivity(intent);
        }
    }

    /**
     * Opens the pending report only for request code 1; results for any other code are ignored.
     */
    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // grantResults is empty when the prompt was cancelled, so the length check keeps index
            // 0 from throwing; a cancel shows the same denial toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, ViewPdfActivityDrDesk.class);
                AppConfig.getInstance().pdfPath = PdfPath;
                intent.putExtra("reportType", reportType);
                intent.putExtra("entryFrom", "Demographic");
                startActivity(intent);
            } else {
                String message = "Permission denied to read your External storage";
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Order matters: the progress card must be looked up before setProgressVisible(true), and the
     * lists and adapters must exist before the request is queued, since its listener writes into
     * them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPatientDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        progressDialog = new androidx.appcompat.app.z(this);

        progressCard = (CardView)findViewById(R.id.progressBarCardView);
        sessionManager = new DeskSession(this);

        // Both buttons use one listener class, told apart only by the integer passed with this
        // activity.
        binding.CopyImageButton.setOnClickListener(
                new PatientDetailsClickListener(this, 1)
        );
        binding.backButton.setOnClickListener(
                new PatientDetailsClickListener(this, 0)
        );

        // A missing extra comes back as null, including the patient list, and that null is passed
        // on unchanged to the create-Rx listener.
        Intent intent = getIntent();
        // receiving full patient list
        ArrayList patientList = intent.getParcelableArrayListExtra("PATIENT_LIST_FULL");
        String queueNumber = intent.getStringExtra("QUEUE_NUMBER");
        String crNo = intent.getStringExtra("CR_NO");
        String patName = intent.getStringExtra("PAT_NAME");
        String genderAge = intent.getStringExtra("GENDERAGE");
        String gender = intent.getStringExtra("GENDER");
        String age = intent.getStringExtra("AGE");
        String patPrimCat = intent.getStringExtra("PAT_PRIMARY_CAT");

        // for create rx
        String deptName = intent.getStringExtra("DEPARTMENT_UNIT_NAME");
        String patGuardianName = intent.getStringExtra("PAT_GUARDIAN_NAME");
        String roomCode = intent.getStringExtra("ROOM_CODE");
        String episodeCode = intent.getStringExtra("EPISODE_CODE");
        String visitNo = intent.getStringExtra("VISIT_NO");
        String episodeTypeCode = intent.getStringExtra("EPISODE_TYPE_CODE");
        String unitCode = intent.getStringExtra("UNIT_CODE");
        String departmentCode = intent.getStringExtra("DEPARTMENT_CODE");
        String visitDate = intent.getStringExtra("VISIT_DATE");
        String lastVisitDate = intent.getStringExtra("LAST_VISIT_DATE");
        String patPrimCatCode = intent.getStringExtra("PAT_PRIMARY_CAT_CODE");
        String patSecCatCode = intent.getStringExtra("PAT_SECONDARY_CAT_CODE");
        String patSecCat = intent.getStringExtra("PAT_SECONDARY_CAT");
        String department = intent.getStringExtra("DEPARTMENT");
        String cmpUnitName = intent.getStringExtra("UNIT_NAME");
        String visitStatus = intent.getStringExtra("VISIT_STATUS");
        String hospCode = intent.getStringExtra("HOSPITAL_CODE");
        String visitType = intent.getStringExtra("VISIT_TYPE");
        String visitReason = intent.getStringExtra("VISIT_REASON");
        String isAppointment = intent.getStringExtra("IS_APPOINTMENT");
        String prevCrExists = intent.getStringExtra("PREV_CR_EXISTS");
        String patAdmNo = intent.getStringExtra("PAT_ADM_NO");
        String isReferred = intent.getStringExtra("IS_REFERRED");
        String broughtDead = intent.getStringExtra("BROUGHT_DEAD");
        String mlc = intent.getStringExtra("MLC");
        String seatId = intent.getStringExtra("SEAT_ID");
        String hgnumPatStatusCode = intent.getStringExtra("HGNUM_PAT_STATUS_CODE");
        String entryDate = intent.getStringExtra("ENTRY_DATE");
        String sysDate = intent.getStringExtra("SYS_DATE");
        String tempCrNo = intent.getStringExtra("TEMP_CR_NO");
        String isPrescriptionPresent = intent.getStringExtra("IS_PRESCRIPTION_PRESENT");
        String isSavedJson = intent.getStringExtra("IS_SAVED_JSON");
        String mobileNo = intent.getStringExtra("MOBILE_NO");
        String isVital = intent.getStringExtra("IS_VITAL");
        String teleconsultancyFlag = intent.getStringExtra("TELECONSULTANCY_FLAG");
        String hrgstrTeleconsultancyReqId = intent.getStringExtra("HRGSTR_TELECONSULTANCY_REQ_ID");
        String consultantName = intent.getStringExtra("CONSULTANT_NAME");
        String patDob = intent.getStringExtra("PAT_DOB");

        String prescriptionCount = intent.getStringExtra("PRESCRIPTION_COUNT");
        String abhaId = intent.getStringExtra("ABHA_ID");
        String abhaAddress = intent.getStringExtra("ABHA_NUMBER");
        String appointmentFlag = intent.getStringExtra("APPOINT_FLAG");
        String isRef = intent.getStringExtra("IS_REF");
        String occupationCode = intent.getStringExtra("OCCUPATION_CODE");
        String occupation = intent.getStringExtra("OCCUPATION");
        String referredDetails = intent.getStringExtra("REFERRED_DETAILS");
        // The listener captures every value as read here, so later changes to the Intent do not
        // reach the create-Rx screen.
        binding.createRxButton.setOnClickListener(
                new LastRxClickListener(
                        this,
                        patientList,
                        queueNumber,
                        crNo,
                        patName,
                        genderAge,
                        gender,
                        age,
                        patPrimCat,
                        deptName,
                        patGuardianName,
                        roomCode,
                        episodeCode,
                        visitNo,
                        episodeTypeCode,
                        unitCode,
                        departmentCode,
                        visitDate,
                        lastVisitDate,
                        patPrimCatCode,
                        patSecCatCode,
                        patSecCat,
                        department,
                        cmpUnitName,
                        visitStatus,
                        hospCode,
                        visitType,
                        visitReason,
                        isAppointment,
                        prevCrExists,
                        patAdmNo,
                        isReferred,
                        broughtDead,
                        mlc,
                        seatId,
                        hgnumPatStatusCode,
                        entryDate,
                        sysDate,
                        tempCrNo,
                        isPrescriptionPresent,
                        isSavedJson,
                        mobileNo,
                        isVital,
                        teleconsultancyFlag,
                        hrgstrTeleconsultancyReqId,
                        consultantName,
                        patDob,
                        prescriptionCount,
                        abhaId,
                        abhaAddress,
                        appointmentFlag,
                        isRef,
                        occupationCode,
                        occupation,
                        referredDetails
                )
        );

        // For queue number 7 the header reads "Que No. 7".
        String QueueNo = "Que No. " + queueNumber;
        binding.queNo.setText(QueueNo);
        binding.crNo.setText(crNo);
        binding.name.setText(patName);
        binding.genderAge.setText(genderAge);
        binding.category.setText(patPrimCat);

        // Comparing from the literal side makes a null status fall into the else branch instead of
        // throwing; any value other than "1", null included, shows Attended.
        if ("1".equals(visitStatus)){
            binding.status.setText("Waiting");
        }else {
            binding.status.setText("Attended");
            // INVISIBLE keeps the button's layout space, so the surrounding views do not shift for
            // attended patients.
            binding.createRxButton.setVisibility(View.INVISIBLE);
        }

        // Both view-more listeners get the CR number, so each can look up the full history for
        // this patient.
        binding.viewMore.setOnClickListener(
                new ViewMoreInvestigationClickListener(
                        this,
                        crNo
                )
        );
        binding.viewMore2.setOnClickListener(
                new ViewMoreRxClickListener(
                        this,
                        crNo
                )
        );

        // Setup RecyclerView
        lastInvestigations = new ArrayList<>();
        lastRx = new ArrayList<>();
        // Both adapters get their own empty item lists plus this activity as context and callback,
        // and the CR number goes into headerText and selectedDrug.
        lastInvestigationsAdapter = new InvestigationAdapter2();
        lastInvestigationsAdapter.items = new ArrayList<>();
        lastInvestigationsAdapter.headerText = crNo;
        lastInvestigationsAdapter.context = this;
        lastInvestigationsAdapter.host = new androidx.appcompat.app.z(this);
        lastInvestigationsAdapter.callback = this;
        adapter = new RxListAdapter();
        adapter.items = new ArrayList<>();
        adapter.selectedDrug = crNo;
        adapter.context = this;
        adapter.dialog = new androidx.appcompat.app.z(this);
        adapter.itemListener = this;
        // Aliases to the same list and adapter objects, not copies.
        investigationList = lastInvestigations;
        rxList = lastRx;
        investigationAdapter = lastInvestigationsAdapter;
        rxAdapter = adapter;

        binding.lastInvestigationsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.lastInvestigationsRecyclerView.setAdapter(lastInvestigationsAdapter);

        binding.lastRxRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.lastRxRecyclerView.setAdapter(adapter);

        // Shown before the request is queued so the card and the touch block cover the whole load;
        // the response side has to turn it off, or the screen stays untouchable.
        setProgressVisible(true);

        String url = ApiConfig.patientDetailsUrl;
        PatientDetailsResponseListener listener = new PatientDetailsResponseListener(this);
        PatientDetailsResponseListener errorListener = new PatientDetailsResponseListener(this);
        // One listener class fills both the success and the error role, each instance holding this
        // activity.
        Request<String> request = new PatientDetailsRequest(
                this,
                url,
                listener,
                errorListener,
                seatId,
                crNo
        );
        // A 50-second timeout with one retry; with a backoff multiplier of 1.0, Volley raises the
        // timeout by 50000 × 1.0, so the retry waits up to 100 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        AppHelper.getInstance(this).addToRequestQueue(request);
    }

    /**
     * While true, FLAG_NOT_TOUCHABLE makes the whole window ignore touches, which blocks every
     * button, back and copy included, until false is passed.
     */
    public final void setProgressVisible(boolean value) {
        if (value) {
            progressCard.setVisibility(View.VISIBLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        } else {
            progressCard.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /** The progress card, under the name the details listener uses. */
    public final void setLoading(boolean value) {
        setProgressVisible(value);
    }

    /**
     * Hides a section's heading, card and view-more link when its list is empty, and shows all
     * three otherwise; it reads lastInvestigations and lastRx, so call it after the lists have
     * been filled.
     */
    public final void updateSectionVisibility() {
        // Handle Investigations section
        if (lastInvestigations.isEmpty()) {
            binding.investHeading.setVisibility(View.GONE);
            binding.viewMore.setVisibility(View.GONE);
            binding.InvestCv.setVisibility(View.GONE);
        } else {
            binding.investHeading.setVisibility(View.VISIBLE);
            binding.viewMore.setVisibility(View.VISIBLE);
            binding.InvestCv.setVisibility(View.VISIBLE);
        }

        // Handle Rx section
        if (lastRx.isEmpty()) {
            binding.Rxheading.setVisibility(View.GONE);
            binding.RxCv.setVisibility(View.GONE);
            binding.viewMore2.setVisibility(View.GONE);
        } else {
            binding.Rxheading.setVisibility(View.VISIBLE);
            binding.RxCv.setVisibility(View.VISIBLE);
            binding.viewMore2.setVisibility(View.VISIBLE);
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
