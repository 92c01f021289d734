/*
 * Handles the reply to the eVisit list request for eVisitRequestList. A success body with puk and
 * an evisits array is parsed into VisitRequest objects appended to the activity's visitList. That
 * list is sorted and bound to a new MultiViewAdapter. An empty array, any exception or a network
 * error hide the progress card and show the no-record text instead.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.MyOrders.MultiViewAdapter;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

public final class VisitRequestListener implements Response.Listener, Response.ErrorListener {
    public final eVisitRequestList activity;

    public VisitRequestListener(eVisitRequestList activity) {
        this.activity = activity;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
        int i = eVisitRequestList.LOCATION_PERMISSION_REQUEST;
        error.fillInStackTrace();
        // Network and server errors end here: the progress card is replaced by the no-record text,
        // and ErrorHandler gets the error.
        this.activity.progressCard.setVisibility(View.GONE);
        this.activity.noRecordText.setVisibility(View.VISIBLE);
        ErrorHandler.handleVolleyError(this.activity, error);
    }

    @Override
    public final void onResponse(Object obj) {
        String s = (String) obj;
        this.activity.progressCard.setVisibility(View.GONE);
        try {
            // Same byte round trip as in DeptUnitResponseListener: the text is re-encoded as
            // ISO-8859-1 and the bytes are decoded as UTF-8.
            JSONObject response = new JSONObject(new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            // Both lookups throw when puk or evisits is absent, which sends the response to the
            // catch block that shows the no-record text.
            String puk = response.getString("puk");
            String visitsJson = response.getString("evisits");
            // The array is kept on the activity as well as being walked below.
            this.activity.visits = response.getJSONArray("evisits");
            // An empty array returns early, so this call leaves visitList and the adapter as they
            // were.
            if (this.activity.visits.length() == 0) {
                this.activity.visitsRecyclerView.setVisibility(View.GONE);
                this.activity.progressCard.setVisibility(View.GONE);
                this.activity.noRecordText.setVisibility(View.VISIBLE);
                return;
            }
            // Missing keys fall back to "NA"
            for (int i = 0; i < this.activity.visits.length(); i++) {
                JSONObject visitJson = this.activity.visits.getJSONObject(i);
                String deptNameValue = "NA";
                // Each field has its own try, so one missing key leaves only that field as "NA"
                // and the rest of the entry still loads.
                try {
                    deptNameValue = visitJson.getString("DEPT_NAME");
                } catch (Exception ex) {
                }

                String deptName = deptNameValue;
                String unitNameValue = "NA";
                try {
                    unitNameValue = visitJson.getString("UNIT_NAME");
                } catch (Exception ex) {
                }

                String unitName = unitNameValue;
                String deptCodeValue = "NA";
                try {
                    deptCodeValue = visitJson.getString("DEPT_CODE");
                } catch (Exception ex) {
                }

                String deptCode = deptCodeValue;
                String unitCodeValue = "NA";
                try {
                    unitCodeValue = visitJson.getString("UNIT_CODE");
                } catch (Exception ex) {
                }

                String unitCode = unitCodeValue;
                String visitNoValue = "NA";
                try {
                    visitNoValue = visitJson.getString("UNIQUE_EVISIT_NO");
                } catch (Exception ex) {
                }

                String visitNo = visitNoValue;
                String statusValue = "NA";
                try {
                    statusValue = visitJson.getString("STATUS");
                } catch (Exception ex) {
                }

                String status = statusValue;
                String requestDateValue = "NA";
                try {
                    requestDateValue = visitJson.getString("VISIT_REQUEST_DATE");
                } catch (Exception ex) {
                }

                String requestDate = requestDateValue;
                String reasonValue = "NA";
                try {
                    reasonValue = visitJson.getString("VISIT_REASON");
                } catch (Exception ex) {
                }

                String reason = reasonValue;
                String isPaidValue = "NA";
                try {
                    isPaidValue = visitJson.getString("IS_PAID");
                } catch (Exception ignored) {
                }

                String isPaid = isPaidValue;
                String tariffIdValue = "NA";
                try {
                    tariffIdValue = visitJson.getString("TARIFF_ID");
                } catch (Exception ignored) {
                }

                String tariffId = tariffIdValue;
                String chargesValue = "NA";
                try {
                    chargesValue = visitJson.getString("CHARGES");
                } catch (Exception ignored) {
                }

                String charges = chargesValue;
                String paymentRefValue = "NA";
                try {
                    paymentRefValue = visitJson.getString("PAYMENT_REF_NO");
                } catch (Exception ignored) {
                }

                String paymentRef = paymentRefValue;
                String roomNoValue = "NA";
                try {
                    roomNoValue = visitJson.getString("ROOM_NO");
                } catch (Exception ignored) {
                }

                String roomNo = roomNoValue;
                String queueNo = "NA";
                try {
                    queueNo = visitJson.getString("QUEUE_NO");
                } catch (Exception ex) {

                }
                // Arguments are passed in the same order the fields were read, from department
                // name through queue number.
                VisitRequest visitRequest = new VisitRequest(deptName, unitName, deptCode, unitCode, visitNo, status, requestDate, reason, isPaid, tariffId, charges, paymentRef, roomNo, queueNo);
                this.activity.visitList.add(visitRequest);


            }
            // Sorted by each request's visitDate using its compareTo, after all entries are added,
            // so one sort covers the whole list.
            Collections.sort(this.activity.visitList, new Comparator<VisitRequest>() {

                @Override
                public int compare(VisitRequest transform, VisitRequest transform2) {
                    return transform.visitDate.compareTo(transform2.visitDate);
                }
            });

            // A fresh adapter over visitList replaces any earlier one, and the activity keeps it
            // in its adapter field.
            this.activity.adapter = new MultiViewAdapter(this.activity, this.activity.visitList, this.activity);
            this.activity.visitsRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
            this.activity.visitsRecyclerView.setAdapter(this.activity.adapter);
        } catch (Exception e) {
            this.activity.progressCard.setVisibility(View.GONE);
            this.activity.noRecordText.setVisibility(View.VISIBLE);
            e.fillInStackTrace();

        }
    }
}
