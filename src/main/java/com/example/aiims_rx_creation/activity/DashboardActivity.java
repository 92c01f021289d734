/*
 * Runs the dashboard screen. On creation it finds its views, builds the helper objects and asks
 * for notification permission on Android 13 and later. It then wires the bottom navigation,
 * requests a messaging token and, when a department is saved, starts a chain of Volley requests.
 * fetchAll shows a touch-blocking overlay and queues the first request, and the listeners it is
 * given carry the chain on through the other fetch methods. reconcileLists rewrites the shared
 * AppConfig department and test lists against the full lists held in the same singleton.
 */
package com.example.aiims_rx_creation.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.util.BackoffRetryPolicy;
import com.lanrano.aiimsgeneric.EStampingErrorListener;
import com.lanrano.aiimsgeneric.Notification.ObfuscatedHolder;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.model.TextPair;
import com.example.aiims_rx_creation.model.TextPairRecord;
import com.example.aiims_rx_creation.model.TripleText;
import com.example.aiims_rx_creation.util.DeskSession;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppConfig;
import com.example.aiims_rx_creation.util.AppHelper;
import com.example.aiims_rx_creation.util.AuthRepository;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardActivity extends AppCompatActivity {
    public static final int NO_REQUEST_CODE = 0;
    /**
     * Registered as a field initializer so registration happens before the activity is STARTED,
     * which registerForActivityResult requires; the permission result goes to the
     * EStampingErrorListener instance.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                    new EStampingErrorListener(4));
    public String lastFailedUrl = "";
    public CardView progressCard;
    public androidx.appcompat.app.z sessionHelper;
    public BottomNavigationView bottomNavigation;
    public boolean fetchAllData;
    public AuthRepository networkHelper;
    // The session, unit codes and background runner under the names the data listeners use.
    public static final int REQUEST_CODE = 1;
    public DeskSession sessionManager;
    public String unitCodes = "";
    /**
     * One worker thread, so tasks given to TaskRunner run one at a time, in submission order, off
     * the main thread.
     */
    public final ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
    public final TaskRunner taskRunner = new TaskRunner();

    /** Runs a task (the FCM token upload) off the main thread. */
    public final class TaskRunner {
        public void run(Runnable task) {
            taskExecutor.execute(task);
        }
    }

    /**
     * Keeps only the saved departments and tests still present in the full lists, refreshing their
     * paired text. A department matches a TripleText whose second equals its first; the rebuilt
     * pair takes first from match.second and second from match.first, so saved first "D1" with
     * triple (first "Name", second "D1") becomes first "D1", second "Name". Only the first match
     * counts and unmatched entries are dropped.
     */
    public static void reconcileLists() {
        List<TextPair> updatedDepartments = new ArrayList<>();
        List<TextPairRecord> updatedDoseFrequencies = new ArrayList<>();

        if (AppConfig.getInstance().departments != null && !AppConfig.getInstance().departments.isEmpty()) {
            for (TextPair dept : AppConfig.getInstance().departments) {
                TripleText match = AppConfig.getInstance().allDepartments.stream()
                        .filter(techDept -> techDept.second.equals(dept.first))
                        .findFirst()
                        .orElse(null);
                if (match != null) {
                    TextPair updatedDept = new TextPair();
                    updatedDept.second = match.first;
                    updatedDept.first = match.second;
                    updatedDepartments.add(updatedDept);
                }
            }
        }

        // A test matches the JSON object whose "testcode" equals its first; an object lacking
        // "testcode" counts as a non-match instead of failing the search.
        if (AppConfig.getInstance().tests != null && !AppConfig.getInstance().tests.isEmpty()) {
            for (TextPairRecord doseEntry : AppConfig.getInstance().tests) {
                JSONObject matchedDrug = AppConfig.getInstance().allTests.stream()
                        .filter(drug -> {
                            try {
                                return drug.getString("testcode").equals(doseEntry.first);
                            } catch (JSONException e) {
                                return false;
                            }
                        })
                        .findFirst()
                        .orElse(null);
                if (matchedDrug != null) {
                    try {
                        // Here a missing "testcode" or "testname" is not skipped: the
                        // JSONException is rethrown unchecked and stops the reconcile before any
                        // list is replaced.
                        String doseKey = matchedDrug.getString("testcode");
                        String doseValue = matchedDrug.getString("testname");
                        TextPairRecord updatedDose = new TextPairRecord();
                        updatedDose.first = doseKey;
                        updatedDose.second = doseValue;
                        updatedDoseFrequencies.add(updatedDose);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // Cleared and refilled in place rather than reassigned, so every holder of these same list
        // objects sees the reconciled contents.
        AppConfig.getInstance().departments.clear();
        AppConfig.getInstance().departments.addAll(updatedDepartments);

        AppConfig.getInstance().tests.clear();
        AppConfig.getInstance().tests.addAll(updatedDoseFrequencies);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dashboard_activity);

        // The overlay must be found before fetchAll runs below, since setProgressVisible
        // dereferences progressCard.
        progressCard = findViewById(ViewIds.progressBarCardView);

        bottomNavigation = findViewById(ViewIds.bottom_navigation);
        sessionHelper = new androidx.appcompat.app.z(this);
        networkHelper = new AuthRepository(this);
        sessionManager = new DeskSession(this);

        // POST_NOTIFICATIONS is a runtime permission only from API 33. The prompt launches only
        // when it is not granted and the system does not advise a rationale, so no rationale is
        // ever shown first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
        bottomNavigation.setOnNavigationItemSelectedListener(new com.airbnb.lottie.network.c(this, 17));

        // Selecting home after the listener is attached sends the initial selection through that
        // listener.
        bottomNavigation.setSelectedItemId(ViewIds.home);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ObfuscatedHolder(this, 16));

        // fetchAllData starts false, so with no saved department nothing loads; with one, the
        // launching intent may pass false to skip loading, and an intent without the extra loads
        // everything.
        String department = ((SharedPreferences) sessionHelper.b_2).getString("department", "");

        if (department != null && !department.isEmpty()) {
            fetchAllData = getIntent().getBooleanExtra("fetchAllData", true);
        }
        if (fetchAllData) {
            fetchAll();
        }
    }

    /**
     * Success goes to DoseNamesListener and failure to EmptyErrorListener, not to showFetchError
     * as fetchSecondaryData's failure does.
     */
    public final void fetchPrimaryData() {
        DepartmentParamsRequest departmentRequest = new DepartmentParamsRequest(this,
                ApiConfig.departmentParamsUrl,
                new DoseNamesListener(this), new EmptyErrorListener());
        departmentRequest.setRetryPolicy(new BackoffRetryPolicy(1));
        AppHelper.getInstance(this).addToRequestQueue(departmentRequest);
    }

    public final void fetchSecondaryData() {
        DrugNamesRequest drugNamesRequest = new DrugNamesRequest(this,
                ApiConfig.drugNamesUrl,
                new DrugNamesListener(this),
                error -> {
                    setProgressVisible(false);
                    showFetchError("Drug Names");
                });
        drugNamesRequest.setRetryPolicy(new BackoffRetryPolicy(1));
        AppHelper.getInstance(this).addToRequestQueue(drugNamesRequest);
    }

    /**
     * The response body is never read; either outcome only hides the overlay, ending this branch
     * of the chain.
     */
    public final void postData() {
        SeatHospitalRequest frequencyRequest = new SeatHospitalRequest(Request.Method.POST,
                ApiConfig.seatHospitalUrl,
                response -> {
                    setProgressVisible(false);
                },
                error -> {
                    setProgressVisible(false);
                });
        frequencyRequest.setRetryPolicy(new BackoffRetryPolicy(1));
        AppHelper.getInstance(this).addToRequestQueue(frequencyRequest);
    }

    /**
     * Starts the load chain: the seat request runs first, and only its success (TestNamesListener)
     * goes on to the next step. The overlay blocks touches until a branch hides it.
     */
    public final void fetchAll() {
        // The overlay goes up before queueing so the window ignores touches while the request is
        // in flight.
        setProgressVisible(true);
        SeatRequest testRequest = new SeatRequest(this,
                ApiConfig.seatUrl,
                new TestNamesListener(this), new FetchErrorListener(this));
        testRequest.setRetryPolicy(new BackoffRetryPolicy(1));
        AppHelper.getInstance(this).addToRequestQueue(testRequest);
    }

    /**
     * Retry maps the label back to a fetch: "Test Names" restarts the whole chain and "Drug Names"
     * reruns fetchSecondaryData; any other label has no case, so Retry just closes the dialog.
     * Cancel has no listener and only dismisses.
     */
    public final void showFetchError(String endpoint) {
        setProgressVisible(false);
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("Failed to fetch data from " + endpoint + ". Would you like to retry?")
                .setPositiveButton("Retry", (dialog, which) -> {
                    switch (endpoint) {
                        case "Test Names":
                            fetchAll();
                            break;
                        case "Drug Names":
                            fetchSecondaryData();
                            break;
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * The steps of the load chain under the names the data listeners and the retry dialog call:
     * test names (fetchAll) → frequent data (DashboardDataListener) → dose names and drug names.
     */
    public final void fetchTestNames() {
        fetchAll();
    }

    /**
     * Both requests are queued at once without waiting on each other, so their listeners may run
     * in either order.
     */
    public final void fetchDoseNames() {
        fetchPrimaryData();
        fetchSecondaryData();
    }

    public final void fetchDrugNames() {
        fetchSecondaryData();
    }

    public final void fetchFrequency() {
        postData();
    }

    public final void setLoading(boolean isLoading) {
        setProgressVisible(isLoading);
    }

    /** Offers to retry the failed step (RetryDialogClickListener names the step). */
    public final void showRetryDialog(String step) {
        // Hidden before the dialog appears so the screen is touchable again even when the user
        // cancels.
        setProgressVisible(false);
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("Failed to load data. Would you like to retry?")
                .setPositiveButton("Retry", new RetryDialogClickListener(this, step))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole activity window ignore touches, so each call with true
     * needs a later call with false or the screen stays unresponsive; repeating a value just sets
     * or clears the same bit.
     */
    public final void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            progressCard.setVisibility(View.VISIBLE);
            // Disable touch interactions
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            progressCard.setVisibility(View.GONE);
            // Enable touch interactions
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

}
