/*
 * Handles the answer to the bill list request, as both Volley listener and error listener, and
 * fills the Billing screen from it. A failure shows the no-record card, hides the progress card
 * and hands the error to ErrorHandler. A success hides the progress card and reads Status. With
 * "1", each Pat_details entry becomes a BillItem, sorted into ipdBills or opdBills, and the OPD
 * list is put on billsList through a BillingListAdapter. With "0", the no-record card appears; any
 * other value shows an "Error" toast, and parsing failures also end at the no-record card.
 */
package com.lanrano.aiimsgeneric.Billings.billing;

import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class BillingListResponseHandler implements Response.Listener, Response.ErrorListener {
    public final Billing billing;

    public BillingListResponseHandler(Billing billing) {
        this.billing = billing;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Billing billing = this.billing;
        // The no-record card replaces the progress card before the error goes to ErrorHandler,
        // with the Billing screen as its context.
        CardView cardView = billing.noRecordCard;
        cardView.setVisibility(View.VISIBLE);
        CardView card = billing.progressCard;
        card.setVisibility(View.GONE);
        error.fillInStackTrace();
        ErrorHandler.handleVolleyError(billing, error);

    }

    @Override
    public final void onResponse(Object response) {
        // The cast needs the request to deliver its body as a String, as a StringRequest does.
        String respo = (String) response;
        Billing billing = this.billing;
        System.out.println("GetTestList---------->" + respo);
        // Hiding the progress card before parsing covers every branch below, including the catch.
        billing.progressCard.setVisibility(View.GONE);
        try {
                        // Re-decode the response text as UTF-8
                        String res = new String(respo.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                        JSONObject jsonObject = new JSONObject(res);
                        // A missing Status key throws JSONException here, and the outer catch
                        // turns that into the no-record card.
                        String responsedata = jsonObject.getString("Status");

                        // Only "1" and "0" are handled, ignoring case; any other value, such as
                        // "2", falls to the Error toast.
                        if (!responsedata.equalsIgnoreCase("1")) {
                            if (responsedata.equalsIgnoreCase("0")) {
                                CardView cardView = billing.noRecordCard;
                                cardView.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(billing, "Error", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The raw array is kept on Billing as bills; a missing Pat_details
                            // throws and lands in the catch.
                            billing.bills = jsonObject.getJSONArray("Pat_details");
                            for (int i = 0; i < billing.bills.length(); i++) {
                                String requestno, requestdate, servicetype, totalamt, categoryname, hiddenvalue, chargetype, bservice_id, service_id, adm_no, account_no, deptname, request;
                                JSONObject jobj = billing.bills.getJSONObject(i);

                                // getString throws JSONException for an absent key, so each field
                                // falls back to "NA" on its own instead of the whole entry being
                                // dropped.
                                try {
                                    requestno = jobj.getString("REQUESTNO");
                                } catch (Exception exp) {
                                    requestno = "NA";
                                }

                                try {
                                    requestdate = jobj.getString("REQUESTDATE");
                                } catch (Exception exp) {
                                    requestdate = "NA";
                                }
                                try {
                                    chargetype = jobj.getString("CHARGETYPE");
                                } catch (Exception exp) {
                                    chargetype = "NA";
                                }
                                try {
                                    bservice_id = jobj.getString("SBLNUM_BSERVICE_ID");
                                } catch (Exception exp) {
                                    bservice_id = "NA";
                                }
                                try {
                                    service_id = jobj.getString("SBLNUM_SERVICE_ID");
                                } catch (Exception exp) {
                                    service_id = "NA";
                                }
                                try {
                                    adm_no = jobj.getString("HASTR_ADM_NO");
                                } catch (Exception exp) {
                                    adm_no = "NA";
                                }
                                try {
                                    account_no = jobj.getString("HBLNUM_PATACCOUNT_NO");
                                } catch (Exception exp) {
                                    account_no = "NA";
                                }
                                try {
                                    servicetype = jobj.getString("HOSPITAL_SERVICE");
                                } catch (Exception exp) {
                                    servicetype = "NA";
                                }
                                try {
                                    request = jobj.getString("REQUEST");
                                } catch (Exception exp) {
                                    request = "NA";
                                }
                                try {
                                    deptname = jobj.getString("DEPT_NAME");
                                } catch (Exception exp) {
                                    deptname = "NA";
                                }

                                try {
                                    totalamt = jobj.getString("TOT_AMT");
                                } catch (Exception exp) {
                                    totalamt = "NA";
                                }
                                try {
                                    categoryname = jobj.getString("CAT_NAME");
                                } catch (Exception exp) {
                                    categoryname = "NA";
                                }
                                try {
                                    hiddenvalue = jobj.getString("HIDDEN_VALUE");
                                } catch (Exception exp) {
                                    hiddenvalue = "NA";
                                }
                                // IPD is matched ignoring case, so "ipd" counts too; every other
                                // value, including "NA" from a missing HOSPITAL_SERVICE, goes to
                                // opdBills. Entries are appended, and nothing here clears either
                                // list first.
                                if (servicetype.equalsIgnoreCase("IPD"))
                                    billing.ipdBills.add(new BillItem(requestno, requestdate, servicetype, deptname, totalamt, categoryname, hiddenvalue));
                                else
                                    billing.opdBills.add(new BillItem(requestno, requestdate, servicetype, deptname, totalamt, categoryname, hiddenvalue));
                            }
                            // The adapter keeps the opdBills list itself rather than a copy, so
                            // later changes to that list show up once the adapter is notified.
                            billing.billingAdapter = new BillingListAdapter(billing, billing.opdBills);
                            billing.billsList.setAdapter(billing.billingAdapter);
                            // An empty OPD list hides billsList and shows the no-record card, even
                            // when ipdBills has entries.
                            if (billing.opdBills.isEmpty()) {
                                billing.noRecordCard.setVisibility(View.VISIBLE);
                                billing.billsList.setVisibility(View.GONE);
                            }
                        }
        } catch (Exception e) {
            // Any parsing exception, such as a body that is not JSON, shows the no-record card;
            // billsList visibility and any bills already added are left as they are.
            billing.noRecordCard.setVisibility(View.VISIBLE);
            e.fillInStackTrace();
        }
    }
}
