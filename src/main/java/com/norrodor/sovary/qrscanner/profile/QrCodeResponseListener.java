package com.norrodor.sovary.qrscanner.profile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Shows the profile's QR code. The answer is the PNG as Base64, either plain or in the JSON field
 * "qrCode".
 */
public final class QrCodeResponseListener implements Response.Listener<String> {
    public final ProfileActivity activity;

    public QrCodeResponseListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ProfileActivity parent = activity;
        parent.loaderQrView.setVisibility(View.GONE);
        String base64 = response;
        try {
            base64 = new JSONObject(response).optString("qrCode", response);
        } catch (Exception ignored) {
            // not JSON: the body is the image itself
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                parent.qrCodeView.setImageBitmap(bitmap);
                return;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        Toast.makeText(parent, "Unable to get Qr Code. Please reload", Toast.LENGTH_SHORT).show();
    }
}
