/*
 * Switches the document viewer to page 3: marks it as the current page, loads the third image,
 * highlights the third button and hides the images for pages 1 and 2.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.graphics.Color;
import android.view.View;

import com.lanrano.aiimsjammu.R;

public final class SelectThirdDocumentListener implements  View.OnClickListener {
    public final ViewDocumentActivity activity;

    public SelectThirdDocumentListener(ViewDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewDocumentActivity thisActivity = activity;
        // Rotate clicks read this value, so from here on they turn photoAttacher3.
        thisActivity.currentPage = 3;
        thisActivity.loadPage(thisActivity.pageImage3, "3");
        thisActivity.page3Button.setBackgroundResource(R.color.colorPrimary);
        thisActivity.page3Button.setTextColor(Color.WHITE);

        // Buttons 1 and 2 return to the default background and black text so that only the third
        // stays highlighted.
        thisActivity.page1Button.setBackgroundResource(R.color.btnBackground);
        thisActivity.page1Button.setTextColor(Color.BLACK);

        thisActivity.page2Button.setBackgroundResource(R.color.btnBackground);
        thisActivity.page2Button.setTextColor(Color.BLACK);

        thisActivity.pageImage2.setVisibility(View.GONE);
        thisActivity.pageImage1.setVisibility(View.GONE);


    }
}
