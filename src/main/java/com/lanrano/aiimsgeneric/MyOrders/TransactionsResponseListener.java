/*
 * Turns the JSON transactions response into MyOrder entries on MyOrdersActivity and refreshes the
 * displayed list. When status is "1", each element of the transactions array gets its update time
 * reformatted and its status relabelled, then is appended to allOrders. Every outcome calls
 * applyFilter with a null status filter and an "All Orders" title, and the finally block hides the
 * progress indicator. Any other status shows a toast.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.widget.Toast;

import com.android.volley.Response;

import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionsResponseListener implements Response.Listener {

    // 0 shows the toast before filtering, any other value filters first
    public final int type;
    public final MyOrdersActivity activity;
    public final String crNo;
    public final String hosCode;

    public TransactionsResponseListener(MyOrdersActivity activity, String crno, String hosCode, int type) {
        this.type = type;
        this.activity = activity;
        this.crNo = crno;
        this.hosCode = hosCode;
    }

    @Override
    public void onResponse(Object response) {
        String response1 = (String) response;
        try {
            JSONObject result = new JSONObject(response1);
            // optString returns an empty string for a missing status, so an absent field takes the
            // no-transactions path.
            if (result.optString("status").equals("1")) {
                JSONArray transactionsArray = result.optJSONArray("transactions");

                if (transactionsArray != null) {
                    for (int i = 0; i < transactionsArray.length(); i++) {
                        JSONObject obj = transactionsArray.getJSONObject(i);

                        // Missing fields default to empty strings, and a missing amount to 0.0, so
                        // a partial entry still becomes an order.
                        String updateAt = obj.optString("updateAt", "");
                        String responseStatus = obj.optString("responseStatus", "");
                        try {
                            // The input pattern expects six fractional-second digits and an ISO
                            // offset; the parsed time is then shown in the device's default time
                            // zone.
                            DateFormat inputFormat = new SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss.SSSSSSXXX", Locale.ENGLISH);
                            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            Date date = inputFormat.parse(updateAt);
                            DateFormat outputFormat = new SimpleDateFormat(
                                    "dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);
                            outputFormat.setTimeZone(TimeZone.getDefault());
                            // monthLabel on the activity carries the formatted time into the
                            // MyOrder built below and is left holding the last entry's value.
                            activity.monthLabel = outputFormat.format(date);
                        } catch (Exception e) {
                            // Any parse failure, including an empty updateAt, keeps the raw text,
                            // so the order is still listed.
                            activity.monthLabel = updateAt; // fallback if parsing fails
                        }

                        if (responseStatus.equalsIgnoreCase("refund_failed")) {
                            responseStatus = "refund failed";
                        }
                        // Both checks ignore case, so PART_SUCCESS or part_success becomes
                        // "Pending".
                        if (responseStatus.equalsIgnoreCase("part_success")) {
                            responseStatus = "Pending";
                        }

                        MyOrder order = new MyOrder(
                                obj.optString("transactionId", ""),
                                obj.optString("serviceFlag", ""),
                                obj.optString("isPaid", ""),
                                obj.optDouble("amount", 0.0),
                                activity.monthLabel,
                                responseStatus,
                                crNo,
                                hosCode,
                                obj.optString("bankTransactionId", "")
                        );

                        // Entries are only appended here; this listener does not clear allOrders.
                        activity.allOrders.add(order);
                    }

                    // Apply filter once after loop
                    activity.applyFilter(null, activity.selectedMonthName + " All Orders");

                } else {
                    activity.applyFilter(null, activity.selectedMonthName + " All Orders");
                }
            } else if (type == 0) {
                Toast.makeText(activity, "No transactions found", Toast.LENGTH_SHORT).show();
                activity.applyFilter(null, activity.selectedMonthName + " All Orders");
            } else {
                activity.applyFilter(null, activity.selectedMonthName + " All Orders");
                Toast.makeText(activity, "No transactions found", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            activity.applyFilter(null, activity.selectedMonthName + " All Orders");
        } finally {
            // Runs after every branch, including the JSON failure, so the loading state ends
            // whatever the response.
            activity.showProgress(false);
        }
    }
}
