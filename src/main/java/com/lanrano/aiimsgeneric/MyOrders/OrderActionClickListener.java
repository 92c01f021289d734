/*
 * Handles clicks on the order details screen, with the action fixed by the type given at
 * construction. Type 0 copies the transaction ID to the clipboard, type 1 passes a new object to
 * the activity's callbackHandler, type 2 downloads an invoice, and any other type starts the
 * activity matching the order's serviceFlag. The invoice path reads order fields held on
 * OrderDetailsActivity, shows its progress bar, builds a service-specific GET URL and queues a
 * Volley request whose listeners receive the result.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.Appointment.OPDAppointmentActivity;
import com.lanrano.aiimsgeneric.Billings.billing.Billing;
import com.lanrano.aiimsgeneric.eStamping.EstampingActivity;
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.example.aiims_rx_creation.util.AppHelper;
import app.util.text.format.StringUtils;

public final class OrderActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch taken in onClick; values other than 0, 1 and 2 fall to the service-launch
     * branch.
     */
    public final int type;
    public final OrderDetailsActivity activity;
    public OrderActionClickListener(OrderDetailsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int type = this.type;
        OrderDetailsActivity activity = this.activity;
        int serviceIndex;
        switch  (type) {
            case 0:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label only describes the clip; the copied text is the order's transactionId.
                ClipData clip = ClipData.newPlainText("Client Transaction ID", activity.transactionId);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "Transaction ID copied to clipboard", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                activity.callbackHandler.handle(new com.google.mlkit.vision.common.internal.e(activity, 15));
                break;
            case 2:
                OrderDetailsActivity activity0 = this.activity;
                Toast.makeText(activity0, "Downloading Invoice...", Toast.LENGTH_SHORT).show();
                String serviceFlag = activity0.serviceFlag;
                // A null serviceFlag makes this String switch throw NullPointerException; an
                // unrecognised flag maps to -1, so only the toast above appears and no request is
                // made.
                switch(serviceFlag) {
                    case "eVisit": {
                        serviceIndex = 0;
                        break;
                    }
                    case "eAppointment": {
                        serviceIndex = 1;
                        break;
                    }
                    case "eBilling": {
                        serviceIndex = 2;
                        break;
                    }
                    default: {
                        serviceIndex = -1;
                    }
                }
                switch(serviceIndex) {
                    case 0: {
                        String hospCode = activity0.hospCode;
                        String crNo = activity0.crNo;
                        String paymentRefNo = activity0.paymentRefNo;
                        // 0 is View.VISIBLE, so the progress bar shows before the request is
                        // queued.
                        activity0.progressBar.setVisibility(0);
                        StringBuilder builder = new StringBuilder();
                        // The invoice URL is built from the eVisit base URL, CR number, hospital
                        // code and payment reference.
                        StringUtils.append(builder, AppConstants.eVisitInvoiceUrl, crNo, "&hospcode=", hospCode);
                        String url = StringUtils.appendTwo(builder, "&payment_ref_no=", paymentRefNo);
                        ResponseListener listener = new ResponseListener(activity0, crNo);
                        ActivityErrorListener errorListener = new ActivityErrorListener(activity0);
                        // Method 0 is Volley's GET, so every value travels in the URL.
                        Request<String> request = new StringRequest(0, url, listener, errorListener);
                        // 500000 ms timeout with one retry; with backoff multiplier 1 Volley adds
                        // the current timeout to itself before retrying, so the retry waits up to
                        // 1000000 ms.
                        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1f));
                        AppHelper.getInstance(activity0).addToRequestQueue(request);
                        break;
                    }
                    case 1: {
                        String transactionId = activity0.transactionId;
                        String crNo = activity0.crNo;
                        activity0.progressBar.setVisibility(0);
                        StringBuilder builder = new StringBuilder();
                        // This URL carries the transaction ID and a fixed hospcode value rather
                        // than the order's hospCode field.
                        StringUtils.appendThree(builder, AppConstants.appointmentInvoiceUrl, transactionId, "&hospcode=91925&crNo=");
                        String url = builder.append(crNo).toString();
                        androidx.camera.camera2.internal.p listener = new androidx.camera.camera2.internal.p(22, activity0, transactionId);
                        OrderDetailsResponseListener errorListener = new OrderDetailsResponseListener(activity0, 3);
                        Request<String> request = new StringRequest(0, url, listener, errorListener);
                        // 50000 ms timeout and one retry, which by the same backoff rule runs with
                        // a 100000 ms timeout.
                        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
                        AppHelper.getInstance(activity0).addToRequestQueue(request);
                        break;
                    }
                    case 2: {
                        // Replacing # with %23 percent-encodes it, so the server receives the
                        // literal character instead of the rest of the URL being cut off as a
                        // fragment.
                        String receiptNo = "1#1".replace("#", "%23");
                        String serviceType = "10#1".replace("#", "%23");
                        String billingReference = activity0.billingReference;
                        // The billing invoice takes the hospital code from AppConstants, not from
                        // the order.
                        String hospitalCode = AppConstants.hospitalCode;
                        String crNo = activity0.crNo;
                        activity0.progressBar.setVisibility(0);
                        StringBuilder builder = new StringBuilder();
                        StringUtils.append(builder, AppConstants.billingInvoiceUrl, billingReference, "&hospcode=", hospitalCode);
                        StringUtils.append(builder, "&crNo=", crNo, "&receiptNo=", receiptNo);
                        String url = StringUtils.appendThreeResult(builder, "&servicetype=", serviceType, "&accountNo=0");
                        PdfUrlListener listener = new PdfUrlListener(activity0, billingReference);
                        ProgressErrorListener errorListener = new ProgressErrorListener(activity0);
                        Request<String> request = new StringRequest(0, url, listener, errorListener);
                        // 600000 ms, ten minutes, for the first attempt, doubling on the single
                        // retry.
                        request.setRetryPolicy(new DefaultRetryPolicy(600000, 1, 1f));
                        // This branch queues through VolleySingleton, while the other two use
                        // AppHelper's queue.
                        VolleySingleton.getInstance(activity0).addToRequestQueue(request);
                        break;
                    }
                    // Reached only for index -1, an unrecognised serviceFlag.
                    default: {
                    }
                }

                break;
            default:
                // Unlike the invoice branch, eStamping is handled here; any other flag starts
                // nothing, and a null flag throws.
                String s = activity.serviceFlag;
                switch (s) {
                    case "eVisit":
                        activity.startActivity(new Intent(activity, eVisitDeptUnitList.class));
                        break;
                    case "eBilling":
                        activity.startActivity(new Intent(activity, Billing.class));
                        break;
                    case "eAppointment":
                        activity.startActivity(new Intent(activity, OPDAppointmentActivity.class));
                        break;
                    case "eStamping":
                        activity.startActivity(new Intent(activity, EstampingActivity.class));
                        break;
                }
                break;
        }
    }
}
