/*
 * WebChromeClient whose mode, fixed at construction, picks the behaviour. In DEFAULT_MODE it
 * answers web page audio-capture requests by checking or requesting RECORD_AUDIO on a
 * DoctorDeskActivity. In every other mode it defers to the platform defaults.
 */
package com.lanrano.aiimsgeneric.DoctorLogin;

import android.os.Message;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;


public final class DoctorWebChromeClient extends WebChromeClient {
    public static final int DEFAULT_MODE = 0;
    public final int mode;
    public final AppCompatActivity host;
    /**
     * In DEFAULT_MODE the host must be a DoctorDeskActivity, because onPermissionRequest casts it;
     * any other activity would throw ClassCastException there.
     */
    public DoctorWebChromeClient(AppCompatActivity object, int n){
        this.mode = n;
        this.host = object;
    }
    @Override
    public boolean onCreateWindow(final WebView webview, final boolean isDialog, final boolean useGesture, final Message resultMsg){
        switch(mode){
        default:
            return super.onCreateWindow(webview, isDialog, useGesture, resultMsg);
        }
    }
    @Override
    public void onPermissionRequest(final PermissionRequest request){
        switch(mode){
            case DEFAULT_MODE:
            DoctorDeskActivity activity = (DoctorDeskActivity)host;
            // The request is kept on the activity in pendingPermissionRequest, and the grant below
            // reads it back from there.
            activity.pendingPermissionRequest = request;
            String[] resources = request.getResources();
            int length = resources.length;
            int i = 0;
            while (i < length) {
                String symbol = resources[i];
                symbol.getClass();
                if (symbol.equals("android.webkit.resource.AUDIO_CAPTURE")) {
                    request.getOrigin().toString();
                    // A result of 0 (PERMISSION_GRANTED) means RECORD_AUDIO is held, and then
                    // every resource in the request is granted, not just audio. If the permission
                    // is not held and no rationale is due, it is requested with code 101. If a
                    // rationale is due, nothing happens and the request stays pending.
                    if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.RECORD_AUDIO") != 0) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.RECORD_AUDIO")) {
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, 101);
                        }
                    }
                    else {
                        PermissionRequest permissionRequest2 = activity.pendingPermissionRequest;
                        permissionRequest2.grant(permissionRequest2.getResources());
                    }
                }
                i++;
            }
            return;
        default:
        super.onPermissionRequest(request);
        return;
        }
    }
}
