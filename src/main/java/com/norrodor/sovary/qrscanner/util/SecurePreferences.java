package com.norrodor.sovary.qrscanner.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.google.gson.Gson;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsgeneric.util.TokenCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The patient app's session store (kind 10): the logged-in user, the CR numbers of the mobile
 * number, the selected patient, tokens and the doctor's details, kept in the app's private
 * SharedPreferences. Kind 12 is the chatbot's token store, kept in its own file.
 * getInstance(context) is the ABHA screens' request queue.
 * <p>
 * Kind 7 is the ABHA card's PDF load callback, kind 9 opens the SBI payment gateway through the
 * screen's result launcher, kind 11 sends the doctor's FCM token to the server.
 */
public class SecurePreferences implements OnLoadCompleteListener, Runnable {

    public static final String SESSION_PREFS = "PatientSession";
    public static final String CHATBOT_PREFS = "ChatbotSession";

    private static SecurePreferences instance;

    public final int kind;
    public final Context context;
    /** The SharedPreferences of this store; callers cast it. */
    public final Object preferences;
    /** The same SharedPreferences, under the name some callers use. */
    public final Object prefs;
    /** Kind 7: the PDFView; kind 9: the screen's result launcher; kind 11: the FCM token. */
    public final Object target;
    private RequestQueue requestQueue;

    public SecurePreferences(Context context, int kind) {
        this(context, null, kind);
    }

    public SecurePreferences(Context context, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(kind == 12 ? CHATBOT_PREFS : SESSION_PREFS, Context.MODE_PRIVATE);
        this.prefs = this.preferences;
    }

    public SecurePreferences(int kind, Context activity, ActivityResultLauncher launcher) {
        this(activity, launcher, kind);
    }

    /**
     * Kind 7: the viewer is shown once the document has loaded.
     */
    @Override
    public void loadComplete(int pageCount) {
        ((PDFView) target).setVisibility(View.VISIBLE);
    }

    /**
     * Kind 9: opens the SBI gateway screen (PaymentGateways.sbigateway.GatewayWebViewActivity,
     * named by DelegatingWebViewClient) with the extras it reads; its result comes back to the
     * launcher's callback.
     */
    public void startGatewayActivity(String firstName, String lastName, String address, String email, String mobileNo, String amount, String transactionId, String billReqNo, String serviceType) {
        Intent intent = new Intent().setClassName(context, "com.lanrano.aiimsgeneric.PaymentGateways.sbigateway.GatewayWebViewActivity");
        intent.putExtra("fname", firstName);
        intent.putExtra("lname", lastName);
        intent.putExtra("address", address);
        intent.putExtra("emailId", email);
        intent.putExtra("mobileNo", mobileNo);
        intent.putExtra("amount", amount);
        intent.putExtra("transactionId", transactionId);
        intent.putExtra("billReqNo", billReqNo);
        intent.putExtra("merchant_param4", serviceType);
        ((ActivityResultLauncher) target).launch(intent);
    }

    /**
     * Kind 11: sends the doctor's FCM token with the desk user's details, as
     * DoctorDrawerHomeActivity.sendFcmTokenToServer does; once the server accepts it the token is
     * kept as "fcmTokenDoctor" so an unchanged token is not sent again. Errors are dropped.
     */
    @Override
    public void run() {
        String token = (String) target;
        JSONObject body = new JSONObject();
        try {
            body.put("userid", get("userId"));
            body.put("username", getUsername());
            body.put("userdisplayname", get("userdisplayname"));
            body.put("seatid", get("seatid"));
            body.put("mobileno", get("mobileno"));
            body.put("fcmtoken", token);
            body.put("unitcode", "");
        } catch (JSONException e) {
            return;
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConstants.fcmTokenUrl, body,
                response -> put("fcmTokenDoctor", token),
                error -> error.getMessage());
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * The request queue of the ABHA screens, one for the process.
     */
    public static synchronized SecurePreferences getInstance(Context context) {
        if (instance == null) {
            instance = new SecurePreferences(context, 10);
            instance.requestQueue = Volley.newRequestQueue(instance.context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    private SharedPreferences sp() {
        return (SharedPreferences) preferences;
    }

    private String get(String key) {
        return sp().getString(key, "");
    }

    private void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void saveString(String key, String value) {
        put(key, value);
    }

    public void putValue(String key, String value) {
        put(key, value);
    }

    /**
     * A value stored with saveString.
     */
    public String decrypt(String key) {
        return get(key);
    }

    /**
     * Passes the bearer token to the callback, fetching a new one when the stored one has expired.
     */
    public void execute(TokenCallback callback) {
        new AuthService(context).getToken(callback);
    }

    // Tokens.
    public String getToken() {
        return get(kind == 12 ? "AccessToken" : "auth_token");
    }

    public String getAuthToken() {
        return getToken();
    }

    public String getAccessToken() {
        return getToken();
    }

    public String getFcmToken() {
        return get("fcmToken");
    }

    public String getDeviceToken() {
        return getFcmToken();
    }

    // The logged-in user.
    public void setLoginType(String loginType) {
        put("loginType", loginType);
    }

    public String getMobileNo() {
        return get("mobileNo");
    }

    public String getMobileNumber() {
        return getMobileNo();
    }

    public void saveMobileNo(String mobileNo) {
        put("mobileNo", mobileNo);
    }

    public String getUsername() {
        return get("username");
    }

    /** The same as getUsername. */
    public String getUserName() {
        return getUsername();
    }

    public String getUserId() {
        return get("userId");
    }

    public String getSeatId() {
        return get("userseatid");
    }

    public void saveUserSeatId(String seatId) {
        put("userseatid", seatId);
    }

    public String getHospCode() {
        return get("hospCode");
    }

    public String getHospitalCode() {
        return getHospCode();
    }

    public void saveHospCode(String hospCode) {
        put("hospCode", hospCode);
    }

    public String getModuleName() {
        return get("moduleName");
    }

    public void saveModuleName(String moduleName) {
        put("moduleName", moduleName);
    }

    public void saveStrParaCode(String strParaCode) {
        put("strParaCode", strParaCode);
    }

    public void setPendingAction(String action) {
        put("pendingAction", action);
    }

    public void setLastSearchValue(String value) {
        put("lastSearchValue", value);
    }

    // The CR numbers of the mobile number, as the JSON list the server sent.
    public String getCrList() {
        return get("crList");
    }

    public void setCrList(String crList) {
        put("crList", crList);
    }

    // The selected patient.
    public String getCrNo() {
        return get("crNo");
    }

    public String getCrNumber() {
        return getCrNo();
    }

    public void setCrNo(String crNo) {
        put("crNo", crNo);
    }

    public void saveCrNo(String crNo) {
        setCrNo(crNo);
    }

    public String getPatientName() {
        return get("patientName");
    }

    public String getPatName() {
        return getPatientName();
    }

    public void setPatientName(String name) {
        put("patientName", name);
    }

    public void savePatName(String name) {
        setPatientName(name);
    }

    public String getHealthId() {
        return get("healthId");
    }

    public void setHealthId(String healthId) {
        put("healthId", healthId);
    }

    /** The ABHA address linked with the patient's CR number. */
    public void savePhrAddress(String phrAddress) {
        put("phrAddress", phrAddress);
    }

    public String getNdhmHealthId() {
        return get("ndhmHealthId");
    }

    public void saveNdhmHealthId(String healthId) {
        put("ndhmHealthId", healthId);
    }

    public String getAbhaAddress() {
        PatientRecord patient = getPatientDetails();
        return patient == null ? "" : patient.abhaAddress;
    }

    public void setRegCardExpiry(String expiry) {
        put("regCardExpiry", expiry);
    }

    public void saveRegCardExp(String expiry) {
        setRegCardExpiry(expiry);
    }

    /**
     * The selected patient's record, or null when none is selected.
     */
    public PatientRecord getPatientDetails() {
        String json = sp().getString("patientDetails", null);
        return json == null ? null : new Gson().fromJson(json, PatientRecord.class);
    }

    public PatientRecord getPatientRecord() {
        return getPatientDetails();
    }

    public PatientRecord getPatientInfo() {
        return getPatientDetails();
    }

    public PatientRecord getPatient() {
        return getPatientDetails();
    }

    public void savePatientDetails(PatientRecord patient) {
        put("patientDetails", new Gson().toJson(patient));
    }

    public void setPatientRecord(PatientRecord patient) {
        savePatientDetails(patient);
    }

    public void clearPatientRecord() {
        sp().edit().remove("patientDetails").apply();
    }

    /**
     * Logout: forgets everything this store holds.
     */
    public void clearSession(Context context) {
        sp().edit().clear().apply();
    }
}
