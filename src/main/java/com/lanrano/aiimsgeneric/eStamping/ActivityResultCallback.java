/*
 * Serves EstampingActivity as four callbacks: the payment gateway result, a Volley error listener,
 * a CameraX frame analyzer and the ML Kit success listener. analyze sends each usable frame to a
 * barcode scanner that is built on first use. onSuccess takes the first barcode's raw value and
 * turns it into a JSON request with the patient's CR number and hospital code.
 * activity.scannedText is the shared state: both methods stop once it is non-empty, so only one
 * stamp is submitted.
 */
package com.lanrano.aiimsgeneric.eStamping;

import android.content.Intent;
import android.media.Image;

import androidx.activity.result.ActivityResult;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.lanrano.aiimsgeneric.util.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Callbacks of the e-stamping screen, by code.
 * 0: result of the payment gateway screen (launched through permissionLauncher): opens the
 * payment status with the gateway's "status" ("failed" when none came back).
 * 3: the payment details could not be recorded.
 * 4: camera frame analyzer: reads the OPD's QR (or CODE 39) stamp and, for the first one read,
 * sends the e-stamping request with the stamp's data and the patient's CR number.
 */
public final class ActivityResultCallback implements androidx.activity.result.ActivityResultCallback<ActivityResult>,
        Response.ErrorListener, ImageAnalysis.Analyzer, OnSuccessListener<List<Barcode>> {
    public final EstampingActivity activity;
    public final int code;
    /**
     * Built on the first analyzed frame and reused for every later frame.
     */
    public BarcodeScanner scanner;

    public ActivityResultCallback(EstampingActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // With no result Intent or no "status" extra, "failed" is passed on, so a payment screen
        // closed without a result shows as failed.
        String status = data == null ? null : data.getStringExtra("status");
        activity.openPaymentStatus(activity.transactionId, activity.serviceType, status == null ? "failed" : status);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The loading state is cleared before the message so the screen is not left busy after the
        // error.
        activity.setLoading(false);
        error.printStackTrace();
        activity.showTransactionFailed("Transaction Initiation FAILED. Please try again.");
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        @SuppressWarnings("UnsafeOptInUsageError")
        Image image = imageProxy.getImage();
        // Every frame must be closed, or CameraX stops delivering new ones. Frames are skipped
        // when they carry no image or once a stamp has been read.
        if (image == null || !activity.scannedText.isEmpty()) {
            imageProxy.close();
            return;
        }
        if (scanner == null) {
            // Detection is limited to the QR and CODE 39 formats.
            scanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_CODE_39).build());
        }
        // The rotation is passed along so ML Kit reads the frame upright.
        InputImage input = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
        // The frame stays open while the scanner reads it, so it is not closed here; it is handed
        // to the completion listener along with 0.
        scanner.process(input)
                .addOnSuccessListener(this)
                .addOnCompleteListener(new EStampingResponseListener(imageProxy, 0));
    }

    @Override
    public void onSuccess(List<Barcode> barcodes) {
        // Checked again because several frames can be in processing at once, and a frame queued
        // before the first stamp was read may report later.
        if (barcodes.isEmpty() || !activity.scannedText.isEmpty()) {
            return;
        }
        String raw = barcodes.get(0).getRawValue();
        if (raw == null || raw.isEmpty()) {
            return;
        }
        // Recorded before the request is sent, so any frame or result arriving later stops at the
        // checks above. Only the first barcode of the list is used.
        activity.scannedText = raw;
        activity.barcodeScanner.playBeepSoundAndVibrate();
        JSONObject request;
        try {
            // If the raw value parses as a JSON object, its keys become the request. Otherwise it
            // is wrapped, e.g. raw ABC123 becomes {"stampData":"ABC123"}.
            request = new JSONObject(raw);
        } catch (JSONException notJson) {
            request = new JSONObject();
            try {
                request.put("stampData", raw);
            } catch (JSONException ignored) {
                // a plain string always fits
            }
        }
        try {
            // put overwrites any crNo or hospCode the stamp's own JSON carried, so the session's
            // values always win.
            request.put("crNo", activity.patientSession.getCrNo());
            request.put("hospCode", AppConstants.hospitalCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.submitEstampingRequest(request);
    }
}
