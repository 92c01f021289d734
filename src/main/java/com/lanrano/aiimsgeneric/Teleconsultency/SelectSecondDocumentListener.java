/*
 * Switches the document viewer to page 2: stores it as the current page, loads the page 2 image,
 * highlights the second button and hides the first and third page images.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.graphics.Color;
import android.view.View;

import com.lanrano.aiimsjammu.R;

public final class SelectSecondDocumentListener implements  View.OnClickListener {

    public final ViewDocumentActivity activity;

    public SelectSecondDocumentListener(ViewDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewDocumentActivity thisActivity = activity;
        // Set first so that later rotate clicks turn photoAttacher2 rather than the attacher of
        // the page shown before.
        thisActivity.currentPage = 2;
        thisActivity.loadPage(thisActivity.pageImage2, "2");
        thisActivity.page2Button.setBackgroundResource(R.color.colorPrimary);
        thisActivity.page2Button.setTextColor(Color.WHITE);
        // Pages 1 and 3 get the default background and black text, leaving the second button as
        // the only highlighted one.
        thisActivity.page1Button.setBackgroundResource(R.color.btnBackground);
        thisActivity.page1Button.setTextColor(Color.BLACK);
        thisActivity.page3Button.setBackgroundResource(R.color.btnBackground);
        thisActivity.page3Button.setTextColor(Color.BLACK);
        thisActivity.pageImage3.setVisibility(View.GONE);
        thisActivity.pageImage1.setVisibility(View.GONE);


    }
}
