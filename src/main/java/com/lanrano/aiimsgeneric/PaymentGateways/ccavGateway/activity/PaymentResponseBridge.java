/*
 * Turns the HTML of the gateway's response page, sent in from WebView JavaScript, into an activity
 * result. processHTML picks a status from keywords in the page. On success it also reads table
 * rows into a key/value map to pull the bank reference and collected amount. It then copies
 * customer fields from the hosting activity's launch intent, adds today's date, and finishes that
 * activity with RESULT_OK.
 */
package com.lanrano.aiimsgeneric.PaymentGateways.ccavGateway.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class PaymentResponseBridge {

    public final PaymentResultTask resultTask;

    public PaymentResponseBridge(PaymentResultTask resultTask) {
        this.resultTask = resultTask;
    }

    /**
     * Callable from page JavaScript. PaymentWebViewClient's injected script calls it as
     * window.HTMLOUT.processHTML once the response handler page has loaded.
     */
    @JavascriptInterface
    public void processHTML(String html) {
        // Initialize the parameters
        String amnt = "";
        String status;
        String bankid = "";

        // The order of checks decides ties: a page containing both "Failure" and "Success" is
        // reported as Failure. "Aborted" is only looked at when neither word appears, and anything
        // else becomes Pending.
        if (html.contains("Failure")) {
            status = "Failure";
        } else if (html.contains("Success")) {
            status = "Success";

            Document document = Jsoup.parse(html);
            Elements rows = document.select("tr");
            Map<String, String> paymentDetails = new HashMap<>();

            // Parse each row and extract key-value pairs
            for (Element row : rows) {
                Elements cells = row.select("td");
                // Rows with fewer than two td cells, such as th-only header rows, are skipped. A
                // repeated key keeps the value from the last row that has it.
                if (cells.size() >= 2) {
                    String key = cells.get(0).text().trim();
                    String value = cells.get(1).text().trim();
                    paymentDetails.put(key, value);
                }
            }


            // A missing key yields an empty string rather than null. For Failure and Pending,
            // bankid and amnt also stay empty strings.
            String bankId = paymentDetails.getOrDefault("bank_ref_no", "");
            String amnt2 = paymentDetails.getOrDefault("mer_amount", "");
            bankid = bankId;
            amnt = amnt2;

            // Print or use the extracted values
            System.out.println("Bank Ref No: " + bankid);
            System.out.println("Amount Collected: " + amnt);
        } else if (html.contains("Aborted")) {
            // An aborted transaction is reported as a failure
            status = "Failure";
        } else {
            status = "Pending";
        }

        // Retrieve intent extras
        String txid = resultTask.activity.getIntent().getStringExtra("transactionId");
        String crno = resultTask.activity.getIntent().getStringExtra("merchant_param1");
        String amt = resultTask.activity.getIntent().getStringExtra("amount");
        String fname = resultTask.activity.getIntent().getStringExtra("fname");
        String lname = resultTask.activity.getIntent().getStringExtra("lname");
        String emailId = resultTask.activity.getIntent().getStringExtra("emailId");

        // Format the current date
        Date currentDate = Calendar.getInstance().getTime();
        // Uses the default locale and time zone. The 5th day of the 3rd month formats as "05-03-"
        // followed by the four-digit year.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String txndate = dateFormat.format(currentDate);

        // Create an Intent and add extras as needed
        Intent intent = new Intent();
        intent.putExtra("bankrefno", bankid);
        // Reads the intent field WebViewActivity stored in onCreate, falling back to 1002 when no
        // requestCode extra was passed.
        intent.putExtra("requestCode",resultTask.activity.intent.getIntExtra("requestCode", 1002));
        intent.putExtra("amountCollected", amnt);
        intent.putExtra("txnid", txid);
        intent.putExtra("crno", crno);
        intent.putExtra("amt", amt);
        intent.putExtra("fname", fname);
        intent.putExtra("lname", lname);
        intent.putExtra("emailId", emailId);
        intent.putExtra("paymode", "Mobile Payment Gateway");
        intent.putExtra("txndate", txndate);
        // serviceType was taken from the merchant_param4 extra in WebViewActivity.onCreate.
        intent.putExtra("servicetype", resultTask.activity.serviceType);
        intent.putExtra("status", status);

        // Set the result and finish the activity
        resultTask.activity.setResult(Activity.RESULT_OK, intent);
        resultTask.activity.finish();
    }
}
