/*
 * Click handler that rotates the document image on the page the viewer currently shows by a
 * further 90 degrees.
 */
package com.lanrano.aiimsgeneric.Teleconsultency;

import android.view.View;

public final class DocumentTypeSubmitListener implements  View.OnClickListener {

    public final ViewDocumentActivity activity;

    public DocumentTypeSubmitListener(ViewDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewDocumentActivity thisActivity = activity;

        int currentPage = thisActivity.currentPage;

        // currentPage is set by the page selection listeners; rotation adds to the current angle,
        // so three clicks on page 2 reach 270 degrees, and any page outside 1 to 3 is left alone.
        if (currentPage == 1) {
            thisActivity.photoAttacher1.setRotationBy(90f);
        } else if (currentPage == 2) {
            thisActivity.photoAttacher2.setRotationBy(90f);
        } else if (currentPage == 3) {
            thisActivity.photoAttacher3.setRotationBy(90f);
        }
    }
}
