package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;

/**
 * Answer of the image request: up to three Base64 page images of the visit's prescription. Each
 * page goes to its image view and enables its page button; the first page is shown.
 */
public final class ImageResponseListener implements Response.Listener<String> {
    public final PrescriptionImageFragment fragment;

    public ImageResponseListener(PrescriptionImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        PrescriptionImageFragment fragment = this.fragment;
        fragment.progressBar.setVisibility(View.GONE);
        ImageView[] views = {fragment.imageView1, fragment.imageView2, fragment.imageView3};
        Button[] buttons = {fragment.page1Button, fragment.page2Button, fragment.page3Button};
        int pages = 0;
        try {
            JSONArray images = new JSONArray(response);
            for (int i = 0; i < images.length() && i < views.length; i++) {
                byte[] bytes = Base64.decode(images.getString(i), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    continue;
                }
                views[i].setImageBitmap(bitmap);
                buttons[i].setEnabled(true);
                // The first page's bitmap is the one the fragment releases on back and destroy.
                if (pages == 0) {
                    fragment.bitmap = bitmap;
                }
                pages++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pages == 0) {
            Toast.makeText(fragment.getActivity(), "Prescription image not found", Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.imageView1.setVisibility(View.VISIBLE);
        fragment.attacher1.update();
        fragment.attacher2.update();
        fragment.attacher3.update();
    }
}
