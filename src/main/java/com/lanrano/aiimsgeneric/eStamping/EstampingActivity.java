/*
 * Runs the e-stamping scan screen: it checks location permission, starts a geofence monitor and
 * the CameraX provider, and shows a progress card that blocks touches until setInsideFence reports
 * whether the device is on hospital premises. Inside the fence, the camera preview becomes visible
 * and a back-camera preview plus an image-analysis stream are bound to this activity's lifecycle.
 * Outside it, a non-cancelable alert is shown. Network calls go through the shared Volley queue
 * and toggle the same loader. Gateway callbacks all end in openPaymentStatus, which reads the
 * transactionId, amount and patientFullName fields and closes this screen.
 */
package com.lanrano.aiimsgeneric.eStamping;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Size;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.internal.p;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.emoji2.text.v;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.login.DialogDismissListener;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.Billings.billing.PaymentStatus;
import com.lanrano.aiimsgeneric.PaymentGateways.PayUGateway.PayUPaymentHandler;
import com.lanrano.aiimsgeneric.PaymentGateways.Razorpay.RazorpayPaymentHandler;
import com.lanrano.aiimsgeneric.util.ActivityCollector;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsgeneric.util.Geofencing.GeofenceCallback;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.BarcodeFormat;
import com.razorpay.PaymentData;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class EstampingActivity extends AppCompatActivity implements
        GeofenceCallback, RazorpayPaymentHandler.RazorpayPaymentListener, PayUPaymentHandler.PayUCallbackListener {

    /**
     * Same value as the literal 0 that onCreate passes to requestPermissions.
     */
    public static final int REQUEST_CODE_LOCATION = 0;

    /*/// Final Class level variable //\*/
    public final String screenName = "eStamping";
    /**
     * Sent as the "servicetype" extra by most of the payment callbacks.
     */
    public final String serviceType = "eStamping";
    public final String defaultHospCode = "";
    public final String defaultDeptCode = "";

    /*/// String Class level variable //\*/
    public String scannedText = "", stampNumber = "", stampType = "", serviceId, serviceResponse, patientAddress, pendingOrderId,
            pendingReference, amount = "", transactionId = "", patientFullName, paymentResponse = "";

    /** Marker read by the screen's callbacks. */
    public static final int DEFAULT_FLAG = 0;
    /** Set from the e-stamping answer: department unit, hospital and tariff codes. */
    public String deptUnitCode, hospitalCode, tariffId;
    /** Message of the accepted e-stamping request, shown in the bottom sheet. */
    public String paymentMode;
    /** Patient address sent with the payment. */
    public String address;

    /*/// all class instance here //\*/
    public SecurePreferences patientSession;
    public com.google.mlkit.common.internal.model.a_2 barcodeModel;
    /**
     * Assigned in onCreate and replaced with a fresh instance when setInsideFence reports the
     * device is inside.
     */
    public com.google.zxing.client.android.BeepManager barcodeScanner;
    /**
     * Shown by setLoading(true) and hidden by setLoading(false), always in the opposite state to
     * scannerLayout.
     */
    public CardView progressCard;
    public LinearLayout scannerLayout;
    /**
     * Gets the Preview surface in bindCamera, but it is only made visible once the device is
     * reported inside the fence.
     */
    public PreviewView previewView;

    /**
     * Created lazily in onCreate, so a second pass through onCreate reuses an existing instance.
     */
    public v geofenceMonitor;
    public String statusMessage = "";
    public String defaultAmount = "0";
    public AuthService geoChecker;

    /**
     * Registered as a field initialiser, so it exists before the activity starts, which
     * registerForActivityResult requires. The int given to ActivityResultCallback picks its
     * branch; 3 and 4 are used elsewhere in this class.
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(
                    new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback(this, 0)
            );

    @Override
    public final void setInsideFence(boolean inside) {
        // Clears the loader that onCreate turned on before starting the geofence monitor, whatever
        // the result.
        setLoading(false);
        if (inside) {
            Arrays.asList(new BarcodeFormat[]{BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39});

            previewView.setCameraDistance(500.0f);
            // Replaces the instance created in onCreate.
            barcodeScanner = new com.google.zxing.client.android.BeepManager(this);
            // The camera may already be bound by this point; this only reveals the preview.
            previewView.setVisibility(View.VISIBLE);
        } else {
            // The hospital name comes from the hosp_name string resource.
            String message = "Your device location is far away from "
                    + getString(R.string.hosp_name)
                    + ". Kindly reach hospital premises to avail this service.";

            AlertDialog.Builder builder = new AlertDialog.Builder(EstampingActivity.this);
            builder.setMessage(message);
            // Not cancelable, so the only way out is the OK button, handled by DialogClickListener
            // case 0.
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogClickListener(this, 0));

            Dialog dialog = builder.create();

            // The geofence result can arrive after the activity is finishing, and showing a dialog
            // on a dead window throws, so the dialog is skipped then.
            if (!isFinishing() && !isDestroyed()) {
                dialog.show();
            }
        }
    }

    @Override
    public final void showLocationDisabled() {
        // Opens the system location settings without waiting for a result; nothing here re-checks
        // the setting on return.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with removeActivity in onDestroy, so ActivityCollector.finishAllExceptHome can
        // close this screen.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_estamping);

        // Throws NullPointerException if the theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        geoChecker = new AuthService(this);

        // The session is read later for the CR number and patient details in openPaymentStatus and
        // sendPaymentDetails.
        patientSession = new SecurePreferences(this, 10);
        barcodeScanner = new com.google.zxing.client.android.BeepManager(this);
        progressCard = findViewById(R.id.progressBarCardView);
        previewView = findViewById(R.id.previewView);
        ImageButton btn_flash = findViewById(R.id.btn_flash);
        scannerLayout = findViewById(R.id.ll_scanner);

        com.google.firebase.heartbeatinfo.e.t(this);

        // Check if location permission is granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission is denied
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Show an expanation to the user asynchronously
                Snackbar
                        .make(findViewById(android.R.id.content), "Grant Location Permission", Snackbar.LENGTH_LONG)
                        .setAction("ENABLE", new LocationPermissionClickListener(EstampingActivity.this))
                        .show();
            } else {
                // Request location permission
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            }
        }

        // Check if location permission is denied
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Show an alert dialog to ask user for location permission
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Reached only when both fine and coarse location are missing. The request above is
            // asynchronous, so this check still sees the state from before the user answers.
            builder.setTitle("Location permission");
            builder.setMessage("Please grant Location permission for use this functionality");
            // DialogClickListener cases 1 and 2 handle the two buttons.
            builder.setPositiveButton("Grant Permission", new DialogClickListener(this, 1));
            builder.setNegativeButton("Denied", new DialogClickListener(this, 2));
            builder.show();
        } else {
            // Proceed with regular operation as permission is granted
            setLoading(true);

            // The loader was switched on just above and stays on until setInsideFence clears it.
            v geofenceHelper = geofenceMonitor;

            if (geofenceHelper == null) {
                // The base context and this activity, as the GeofenceCallback, are passed in.
                geofenceMonitor = new v(getBaseContext(), this);
                geofenceMonitor.b();
            } else if (!geofenceMonitor.a) {
                // Restarts the existing monitor only when its a flag is false.
                geofenceMonitor.b();
            }

            // Start the camera provider once and wait for it on the main thread
            // The provider is created at most once per process; later calls reuse it, so CameraX
            // is never initialised twice.
            com.google.common.util.concurrent.ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
            // The binding callback below runs on the main executor, because binding use cases must
            // happen on the main thread.
            providerFuture.addListener(new androidx.camera.core.processing.concurrent.d(11, this, providerFuture),
                    ContextCompat.getMainExecutor(this));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the entry added in onCreate.
        ActivityCollector.removeActivity(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returns true to consume the home press after closing every collected activity except
            // home.
            ActivityCollector.finishAllExceptHome();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation follows the same path as the home menu item.
        ActivityCollector.finishAllExceptHome();
        return true;
    }

    @Override
    public void onPaymentError(int errorCode, String errorDescription, PaymentData paymentData) {
        // The gateway's error text is shown to the user.
        Toast.makeText(EstampingActivity.this, "Payment Failed! Error: " + errorDescription, Toast.LENGTH_LONG).show();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String status = "failed";
        paymentData.getOrderId();
        // Passes the stored transactionId field, not the gateway's order id, with the fixed status
        // "failed".
        openPaymentStatus(transactionId, serviceType, status);
    }

    public final void bindCamera(ProcessCameraProvider cameraProvider) {
        CameraSelector cameraselector = CameraSelector.DEFAULT_BACK_CAMERA;

        // Preview use case shown in the preview view
        Preview preview = new Preview.Builder().build();
        // Connects the preview use case to the on-screen PreviewView.
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // Image analysis use case at 1280x720
        // The analysis stream targets 1280x720, which is enough for reading QR and CODE_39 codes
        // on the preview frame.
        Size targetResolution = new Size(1280, 720);
        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy. This matters
        // because the analyzer runs on the main thread, so a backlog of frames would stall the UI.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setTargetResolution(targetResolution)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        Executor mainExecutor = ContextCompat.getMainExecutor(this);
        // The ActivityResultCallback instance with selector 4 acts as the frame analyzer.
        ActivityResultCallback analyzer = new ActivityResultCallback(this, 4);
        imageAnalysis.setAnalyzer(mainExecutor, analyzer);

        // Clears anything bound earlier, so a repeat call starts again from just these two use
        // cases.
        cameraProvider.unbindAll();

        UseCase[] useCases = {preview, imageAnalysis};
        // Bound to this activity's lifecycle, so CameraX stops and restarts the camera as the
        // activity stops and resumes.
        cameraProvider.bindToLifecycle(this, cameraselector, Arrays.copyOf(useCases, 2));
    }

    @Override
    public void onPaymentFailed(String paymentId, String razorpaySignature, String responseStatus, String responseMessage, String gatewayResponse, String extraDetails) {
        // The gateway's responseMessage is used as the status shown on the status screen.
        openPaymentStatus(transactionId, serviceType, responseMessage);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        Toast.makeText(EstampingActivity.this, "Payment Successful! ID: " + razorpayPaymentId, Toast.LENGTH_LONG).show();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        paymentData.getOrderId();
        String SERVICE_TYPE = "eVisit";
        // On this path the status screen receives the literal service type "eVisit" and the status
        // "success".
        openPaymentStatus(transactionId, SERVICE_TYPE, "success");
    }

    // Function to submit the estamping request
    public final void submitEstampingRequest(JSONObject estampingObj) {
        // Blocks all touches. The loader stays up until some listener calls setLoading(false).
        setLoading(true);
        String url = AppConstants.ESTAMPING_URL;
        // Both listeners hold this activity so they can update the screen when the response
        // arrives.
        ErrorListener erroListner = new ErrorListener(this);
        ResponseListener responselistner = new ResponseListener
                (EstampingActivity.this);

        JsonPostRequest jsonObjectRequest = new
                JsonPostRequest(responselistner, erroListner, url, estampingObj);
        // Uses Volley's default retry policy, unlike the long timeout set in sendPaymentDetails.
        VolleySingleton.getInstance(EstampingActivity.this).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onPaymentError(String errorMessage) {
        String status = "failed";
        // Same route as the other error callback: the stored transactionId with the status
        // "failed".
        openPaymentStatus(transactionId, serviceType, status);
    }

    @Override
    public void onPaymentSuccess(String paymentId, String razorpaySignature, String responseStatus, String responseMessage, String gatewayResponse, String extraDetails) {
        // The gateway's responseMessage becomes the status.
        openPaymentStatus(transactionId, serviceType, responseMessage);
    }

    /**
     * The tariffId and transactionId parameters shadow fields of the same names, so this method
     * never updates the fields.
     */
    public final void submitPaymentRequest(String requestCode, String tariffId, String serviceCode, String transactionId, JSONObject estampingObj) {
        setLoading(true);
        String url = AppConstants.ESTAMPING_URL;

        // estampingObj goes both to the request and to its response listener, so the listener can
        // use it once the answer arrives.
        EstampingStringRequest estampingRequest = new EstampingStringRequest(this, url,
                new EstampingResponseListener(EstampingActivity.this, estampingObj),
                new EstampingErrorListener(EstampingActivity.this), requestCode, tariffId, serviceCode, transactionId, estampingObj);

        VolleySingleton.getInstance(EstampingActivity.this).addToRequestQueue(estampingRequest);
    }


    // Function to open Payment Status activity
    public final void openPaymentStatus(String transactionId, String service, String status) {
        // Uses the application context; the extras carry everything the status screen needs.
        Intent payIntent = new Intent(getApplicationContext(), PaymentStatus.class);
        payIntent.putExtra("gatewayTransStatus", status);
        payIntent.putExtra("txnid", transactionId);
        payIntent.putExtra("servicetype", service);
        payIntent.putExtra("crno", patientSession.getCrNo());
        // amount and patientFullName come from fields, not parameters, so they must be set before
        // any payment callback fires.
        payIntent.putExtra("amt", amount);
        payIntent.putExtra("fname", patientFullName);
        startActivity(payIntent);
        // Finishing here means Back on the status screen does not return to the scanner.
        finish();
    }

    // Function to send the payment details
    public final void sendPaymentDetails(String transactionId, String responseStatus, String crNo, String hospitalCode, String firstName, String lastName,
                                         String email, String amount, String transactionDate, String paymentMode, String serviceFlag,
                                         String isPaid, String tariffId, String deptUnitCode, String deptCode, String reason, JSONObject estampingObj) {
        // Builds one flat JSON body in which most keys the flow does not use are sent as empty
        // strings or fixed defaults.
        JSONObject paymentObj = new JSONObject();

        try {
            paymentObj.put("transactionId", transactionId);
            paymentObj.put("amount", amount);
            paymentObj.put("responseStatus", responseStatus);
            paymentObj.put("paymentMode", paymentMode);
            // The same transactionId fills transactionId, pgTransactionId and clientTransactionId.
            paymentObj.put("pgTransactionId", transactionId);
            paymentObj.put("clientTransactionId", transactionId);
            paymentObj.put("originalAmount", amount);
            paymentObj.put("currency", "");
            // isPaid must be non-null or this throws. For example, isPaid "1" with responseStatus
            // "success" gives "success", while isPaid "0" gives "".
            paymentObj.put("bankResponseStatus", isPaid.equalsIgnoreCase("1") ? responseStatus : "");
            paymentObj.put("bankcode", "");
            paymentObj.put("bank_reference_number", "");
            paymentObj.put("transactionDate", transactionDate);
            paymentObj.put("isValid", "1");
            paymentObj.put("isMobile", "1");
            paymentObj.put("serviceFlag", serviceFlag);
            paymentObj.put("isSchedulerProcessed", "0");
            paymentObj.put("episodeCode", "0");
            paymentObj.put("reason", reason);
            paymentObj.put("hospCode", hospitalCode);
            paymentObj.put("deptCode", deptCode);
            paymentObj.put("deptName", "");
            paymentObj.put("deptUnitCode", deptUnitCode);
            paymentObj.put("deptUnitName", "");
            paymentObj.put("tariffId", tariffId);
            paymentObj.put("remarks", "NA");
            paymentObj.put("other_details", "None");
            paymentObj.put("firstName", firstName);
            paymentObj.put("lastName", lastName);
            // Patient details are read from the secure session, not taken from parameters.
            paymentObj.put("mobileNumber", patientSession.getPatientDetails().mobileNumber);
            paymentObj.put("email", email);
            // Uses the patientAddress field; there is no address parameter.
            paymentObj.put("address", patientAddress);
            paymentObj.put("gender", patientSession.getPatientDetails().gender);
            paymentObj.put("age", patientSession.getPatientDetails().age);
            paymentObj.put("fatherName", patientSession.getPatientDetails().fatherName);
            paymentObj.put("spouseName", patientSession.getPatientDetails().spouseName);
            paymentObj.put("crno", crNo);
            paymentObj.put("country", "");
            paymentObj.put("cin", "");
            paymentObj.put("apptNo", "");
            paymentObj.put("apptDate", "");
            paymentObj.put("apptShift", "M");
            paymentObj.put("shiftName", "");
            paymentObj.put("shiftSt", "");
            paymentObj.put("shiftEt", "");
            paymentObj.put("slostSt", "");
            paymentObj.put("slotEt", "");
            paymentObj.put("freeSlotDtl", "");
            paymentObj.put("slotStatus", "");
            paymentObj.put("apptStatus", "");
            paymentObj.put("paymentType", "");
            paymentObj.put("transType", "");
            paymentObj.put("hiddenBillVal", "");
            paymentObj.put("evisitApptNo", "");
            paymentObj.put("deviceType", "Android");
            paymentObj.put("appVersion", "");
            paymentObj.put("platform", "Mobile");
            paymentObj.put("ipAddress", "");
            paymentObj.put("userAgent", "");
            paymentObj.put("bill_req_no", "");
            paymentObj.put("patient_mid_name", "");
            paymentObj.put("actual_param_ref_id", "");
            paymentObj.put("is_paid", isPaid);
            paymentObj.put("dept_location", "");
            // Embedded as a string, so the server receives escaped JSON text rather than a nested
            // object.
            paymentObj.put("estamping_json_data", estampingObj.toString());
            paymentObj.put("serviceId", serviceId);
            paymentObj.put("serviceResponse", serviceResponse);

            // The loader goes on only after every put has succeeded.
            setLoading(true);
            String url = AppConstants.PAYMENT_DETAILS_URL;

            // The success listener also receives paymentObj.
            p listener = new p(28, this, paymentObj);

            ActivityResultCallback errorListener = new ActivityResultCallback(this, 3);

            Request<JSONObject> jsonObjectRequest = new EstampingJsonRequest(errorListener, listener, EstampingActivity.this, url, paymentObj);
            // A 500000 ms (500 s) timeout with Volley's default of one retry and a backoff
            // multiplier of 1, so the retry waits 500000 + 500000 × 1 = 1000000 ms.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    500000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(EstampingActivity.this).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            // On a JSON failure the stack trace is printed, no request is sent and the user sees
            // nothing.
            e.printStackTrace();
        }
    }

    public final void showTransactionFailed(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(EstampingActivity.this);
        builder.setMessage(message);
        builder.setTitle("Transaction failed");
        // Cancelable, unlike the geofence alert, so a tap outside also closes it.
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogDismissListener(2));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public final void showBottomSheet(String message) {
        // Inflated with a null root because the dialog supplies its own container; SuppressLint
        // silences the warning about this.
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.e_stamping_dialog, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        // Show the sheet expanded
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.lanrano.aiimsjammu.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Set message in the TextView
        TextView tvMessage = bottomSheetDialog.findViewById(R.id.tv_message);
        // Throws if e_stamping_dialog has no tv_message view.
        tvMessage.setText(message);

        // Set OK button action
        Button btnOk = bottomSheetDialog.findViewById(R.id.btn_ok);
        // The listener gets the dialog so it can act on it when OK is pressed.
        btnOk.setOnClickListener(new BottomSheetConfirmClickListener(this, bottomSheetDialog));

        bottomSheetDialog.show();
    }

    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            progressCard.setVisibility(View.VISIBLE); // show loader
            scannerLayout.setVisibility(View.GONE);   // hide main content
            // FLAG_NOT_TOUCHABLE makes the whole window ignore touches, so nothing can be tapped
            // while a request or geofence check is pending.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        } else {
            progressCard.setVisibility(View.GONE); // hide loader
            scannerLayout.setVisibility(View.VISIBLE);   // show main content
            // Must be cleared on every finished path, or the screen stays frozen with the loader
            // hidden.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

}
