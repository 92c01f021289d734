/*
 * Parses the passbook reply for Passbook and also serves as its error listener. A reply with
 * Status "1" carries a Pat_details array whose entries become TransactionRecords, split into the
 * activity's OPD and IPD lists by account number. An adapter over the OPD list is then installed.
 * Status "0", any other status, a request error or a parse failure each end with the progress card
 * hidden and the no-record card shown.
 */
package com.lanrano.aiimsgeneric.Billings.billingTransactionhistory;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.ErrorHandler;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class PassbookResponseListener
        implements Response.Listener<String>, Response.ErrorListener {
    public final Passbook passbook;

    public PassbookResponseListener(Passbook passbook) {
        this.passbook = passbook;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Network errors hide the spinner and show the no-record card, then ErrorHandler reports
        // the error.
        passbook.progressCard.setVisibility(View.GONE);
        passbook.noRecordCard.setVisibility(View.VISIBLE);
        error.fillInStackTrace();
        ErrorHandler.handleVolleyError(passbook, error);
    }

    @Override
    public void onResponse(String response) {
        passbook.progressCard.setVisibility(View.VISIBLE);
        try {
            // Re-decode the body, received as ISO-8859-1, as UTF-8
            String latin = new String(response.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            // Example: the UTF-8 bytes C3 A9, read as ISO-8859-1, become the two characters Ã©.
            // getBytes in ISO-8859-1 maps them back to C3 A9, which decode as é.
            JSONObject json = new JSONObject(latin);
            String status = json.getString("Status");

            // Status is compared as text, ignoring case; "1" means records follow.
            if (status.equalsIgnoreCase("1")) {
                passbook.progressCard.setVisibility(View.GONE);
                passbook.patientDetails = json.getJSONArray("Pat_details");
                JSONObject det;
                // Each field below is read in its own try. A missing key makes getString throw and
                // becomes "NA" without dropping the record.
                for (int i = 0; i < passbook.patientDetails.length(); i++) {
                    det = passbook.patientDetails.getJSONObject(i);


                    String transactionNo;
                    try {
                        transactionNo = det.getString("TRANSACTION_NO");
                    } catch (Exception ignored) {
                        transactionNo = "NA";
                    }

                    String transactionDate;
                    String transactionTime;
                    try {
                        String tr_dt_time = det.getString("TRANSACTION_DATE");
                        // Date and time are joined by '#', so "D#T" gives date D and time T. With
                        // no '#', dt[1] throws and both fields become "NA", even though dt[0] was
                        // already read.
                        String[] dt = tr_dt_time.split("#");
                        transactionDate = dt[0];
                        transactionTime = dt[1];
                    } catch (Exception ignored) {
                        transactionDate = "NA";
                        transactionTime = "NA";
                    }
                    String tariffName;
                    try {
                        // Commas become line breaks, so "A,B" shows A and B on separate lines.
                        tariffName = det.getString("TARIFF_NAME")
                                .replaceAll(",", "\n");
                    } catch (Exception ignored) {
                        tariffName = "NA";
                    }
                    String deposit;
                    try {
                        deposit = det.getString("DEPOSIT");
                    } catch (Exception ignored) {
                        deposit = "NA";
                    }
                    String paymentMode;
                    try {
                        paymentMode = det.getString("GETPAYMENTMODENAME");
                    } catch (Exception ignored) {
                        paymentMode = "NA";
                    }
                    String servicetype;
                    try {
                        servicetype = det.getString("SERVICETYPE");
                    } catch (Exception ignored) {
                        servicetype = "NA";
                    }
                    String receiptNo;
                    try {
                        receiptNo = det.getString("RECIEPTNO");
                    } catch (Exception ignored) {
                        receiptNo = "NA";
                    }
                    String accountNo;
                    try {
                        accountNo = det.getString("ACCOUNTNO");
                    } catch (Exception ignored) {
                        accountNo = "NA";
                    }
                    // Account number "0" marks an OPD bill, anything else an IPD bill
                    if (accountNo.equals("0")) {
                        passbook.opdBills.add(new TransactionRecord(transactionNo, transactionDate, tariffName, deposit, transactionTime, servicetype, receiptNo, paymentMode, accountNo));
                    } else {
                        // A missing ACCOUNTNO, read as "NA", therefore goes to the IPD list.
                        passbook.ipdBills.add(new TransactionRecord(transactionNo, transactionDate, tariffName, deposit, transactionTime, servicetype, receiptNo, paymentMode, accountNo));
                    }
                }

                // Only the OPD list is bound here, matching the OPD tab selected in
                // Passbook.onCreate.
                passbook.adapter = new PassbookAdapter(passbook, passbook.opdBills, passbook.progressCard);
                passbook.listView.setAdapter(passbook.adapter);

                // Emptiness is judged on the OPD list alone, so a reply with only IPD rows still
                // shows the no-record card and hides the list.
                if (passbook.opdBills.isEmpty()) {
                    passbook.noRecordCard.setVisibility(View.VISIBLE);
                    passbook.listView.setVisibility(View.GONE);
                }
            } else if (status.equalsIgnoreCase("0")) {
                passbook.progressCard.setVisibility(View.GONE);
                passbook.noRecordCard.setVisibility(View.VISIBLE);
            } else {
                passbook.progressCard.setVisibility(View.GONE);
                passbook.noRecordCard.setVisibility(View.VISIBLE);
                Toast.makeText(passbook, "Error", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            // Parse failures, such as a non-JSON body or a missing Status or Pat_details, end like
            // a "0" status, with no message to the user.
            passbook.progressCard.setVisibility(View.GONE);
            passbook.noRecordCard.setVisibility(View.VISIBLE);
            e.fillInStackTrace();
        }
    }

}
