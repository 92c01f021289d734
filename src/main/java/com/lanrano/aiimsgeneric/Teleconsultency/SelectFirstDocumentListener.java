/*
 * Switches the document viewer to page 1: records it as the current page, loads page 1's image,
 * highlights its button and hides the other two page images.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.graphics.Color;
import android.view.View;

import com.lanrano.aiimsjammu.R;

public final class SelectFirstDocumentListener implements  View.OnClickListener {
    public final ViewDocumentActivity activity;

    public SelectFirstDocumentListener(ViewDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewDocumentActivity thisActivity = activity;

        // currentPage must be set before any rotation click, because the rotate listener picks its
        // photo attacher from this value.
        thisActivity.currentPage = 1;

        thisActivity.loadPage(thisActivity.pageImage1, "1");

        thisActivity.page1Button.setBackgroundResource(R.color.colorPrimary);
        thisActivity.page1Button.setTextColor(Color.WHITE);

        // The other page buttons go back to the default background with black text, so only one
        // button looks selected.
        thisActivity.page2Button.setBackgroundResource(R.color.btnBackground);
        thisActivity.page2Button.setTextColor(Color.BLACK);

        thisActivity.page3Button.setBackgroundResource(R.color.btnBackground);
        thisActivity.page3Button.setTextColor(Color.BLACK);

        thisActivity.pageImage2.setVisibility(View.GONE);
        thisActivity.pageImage3.setVisibility(View.GONE);

     }
}
