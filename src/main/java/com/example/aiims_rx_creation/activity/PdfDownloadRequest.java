/*
 * Fetches a PDF by HTTP GET with Volley and hands the raw response bytes to the viewer activity,
 * or has it show its error toast when the request fails.
 */
package com.example.aiims_rx_creation.activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * GET of a PDF for ViewPdfActivityDrDesk; the bytes go to showPdf, a failure to showError.
 */
public final class PdfDownloadRequest extends Request<byte[]> {

    public final ViewPdfActivityDrDesk activity;

    public PdfDownloadRequest(ViewPdfActivityDrDesk activity, String url) {
        super(Request.Method.GET, url, null);
        this.activity = activity;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The bytes pass through unchanged. The cache entry comes from the response headers, so
        // Volley may answer a later identical GET from its cache.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * With Volley's default delivery this runs on the main thread, so showPdf can touch the
     * PDFView directly.
     */
    @Override
    protected void deliverResponse(byte[] response) {
        activity.showPdf(response);
    }

    /**
     * Overriding this replaces the error-listener path, so the null listener given to super is
     * never needed.
     */
    @Override
    public void deliverError(VolleyError error) {
        activity.showError();
    }
}
