/*
 * Hosts a five-page prescription editor, with a horizontal pager of form pages, a matching tab
 * strip above it, previous and next buttons, and a save flow that posts the collected data. The
 * item lists come from the AppConfig singleton, so the pages and the save request work on the same
 * objects. NavigationClickListener and PagerScrollListener keep the pager, the tab selection and
 * the buttons in step, and call updateNavigationButtons after each move. saveRx checks for a
 * diagnosis and then sends a SaveRxRequest, whose listeners dismiss the progress dialog and report
 * the outcome.
 */
package com.example.aiims_rx_creation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.z;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.norrodor.sovary.qrscanner.login.DialogClickListener;
import com.norrodor.sovary.qrscanner.login.DialogDismissListener;
import com.norrodor.sovary.qrscanner.util.BackoffRetryPolicy;
import com.example.aiims_rx_creation.adaptor.CreateRxCallback;
import com.example.aiims_rx_creation.adaptor.PrescriptionAdapter;
import com.example.aiims_rx_creation.adaptor.TabAdapter;
import com.example.aiims_rx_creation.databinding.ActivityCreateRxBinding;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CreateRxActivity extends AppCompatActivity implements CreateRxCallback {
    private RequestQueue requestQueue;
    /**
     * When true, PagerScrollListener skips syncing the tab strip from pager scrolls, and the next
     * idle scroll event resets it to false instead of syncing.
     */
    public boolean suppressScrollSync = false;
    // Data lists
    public List chiefComplaintItems = new ArrayList<>();
    /**
     * Unlike the other lists, this one is not replaced in onCreate; it stays a list owned by this
     * activity and is passed to PrescriptionAdapter as is.
     */
    public final ArrayList followUpItems = new ArrayList<>();
    public List diagnosisItems = new ArrayList<>();
    public List investigationItems = new ArrayList<>();
    public List drugItems = new ArrayList<>();
    /**
     * Sets the page order and count for both adapters; updateNavigationButtons and
     * NavigationClickListener treat size() - 1 as the last page index.
     */
    public ArrayList<String> tabTitles;
    private JSONArray chiefComplaintJson = new JSONArray();
    private JSONArray diagnosisJson = new JSONArray();
    private JSONArray investigationJson = new JSONArray();
    private JSONArray drugsJson = new JSONArray();
    public CardView progressCard;
    public ActivityCreateRxBinding binding;
    public TabAdapter tabAdapter;
    public List systemicExamItems = new ArrayList<>();
    public List pastHistoryItems = new ArrayList<>();
    public List personalHistoryItems = new ArrayList<>();
    public List referralItems = new ArrayList<>();

    public z progressHelper;
    public static final int requestCode = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateRxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // These five titles fix the pages: with five entries the last index is 4, which is where
        // the next button turns into Save.
        tabTitles = new ArrayList<>();
        tabTitles.add("Chief complaint");
        tabTitles.add("Diagnosis");
        tabTitles.add("Investigations");
        tabTitles.add("Drugs/Advice");
        tabTitles.add("Follow Up");
        AppConfig rxData = AppConfig.getInstance();
        // These assignments replace the empty initial lists with the singleton's own list objects,
        // so items added on any page go into state held by AppConfig rather than by this activity.
        chiefComplaintItems = rxData.chiefComplaintItems;
        diagnosisItems = rxData.diagnosisItems;
        investigationItems = rxData.investigationItems;
        drugItems = rxData.drugItems;

        personalHistoryItems = rxData.personalHistoryItems;
        pastHistoryItems = rxData.pastHistoryItems;
        systemicExamItems = rxData.systemicExamItems;
        referralItems = rxData.referralItems;

        binding.backButton.setOnClickListener(new NavigationClickListener(this, 0));
        binding.saveButton.setOnClickListener(new NavigationClickListener(this, 1));
        // The loading card starts hidden, and PdfFetchListener hides it again when a PDF request
        // finishes.
        progressCard = findViewById(ViewIds.progressBarCardView);
        progressCard.setVisibility(View.GONE);

        // Orientation 0 is horizontal, so both the pager and the tab strip scroll sideways.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, 0, false);
        binding.horizontalRv.setLayoutManager(horizontalLayoutManager);
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(this, 0, false);
        binding.horizontalRvTop.setLayoutManager(topLayoutManager);
        // The tab adapter receives a PdfFetchListener bound to this activity as its Volley
        // callback.
        tabAdapter = new TabAdapter(this, tabTitles,new PdfFetchListener(this));
        binding.horizontalRvTop.setAdapter(tabAdapter);
        binding.horizontalRv.addItemDecoration(new DividerItemDecoration(this, 1));
        // PagerSnapHelper makes the pager settle on one whole page at a time, which is what lets
        // the first visible position serve as the current page index.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.horizontalRv);
        binding.previousButton.setOnClickListener(new NavigationClickListener(this, 2));
        binding.nextButton.setOnClickListener(new NavigationClickListener(this, 3));
        // Mode 0 syncs the tab strip and buttons from the pager; the argument order puts the
        // activity, snap helper and layout manager in the roles that mode casts them to.
        binding.horizontalRv.addOnScrollListener(new PagerScrollListener(this, snapHelper, horizontalLayoutManager, 0));
        // Runs before the pager has an adapter, when the position is NO_POSITION, so Previous
        // starts hidden and the label reads Next.
        updateNavigationButtons();
        requestQueue = Volley.newRequestQueue(CreateRxActivity.this);
        progressHelper = new z(this);
        // The shared lists and this activity, as CreateRxCallback, are passed in, so the pages
        // edit the same list objects that AppConfig holds.
        PrescriptionAdapter prescriptionAdapter = new PrescriptionAdapter(
                this,
                tabTitles,
                chiefComplaintItems,
                diagnosisItems,
                investigationItems,
                drugItems,
                followUpItems,
                personalHistoryItems,
                progressHelper,
                pastHistoryItems,
                systemicExamItems,
                referralItems,
                this
        );
        binding.horizontalRv.setAdapter(prescriptionAdapter);
    }

    public final void logJsonArrays(JSONArray chiefComplaintJson, JSONArray diagnosisJson, JSONArray investigationJson, JSONArray drugsJson) {
        String chiefComplaintJsonStr = chiefComplaintJson.toString();
        String diagnosisJsonStr = diagnosisJson.toString();
        String investigationJsonStr = investigationJson.toString();
        String drugsJsonStr = drugsJson.toString();
    }

    /**
     * Called after a successful save and after a failed PDF fetch, with a caller-supplied title;
     * each button and the cancel action pass a distinct mode code (2, 1, 0, and 3 for cancel) to a
     * listener, which decides the action.
     */
    public final void showNextPatientDialog(String title) {
        new android.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage("What would you like to do next?")
                .setPositiveButton("Move to Next Patient", new CreateRxDialogListener(this,2))
                .setNegativeButton("Go to Dashboard", new CreateRxDialogListener(this,1))
                .setNeutralButton("View Rx", new CreateRxDialogListener(this,0))
                .setOnCancelListener(new com.lanrano.aiimsgeneric.Appointment.DialogCancelListener(this,3))
                .show();
    }

    /**
     * Validates, then posts the prescription. Only diagnosisJson on the singleton is checked: if
     * it is null or empty, a dialog explains why and no request is sent.
     */
    public final void saveRx() {
        AppConfig rxData = AppConfig.getInstance();
        JSONArray diagnosis = (JSONArray) rxData.diagnosisJson;
        if (diagnosis == null || diagnosis.length() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Missing Data");
            builder.setMessage("Diagnosis is required before saving.");
            builder.setPositiveButton("OK", new DialogDismissListener(5));
            builder.show();
            return;
        }

        // Both listeners receive this dialog and dismiss it, so it stays up until Volley reports
        // success or failure.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Saving data...");
        progressDialog.show();

        SaveSuccessListener successListener = new SaveSuccessListener(CreateRxActivity.this,progressDialog);
        SaveErrorListener errorListener = new SaveErrorListener(CreateRxActivity.this,progressDialog);

        // The body is built in SaveRxRequest.getBody when Volley sends the request, so it reflects
        // the intent extras and AppConfig arrays as they are at send time.
        SaveRxRequest postRequest = new SaveRxRequest(this, ApiConfig.saveApi,successListener,errorListener,rxData);

        postRequest.setRetryPolicy(new BackoffRetryPolicy(1));
        Volley.newRequestQueue(this).add(postRequest);
    }

    public final void showNoPatientDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Unable to Find Next Patient")
                .setMessage("Kindly go to the dashboard and search for the next patient.")
                .setPositiveButton("Go to Dashboard", new DialogClickListener(CreateRxActivity.this,7))
                .show();
    }

    /**
     * Derives the button state from the first visible pager item. With five titles, position -1 or
     * 0 hides Previous and shows Next; 4 shows Previous and Save; 1 to 3 show Previous and Next.
     */
    public final void updateNavigationButtons() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.horizontalRv.getLayoutManager();
        int currentPosition = layoutManager.findFirstVisibleItemPosition();

        if (currentPosition == RecyclerView.NO_POSITION || currentPosition == 0) {
            binding.previousButton.setVisibility(View.GONE);
            binding.nextButton.setText("Next");
        } else if (currentPosition == tabTitles.size() - 1) {
            binding.previousButton.setVisibility(View.VISIBLE);
            binding.previousButton.setText("Previous");
            binding.nextButton.setText("Save");
        } else {
            binding.previousButton.setVisibility(View.VISIBLE);
            binding.previousButton.setText("Previous");
            binding.nextButton.setText("Next");
        }

    }

}
