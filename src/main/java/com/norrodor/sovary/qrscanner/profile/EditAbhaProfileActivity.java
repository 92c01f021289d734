/*
 * Form for editing a health profile, filled from intent extras: an AbhaProfile, AddressDetails,
 * state and district codes and a base64 profile photo. When healthIdNumber is "Not Available" the
 * name and date fields are made editable and a date picker is attached. Otherwise they show an
 * information icon, and touching them produces a KYC notice through DrawableTouchListener. The
 * state spinner is filled from the bundled asset response.json, which also yields one
 * district-name list per state. A picked gallery image comes back through onActivityResult and
 * replaces profilePhotobase64 with a recompressed JPEG. The helper listeners are each handed this
 * activity and work against its public fields.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.f2;

import com.norrodor.sovary.qrscanner.DrawableIds;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;
import com.norrodor.sovary.qrscanner.model.AddressDetails;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditAbhaProfileActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Position 0, 1 and 2 match the M, F and O codes mapped in the read-only branch of onCreate.
     */
    public final String[] genders = {"Male", "Female", "Other"};
    /**
     * Kept parallel to districtList: the state at index i owns the district names stored at
     * districtList index i.
     */
    public final ArrayList stateNames = new ArrayList();
    public EditText firstNameEditText, middleNameEditText, lastNameEditText, editTextPincode, editTextAddress, editTextDate;
    public ArrayAdapter stateAdapter;
    public Spinner stateSpinner, districtSpinner, genderSpinner;
    public int stateindex, genderindex;
    public DatePickerDialog datePickerDialog = null;
    public Button saveButton;
    public ImageView profileImage;
    public FloatingActionButton floatingActionButton;
    public ProgressDialog progressDialog;
    public ArrayList districtList;
    public Bitmap selectedBitmap;
    /**
     * Holds the incoming photo from the intent first, then the re-encoded gallery pick once one
     * succeeds.
     */
    public String profilePhotobase64;
    public String address;
    public String district;
    public String state;
    public String pincode;
    public String stateCode, districtCode;
    public AddressDetails addressDetails;
    /**
     * Trimmed date-of-birth parts, set in both branches of onCreate.
     */
    public String dayofbirth, monthofbirth, yearofbirth;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(LayoutIds.activity_edit_abha_profile);

        firstNameEditText = findViewById(ViewIds.edit_first_name);
        middleNameEditText = findViewById(ViewIds.edit_middle_name);
        lastNameEditText = findViewById(ViewIds.edit_last_name);
        editTextPincode = findViewById(ViewIds.edit_pincode);
        editTextAddress = findViewById(ViewIds.edit_address);
        stateSpinner = findViewById(ViewIds.spinnerstate);
        editTextDate = findViewById(ViewIds.editTextDate);
        districtSpinner = findViewById(ViewIds.spinnerdistrict);
        genderSpinner = findViewById(ViewIds.spinnergender);
        saveButton = findViewById(ViewIds.btn_edit_profile);
        profileImage = findViewById(ViewIds.image_profile);
        floatingActionButton = findViewById(ViewIds.floatingActionButton);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");

        // Both serializable extras must be present, and healthIdNumber, the three date parts and
        // gender must be non-null, since methods are called on them without checks.
        AbhaProfile abhaProfile = (AbhaProfile) getIntent().getSerializableExtra("ABHA_PROFILE");
        addressDetails = (AddressDetails) getIntent().getSerializableExtra("ADDRESS_DETAILS");

        stateCode = getIntent().getStringExtra("STATE_CODE");
        districtCode = getIntent().getStringExtra("DISTRICT_CODE");

        // "Not Available" selects the editable mode; any other health ID number selects the
        // read-only KYC mode.
        if (abhaProfile.healthIdNumber.equals("Not Available")) {
            firstNameEditText.setClickable(true);
            firstNameEditText.setFocusable(true);
            firstNameEditText.setFocusableInTouchMode(true);
            firstNameEditText.setCursorVisible(true);
            firstNameEditText.setText(abhaProfile.firstName);

            middleNameEditText.setText(abhaProfile.middleName);
            middleNameEditText.setClickable(true);
            middleNameEditText.setFocusable(true);
            middleNameEditText.setFocusableInTouchMode(true);
            middleNameEditText.setCursorVisible(true);

            lastNameEditText.setText(abhaProfile.lastName);
            lastNameEditText.setClickable(true);
            lastNameEditText.setFocusable(true);
            lastNameEditText.setFocusableInTouchMode(true);
            lastNameEditText.setCursorVisible(true);


            // Trimming normalises padded parts; for example " 5", "07 " and "1990" display as
            // "5/07/1990".
            dayofbirth = abhaProfile.dayOfBirth.trim();
            monthofbirth = abhaProfile.monthOfBirth.trim();
            yearofbirth = abhaProfile.yearOfBirth.trim();

            editTextDate.setText(dayofbirth + "/" + monthofbirth + "/" + yearofbirth);
            editTextDate.setClickable(true);
            editTextDate.setFocusable(true);
            editTextDate.setFocusableInTouchMode(true);
            editTextDate.setCursorVisible(true);
            editTextDate.setOnTouchListener(new f2(this, 2));

            Drawable drawable = getResources().getDrawable(DrawableIds.spinner_background);
            genderSpinner.setBackground(drawable);
            editTextAddress.setClickable(true);
            editTextAddress.setFocusable(true);
            editTextAddress.setFocusableInTouchMode(true);
            ArrayAdapter<CharSequence> gendernotexist = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, genders);
            gendernotexist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Set the adapter for the spinner
            int genderpositionnw = gendernotexist.getPosition(abhaProfile.gender);
            genderSpinner.setSelection(genderpositionnw);
            // The adapter set here is replaced by the one built after the branch, which runs in
            // both modes.
            genderSpinner.setAdapter(gendernotexist);
            // A click on the date field goes to DatePickerClickListener, which is given this
            // activity.
            editTextDate.setOnClickListener(new DatePickerClickListener(this));


        } else {
            // Read-only mode: the gender spinner is disabled, and the name and date fields carry
            // an information icon.
            editTextDate.setOnClickListener(new DialogDismissListener(this));


            genderSpinner.setEnabled(false);

            // Maps the single-letter gender codes onto the genders positions; any other value
            // leaves the selection untouched.
            if (abhaProfile.gender.equals("M")) {
                genderSpinner.setSelection(0);
            } else if (abhaProfile.gender.equals("F")) {
                genderSpinner.setSelection(1);
            } else if (abhaProfile.gender.equals("O")) {
                genderSpinner.setSelection(2);
            }


            Drawable drawable = getResources().getDrawable(DrawableIds.information);
            firstNameEditText.setText(abhaProfile.firstName);
            firstNameEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            // Each listener receives its own field and the notice text to show for it.
            firstNameEditText.setOnTouchListener(new DrawableTouchListener(this, firstNameEditText, "This name is as per KYC document can't be edited"));

            middleNameEditText.setText(abhaProfile.middleName);
            middleNameEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            middleNameEditText.setOnTouchListener(new DrawableTouchListener(this, middleNameEditText, "This name is as per KYC document can't be edited"));

            lastNameEditText.setText(abhaProfile.lastName);
            lastNameEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            lastNameEditText.setOnTouchListener(new DrawableTouchListener(this, lastNameEditText, "This name is as per KYC document can't be edited"));


            dayofbirth = abhaProfile.dayOfBirth.trim();
            monthofbirth = abhaProfile.monthOfBirth.trim();
            yearofbirth = abhaProfile.yearOfBirth.trim();

            editTextDate.setText(dayofbirth + "/" + monthofbirth + "/" + yearofbirth);
            editTextDate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            editTextDate.setOnTouchListener(new DrawableTouchListener(this, editTextDate, "This date of birth is as per KYC document can't be edited"));
        }

        // addressDetails must be non-null, since both of its values are read here in both modes.
        editTextAddress.setText(addressDetails.address);
        editTextPincode.setText(addressDetails.pincode);

        profilePhotobase64 = getIntent().getStringExtra("PROFILE_PHOTO_BASE64");
        // Decoding is skipped only for an empty string or "Not Available". Base64.decode throws on
        // malformed input, and decodeByteArray returns null for bytes that are not an image, which
        // clears the image view.
        if (!Objects.equals(profilePhotobase64, "") && !Objects.equals(profilePhotobase64, "Not Available")) {
            byte[] decodedBytes = Base64.decode(profilePhotobase64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            profileImage.setImageBitmap(bitmap);
        }

        // A picked image is handled by onActivityResult, which accepts request code 101 only.
        floatingActionButton.setOnClickListener(new ImagePickClickListener(this));
        ArrayAdapter<CharSequence> gendernotexist = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, genders);
        gendernotexist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Set the adapter for the spinner
        int genderposition = gendernotexist.getPosition(abhaProfile.gender);
        genderSpinner.setSelection(genderposition);
        genderSpinner.setAdapter(gendernotexist);

        // Gender and state share SpinnerItemSelectedListener, and the integer argument tells them
        // apart: 1 here, 2 for the state spinner.
        genderSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 1));

        saveButton.setOnClickListener(new SaveProfileClickListener(this));

        districtList = new ArrayList();
        try {
            InputStream inputStream = getAssets().open("response.json");
            // The buffer is sized from available() and filled by one read call, so the whole asset
            // is taken from that single read.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String responseJsonString = new String(buffer, StandardCharsets.UTF_8);

            // Expected shape is an array of states, each with "name" and a "districts" array of
            // objects with "name"; [{"name":"A","districts":[{"name":"X"},{"name":"Y"}]}] yields
            // stateNames ["A"] and districtList [["X","Y"]].
            JSONArray stateArray = new JSONArray(responseJsonString);
            for (int i = 0; i < stateArray.length(); i++) {
                JSONObject stateObject = stateArray.getJSONObject(i);
                String stateName = stateObject.getString("name");
                JSONArray districtArray = stateObject.getJSONArray("districts");
                ArrayList district = new ArrayList();

                for (int j = 0; j < districtArray.length(); j++) {
                    JSONObject districtObject = districtArray.getJSONObject(j);
                    district.add(districtObject.getString("name"));
                }

                // Both lists are appended only after a state's districts parse fully, so an
                // exception midway never leaves them out of step.
                stateNames.add(stateName);
                districtList.add(district);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        stateAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, stateNames);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(stateAdapter);
        // getPosition returns -1 when addressDetails.state is not among the loaded names; unlike
        // the gender spinner, the selection is set after the adapter is attached.
        int stateposition = stateAdapter.getPosition(addressDetails.state);
        stateSpinner.setSelection(stateposition);
        stateAdapter.notifyDataSetChanged();
        // Mode 2 of the shared spinner listener handles state changes.
        stateSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 2));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, and any cancelled result, falls through to the "No image
        // selected" toast.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // A successful result is expected to carry an Intent with the image URI.
            Uri selectedImage = data.getData();
            try {
                InputStream inputStream = getContentResolver().openInputStream(selectedImage);
                if (inputStream != null) {
                    selectedBitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    profileImage.setImageBitmap(selectedBitmap);

                    // Convert the Bitmap to a JPEG byte array
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // setImageBitmap wraps the bitmap in a BitmapDrawable, which is what makes
                    // this cast hold.
                    BitmapDrawable drawable = (BitmapDrawable) profileImage.getDrawable();
                    Bitmap bitmap = drawable.getBitmap();
                    // Quality 1 on the 0–100 JPEG scale gives the strongest compression and
                    // smallest output.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 1, outputStream);
                    byte[] jpegData = outputStream.toByteArray();
                    // Base64.DEFAULT inserts line breaks into the encoded text, so the stored
                    // string spans several lines.
                    profilePhotobase64 = Base64.encodeToString(jpegData, Base64.DEFAULT);

                } else {
                    Toast.makeText(this, "Failed to open image", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "No image selected", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns the full text of the response.json asset, read the same way as in onCreate, or an
     * empty string if opening or reading it throws.
     */
    public final String readResponseJson() {
        String json = "";
        try {
            InputStream inputStream = getAssets().open("response.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }
}
