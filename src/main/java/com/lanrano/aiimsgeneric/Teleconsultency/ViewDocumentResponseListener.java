/*
 * Turns all three page buttons back on first, so they are usable again whatever the outcome, then
 * hides the progress view if one exists. It then decodes the answer into the ImageView chosen when
 * the request was made, showing a message when no image can be decoded.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * One uploaded document page (Base64 image, bare or as "ImageData" of a JSON answer) shown in the
 * page's ImageView; the page buttons are turned back on.
 */
public final class ViewDocumentResponseListener implements Response.Listener<String> {
    public final ViewDocumentActivity activity;
    public final ImageView image;

    public ViewDocumentResponseListener(ViewDocumentActivity activity, ImageView image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onResponse(String response) {
        this.activity.page1Button.setEnabled(true);
        this.activity.page2Button.setEnabled(true);
        this.activity.page3Button.setEnabled(true);
        if (this.activity.progressLayout != null) {
            this.activity.progressLayout.setVisibility(View.GONE);
        }
        // A null response becomes an empty string. That decodes to zero bytes, then to a null
        // bitmap, and so to the not-uploaded message.
        String data = response == null ? "" : response.trim();
        try {
            if (data.startsWith("{")) {
                // optString gives an empty string when ImageData is missing, which ends in the
                // same message. Malformed JSON or invalid Base64 throws, and the catch below shows
                // the message instead.
                data = new JSONObject(data).optString("ImageData");
            }
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                Toast.makeText(this.activity, "Document not uploaded.", Toast.LENGTH_SHORT).show();
                return;
            }
            this.image.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "Document not uploaded.", Toast.LENGTH_SHORT).show();
        }
    }
}
