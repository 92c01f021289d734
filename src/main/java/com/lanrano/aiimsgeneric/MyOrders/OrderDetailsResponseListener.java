/*
 * Turns the order details screen's Volley replies into changes to the activity's views and fields.
 * The type given at construction picks the branch. Type 0 reads a transaction reply whose
 * serviceJson field is itself a JSON string, parsed according to serviceFlag. That branch shows a
 * confirmation or the server's message in the result layout and keeps receipt, bill, queue and
 * appointment numbers on the activity. Any other type treats the reply as a status update: it
 * shows a toast and calls updateOrderStatus. One instance can serve as both the success listener
 * and the error listener of a request.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderDetailsResponseListener implements Response.Listener, Response.ErrorListener {
    // Selects which request of the activity this listener handles
    public final int type;
    public final OrderDetailsActivity activity;

    /**
     * Only type 0 gets its own success handling, and only type 2 gets its own error order, so any
     * other value behaves like the default.
     */
    public OrderDetailsResponseListener(OrderDetailsActivity orderDetailsActivity, int i) {
        this.type = i;
        this.activity = orderDetailsActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        int i = this.type;
        OrderDetailsActivity orderDetailsActivity = this.activity;
        // Type 2 hides the progress bar before reporting the error and every other type reports
        // first; both end with the bar hidden and ErrorHandler called once.
        switch (i) {
            case 2:
                orderDetailsActivity.progressBar.setVisibility(View.GONE);
                ErrorHandler.handleError(orderDetailsActivity, volleyError);
                return;
            default:
                ErrorHandler.handleError(orderDetailsActivity, volleyError);
                orderDetailsActivity.progressBar.setVisibility(View.GONE);
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        int i = this.type;
        OrderDetailsActivity orderDetailsActivity = this.activity;
        // Both branches cast obj to String, so this listener only fits requests that deliver
        // string bodies, such as a StringRequest.
        switch (i) {
            case 0:
                String str = (String) obj;
                try {
                    // Expected shape: status plus a transactionDetails object holding serviceFlag,
                    // serviceJson, deptUnitName and apptDate; serviceJson is decoded again inside
                    // each service branch.
                    JSONObject jSONObject = new JSONObject(str);
                    String optString = jSONObject.optString("status");
                    // A status other than exactly "1" leaves the screen as it was.
                    if ("1".equals(optString)) {
                        // getJSONObject throws when transactionDetails is absent, which ends in
                        // the catch below with nothing shown.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("transactionDetails");
                        jSONObject2.optString("hospCode");
                        jSONObject2.optString("billReqNo");
                        String optString2 = jSONObject2.optString("serviceJson");
                        String optString3 = jSONObject2.optString("serviceFlag");
                        jSONObject2.optString("tariffId");
                        jSONObject2.optString("serviceId");
                        String optString4 = jSONObject2.optString("deptUnitName");
                        String optString5 = jSONObject2.optString("apptDate");
                        // serviceFlag is matched without regard to case, and a flag outside the
                        // four handled values changes nothing.
                        if ("eBilling".equalsIgnoreCase(optString3)) {
                            JSONObject jSONObject3 = new JSONObject(optString2);
                            String optString6 = jSONObject3.optString("Status");
                            String optString7 = jSONObject3.optString("message");
                            // The nested Status decides success here; the top-level status only
                            // decides whether this point is reached.
                            if ("1".equalsIgnoreCase(optString6)) {
                                jSONObject3.optString("receiptNo");
                                // The key is the literal "Receipt No." with its space and full
                                // stop, kept apart from receiptNo, which is read but not used.
                                orderDetailsActivity.receiptNumber = jSONObject3.optString("Receipt No.");
                                orderDetailsActivity.billNumber = jSONObject3.optString("billNo");
                                jSONObject3.optString("servicetype");
                                orderDetailsActivity.binding.resultLayout.setVisibility(View.VISIBLE);
                                orderDetailsActivity.binding.resultMessageText.setText("e-Billing Confirmed Successfully.");
                                orderDetailsActivity.binding.resultDetailsText.setText("Receipt Number: " + orderDetailsActivity.receiptNumber + "\nBill Number: " + orderDetailsActivity.billNumber);
                            } else {
                                // On failure the server's message is shown alone, because the
                                // details line is hidden.
                                orderDetailsActivity.binding.resultLayout.setVisibility(View.VISIBLE);
                                orderDetailsActivity.binding.resultDetailsText.setVisibility(View.GONE);
                                orderDetailsActivity.binding.resultMessageText.setText(optString7);
                            }
                        } else if ("eAppointment".equalsIgnoreCase(optString3)) {
                            JSONObject jSONObject4 = new JSONObject(optString2);
                            // QUEUE comes from transactionDetails, while APPTNO, SUCCESS and msg
                            // come from the nested service object.
                            orderDetailsActivity.queueNumber = jSONObject2.optString("QUEUE");
                            orderDetailsActivity.appointmentNumber = jSONObject4.optString("APPTNO");
                            // getBoolean throws when SUCCESS is missing or not boolean-like, so
                            // such a reply goes to the catch and nothing is shown.
                            boolean z = jSONObject4.getBoolean("SUCCESS");
                            String optString8 = jSONObject4.optString("msg");
                            if (z) {
                                orderDetailsActivity.binding.resultLayout.setVisibility(View.VISIBLE);
                                // The details line is made visible again because a failure branch
                                // on an earlier reply may have set it to GONE.
                                orderDetailsActivity.binding.resultDetailsText.setVisibility(View.VISIBLE);
                                orderDetailsActivity.binding.resultMessageText.setText("e-Appointment Confirmed Successfully.");
                                if (AppConstants.hospitalCode.equalsIgnoreCase("99918")) {
                                    // This only runs when the hospital code is 99918. The name is
                                    // split at every ") ", so "Medicine (Unit 1) <b>Room 4</b>"
                                    // becomes "Medicine (Unit 1)" and then, on a new line, the
                                    // HTML-stripped "Room 4". Text after a second ") " is dropped.
                                    String[] split = optString4.split("\\) ");
                                    optString4 = split[0] + ")\n" + Html.fromHtml(split[1]);
                                }
                                orderDetailsActivity.binding.resultDetailsText.setText("Appointment No: " + orderDetailsActivity.appointmentNumber + "\nAppointment On: " + optString5 + "\nDept/Unit: " + optString4 + "\nQueue Number: " + orderDetailsActivity.queueNumber);
                            } else {
                                orderDetailsActivity.binding.resultLayout.setVisibility(View.VISIBLE);
                                orderDetailsActivity.binding.resultDetailsText.setVisibility(View.GONE);
                                orderDetailsActivity.binding.resultMessageText.setText(optString8);
                            }
                        } else if ("eVisit".equalsIgnoreCase(optString3)) {
                            // confirmVisit is a third level of JSON text, and every slash is
                            // stripped before it is parsed, so a value such as "12/B" arrives as
                            // "12B".
                            String replace = new JSONObject(optString2).optString("confirmVisit").replace("/", "");
                            JSONObject jSONObject5 = new JSONObject(replace);
                            String optString9 = jSONObject5.optString("success");
                            String optString10 = jSONObject5.optString("message");
                            // Unlike eBilling, success here must be exactly "1", compared with
                            // case.
                            if ("1".equals(optString9)) {
                                String optString11 = jSONObject5.optString("queue_no");
                                String optString12 = jSONObject5.optString("room_no");
                                String optString13 = jSONObject5.optString("department");
                                String optString14 = jSONObject5.optString("unit");
                                orderDetailsActivity.binding.resultLayout.setVisibility(View.VISIBLE);
                                orderDetailsActivity.binding.resultDetailsText.setVisibility(View.VISIBLE);
                                orderDetailsActivity.binding.resultMessageText.setText("Visit Confirmed Successfully.");
                                orderDetailsActivity.binding.resultDetailsText.setText("Department: " + optString13 + "\nUnit: " + optString14 + "\nQueue No: " + optString11 + "\nRoom No: " + optString12);
                            } else {
                                orderDetailsActivity.binding.resultLayout.setVisibility(View.VISIBLE);
                                orderDetailsActivity.binding.resultDetailsText.setVisibility(View.GONE);
                                orderDetailsActivity.binding.resultMessageText.setText(optString10);
                            }
                        } else if ("eStamping".equalsIgnoreCase(optString3)) {
                            // eStamping reads its fields directly from serviceJson, with no
                            // further nesting.
                            JSONObject jSONObject6 = new JSONObject(optString2);
                            String optString15 = jSONObject6.optString("success");
                            String optString16 = jSONObject6.optString("message");
                            if ("1".equals(optString15)) {
                                String optString17 = jSONObject6.optString("queue_no");
                                String optString18 = jSONObject6.optString("dept_code");
                                String optString19 = jSONObject6.optString("dept_name");
                                String optString20 = jSONObject6.optString("unit_code");
                                String optString21 = jSONObject6.optString("unit_name");
                                String optString22 = jSONObject6.optString("room_name");
                                String optString23 = jSONObject6.optString("visit_date");
                                orderDetailsActivity.binding.resultLayout.setVisibility(View.VISIBLE);
                                orderDetailsActivity.binding.resultDetailsText.setVisibility(View.VISIBLE);
                                orderDetailsActivity.binding.resultMessageText.setText("e-Stamping Confirmed Successfully.");
                                // Each code follows its name in brackets; for example, dept_name
                                // Medicine with dept_code 12 gives "Department: Medicine (12)".
                                orderDetailsActivity.binding.resultDetailsText.setText("Department: " + optString19 + " (" + optString18 + ")\nUnit: " + optString21 + " (" + optString20 + ")\nQueue No: " + optString17 + "\nRoom: " + optString22 + "\nVisit Date: " + optString23);
                            } else {
                                orderDetailsActivity.binding.resultLayout.setVisibility(View.VISIBLE);
                                orderDetailsActivity.binding.resultDetailsText.setVisibility(View.GONE);
                                orderDetailsActivity.binding.resultMessageText.setText(optString16);
                            }
                        } else {
                        }
                    } else {
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    e.getMessage();
                    return;
                }
            // Every type except 0 lands here, so each is parsed as a status-update reply.
            default:
                String str2 = (String) obj;
                // The bar is hidden before parsing, so it is gone whether or not parsing succeeds.
                orderDetailsActivity.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jSONObject7 = new JSONObject(str2);
                    // Success needs status to be exactly "1"; otherwise the server's msg is shown
                    // in a longer toast.
                    if (jSONObject7.optString("status").equals("1")) {
                        String optString24 = jSONObject7.optString("updateStatus");
                        Toast.makeText(orderDetailsActivity, "Updated Status: " + optString24, Toast.LENGTH_SHORT).show();
                        // After the toast, updateOrderStatus receives the new status string
                        // whatever its content.
                        orderDetailsActivity.updateOrderStatus(optString24);
                    } else {
                        Toast.makeText(orderDetailsActivity, "Error: " + jSONObject7.optString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    Toast.makeText(orderDetailsActivity, "Response parsing error", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
