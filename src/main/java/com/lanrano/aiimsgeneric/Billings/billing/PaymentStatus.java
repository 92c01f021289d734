/*
 * Shows the outcome of an online payment. onCreate shows the order details passed in the Intent
 * and posts a delayed task. handleResponse reduces a transaction record and two fallback status
 * strings to success, pending or failure, and displayStatus fills the screen for that outcome.
 * displayStatus and showAlert both call showData, which hides the progress view and shows the data
 * layout. The parsing path and the detail text depend on serviceType, which comes from the Intent
 * in onCreate.
 */
package com.lanrano.aiimsgeneric.Billings.billing;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.n;
import androidx.appcompat.app.AppCompatActivity;

import com.norrodor.sovary.qrscanner.login.DialogClickListener;
import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsgeneric.util.AuthService;
import com.lanrano.aiimsjammu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentStatus extends AppCompatActivity {

    /**
     * Selects the eVisit, eStamping or generic parsing path in handleResponse and whether
     * displayStatus shows the extra message.
     */
    public String serviceType="";
    public SecurePreferences securePrefs;
    /** The session under the name the status callbacks use. */
    public SecurePreferences preferences;
    public AuthService authService;


    public TextView headerView, amountView, dateView, fromView, orderIdView, bankIdView, helpView, detailsView,payModeView;
    public ImageView statusImage;
    public RelativeLayout progressView;
    public LinearLayout dataLayout;
    public String transactionId,bankId,gatewayStatus,amount,patientName,crNumber,extraMessage,paymentMode;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);
        authService = new AuthService(this);
        progressView =  findViewById(R.id.progress_view);
        securePrefs = new SecurePreferences(this, 10);
        // Both fields hold the same SecurePreferences instance.
        preferences = securePrefs;
        dataLayout =  findViewById(R.id.ll_data);

        headerView =  findViewById(R.id.tv_header);
        amountView =  findViewById(R.id.tv_amount);
        dateView =  findViewById(R.id.tv_date);
        fromView =  findViewById(R.id.tv_from);
        orderIdView =  findViewById(R.id.tv_order_id);
        bankIdView =  findViewById(R.id.tv_bank_id);
        helpView = findViewById(R.id.tv_help_order_details);
        detailsView =  findViewById(R.id.tv_details_msg);
        statusImage =  findViewById(R.id.img_status);
        payModeView =  findViewById(R.id.tv_pay_mode);

        Intent intent = getIntent();
        if(intent!=null){
            gatewayStatus = intent.getStringExtra("gatewayTransStatus");
            transactionId = intent.getStringExtra("txnid");
            serviceType = intent.getStringExtra("servicetype");
            amount = intent.getStringExtra("amt");
            patientName = intent.getStringExtra("fname");
            crNumber = intent.getStringExtra("crno");

            // The raw Intent amount is shown first. displayStatus later replaces it with the
            // rupee-prefixed amount from the response.
            amountView.setText(amount);
            fromView.setText(patientName + " ("+crNumber+")");
            orderIdView.setText("Order Id: "+transactionId);

            // The Handler is created in onCreate, so the task runs on the main thread's looper
            // after 10000 ms (10 s).
            new Handler().postDelayed(new n(this,29),10000);

        }

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the bank id, payment mode and extra message, fills the shared fields, then picks the
     * header, help text, details and icon from status. "success" (any case) gives Money Paid,
     * "pending" gives Pending, and any other value, such as "failure", gives Payment Failed.
     * Clicks on the help text go through a ClickRouter built with code 4 and the same status.
     */
    public void displayStatus(String status, String paymentMode, String bankId,String txndate,String amount ,String extraMessage) {

        this.bankId =bankId;
        this.paymentMode =paymentMode;
        this.extraMessage =extraMessage;

        bankIdView.setText("Bank Id: "+this.bankId);

        payModeView.setText("Payment Mode: "+this.paymentMode);

        dateView.setText(txndate);
        amountView.setText("₹ "+amount);

        int imageResource;
        if (status.equalsIgnoreCase("success")) {
            showData();

            String text = "Money Paid";
            headerView.setText(text);
            helpView.setText(serviceType+" History");
            // Only eVisit and eStamping carry a details message. For other services the details
            // view keeps its layout text.
            if (serviceType.equalsIgnoreCase("eVisit") || serviceType.equalsIgnoreCase("eStamping")) {
                detailsView.setText(this.extraMessage);
            }
            imageResource = R.drawable.right;
        } else if (status.equalsIgnoreCase("pending")) {
            showData();
            String text = "Pending";
            headerView.setText(text);
            helpView.setText("My Orders");
            detailsView.setText("The transaction status is pending, Please wait for 15 minutes and check the status in the My Orders. If the service is not updated, the amount will be refunded automatically.");
            imageResource = R.drawable.ic_pending;
        } else {
            showData();
            String text = "Payment Failed";
            headerView.setText(text);
            helpView.setText("My Orders");
            detailsView.setText("Transaction failed. Please try again later.");
            imageResource = R.drawable.ic_baseline_error_24;
        }
        statusImage.setImageResource(imageResource);
        helpView.setOnClickListener(new ClickRouter(4, this, status));
    }

    public void showData() {
        progressView.setVisibility(8);
        dataLayout.setVisibility(0);
    }

    /**
     * result supplies serviceJson, serviceId, the payment fields and responseStatus, and
     * transstatus and updateddbtxnstatus act as fallbacks. The first pass turns serviceJson into a
     * status string by service type. The second pass maps that string, or else the fallbacks, to
     * an outcome for displayStatus. Any exception not caught inside, such as a missing
     * registeredPatientDetails extra, ends the method with nothing displayed.
     */
    public void handleResponse(JSONObject result,String transstatus,String updateddbtxnstatus) {
        try {
            String serviceJson = "";
            String serviceId = "";
            String responseStatus = "";
            String status = "failed";
            String extraMsg = "";
            String paymentMode = "";
            String paymentType = "";
            String pgtxnid = "";
            String txndate = "";
            String amt ="";
            String gatewayTransstatus="";

            Iterator<String> iter = result.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                result.optString(key);
            }

            // optString returns "" for a missing key, so absent fields reach the checks below as
            // empty strings, not null.
            serviceJson = result.optString("serviceJson");
            serviceId = result.optString("serviceId");
            paymentType = result.optString("paymentType");
            paymentMode = result.optString("paymentMode");
            pgtxnid= result.optString("pgTransactionId");
            txndate= result.optString("transactionDate");
            amt= result.optString("amount");
            responseStatus = result.optString("responseStatus");


            try {

                // An empty or non-object serviceJson throws here and goes to the catch, which uses
                // the raw text as the status.
                JSONObject obj = new JSONObject(serviceJson);

                // Code for eVisit

                if (serviceType.equalsIgnoreCase("eVisit")) {
                    // For eVisit the "success" field is used as it is, so only the text "success"
                    // (any case) counts as success below. A value such as "1" falls through to the
                    // fallback statuses.
                    status = obj.getString("success");
                    String department = obj.getString("department");
                    String unit = obj.getString("unit");
                    String roomNo = obj.getString("room_no");
                    String queueNo = obj.getString("queue_no");
                    String msgFromResponse = obj.getString("message");

                    // If this extra is absent, patient is null. The NullPointerException escapes
                    // the JSONException catch and is swallowed by the outer catch, so nothing is
                    // shown.
                    PatientRecord patient = (PatientRecord) getIntent().getSerializableExtra("registeredPatientDetails");

                    extraMsg = "eVisit request for " + patient.getFullName() + " (" + patient.crNo + "/" + patient.mobileNo + " ) for " + department + "( " + unit + " ) in Room No: " + roomNo + " with Queue No: " + queueNo;

                }


                // Code for eStamping

                else if (serviceType.equalsIgnoreCase("eStamping")) {
                    status = obj.getString("success");
                    String successString = "success";
                    // Only "1" means success. For example, "0" becomes "failed", which the second
                    // pass shows as pending.
                    if(status.equalsIgnoreCase("1")){
                        status = successString;
                    }else{
                        status = "failed";
                    }
                    extraMsg = obj.getString("message");
                    String dept_name = obj.getString("dept_name");
                    String unit_name = obj.getString("unit_name");
                    String room_name = obj.getString("room_name");
                    String queue_no = obj.getString("queue_no");
                    String dept_code = obj.getString("dept_code");
                    String tariff_id = obj.getString("tariff_id");
                    String unit_code = obj.getString("unit_code");
                    String visit_date = obj.getString("visit_date");

                    String dateStr = (new SimpleDateFormat("dd-MMM-yyyy", Locale.US)).format(new Date());



                    // The server message is replaced by a composed one when any of department,
                    // unit, room or queue differs from "0". If all four are "0", the server
                    // message stays. The date is the device's current date in dd-MMM-yyyy with US
                    // month names, not visit_date.
                    if (!dept_name.equalsIgnoreCase("0") || !unit_name.equalsIgnoreCase("0") || !room_name.equalsIgnoreCase("0") || !queue_no.equalsIgnoreCase("0")) {
                        extraMsg = "eStamping request for " +  securePrefs.getPatientDetails().getFullName() + " ( " +  securePrefs.getPatientDetails().crNo + "/ " +  securePrefs.getPatientDetails().mobileNo + " ) on " + dateStr+" in " + dept_name + " ( " + unit_name + " ) is successfully accepted. Please visit Room No: " + room_name + " and your Queue No is " + queue_no;

                    }
                }
                else {
                    // Other services read a capital-S "Status" field under the same "1" rule.
                    status = obj.getString("Status");
                    String successString = "success";
                    if(status.equalsIgnoreCase("1")){
                        status = successString;
                    }else{
                        status = "failed";
                    }
                }

            } catch (JSONException e) {
                // Unparseable service response: the raw service JSON is used as status
                extraMsg = "";
                // Worked example: serviceJson "12345" is not an object, so status becomes "12345".
                // If serviceId is also "12345", the id-match branch below reports success.
                status = serviceJson;
            }


              try {

                  boolean isSuccess = status.equalsIgnoreCase("success");

                  // Checked in order: success, then an empty or "failed" status shown as pending,
                  // then serviceJson equal to a non-empty serviceId shown as success, then the
                  // fallback strings.
                  if(isSuccess){
                      gatewayTransstatus = "success";
                      displayStatus(gatewayTransstatus,paymentType,pgtxnid,txndate,amt,extraMsg);
                }else if (status.isEmpty() || status.equalsIgnoreCase("failed") ) {

                      gatewayTransstatus = "pending";
                      displayStatus(gatewayTransstatus,paymentType,pgtxnid,txndate,amt,extraMsg);

                  }else if(!serviceId.isEmpty() && serviceJson.equalsIgnoreCase(serviceId)){
                      gatewayTransstatus = "success";
                      displayStatus(gatewayTransstatus,paymentType,pgtxnid,txndate,amt,extraMsg);
                }else{

                      // The pairs are tried in the order success, initiated, pending, failure,
                      // refunded, refund_failed, and either string of a pair can match. So
                      // responseStatus "pending" with updateddbtxnstatus "success" gives success.
                      // Only "failure" leads to the failed screen. Initiated, pending, refunded
                      // and refund_failed all show pending.
                      if(responseStatus.equalsIgnoreCase("success") || updateddbtxnstatus.equalsIgnoreCase("success")){

                          gatewayTransstatus = "success";
                          displayStatus(gatewayTransstatus,paymentType,pgtxnid,txndate,amt,extraMsg);

                      }else if(responseStatus.equalsIgnoreCase("initiated") || updateddbtxnstatus.equalsIgnoreCase("initiated")){
                          gatewayTransstatus = "pending";
                          displayStatus(gatewayTransstatus,paymentType,pgtxnid,txndate,amt,extraMsg);

                      }
                      else if(responseStatus.equalsIgnoreCase("pending") || updateddbtxnstatus.equalsIgnoreCase("pending")){
                          gatewayTransstatus = "pending";
                          displayStatus(gatewayTransstatus,paymentType,pgtxnid,txndate,amt,extraMsg);

                      }
                      else if(responseStatus.equalsIgnoreCase("failure") || updateddbtxnstatus.equalsIgnoreCase("failure")){
                          gatewayTransstatus = "failure";
                          displayStatus(gatewayTransstatus,paymentType,pgtxnid,txndate,amt,extraMsg);

                      }
                      else if(responseStatus.equalsIgnoreCase("refunded") || updateddbtxnstatus.equalsIgnoreCase("refunded")){
                          gatewayTransstatus = "pending";
                          displayStatus(gatewayTransstatus,paymentType,pgtxnid,txndate,amt,extraMsg);

                      }
                      else if(responseStatus.equalsIgnoreCase("refund_failed") || updateddbtxnstatus.equalsIgnoreCase("refund_failed")){
                          gatewayTransstatus = "pending";
                          displayStatus(gatewayTransstatus,paymentType,pgtxnid,txndate,amt,extraMsg);
                      }
                      else
                      {
                          // Both branches show pending, so transstatus does not change the
                          // outcome.
                          if(transstatus.equalsIgnoreCase("success"))
                          {
                              gatewayTransstatus = "pending";
                              displayStatus(gatewayTransstatus,paymentType,pgtxnid,txndate,amt,extraMsg);
                          }else {
                              gatewayTransstatus = "pending";
                              displayStatus(gatewayTransstatus,paymentType,pgtxnid,txndate,amt,extraMsg);
                          }
                      }

                }

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Shows the data layout first so the dialog sits over the loaded screen. The OK button is
     * handled by a DialogClickListener built with code 3, and setCancelable(true) lets back
     * dismiss the dialog.
     */
    public void showAlert(String title, String msg) {
        showData();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogClickListener(this,3));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
