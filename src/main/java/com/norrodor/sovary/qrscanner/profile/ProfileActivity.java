/*
 * Keeps the ABHA session in the default SharedPreferences under token, tokenGeneratedTime,
 * tokenExpireIn and refreshToken. onCreate stores a token handed in by the caller. Each onStart
 * checks the token's age, then either loads the profile or first asks for a new token. Replies are
 * handled by separate listener classes that are given this activity and work on its public fields
 * and methods, as QrCodeResponseListener does with loaderQrView and qrCodeView. logoutRemote posts
 * the logout request; logoutLocally clears the same keys and returns to the sign-in hub.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.norrodor.sovary.qrscanner.R;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;
import com.norrodor.sovary.qrscanner.model.AddressDetails;
import com.norrodor.sovary.qrscanner.util.ActivityStack;
import com.norrodor.sovary.qrscanner.util.BackoffRetryPolicy;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * ABHA profile of the signed-in ABHA address: fetches a fresh token when the stored one expired,
 * loads the profile and its QR code, and either shows them or, when the caller asked for linking
 * ("intentForLinking"), links the ABHA address with the patient's CR number. Offers editing, the
 * ABHA card, QR scanning and logout.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Posted a JSON body holding only the refresh token, when the stored token is missing or
     * expired.
     */
    public static final String TOKEN_REFRESH_URL = AppConstants.BASE_URL + "hip/phr/profile/phr/refreshToken";
    public static final String LOGOUT_URL = AppConstants.BASE_URL + "hip/phr/profile/phr/logout";
    /**
     * Request codes that onActivityResult checks; they belong to openGallery and openCamera.
     */
    public static final int REQUEST_GALLERY = 101;
    public static final int REQUEST_CAMERA = 102;

    /**
     * Token of the current session, read again from preferences in onStart and loadProfile. It
     * goes into the X-Token header of the logout request and to the card screen.
     */
    public String token;
    public boolean intentForLinking;
    public AbhaProfile abhaProfile;
    public AddressDetails addressDetails;
    public String stateCode;
    public String profilePhotoBase64;
    public String authFlag;
    public SecurePreferences prefsHelper;
    public View profileProgressLayout;
    public View profileLayout;
    public View loaderView;
    public View loaderQrView;
    public View reloadButton;
    public ImageView qrCodeView;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.registerActivity(this);
        setContentView(R.layout.activity_profile);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        prefsHelper = new SecurePreferences(this, 10);
        profileProgressLayout = findViewById(R.id.profileprogressbar);
        profileLayout = findViewById(R.id.profile);
        loaderView = findViewById(R.id.loaderContainer);
        loaderQrView = findViewById(R.id.loaderQRContainer);
        reloadButton = findViewById(R.id.reload_Profile);
        qrCodeView = findViewById(R.id.profileQrCode);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // Defaults to false when the caller sets no extra.
        intentForLinking = getIntent().getBooleanExtra("intentForLinking", false);
        authFlag = getIntent().getStringExtra("authMethod");
        String passedToken = getIntent().getStringExtra("token");
        // The token is stored only when the caller passes one. The generation time is in
        // milliseconds, and the lifetime in seconds defaults to 1800, or thirty minutes.
        if (passedToken != null) {
            PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit()
                    .putString("token", passedToken)
                    .putLong("tokenGeneratedTime", System.currentTimeMillis())
                    .putLong("tokenExpireIn", getIntent().getLongExtra("expiresIn", 1800))
                    .apply();
        }

        reloadButton.setOnClickListener(this);
        findViewById(R.id.edit_abha_profile).setOnClickListener(this);
        findViewById(R.id.abha_address_card).setOnClickListener(this);
        findViewById(R.id.link_abha_number).setOnClickListener(this);
        findViewById(R.id.abha_logout).setOnClickListener(this);
        // Scanning uses its own listener rather than this activity's onClick.
        findViewById(R.id.btn_scan).setOnClickListener(new ScanOptionClickListener(this));
    }

    /** Loads the profile again each time the screen comes to the front (the dialogs call it too). */
    @Override
    public void onStart() {
        super.onStart();
        // The progress view is shown and the profile hidden until a reply arrives.
        profileProgressLayout.setVisibility(View.VISIBLE);
        profileLayout.setVisibility(View.GONE);
        reloadButton.setVisibility(View.GONE);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        token = prefs.getString("token", null);
        long generated = prefs.getLong("tokenGeneratedTime", 0);
        long expiresIn = prefs.getLong("tokenExpireIn", 0);
        // Example: a token generated at 1,000,000 ms with a lifetime of 1800 s is used until
        // 2,800,000 ms. With nothing stored, both values are 0 and the token is null, so the
        // refresh branch runs.
        if (token != null && System.currentTimeMillis() < generated + expiresIn * 1000) {
            loadProfile();
        } else {
            // Without a stored refresh token, an empty string is sent.
            refreshToken(prefs.getString("refreshToken", ""));
        }
    }

    public final void refreshToken(String refreshToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("refreshToken", refreshToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // One listener object serves both the success and the error callback.
        ProfileTokenListener listener = new ProfileTokenListener(this);
        JsonHeaderRequest request = new JsonHeaderRequest(Request.Method.POST, TOKEN_REFRESH_URL, body, listener, listener);
        request.setRetryPolicy(new BackoffRetryPolicy(0));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    public final void loadProfile() {
        // Reading the preference again picks up a token stored after onStart; if none is stored,
        // the current field is kept.
        token = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("token", token);
        loaderView.setVisibility(View.VISIBLE);
        // The request gets this activity so it can read the token when it is sent.
        ProfileRequest request = new ProfileRequest(this, new ProfileResponseListener(this), new ProfileErrorListener(this));
        request.setRetryPolicy(new BackoffRetryPolicy(0));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /** After a failure: hides the progress and offers the reload button. */
    public final void refreshUi() {
        profileProgressLayout.setVisibility(View.GONE);
        profileLayout.setVisibility(View.GONE);
        reloadButton.setVisibility(View.VISIBLE);
    }

    /**
     * Both abhaProfile and addressDetails must already be set. The address is shown as "address,
     * district, state pincode" and the birth date as day-month-year. Only loaderView is hidden
     * here; the other views are left as they are.
     */
    public static void fillProfile(ProfileActivity activity) {
        AbhaProfile profile = activity.abhaProfile;
        AddressDetails address = activity.addressDetails;
        ((TextView) activity.findViewById(R.id.fullName)).setText(profile.getFullName());
        ((TextView) activity.findViewById(R.id.abhaAddress)).setText(profile.phrAddress);
        ((TextView) activity.findViewById(R.id.abhaNoView)).setText(profile.healthIdNumber);
        ((TextView) activity.findViewById(R.id.GenderView)).setText(profile.gender);
        ((TextView) activity.findViewById(R.id.dobView)).setText(profile.dayOfBirth + "-" + profile.monthOfBirth + "-" + profile.yearOfBirth);
        ((TextView) activity.findViewById(R.id.addressView)).setText(address.address + ", " + address.district + ", " + address.state + " " + address.pincode);
        activity.loaderView.setVisibility(View.GONE);
    }

    public static void showProfilePhoto(ProfileActivity activity, String base64) {
        // An absent photo, sent as null, empty or the text "Not Available", leaves the default
        // image in place.
        if (base64 == null || base64.isEmpty() || base64.equals("Not Available")) {
            return;
        }
        try {
            // Invalid Base64 throws IllegalArgumentException, which is caught. Bytes that are not
            // an image give a null bitmap, and the current image stays.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                ((ImageView) activity.findViewById(R.id.image_profile)).setImageBitmap(bitmap);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Links the ABHA address with the CR number through the hospital's confirm-linking URL (the
     * "abdmlinkConfirm" extra). With showResult the outcome is shown in a dialog.
     */
    public final void linkAbhaWithCrNo(String name, String phrAddress, String healthIdNumber, String dob,
                                       String address, String state, String district, String gender,
                                       String crno, String authMode, boolean showResult) {
        // The caller's confirm-linking URL takes precedence; AppConstants.ABDM_LINK_CONFIRM is
        // used only when the extra is missing.
        String confirmUrl = getIntent().getStringExtra("abdmlinkConfirm");
        if (confirmUrl == null) {
            confirmUrl = AppConstants.ABDM_LINK_CONFIRM;
        }
        profileProgressLayout.setVisibility(View.VISIBLE);
        // The ABHA address is appended straight after confirmUrl, so that URL must end with the
        // parameter name for it. The other values are joined unencoded, and actionflag=1 and
        // isTrue=true are fixed.
        String url = confirmUrl + phrAddress + "&healthNumber=" + healthIdNumber
                + "&mobileNo=" + getIntent().getStringExtra("mobileno") + "&name=" + name
                + "&yob=" + dob + "&gender=" + gender + "&address=" + address + "&state=" + state
                + "&district=" + district + "&crno=" + crno + "&actionflag=1&authMode=" + authMode
                + "&isTrue=true&hospcode=" + getIntent().getStringExtra("abdmlinkHosCode");
        // The handler is both the response and the error listener, and it gets showResult to
        // decide whether to show the outcome.
        AbhaLinkResponseHandler handler = new AbhaLinkResponseHandler(this, showResult);
        StringRequest request = new StringRequest(Request.Method.GET, url, handler, handler);
        request.setRetryPolicy(new BackoffRetryPolicy(0));
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    public final void showLinkFailure() {
        // Posting to the UI thread lets this be called from any thread.
        runOnUiThread(new LinkResultDialogRunnable(this,
                "Unable to link ABHA with Your CR Number. Please try again later.", 1));
    }

    public final void logoutRemote() {
        progressDialog.show();
        // The header is built when Volley sends the request, so it carries the token field's value
        // at that moment.
        StringRequest request = new StringRequest(Request.Method.POST, LOGOUT_URL,
                new RefreshResponseListener(this), new RefreshErrorListener(this)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("X-Token", token);
                return headers;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    /** Forgets the ABHA session and returns to the ABHA sign-in screen. */
    public final void logoutLocally() {
        // Removing all four keys means a later onStart finds no token and tries a refresh.
        PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit()
                .remove("token").remove("tokenGeneratedTime").remove("tokenExpireIn").remove("refreshToken")
                .apply();
        Intent intent = new Intent(this, LoginWithABHAAddress.class);
        // CLEAR_TOP removes the activities above an existing sign-in hub in the task rather than
        // stacking a new hub on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    public final void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for these two codes are handled; other results just go to super.
        if ((requestCode == REQUEST_GALLERY || requestCode == REQUEST_CAMERA) && resultCode == RESULT_OK) {
            // No QR decoder is bundled, so a picked or captured image yields no code.
            Toast.makeText(this, "No QR code found in the image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.reload_Profile) {
            // Runs onStart again, which repeats the token check and reloads the profile.
            onStart();
        } else if (id == R.id.edit_abha_profile && abhaProfile != null) {
            // Reached only after abhaProfile is loaded; before that, a tap does nothing. The
            // editor gets the profile, address, state code and photo as extras.
            Intent intent = new Intent(this, EditAbhaProfileActivity.class);
            intent.putExtra("ABHA_PROFILE", abhaProfile);
            intent.putExtra("ADDRESS_DETAILS", addressDetails);
            intent.putExtra("STATE_CODE", stateCode);
            intent.putExtra("PROFILE_PHOTO_BASE64", profilePhotoBase64);
            startActivity(intent);
        } else if (id == R.id.abha_address_card) {
            Intent intent = new Intent(this, AbhaCardActivity.class);
            // The card screen gets the current token under the key "jass", which AbhaCardRequest
            // sends as X-Token.
            intent.putExtra("jass", token);
            startActivity(intent);
        } else if (id == R.id.link_abha_number && abhaProfile != null) {
            // Same link as the automatic one, but with showResult true. The date goes as
            // day-month-year, for example 5-3-1990, and the CR number comes from the caller's
            // "crno" extra.
            linkAbhaWithCrNo(abhaProfile.getFullName(), abhaProfile.phrAddress, abhaProfile.healthIdNumber,
                    abhaProfile.dayOfBirth + "-" + abhaProfile.monthOfBirth + "-" + abhaProfile.yearOfBirth,
                    addressDetails.address, addressDetails.state, addressDetails.district, abhaProfile.gender,
                    getIntent().getStringExtra("crno"), authFlag, true);
        } else if (id == R.id.abha_logout) {
            // The progress dialog stays up until a logout listener handles the reply.
            logoutRemote();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with registerActivity in onCreate, so ActivityStack holds no finished screen.
        ActivityStack.unregisterActivity(this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The up arrow just closes this screen.
        finish();
        return true;
    }
}
