package com.lanrano.aiimsgeneric.PatientLogin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.imeddeskchatbot.Util.CallbackHandler;
import com.google.gson.Gson;
import com.lanrano.aiimsgeneric.Notification.ObfuscatedHolder;
import com.lanrano.aiimsgeneric.Registration.RegistrationActivity;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsgeneric.util.ErrorHandler;
import com.lanrano.aiimsgeneric.util.RetryPolicies;
import com.lanrano.aiimsgeneric.util.TokenCallback;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The patient login: mobile number, OTP sent by the server, OTP verified (ObfuscatedHolder 14,
 * answer in processing.d 12), then the patient's CR records or registration when there are none.
 */
public class LoginMainScreenActivity extends AppCompatActivity {
    public View loginOptionsLayout;
    public View patientLoginLayout;
    public View loginFormLayout;
    public EditText inputField;
    public TextView loginTitle;
    public Button sendOtpButton;
    public TextView resendOtpText;
    public TextView resendOtpButton;
    public TextView timerText;
    public View otpLayout;
    public EditText otpInput;
    public Button loginButton;
    public Button submitButton;
    public ProgressBar progressBar;
    public View progressView;
    /**
     * sendOtp sets this after the number passes validation; while it is null, verifyOtp refuses to
     * run.
     */
    public String mobileNumber;
    /**
     * Size of the record list after the last showPatientList; 1 picks the home screen.
     */
    public int patientCount;
    public SecurePreferences session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main_screen);
        session = new SecurePreferences(this, 10);

        loginTitle = findViewById(R.id.login_title);
        loginOptionsLayout = findViewById(R.id.login_options_layout);
        patientLoginLayout = findViewById(R.id.patient_login_layout);
        loginFormLayout = findViewById(R.id.login_form_layout);
        inputField = findViewById(R.id.et_mobile_no);
        sendOtpButton = findViewById(R.id.btn_send_otp);
        otpLayout = findViewById(R.id.otp_layout);
        otpInput = findViewById(R.id.et_otp);
        timerText = findViewById(R.id.tv_timer);
        resendOtpText = findViewById(R.id.tv_resend_otp);
        // The resend text and the resend button are the same view, so a change to one shows on the
        // other.
        resendOtpButton = resendOtpText;
        loginButton = findViewById(R.id.btn_login);
        // The login button is the one that submits the OTP.
        submitButton = loginButton;
        progressBar = findViewById(R.id.login_progress);
        // progressView is the same bar as progressBar; both names are used below.
        progressView = progressBar;

        findViewById(R.id.btn_patient_login).setOnClickListener(new PatientLoginClickListener(this));
        sendOtpButton.setOnClickListener(v -> sendOtp());
        loginButton.setOnClickListener(v -> verifyOtp());
    }

    /**
     * Checks the mobile number and asks the server to send an OTP to it; also the resend action.
     */
    public final void sendOtp() {
        String mobile = inputField.getText().toString().trim();
        // Trimmed, then exactly ten ASCII digits are required. " 9876543210 " passes, while
        // "+919876543210" (13 characters) and "98765-4321" fail.
        if (mobile.length() != 10 || !mobile.matches("[0-9]+")) {
            inputField.setError("Enter a valid 10 digit mobile number");
            return;
        }
        mobileNumber = mobile;
        // The dialog lives in a holder because the anonymous token callback and the response
        // listener must both reach it after this method returns.
        final ProgressDialogHolder holder = new ProgressDialogHolder();
        holder.progressDialog = new ProgressDialog(this);
        holder.progressDialog.setMessage("Sending OTP...");
        holder.progressDialog.setCancelable(false);
        holder.progressDialog.show();
        progressBar.setVisibility(View.VISIBLE);
        // CallbackHandler kind 14 receives the outcome; the token-error path calls its onError
        // directly.
        final CallbackHandler callback = new CallbackHandler((Object) this, 14);
        new AuthService(this).getToken(new TokenCallback() {
            @Override
            public void onSuccess(String token) {
                JSONObject body = new JSONObject();
                // A JSONException is only printed, so the request could go out with fewer fields.
                try {
                    body.put("mobileNo", mobileNumber);
                    body.put("hospCode", AppConstants.HOSP_CODE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // One object serves as both the success and the error listener and is given the
                // holder and the callback.
                OtpResponseListener listener = new OtpResponseListener(holder, callback);
                AuthJsonRequest2 request = new AuthJsonRequest2(AppConstants.SEND_OTP_URL, body, listener, listener, session);
                request.setRetryPolicy(RetryPolicies.DEFAULT);
                VolleySingleton.getInstance(LoginMainScreenActivity.this).addToRequestQueue(request);
            }

            @Override
            public void onError(String error) {
                // The dialog is dismissed before reporting, so a failed token never leaves the
                // screen blocked behind it.
                holder.progressDialog.dismiss();
                callback.onError(error);
            }
        });
    }

    /**
     * Sends the typed OTP with a fresh token (ObfuscatedHolder case 14).
     */
    public final void verifyOtp() {
        // Needs a number stored by sendOtp and some non-blank OTP text; the OTP's value is not
        // checked here.
        if (mobileNumber == null || otpInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter the OTP", Toast.LENGTH_SHORT).show();
            return;
        }
        // This method never hides the bar; onLoginFailed, onRequestFailed or the next screen take
        // care of it.
        progressView.setVisibility(View.VISIBLE);
        new AuthService(this).getToken(new ObfuscatedHolder(this, 14));
    }

    /**
     * No patient is registered with this number: registration starts with it.
     */
    public final void openRegistration(String mobileNo) {
        // The number is saved in the session before registration opens.
        session.saveMobileNo(mobileNo);
        Intent intent = new Intent(this, RegistrationActivity.class);
        intent.putExtra("mobileNo", mobileNo);
        startActivity(intent);
    }

    /**
     * Keeps the number's CR records in the session; one record opens the home screen, several
     * the CR selection.
     */
    public final void showPatientList(String mobileNo, JSONArray patientDetails, SecurePreferences preferences, ArrayList patients) throws JSONException {
        // Unchecked cast: the caller must pass a list holding only PatientRecord. Records are
        // appended, so any earlier content stays and counts toward patientCount.
        ArrayList<PatientRecord> records = (ArrayList<PatientRecord>) patients;
        for (int i = 0; i < patientDetails.length(); i++) {
            JSONObject item = patientDetails.getJSONObject(i);
            String firstName = item.optString("firstName", "");
            String middleName = item.optString("middleName", "");
            // A non-empty middle name joins the first name, so "X" and "Y" become "X Y"; lastName
            // stays separate.
            if (!middleName.isEmpty()) {
                firstName = firstName + " " + middleName;
            }
            // Missing keys become "", except mobileNo, which falls back to the number the user
            // typed.
            PatientRecord record = new PatientRecord(item.optString("crno", ""), item.optString("mobileNo", mobileNo),
                    firstName, item.optString("lastName", ""), item.optString("age", ""), item.optString("gender", ""),
                    item.optString("fatherName", ""), item.optString("motherName", ""), item.optString("spouseName", ""),
                    item.optString("city", ""), item.optString("stateId", ""), item.optString("districtId", ""),
                    item.optString("email", ""), item.optString("ndhmHealthId", ""), item.optString("regcardExp", ""));
            // Copies healthId and regCardExpiry into the fields that the session savers below
            // read.
            record.ndhmHealthId = record.healthId;
            record.regCardExp = record.regCardExpiry;
            records.add(record);
        }
        patientCount = records.size();
        preferences.saveMobileNo(mobileNo);
        preferences.setLoginType("patientlogin");
        preferences.saveModuleName("patientlogin");
        preferences.setCrList(new Gson().toJson(records));
        // Needs at least one record, since get(0) throws on an empty list; the no-record case must
        // go to openRegistration instead.
        PatientRecord first = records.get(0);
        preferences.savePatientDetails(first);
        preferences.saveCrNo(first.crNo);
        preferences.savePatName(ErrorHandler.formatName(first.getPatientName()));
        preferences.saveNdhmHealthId(first.ndhmHealthId);
        preferences.saveRegCardExp(first.regCardExp);
        // One record opens the home drawer at once. Two or more open SelectCrActivity, with the
        // first record already saved as the default.
        Intent intent = new Intent(this, patientCount == 1 ? PatientDrawerHomeActivity.class : SelectCrActivity.class);
        // CLEAR_TASK with NEW_TASK drops this login screen and everything under it, so Back cannot
        // return to the login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The OTP answer could not be read: the OTP can be typed again.
     */
    public final void onLoginFailed() {
        progressView.setVisibility(View.GONE);
        // Only the login button is re-enabled; the OTP field keeps its text for another try.
        loginButton.setEnabled(true);
        Toast.makeText(this, "Login failed. Please try again.", Toast.LENGTH_SHORT).show();
    }

    /**
     * The OTP request could not be built or sent.
     */
    public final void onRequestFailed() {
        progressView.setVisibility(View.GONE);
        // submitButton is the login button, so both failure paths enable the same view.
        submitButton.setEnabled(true);
        Toast.makeText(this, "Unable to send the request. Please try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks before leaving; FinishActivityClickListener 1 is Yes and 0 is No.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this)
                    .setMessage("Do you want to exit application?")
                    .setPositiveButton("Yes", new FinishActivityClickListener(this, 1))
                    .setNegativeButton("No", new FinishActivityClickListener(this, 0)).show();
            // Returning true consumes the key, so the default back handling does not close the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
