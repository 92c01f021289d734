/*
 * Shows the result of a completed registration: a message built from the name, age, gender and CR
 * number passed as intent extras, and a QR code holding those values with the hospital code. From
 * here the user can save a screenshot of the screen as a JPEG in app storage, return to the
 * patient home drawer, or move on to the login screen for linking. AppConstants.INTENT_FOR_LINKING
 * decides whether the done button and optional note, or the link button and mandatory note, are
 * visible, both on creation and after saving. crNo is set in onCreate and later names the saved
 * file.
 */
package com.lanrano.aiimsgeneric.Registration;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.PatientLogin.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;
import com.google.android.gms.measurement.internal.a0;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Hashtable;

public class RegistrationSummaryActivity extends AppCompatActivity {
    public TextView registrationDetailsView,crnView,saveReceiptView,mandatoryTextView,nonMandatoryTextView;
    public ImageView qrCodeImage;
    public Button doneButton,createButton,linkButton;
    /**
     * Filled from the crno extra in onCreate and used as the receipt file name.
     */
    public String crNo = "";

    /**
     * Starts the home drawer, then the login screen with the session mobile number and CR number,
     * the linking constants and the stored patient details. Both intents use NEW_TASK and
     * CLEAR_TOP, and this screen finishes before the second start.
     */
    public void btnCreate(View v){
        Intent intency = new Intent(RegistrationSummaryActivity.this, PatientDrawerHomeActivity.class);
        intency.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intency);

        SecurePreferences sessionUtil=new SecurePreferences(RegistrationSummaryActivity.this, 10);
                Intent intent = new Intent(RegistrationSummaryActivity.this, LoginWithABHAAddress.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // These values come from SecurePreferences, not from this screen's extras;
                // getPatientDetails is called once per field.
                intent.putExtra("mobileno", sessionUtil.getMobileNo());
                intent.putExtra("crno", sessionUtil.getCrNo());
                intent.putExtra("abdmlinkConfirm", AppConstants.ABDM_LINK_CONFIRM);
                intent.putExtra("abhaLinkingStatus", AppConstants.ABHA_LINKING_STATUS);
                intent.putExtra("abdmlinkHosCode",AppConstants.HOSP_CODE);
                intent.putExtra("Fname",sessionUtil.getPatientDetails().firstName);
                intent.putExtra("Lname",sessionUtil.getPatientDetails().lastName);
                intent.putExtra("Address",sessionUtil.getPatientDetails().address);
                intent.putExtra("GenderCode", sessionUtil.getPatientDetails().genderCode);
                // intentForLinking is added only when the flag is on; otherwise the extra is
                // absent.
                if(AppConstants.INTENT_FOR_LINKING) {
                    intent.putExtra("intentForLinking", true);
                }
                finish();
                startActivity(intent);
    }
    public void btnDone(View v){

        SecurePreferences sessionUtil=new SecurePreferences(RegistrationSummaryActivity.this, 10);

        // Whatever the module name, the home drawer opens with NEW_TASK and CLEAR_TOP and this
        // screen finishes, since both branches build the same intent.
        if (sessionUtil.getModuleName().equalsIgnoreCase("healthworkerlogin")) {
            Intent intent = new Intent(RegistrationSummaryActivity.this, PatientDrawerHomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);


            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(RegistrationSummaryActivity.this, PatientDrawerHomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);


            startActivity(intent);
            finish();
        }

    }
    public void btnSavereceipt(View v){

        try {
            // Buttons and notes are hidden before the capture and restored after the try block,
            // even when saving fails.
            saveReceiptView.setVisibility(View.GONE);
            doneButton.setVisibility(View.GONE);
            linkButton.setVisibility(View.GONE);
            createButton.setVisibility(View.GONE);
            mandatoryTextView.setVisibility(View.GONE);
            nonMandatoryTextView.setVisibility(View.GONE);

            // Code to save receipt
            String path = this.getFilesDir() + "/" + crNo+".jpg";

            // Capture the screen content as a bitmap
            View view = getWindow().getDecorView().getRootView();
            // The drawing cache is copied into a new bitmap before the cache is disabled again.
            view.setDrawingCacheEnabled(true);
            Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);

            OutputStream fout = null;
            // The file is named after the CR number inside the app's files directory; for example,
            // CR number 123 gives the files directory plus /123.jpg. An existing file of that name
            // is overwritten.
            File imageFile = new File(path);

            fout = new FileOutputStream(imageFile);
            // JPEG at quality 100, the maximum.
            b.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();

            // Let the media scanner pick up the saved image
            MediaScannerConnection.scanFile(this, new String[] { imageFile.getPath() }, new String[] { "image/jpeg" }, null);

            Toast.makeText(RegistrationSummaryActivity.this, "QR Code saved to gallery.", Toast.LENGTH_SHORT).show();

        } catch (Throwable e) {
            // Throwable is caught, so errors as well as exceptions from capture, writing or
            // scanning end here with a toast.
            Toast.makeText(RegistrationSummaryActivity.this, "Error while downloading receipt.",Toast.LENGTH_SHORT).show();
            // Several error may come out with file handling
            e.printStackTrace();
        }

        // Reset View
        saveReceiptView.setVisibility(View.VISIBLE);
        createButton.setVisibility(View.VISIBLE);
        // Restores the same flag-dependent visibility that onCreate sets, plus the save and create
        // controls.
        if(AppConstants.INTENT_FOR_LINKING) {
            doneButton.setVisibility(View.GONE);
            nonMandatoryTextView.setVisibility(View.GONE);
            linkButton.setVisibility(View.VISIBLE);
            mandatoryTextView.setVisibility(View.VISIBLE);
        }
        else {
            doneButton.setVisibility(View.VISIBLE);
            nonMandatoryTextView.setVisibility(View.VISIBLE);
            linkButton.setVisibility(View.GONE);
            mandatoryTextView.setVisibility(View.GONE);
        }

    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_summary);

        registrationDetailsView = findViewById(R.id.tv_registration_details);
        qrCodeImage = findViewById(R.id.img_qr_code);
        crnView=findViewById(R.id.tv_crno);
        saveReceiptView=findViewById(R.id.btn_save_receipt);
        doneButton=findViewById(R.id.btn_done);
        createButton=findViewById(R.id.btn_create);
        linkButton=findViewById(R.id.btn_link);
        mandatoryTextView=findViewById(R.id.mandatorytext);
        nonMandatoryTextView=findViewById(R.id.nonmandatorytext);
        // With linking on, the link button and mandatory note replace the done button and optional
        // note; with it off, the layout's own visibility is kept.
        if(AppConstants.INTENT_FOR_LINKING) {
            doneButton.setVisibility(View.GONE);
            nonMandatoryTextView.setVisibility(View.GONE);
            linkButton.setVisibility(View.VISIBLE);
            mandatoryTextView.setVisibility(View.VISIBLE);
        }

        // Asks for storage and camera permissions with request code 1 each time the screen is
        // created.
        ActivityCompat.requestPermissions(RegistrationSummaryActivity.this,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"}, 1);

        SecurePreferences sessionUtil = new SecurePreferences(RegistrationSummaryActivity.this, 10);
        String name = "";
        String age = "";
        String gender = "";
        // The name, crno, gender and age extras are put by PatientSearchResponseListener. A
        // missing extra comes back null and is shown as the text "null".
        Intent intent = getIntent();
        if (intent != null) {
            name = intent.getStringExtra("name");
            crNo = intent.getStringExtra("crno");
            gender = intent.getStringExtra("gender");
            age = intent.getStringExtra("age");
        }

        // The QR payload is JSON-shaped text built by concatenation with tabs and newlines, and
        // the values are inserted as given.
        String qrCodeData = "{\n\t\"name\": \"" + name + "\",\n\t\"age\": \"" + age + "\",\n\t\"Gender\": \"" + gender +
                "\",\n\t\"crno\": \"" + crNo + "\",\n\t\"hospCode\": \"" + AppConstants.HOSP_CODE + "\"" + "\n}";
        String hospitalName=getResources().getString(R.string.hosp_name);
        // The CR number itself is shown separately in crnView.
        String registrationDetails = name + " (" + age + "/" + gender +
                ") is successfully registered at  "+hospitalName+".\n"+
                "Your CR Number is ";
        registrationDetailsView.setText(registrationDetails);
        crnView.setText("CRN: " + crNo);
        // d is called below with the payload, the QR_CODE format, a 512 by 512 size and
        // error-correction level H.
        a0 multiFormatWriter = new a0(28);
        try {
            Hashtable<EncodeHintType, Object> hintMap = new Hashtable<>();
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            BitMatrix bitMatrix = multiFormatWriter.d(qrCodeData,
                    BarcodeFormat.QR_CODE, 512, 512, hintMap);


            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // Each matrix cell becomes one pixel, black when set and white otherwise, in an
            // RGB_565 bitmap sized from the matrix's own width and height.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            qrCodeImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
