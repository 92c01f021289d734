/*
 * Lets the patient photograph pages of a raised teleconsultation request and upload them one at a
 * time. onCreate reads the request from the Intent extras and gives each page button a click
 * listener with its own retake dialog builder. It then asks the server which pages already exist.
 * The camera result returns in onActivityResult with the page number as its request code; the
 * photo in jungleForRealm is decoded, compressed to JPEG and held as Base64 in imageData, with its
 * page number in slno. upload then sends only that latest page through UploadImageRequest, which
 * is built with this activity.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Upload of up to three document pages for a raised teleconsultation request: each page button
 * photographs the page (Page*ClickListener, request codes 1 to 3), the photo is sent as Base64
 * (UploadImageRequest) and the request's document status marks the uploaded pages.
 */
public class DocumentUploadActivity extends AppCompatActivity {
    /**
     * Built with this context and 10. loadDocumentStatus reads the hospital code from it.
     */
    public SecurePreferences session;
    public String requestId;
    public String crNo;
    public String apptDetails;
    /** The photo file the camera writes the current page into. */
    public File jungleForRealm;
    /** The page being uploaded, Base64 JPEG, and its number ("1" to "3"). */
    public String imageData;
    public String slno;
    /**
     * These start at 0, and onActivityResult sets the one for the page just photographed to 1.
     */
    public int pageOneStatus, pageTwoStatus, pageThreeStatus;
    public int doc1Uploaded, doc2Uploaded, doc3Uploaded;

    public ImageButton doc1Button, doc2Button, doc3Button;
    public Button submitButton;
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_upload);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new SecurePreferences(this, 10);
        Intent intent = getIntent();
        requestId = intent.getStringExtra("requestId");
        crNo = intent.getStringExtra("crno");
        apptDetails = intent.getStringExtra("apptDetails");

        ((TextView) findViewById(R.id.tv_details_msg)).setText("Request No: " + requestId
                + (apptDetails == null ? "" : "\n" + apptDetails));
        doc1Button = findViewById(R.id.btn_doc_page_one);
        doc2Button = findViewById(R.id.btn_doc_page_two);
        doc3Button = findViewById(R.id.btn_doc_page_three);
        statusText = findViewById(R.id.tv_upload_status);
        submitButton = findViewById(R.id.btn_upload_submit);
        doc1Button.setImageResource(android.R.drawable.ic_menu_camera);
        doc2Button.setImageResource(android.R.drawable.ic_menu_camera);
        doc3Button.setImageResource(android.R.drawable.ic_menu_camera);

        // retakeDialog is called once per button, so each page's listener holds a separate builder
        // and configuring one does not change the others.
        doc1Button.setOnClickListener(new PageOneClickListener(this, retakeDialog()));
        doc2Button.setOnClickListener(new PageTwoClickListener(this, retakeDialog()));
        doc3Button.setOnClickListener(new PageThreeClickListener(this, retakeDialog()));
        submitButton.setOnClickListener(v -> upload());
        loadDocumentStatus();
    }

    public AlertDialog.Builder retakeDialog() {
        return new AlertDialog.Builder(this).setTitle("Retake").setMessage("This page is already taken. Take it again?");
    }

    /** Asks which pages of the request are already uploaded. */
    public void loadDocumentStatus() {
        // Volley method 0 is GET. The request id, then "&hospCode=" and the stored code, are
        // appended to DOCUMENT_STATUS_URL as they are, without URL encoding. Failures go to
        // EmptyErrorListener.
        StringRequest request = new StringRequest(0,
                AppConstants.DOCUMENT_STATUS_URL + requestId + "&hospCode=" + session.getHospCode(),
                new DocumentStatusListener(this, requestId), new EmptyErrorListener());
        // 50000 ms first timeout and one retry. With backoff multiplier 1.0, Volley grows the
        // timeout by 50000 × 1.0, so the retry waits up to 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled captures, request codes other than the pages 1 to 3, and the case
        // where no target file was set for the camera.
        if (resultCode != RESULT_OK || jungleForRealm == null || requestCode < 1 || requestCode > 3) {
            return;
        }
        // decodeFile returns null for a missing, empty or unreadable file, and the check below
        // turns that into a message instead of a crash.
        Bitmap bitmap = BitmapFactory.decodeFile(jungleForRealm.getAbsolutePath());
        if (bitmap == null) {
            statusText.setText("Unable to read the photo, please take it again.");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 60 of 100 keeps the upload small. Base64.DEFAULT wraps the output with line
        // breaks every 76 characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        imageData = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        // Only one page is held at a time. Photographing page 2 and then page 3 before uploading
        // leaves slno "3" and imageData holding page 3, so Upload sends page 3 only.
        slno = String.valueOf(requestCode);
        if (requestCode == 1) {
            pageOneStatus = 1;
            doc1Button.setImageBitmap(bitmap);
        } else if (requestCode == 2) {
            pageTwoStatus = 1;
            doc2Button.setImageBitmap(bitmap);
        } else {
            pageThreeStatus = 1;
            doc3Button.setImageBitmap(bitmap);
        }
        statusText.setText("Page " + slno + " ready, press Upload.");
    }

    /** Sends the last photographed page. */
    public void upload() {
        // imageData stays null until a photo has been decoded in onActivityResult, so nothing is
        // sent before the first capture.
        if (imageData == null) {
            statusText.setText("Please take a photo of the page first.");
            return;
        }
        // The page buttons are disabled along with Upload so that no new photo can replace
        // imageData or slno while this request is in flight.
        submitButton.setEnabled(false);
        doc1Button.setEnabled(false);
        doc2Button.setEnabled(false);
        doc3Button.setEnabled(false);
        statusText.setText("Uploading...");
        UploadImageRequest request = new UploadImageRequest(this, AppConstants.UPLOAD_IMAGE_URL,
                new UploadSuccessListener(this), new UploadFailureListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
