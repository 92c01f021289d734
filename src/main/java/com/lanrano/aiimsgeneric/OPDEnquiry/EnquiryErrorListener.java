/*
 * Volley error callback for EnquiryRequest: it hides the Enquiry progress card so loading stops
 * showing, and leaves the department list unchanged.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EnquiryErrorListener implements Response.ErrorListener {
    public final Enquiry enquiry;

    public EnquiryErrorListener(final Enquiry enquiry) {
        this.enquiry = enquiry;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        final Enquiry enquiry = this.enquiry;
        enquiry.progressCard.setVisibility(View.GONE);
        volleyError.getMessage();
    }
}
