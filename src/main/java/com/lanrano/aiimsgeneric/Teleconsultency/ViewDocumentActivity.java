/*
 * Shows the pages of a document for the request id passed in the intent, using three image views
 * that PhotoViewAttacher wraps for zoom and pan. onCreate marks page 1 as current and loads it,
 * and each page button gets its own select listener, which works on this activity's public fields.
 * Every load goes through loadPage, which queues a ViewDocumentRequest whose response listener is
 * given the target image view.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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

public class ViewDocumentActivity extends AppCompatActivity {
    public String requestId;

    /**
     * Starts at 0 and is set to 1 in onCreate for the first page.
     */
    public int currentPage = 0;

    public ImageView pageImage1;
    public ImageView pageImage2;
    public ImageView pageImage3;
    public PhotoViewAttacher photoAttacher1;
    public PhotoViewAttacher photoAttacher2;
    public PhotoViewAttacher photoAttacher3;
    public LinearLayout progressLayout;
    public Button page1Button;
    public Button page2Button;
    public Button page3Button;


    public void btnListPage(View view) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_document);

        try {
            // A missing extra leaves requestId null rather than throwing; the catch only logs.
            requestId = getIntent().getStringExtra("requestId");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        currentPage = 1;
        pageImage1 = findViewById(R.id.view_image);
        pageImage2 = findViewById(R.id.view_image2);
        pageImage3 = findViewById(R.id.view_image3);
        FloatingActionButton fab = findViewById(R.id.btn_rotate);
        photoAttacher1 = new PhotoViewAttacher(pageImage1);
        photoAttacher2 = new PhotoViewAttacher(pageImage2);
        photoAttacher3 = new PhotoViewAttacher(pageImage3);
        fab.setOnClickListener(new DocumentTypeSubmitListener(this));
        photoAttacher1.update();
        photoAttacher2.update();
        photoAttacher3.update();
        progressLayout = findViewById(R.id.pb);
        GeometricProgressView geo = findViewById(R.id.progress_view);
        page1Button = findViewById(R.id.btn_page1);
        page2Button = findViewById(R.id.btn_page2);
        page3Button = findViewById(R.id.btn_page3);
        // Page 1 starts highlighted with the primary color and white text, matching the page
        // loaded next.
        page1Button.setBackgroundResource(R.color.colorPrimary);
        page1Button.setTextColor(Color.WHITE);
        loadPage(this.pageImage1, "1");

        page1Button.setOnClickListener(new SelectFirstDocumentListener(this));
        page2Button.setOnClickListener(new SelectSecondDocumentListener(this));
        page3Button.setOnClickListener(new SelectThirdDocumentListener(this));
    }

    /**
     * Disables all three page buttons before the request, so no other page can be asked for while
     * this one loads. The page number goes to the request as a string, and the response listener
     * is told which image view to fill.
     */
    public final void loadPage(ImageView image, String pageNumber) {
        page1Button.setEnabled(false);
        page2Button.setEnabled(false);
        page3Button.setEnabled(false);
        Request pageRequest = new ViewDocumentRequest(this,
                AppConstants.VIEW_DOCUMENT_URL, new ViewDocumentResponseListener(this, image), new ViewDocumentErrorListener(this), pageNumber);
        // 50-second timeout with one retry and backoff multiplier 1.0.
        pageRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        VolleySingleton.getInstance(this).addToRequestQueue(pageRequest);
    }

}
