/*
 * Holds one target object and an int type, and serves as a token, task-completion and result
 * callback whose action depends on that type. onSuccess casts the target by type and runs the
 * matching request: a tariff billing GET (12), reloading lab reports (13), OTP verification (14),
 * or otherwise key generation plus a key fetch for the splash screen. onError hides the matching
 * progress view. onComplete handles type 16 for the dashboard. getInstance lazily builds a shared
 * holder of type 0 whose target is a Volley RequestQueue, which AudioUploader uses. Each type must
 * be paired with the right target class, or the casts throw ClassCastException.
 */
package com.lanrano.aiimsgeneric.Notification;


import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;


import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.Billings.billing.BillingErrorListener;
import com.lanrano.aiimsgeneric.Billings.billing.TariffBilling;
import com.lanrano.aiimsgeneric.LabReports.Patient.PatientLabReports;
import com.lanrano.aiimsgeneric.PatientLogin.AuthJsonRequest;
import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgeneric.EStampingErrorListener;
import com.lanrano.aiimsgeneric.eStamping.EStampingResponseListener;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.AuthorizedStringRequest;
import com.lanrano.aiimsgeneric.util.EncryptionUrls;
import com.lanrano.aiimsgeneric.util.RetryPolicies;
import com.lanrano.aiimsgeneric.util.TokenCallback;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.example.imeddeskchatbot.ResultCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.security.KeyPairGenerator;
import java.util.ArrayList;

import kotlinx.coroutines.e0;

import org.json.JSONObject;

public final class ObfuscatedHolder implements TokenCallback, OnCompleteListener, ResultCallback {
    public static ObfuscatedHolder instance;
    public int type;
    public final Object target;

    /**
     * @param target the wrapped object.
     * @param type the type.
     */
    public ObfuscatedHolder(Object target, int type) {
        // The caller must pass a target of the class that the callbacks cast to for this type.
        this.type = type;
        this.target = target;
    }

    /**
     * @return ObfuscatedHolder
     */
    public static synchronized ObfuscatedHolder getInstance() {
        // getInstance is synchronized, so concurrent first calls still create only one holder.
        // That holder uses the one-argument constructor with type 0.
        if (instance == null) {
            instance = new ObfuscatedHolder(0);
        }
        return instance;
    }

    /**
     * @param token the token.
     */
    @Override
    public void onSuccess(String token) {
        switch (this.type) {
            case 12:
                TariffBilling tariffBilling = (TariffBilling) this.target;
                String requestNo = tariffBilling.requestNo;
                String hospCode = tariffBilling.hospCode;
                String paymentDetails = tariffBilling.paymentDetails;
                String totalAmountWEB = tariffBilling.totalAmount;
                // Method 0 is GET. With requestNo "R1" and hospCode "H2", the URL is
                // TARIFF_BILLING_URL + "R1&hospcode=H2".
                StringRequest stringRequest = new StringRequest(0, AppConstants.TARIFF_BILLING_URL + requestNo + "&hospcode=" + hospCode, new androidx.camera.core.processing.d(tariffBilling, totalAmountWEB, paymentDetails, 7), new BillingErrorListener(tariffBilling, 3));
                // The timeout is 500000 ms with one retry; a backoff multiplier of 1.0 doubles the
                // timeout to 1000000 ms for the retry.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
                VolleySingleton.getInstance(tariffBilling).addToRequestQueue(stringRequest);
                return;
            case 13:
                ((PatientLabReports) this.target).loadReports();
                return;
            case 14:
                LoginMainScreenActivity loginMainScreenActivity = (LoginMainScreenActivity) this.target;
                // The submit button is disabled and the progress view shown (0 is View.VISIBLE)
                // before the request goes out. onError hides the progress view again with 8
                // (View.GONE).
                loginMainScreenActivity.submitButton.setEnabled(false);
                LoginMainScreenActivity loginMainScreenActivity2 = (LoginMainScreenActivity) this.target;
                String mobileNo = loginMainScreenActivity2.mobileNumber;
                String otp = loginMainScreenActivity2.otpInput.getText().toString();
                loginMainScreenActivity2.progressView.setVisibility(0);
                ArrayList data = new ArrayList();
                try {
                    JSONObject body = new JSONObject();
                    body.put("mobileNo", mobileNo);
                    // umid is always sent as an empty string, and only the mobile number and the
                    // typed OTP vary.
                    body.put("umid", "");
                    body.put("otp", otp);
                    String strValue = body.toString();
                    String enCryptBodyData = e0.r(loginMainScreenActivity2.getApplicationContext(), strValue);
                    // The body passed is the output of e0.r, not the plain JSON, and the token
                    // from this callback is passed to AuthJsonRequest.
                    Request<String> request = new AuthJsonRequest(AppConstants.VERIFY_OTP_URL, new androidx.camera.core.processing.d(loginMainScreenActivity2, mobileNo, data, 12), new androidx.camera.camera2.internal.g(loginMainScreenActivity2, 29), enCryptBodyData, token);
                    request.setRetryPolicy(RetryPolicies.DEFAULT);
                    VolleySingleton.getInstance(loginMainScreenActivity2).addToRequestQueue(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while building or queuing the request is reported through
                    // onRequestFailed instead of being thrown to the token caller.
                    loginMainScreenActivity2.onRequestFailed();
                }
                ((LoginMainScreenActivity) this.target).otpInput.setText("");
                return;
            default:
                try {
                    // Any exception from key generation is swallowed. The key request below is
                    // still sent, whether or not a key pair exists.
                    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    // The key pair is stored in AndroidKeyStore under the alias "MyRSAKey" with a
                    // 2048-bit size, ECB block mode and PKCS1 padding.
                    keyPairGenerator.initialize(new KeyGenParameterSpec.Builder("MyRSAKey", 3).setKeySize(2048).setBlockModes("ECB").setEncryptionPaddings("PKCS1Padding").build());
                    keyPairGenerator.generateKeyPair();
                } catch (Exception e) {
                    // key generation failures are ignored
                }
                SplashScreen splashScreen = (SplashScreen) this.target;
                Context context = splashScreen.getApplicationContext();
                String url = EncryptionUrls.GET_KEY_URL;
                // A new RequestQueue is created for this call instead of using VolleySingleton or
                // the shared queue.
                RequestQueue requestQueue = Volley.newRequestQueue(context);
                requestQueue.add(new AuthorizedStringRequest(EncryptionUrls.GET_KEY_URL, token, new EStampingResponseListener(context, 1), new EStampingErrorListener(3)));
                return;
        }
    }


    @Override
    public final void onError(String message) {
        // Only the progress view is hidden here, and the message is not used. For any other type,
        // including the shared type-0 holder, nothing happens.
        switch (this.type) {
            case 12:
                ((TariffBilling) this.target).progressView.setVisibility(8);
                break;
            case 13:
                ((PatientLabReports) this.target).progressView.setVisibility(8);
                return;
            case 14:
                ((LoginMainScreenActivity) this.target).progressView.setVisibility(8);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) {
    }


    @Override
    public final void onComplete(Task task) {
        switch (this.type) {
            case 16:
                // Only type 16 acts here; for any other type the completed task is ignored. On
                // failure the exception is read but not reported.
                if (task.isSuccessful()) {
                    String result = (String) task.getResult();
                    DashboardActivity dashboardActivity = (DashboardActivity) this.target;
                    int i = DashboardActivity.NO_REQUEST_CODE;
                    // The progress indicator is shown before fetchToken. The task's String result
                    // and the activity are handed to DeskFcmTokenListener together.
                    dashboardActivity.setProgressVisible(true);
                    ((DashboardActivity) this.target).networkHelper.fetchToken(new DeskFcmTokenListener(dashboardActivity, result));
                    return;
                }
                task.getException();
                return;
        }
    }

    /**
     * The target becomes a new Volley RequestQueue built from the application context, so callers
     * of getInstance can cast target to RequestQueue.
     */
    public ObfuscatedHolder(int type) {
        this.type = type;
        // The shared Volley queue; App.instance must be set.
        this.target = Volley.newRequestQueue(App.instance.getApplicationContext());
    }


}
