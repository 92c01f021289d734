/*
 * Runs the launch screen. It reads the installed version code and asks the Play in-app update
 * service for update information, once from onCreate and again on every onResume. Devices that
 * pass a chain of Build checks stop there. Devices matching an emulator marker go on to fetch
 * Remote Config, whose completion listener receives this activity. checkVersionAndProceed compares
 * a live version string with the installed versionName, then either shows a blocking update dialog
 * or opens the login screen and finishes.
 */
package com.lanrano.aiimsgeneric;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.internal.p;
import androidx.core.app.NotificationManagerCompat;

import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.lanrano.aiimsgeneric.Notification.ObfuscatedHolder;
import com.lanrano.aiimsgeneric.PatientLogin.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.RxView.adapter.AdapterClickListener;
import com.lanrano.aiimsjammu.R;

import java.util.Objects;


import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsgeneric.util.EncryptionUrls;

public class SplashScreen extends AppCompatActivity {
    /**
     * Starts at 29, and onCreate overwrites it with the installed versionCode. onActivityResult
     * treats a request code equal to the current value as the update flow's result. Because it is
     * static, every instance of this screen shares it.
     */
    public static int versionCode = 29;

    public com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    /**
     * Created once per activity instance. It is registered with the update manager only after the
     * update flow returns RESULT_OK.
     */
    public final PlayUpdateListener updateListener = new PlayUpdateListener(this);


    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with another request code are acted on only when cancelled, which requests
        // update info again. Results with this code but not RESULT_OK are ignored.
        if (requestCode == versionCode) {
            if (resultCode == RESULT_OK) {
                // Register the install-state listener with the update manager
                com.google.android.play.core.appupdate.AppUpdateManager manager = appUpdateManager;
                PlayUpdateListener listener = updateListener;
                manager.registerListener(listener);
            }
        } else {
            if (resultCode == RESULT_CANCELED) {
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new SplashSuccessListener(this,1));

            }
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        if (getIntent().getExtras() != null) {
            final Context        appContext = getApplicationContext();
            NotificationManagerCompat.from(appContext).cancel(null, 1);
        }
        ImageView img_background = findViewById(R.id.img_background);
        try {
            // A NameNotFoundException for the app's own package is rethrown unchecked and ends
            // onCreate.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }

        appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new SplashSuccessListener(this,0)).addOnFailureListener(new EStampingErrorListener(0));

        // Every nested test must pass for the early return below. For example, BRAND "generic"
        // with DEVICE "phone" passes this first gate, because both must start with "generic" to
        // fail it. Any marker found falls through to fetchRemoteConfig.
        if (!Build.BRAND.startsWith("generic") || !Build.DEVICE.startsWith("generic")) {
            String fingerprint = Build.FINGERPRINT;
            if (!fingerprint.startsWith("generic") && !fingerprint.startsWith("unknown")) {
                String harware = Build.HARDWARE;
                if (!harware.contains("goldfish") && !harware.contains("ranchu")) {
                    String model = Build.MODEL;
                    if (!model.contains("google_sdk") && !model.contains("Emulator") && !model.contains("Android SDK built for x86") && !Build.MANUFACTURER.contains("Genymotion")) {
                        String product = Build.PRODUCT;
                        if (!product.contains("sdk_google") && !product.contains("google_sdk") && !product.contains("sdk") && !product.contains("sdk_x86") && !product.contains("vbox86p") && !product.contains("emulator") && !product.contains("simulator")) {
                            // Devices that look real request update info here and return, so
                            // onCreate does not call fetchRemoteConfig for them.
                            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new SplashSuccessListener(this,1));
                            return;
                        }

                    }
                }
            }
        }


        fetchRemoteConfig();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A fresh manager replaces the one from onCreate on every resume. A listener registered
        // later in onActivityResult goes to this newer instance.
        appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new SplashSuccessListener(this,2)).addOnFailureListener(new EStampingErrorListener(1));

    }
    public final void fetchRemoteConfig() {

        com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig =
                com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();

        // Apply config settings with a minimum fetch interval of 1
        firebaseRemoteConfig.setConfigSettingsAsync(new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(1).build());

        // Load default values from R.xml.remote_config_defaults
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Fetch and activate
        // The result is delivered on this activity through the complete listener. Because it is
        // tied to the activity, it is not delivered after the activity stops.
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new p(25, this, firebaseRemoteConfig));
    }
    public final void checkVersionAndProceed(String liveVersion) {
        String apiUrl82 = EncryptionUrls.GET_KEY_URL;



        String storedKey = getSharedPreferences("SecurePrefs", MODE_PRIVATE).getString("EncryptedAESKey", null);

        // The second key is read only when the first exists, and it is read from the application
        // context's SecurePrefs2 file through App.instance. A missing value in either file starts
        // a token request.
        String storedKey1 = storedKey == null ? null : App.instance
                .getApplicationContext()
                .getSharedPreferences("SecurePrefs2", Context.MODE_PRIVATE)
                .getString("EncryptedAESKey2", null);

        if(storedKey==null || storedKey1==null) {
            AuthService authService=new AuthService(SplashScreen.this);
            // The token request is not awaited, so the version check below runs at once whether or
            // not a key arrives.
            authService.getToken(new ObfuscatedHolder(this,15));
        }

        PackageInfo pInfo;

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        String currentVersion = pInfo.versionName;

        // Versions compare as decimal numbers, and an unparseable string stays 0. For example,
        // live "3.1" against installed "3.0" shows the dialog, while "2.10" reads as 2.1 and ranks
        // below "2.9".
        double liveVersionValue = 0;
        try {
            liveVersionValue = Double.parseDouble(liveVersion);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        double currentVersionValue = 0;
        try {
            currentVersionValue = Double.parseDouble(currentVersion);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (liveVersionValue > currentVersionValue) {
            String updateMessage = "A new update of " + getResources().getString(R.string.app_name) + " is available.Please update to continue using application.";

            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back presses and outside taps cannot close it; only code such as
            // the button listeners can.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.app_update_dialog);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Objects.requireNonNull(dialog.getWindow());
            // Starts from the window's current attributes, so applying them below changes only
            // width, height and gravity.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setAttributes(layoutParams);

            TextView updateButton = dialog.findViewById(R.id.tv_update);
            TextView laterButton = dialog.findViewById(R.id.tv_exit);
            TextView messageTextView = dialog.findViewById(R.id.tv_message);

            messageTextView.setText(updateMessage);
            laterButton.setOnClickListener(new AdapterClickListener(this, 1, dialog, 1));
            updateButton.setOnClickListener(new ClickRouter(8,this, dialog));

            dialog.show();
        } else {



            // Finishing here takes the splash screen off the back stack, so pressing back from
            // login does not return to it.
            startActivity(new Intent(this, LoginMainScreenActivity.class));
            finish();
        }
    }


}
