/*
 * Lets the user pick one image from the device and uploads it for a single visit. onCreateView
 * reads the caret-separated visit value, shows its department, unit, visit number and date, and
 * wires the choose and upload buttons. The picked image arrives in onActivityResult, where it is
 * re-encoded as JPEG and stored as Base64 in imageData for upload(). upload() sends imageData
 * together with the unchanged visit value, and on success pops the fragment off the back stack.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads a prescription image for one visit. The visit comes as the "deptValue" argument
 * (patientId^episodeCode^deptCode^visitNo^unitCode^hospitalCode^unit^department^seatId^visitType^
 * date, see PrescriptionItemClickListener); the image is picked from the device, shown, and sent
 * as Base64 JPEG with that value.
 */
public final class PatientPrescriptionFragment extends Fragment {
    /** Saves a prescription image for a visit (POST DeptValue, image). */
    public static final String UPLOAD_URL = AppConstants.SERVICE_URL + "prescription/upload";
    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    public static final int PICK_IMAGE = 1;

    public String deptValue;
    public TextView visitText;
    public ImageView preview;
    public ProgressBar progressBar;
    public Button uploadButton;
    /**
     * Null until an image is picked; onActivityResult fills it and then enables the upload button.
     */
    public String imageData;

    public PatientPrescriptionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lab_fragment_patient_prescription, container, false);
        // The fragment has to be created with arguments containing "deptValue", or this line and
        // the split below fail.
        deptValue = getArguments().getString("deptValue");
        visitText = view.findViewById(R.id.lab_rx_visit);
        preview = view.findViewById(R.id.lab_rx_preview);
        progressBar = view.findViewById(R.id.lab_rx_progress);
        uploadButton = view.findViewById(R.id.lab_rx_upload);
        Button chooseButton = view.findViewById(R.id.lab_rx_choose);

        // The caret is escaped because split takes a regular expression, in which a bare ^ is an
        // anchor.
        String[] parts = deptValue.split("\\^");
        // Department ( unit ), visit number and date.
        if (parts.length >= 11) {
            // Indices 7, 6, 3 and 10 are department, unit, visit number and date; for
            // "a^b^c^4^e^f^U^D^i^j^01-01" the text is "D ( U )\nVisit No: 4\n01-01".
            visitText.setText(parts[7] + " ( " + parts[6] + " )\nVisit No: " + parts[3] + "\n" + parts[10]);
        }
        chooseButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // The picked content's URI comes back to onActivityResult under PICK_IMAGE.
            startActivityForResult(intent, PICK_IMAGE);
        });
        uploadButton.setOnClickListener(v -> upload());
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled picker and a result without a URI are all ignored,
        // leaving the earlier image and imageData in place.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // try-with-resources closes the stream even when decoding fails.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for content it cannot decode, which then fails at compress
            // and lands in the catch with the toast.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Every picked format is re-encoded as JPEG at quality 80 before upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            // NO_WRAP keeps the Base64 text on one line inside the form parameter.
            imageData = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            preview.setImageBitmap(bitmap);
            uploadButton.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Could not read the image", Toast.LENGTH_SHORT).show();
        }
    }

    public void upload() {
        progressBar.setVisibility(View.VISIBLE);
        // Disabled while the request is in flight so the same image is not sent twice; only the
        // error path enables it again.
        uploadButton.setEnabled(false);
        StringRequest request = new StringRequest(Request.Method.POST, UPLOAD_URL, response -> {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "Prescription uploaded", Toast.LENGTH_SHORT).show();
            // On success the fragment leaves the back stack and the previous screen returns.
            getFragmentManager().popBackStack();
        }, error -> {
            progressBar.setVisibility(View.GONE);
            uploadButton.setEnabled(true);
            ErrorHandler.showError(getActivity(), error);
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Parameters are read when Volley builds the body, so they use the deptValue and
                // imageData current at send time.
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("DeptValue", deptValue);
                params.put("image", imageData);
                return params;
            }
        };
        // Allows 50 s for the first attempt and one retry; with a backoff multiplier of 1.0 the
        // retry's timeout becomes 50000 + 50000 × 1.0 = 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(request);
    }
}
