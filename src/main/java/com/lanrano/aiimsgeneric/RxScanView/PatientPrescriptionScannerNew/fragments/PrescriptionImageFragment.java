/*
 * Shows up to three scanned prescription pages with pinch-zoom and rotation. onCreateView reads
 * deptValue from the arguments, wires the page, rotate and back buttons, and queues an
 * ImageRequest that posts deptValue. The listener classes share state through this fragment's
 * public fields: selectedPage picks which PhotoViewAttacher rotates, and the page listeners toggle
 * the buttons and image views. bitmap is released by either the back button or onDestroy.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScannerNew.fragments;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.lanrano.aiimsjammu.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.bohush.geometricprogressview.GeometricProgressView;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class PrescriptionImageFragment extends Fragment {

    public LinearLayout progressBar;
    /**
     * deptValue is posted to the image service, and BackButtonListener splits it on '^' to get the
     * CR number.
     */
    public String deptValue;
    public Button page1Button;
    public Button page2Button;
    public Button page3Button;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public PhotoViewAttacher attacher1;
    public PhotoViewAttacher attacher2;
    public PhotoViewAttacher attacher3;
    /**
     * Cleared after recycle by both BackButtonListener and onDestroy, so a later check against
     * null skips a second recycle.
     */
    public Bitmap bitmap;
    /**
     * Page whose attacher the rotate button acts on. It is 1 to 3 after the page listeners or
     * onCreateView set it, and any other value makes a rotate press do nothing.
     */
    public int selectedPage = 0;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_view_prescription_image, viewGroup, false);
        // The fragment must be added with arguments holding deptValue, because getArguments() is
        // dereferenced here.
        this.deptValue = getArguments().getString("deptValue");
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        Button button =  this.rootView.findViewById(R.id.btn_back);
        // Starts on page 1 so a rotate press before any page is chosen turns the first image.
        this.selectedPage = 1;
        this.imageView1 = (ImageView) this.rootView.findViewById(R.id.view_image);
        this.imageView2 = (ImageView) this.rootView.findViewById(R.id.view_image2);
        this.imageView3 = (ImageView) this.rootView.findViewById(R.id.view_image3);
        FloatingActionButton floatingActionButton = (FloatingActionButton) this.rootView.findViewById(R.id.btn_rotate);
        // Each image view gets its own PhotoViewAttacher; RotateButtonListener calls setRotationBy on the one
        // matching selectedPage.
        this.attacher1 = new PhotoViewAttacher(this.imageView1);
        this.attacher2 = new PhotoViewAttacher(this.imageView2);
        this.attacher3 = new PhotoViewAttacher(this.imageView3);
        floatingActionButton.setOnClickListener(new RotateButtonListener(this));
        // update() makes each attacher refresh its zoom state for the view it wraps.
        this.attacher1.update();
        this.attacher2.update();
        this.attacher3.update();
        button.setOnClickListener(new BackButtonListener(this));
        this.progressBar = (LinearLayout) this.rootView.findViewById(R.id.pb);
        GeometricProgressView progressView = (GeometricProgressView) this.rootView.findViewById(R.id.progress_view);
        this.page1Button = (Button) this.rootView.findViewById(R.id.btn_page1);
        this.page2Button = (Button) this.rootView.findViewById(R.id.btn_page2);
        this.page3Button = (Button) this.rootView.findViewById(R.id.btn_page3);
        // Page 1 is styled as selected, but all three images start hidden and every page button
        // starts disabled, so nothing can be viewed or switched while the request is pending.
        this.page1Button.setBackgroundResource(R.color.colorPrimary);
        this.page1Button.setTextColor(-1);
        this.imageView2.setVisibility(8);
        this.imageView3.setVisibility(8);
        this.imageView1.setVisibility(8);
        this.page1Button.setEnabled(false);
        this.page2Button.setEnabled(false);
        this.page3Button.setEnabled(false);
        this.page1Button.setOnClickListener(new PageOneClickListener(this));
        this.page2Button.setOnClickListener(new PageTwoClickListener(this));
        this.page3Button.setOnClickListener(new PageThreeClickListener(this));
        Request<String> imageRequest = new ImageRequest(this, AppConstants.imageUrl, new ImageResponseListener(this), new ImageErrorListener(this));
        // DefaultRetryPolicy(50000, 1, 1.0f) gives each attempt a 50 second timeout and one retry
        // with no backoff growth, so it waits up to about 100 seconds.
        imageRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(imageRequest);
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // rootView is cleared only when a bitmap was still held. If the back button already
        // recycled it, both steps are skipped.
        if (this.bitmap != null) {
            this.rootView = null;
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }

}
