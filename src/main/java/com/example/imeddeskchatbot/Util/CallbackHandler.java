/*
 * Routes callbacks from chat speech input, patient and doctor login, tariff and lab-report
 * screens, the doctor request list and the waste-scan dashboard to the object held in target. The
 * int type selects the branch inside onError and onSuccess, while each other callback assumes a
 * fixed target class and casts to it. So a handler must be built with the target that matches the
 * callbacks later fired on it; otherwise a ClassCastException follows. The same class also serves
 * as a big-endian ByteBuffer reader, a SharedPreferences writer and, through getSharedInstance, a
 * holder for one Volley RequestQueue built from the static appContext.
 */
package com.example.imeddeskchatbot.Util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import app.util.text.Strings;
import com.norrodor.sovary.qrscanner.util.BackoffRetryPolicy;
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity;
import com.lanrano.aiimsgeneric.LabReports.Patient.PatientLabReportsActivity;
import com.lanrano.aiimsgeneric.PatientLogin.CountDownDispatcher;
import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffActivity;
import com.lanrano.aiimsgeneric.TariffEnquiry.TokenErrorListener;
import com.lanrano.aiimsgeneric.TariffEnquiry.TokenRequest;
import com.lanrano.aiimsgeneric.TariffEnquiry.TokenResponseListener;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.TokenCallback;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.example.BioMedicalWaste.BmwDashboardActivity;
import com.example.aiims_rx_creation.activity.AuthenticatedStringRequest;
import com.example.aiims_rx_creation.activity.LoginDrDesk;
import com.example.aiims_rx_creation.activity.LoginResponseHandler;
import com.example.aiims_rx_creation.util.ApiConfig;
import com.example.aiims_rx_creation.util.AppHelper;
import com.example.aiims_rx_creation.util.ResultListener;
import com.example.imeddeskchatbot.ResultCallback;
import com.example.imeddeskchatbot.iMedDeskMainActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only onError and onSuccess switch on type; every other callback ignores it and relies on the
 * class of target alone.
 */
public final class CallbackHandler implements SwipeRefreshLayout.OnRefreshListener, TokenCallback, androidx.activity.result.ActivityResultCallback, ResultListener,
        ResultCallback {
    /**
     * Codes tested in this class are 13, 14, 15 and 18 in onError and 13 and 15 in onSuccess; the
     * Context constructor treats 11 specially, and any other value falls to a default branch.
     */
    public int type;
    /**
     * Holds an activity, ByteBuffer, SharedPreferences or RequestQueue, depending on the
     * constructor used; each method casts it to the one class it needs.
     */
    public Object target;

    /**
     * Assigned only by getSharedInstance.
     */
    public static CallbackHandler sharedInstance;
    /**
     * Static and shared by every instance; each Context constructor call with a code other than 11
     * overwrites it before getRequestQueue reads it.
     */
    public static Context appContext;

    /**
     * Leaves target null, so only the methods that build their own target on first use, such as
     * getRequestQueue, work after this constructor.
     */
    public CallbackHandler(int i) {
        type = i;
    }

    public CallbackHandler(Object o, int i) {
        this.type = i;
        target = o;
    }

    public CallbackHandler(ByteBuffer byteBuffer) {
        target = byteBuffer;
        // Big-endian order makes getInt read the most significant byte first, so the bytes 00 00
        // 01 00 read as 256.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        type = 9;
    }


    @Override
    public void onResponse(JSONObject response) {
        // A missing "recognized_text" key throws JSONException, which puts fixed text in the input
        // instead; both paths hide the progress bar, pass 2 to setRating and refresh the input
        // buttons.
        try {
            String transcribedText = response.getString("recognized_text"); // Transcribed text
            ((iMedDeskMainActivity)target).msgInput.setText(transcribedText.trim());
            ((iMedDeskMainActivity)target).progressBar.setVisibility(View.GONE);
            iMedDeskMainActivity.setRating((iMedDeskMainActivity) target, 2);
            ((iMedDeskMainActivity)target).updateInputButtons();
        } catch (JSONException e) {
            e.printStackTrace();
            ((iMedDeskMainActivity)target).msgInput.setText("Please speak properly"); // Error message
            ((iMedDeskMainActivity)target).progressBar.setVisibility(View.GONE);
            iMedDeskMainActivity.setRating((iMedDeskMainActivity) target, 2);
            ((iMedDeskMainActivity)target).updateInputButtons();
        }
    }


    @Override
    public void onError(String msg) {
        // Any type other than 13, 14, 15 or 18 takes the default branch and treats target as the
        // chat activity.
        switch (type) {
            default:
                ((iMedDeskMainActivity)target).msgInput.setText(msg.trim()); // Error message
                ((iMedDeskMainActivity)target).progressBar.setVisibility(View.GONE);
                iMedDeskMainActivity.setRating((iMedDeskMainActivity) target, 0);
                ((iMedDeskMainActivity)target).updateInputButtons();
                return;

            case 14:
                ((LoginMainScreenActivity) target).progressBar.setVisibility(View.GONE);
                Toast.makeText(((LoginMainScreenActivity) target).getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                return;

            case 15:
                ((TariffActivity)target).progressBar.setVisibility(View.GONE);
                return;

            case 13:
                ((PatientLabReportsActivity)target).progressBar.setVisibility(View.GONE);
                return;

            case 18:
                ((LoginDrDesk) target).hideProgress();
                return;
        }
    }

    @Override
    public void onSuccess(String str) {
        switch (type) {

            // Requests a token with the client key and stored username. DefaultRetryPolicy here
            // means a 50000 ms initial timeout, one retry and a backoff multiplier of 1.0. Both
            // outcomes go to listeners bound to the same tariff activity.
            case 15:
                TariffActivity tariffActivity = (TariffActivity) target;
                String tokenUrl = AppConstants.TOKEN_URL;
                String clientKey = AppConstants.CLIENT_KEY;
                String userName = tariffActivity.userPrefs.getUsername();
                Request<String> tokenRequest = new TokenRequest(tokenUrl,
                        new TokenResponseListener(tariffActivity),
                        new TokenErrorListener(tariffActivity), clientKey, userName);
                tokenRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
                VolleySingleton.getInstance(tariffActivity).addToRequestQueue(tokenRequest);
                return;

            case 13:
                ((PatientLabReportsActivity)target).fetchLabReports();
                return;

            // Treats target as the doctor login screen. Progress is shown and touches are blocked
            // before any check, so each exit path below calls hideProgress.
            default:
                LoginDrDesk loginDrDesk = (LoginDrDesk) target;
                try {
                    loginDrDesk.progressBar.setVisibility(View.VISIBLE);
                    // Block touches while the login request is running
                    loginDrDesk.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The stored username and salt must be non-null for a request to be built.
                    if (loginDrDesk.userPrefs.getUserName() != null
                            && ((SharedPreferences) loginDrDesk.userPrefs.preferences).getString("password", "") != null
                            && loginDrDesk.userPrefs.getSalt() != null) {
                        // The JSON text carries the keys user, pass and salt.
                        JSONObject credentials = new JSONObject();
                        credentials.put("user", loginDrDesk.userPrefs.getUserName());
                        credentials.put("pass", ((SharedPreferences) loginDrDesk.userPrefs.preferences).getString("password", ""));
                        credentials.put("salt", loginDrDesk.userPrefs.getSalt());
                        String encryptedBody;
                        try {
                            String plainBody = credentials.toString();
                            // The JSON text and the application context go to
                            // kotlinx.coroutines.e0.r, and its returned string becomes the request
                            // body. If that call throws, no request is sent.
                            encryptedBody = kotlinx.coroutines.e0.r(loginDrDesk.getApplicationContext(), plainBody);
                        } catch (Exception e) {
                            loginDrDesk.hideProgress();
                            e.printStackTrace();
                            Toast.makeText(loginDrDesk, "Encryption error", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // One handler class receives both outcomes, told apart by code 2 for the
                        // response and code 3 for the error.
                        Request<String> loginRequest = new AuthenticatedStringRequest(loginDrDesk, ApiConfig.LOGIN_URL,
                                new LoginResponseHandler(loginDrDesk, 2),
                                new LoginResponseHandler(loginDrDesk, 3), encryptedBody);
                        loginRequest.setRetryPolicy(new BackoffRetryPolicy(1));
                        // This request goes on AppHelper's queue, not the VolleySingleton queue
                        // used for tariff tokens.
                        AppHelper.getInstance(loginDrDesk).addToRequestQueue(loginRequest);
                    } else {
                        loginDrDesk.hideProgress();
                        Toast.makeText(loginDrDesk, "Missing required fields!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    loginDrDesk.hideProgress();
                    e.printStackTrace();
                    Toast.makeText(loginDrDesk, "Unexpected error occurred", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    /**
     * Switches the login screen into OTP entry. It reveals the OTP field and timer, enables login,
     * hides the send button and leaves resend invisible but still taking layout space. A countdown
     * of 180000 ms, that is three minutes, then starts.
     */
    public void onOtpSent(String str) {
        ((LoginMainScreenActivity) target).progressBar.setVisibility(View.GONE);
        Toast.makeText(((LoginMainScreenActivity) target).getApplicationContext(), "OTP Sent: " + str, Toast.LENGTH_SHORT).show();
        ((LoginMainScreenActivity) target).otpLayout.setVisibility(View.VISIBLE);
        ((LoginMainScreenActivity) target).loginButton.setEnabled(true);
        ((LoginMainScreenActivity) target).timerText.setVisibility(View.VISIBLE);
        ((LoginMainScreenActivity) target).sendOtpButton.setVisibility(View.GONE);
        ((LoginMainScreenActivity) target).resendOtpButton.setVisibility(View.INVISIBLE);
        ((LoginMainScreenActivity) target).loginButton.setText("Login");
        new CountDownDispatcher((LoginMainScreenActivity) target, 180000L, 0).start();
    }


















    /**
     * getInt reads four bytes as a signed int and moves the position by 4. Masking with
     * 0xFFFFFFFFL widens it to its unsigned value, so FF FF FF FF gives 4294967295 instead of -1.
     * Fewer than four remaining bytes throw BufferUnderflowException.
     */
    public long readUnsignedInt() {
        return ((ByteBuffer) target).getInt() & 0xFFFFFFFFL;
    }

    /**
     * Moves the position without reading. A result past the limit or below zero makes position
     * throw IllegalArgumentException, and a negative value moves back.
     */
    public void skipBytes(int to) {
        Object temp = target;
        ((ByteBuffer) temp).position(((ByteBuffer) temp).position() + to);
    }




    @Override
    public void onActivityResult(Object scanResult) {
        String scanedResult = "";
        // -1 equals Activity.RESULT_OK; a cancelled scan leaves the field untouched.
        if (((androidx.activity.result.ActivityResult) scanResult).getResultCode() == -1) {
            Intent operationResult = ((androidx.activity.result.ActivityResult) scanResult).getData();
            if (operationResult != null && operationResult.getStringExtra("scanResult") != null) {
                scanedResult = operationResult.getStringExtra("scanResult").trim();
            }
            final String bt = scanedResult;

            // Only a non-empty trimmed result of at most 14 characters fills the input, so a
            // 15-character code is dropped.
            if (!bt.equalsIgnoreCase("") && bt.length() <= 14) {
                ((EditText) ((BmwDashboardActivity)target).dialogViews.scanCodeInput).setText(bt);
            }
        }
    }



    /**
     * Code 11 makes target the private "userinfo" preferences used by saveLinkedAbhaId. Any other
     * code stores the application context statically and builds a request queue, since target is
     * still null when getRequestQueue runs.
     */
    public CallbackHandler(Context context, int i) {
        type = i;
        switch (i) {
            case 11:
                target = context.getSharedPreferences("userinfo", 0);
                return;

            default:
                appContext = context.getApplicationContext();
                target = getRequestQueue();
                return;
        }
    }


    /**
     * The one request-queue holder of the chatbot, made on first use from the application context.
     */
    public static synchronized CallbackHandler getSharedInstance(Context context) {
        // Being synchronized, concurrent first calls create one instance. Only the first caller's
        // context is used; later contexts are ignored.
        if (sharedInstance == null) {
            sharedInstance = new CallbackHandler(context, 0);
        }
        return sharedInstance;
    }

    /*Intialize Queue*/
    public RequestQueue getRequestQueue() {
        // A null target passes the cast and triggers creation, so each handler builds its queue
        // once; a non-queue target throws ClassCastException.
        if (((RequestQueue)target) == null) {
            target = Volley.newRequestQueue(appContext);
        }
        return ((RequestQueue)target);
    }


    /**
     * Marks the list as refreshing, refetches the requests and selects the first tab.
     */
    @Override
    public void onRefresh() {
        ((DoctorRequestListActivity) target).swipeRefreshLayout.setRefreshing(true);
        ((DoctorRequestListActivity) target).fetchRequests();
        ((DoctorRequestListActivity) target).tabLayout.getTabAt(0).select();
    }

    /**
     * Requires target to be SharedPreferences, which only the Context constructor with code 11
     * sets.
     */
    public void saveLinkedAbhaId(String healthId){
        Strings.putStringPref((SharedPreferences)target, "ndhmHealthId", healthId);
    }


}
