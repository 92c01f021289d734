/*
 * Serves the tariff billing screen as the callback for both its gateway launch and its Volley
 * requests. One instance is made per use with a code, but only onErrorResponse reads that code.
 * onActivityResult turns the gateway result into a status string and opens the payment status.
 * onResponse decodes the reply and sets the tariff list adapter or shows the no-record card.
 * onErrorResponse hides the progress and then either shows that card or restores the pay button.
 */
package com.lanrano.aiimsgeneric.Billings.billing;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsjammu.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Callbacks of the tariff billing screen, by code. 0: result of the payment gateway screen, which
 * opens the payment status with the gateway's status. 1: the tariff lines of the bill request
 * ("Status" "1" with the lines in "Pat_details"), listed for selection. 2: the tariff lines could
 * not be fetched. 4: the payment initiation could not be recorded.
 */
public final class TariffDetailsResponseHandler implements ActivityResultCallback<ActivityResult>,
        Response.Listener<String>, Response.ErrorListener {
    public final TariffBilling billing;
    public final int code;

    public TariffDetailsResponseHandler(TariffBilling billing, int code) {
        this.billing = billing;
        this.code = code;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // The gateway's own transStatus extra wins. Only when there is no data or no such extra
        // does the result code decide: RESULT_OK gives "success", and anything else, such as
        // RESULT_CANCELED, gives "failed".
        String status = data == null ? null : data.getStringExtra("transStatus");
        if (status == null) {
            status = result.getResultCode() == android.app.Activity.RESULT_OK ? "success" : "failed";
        }
        billing.openPaymentStatus(billing.txnId, billing.serviceType, status);
    }

    @Override
    public void onResponse(String response) {
        TariffBilling b = this.billing;
        // Progress is hidden first so it goes away on every path, including the early returns and
        // the catch.
        b.progressView.setVisibility(View.GONE);
        try {
            // Turns the chars back into bytes as ISO-8859-1 and decodes those bytes as UTF-8.
            // ISO-8859-1 maps each char below 256 to one byte, so UTF-8 text that was read as
            // Latin-1 comes back as the intended characters.
            String text = new String(response.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            JSONObject object = new JSONObject(text);
            // Status is compared ignoring case. A missing Status throws JSONException, and the
            // catch then also shows the no-record card.
            if (!object.getString("Status").equalsIgnoreCase("1")) {
                b.norecordCard.setVisibility(View.VISIBLE);
                return;
            }
            // The raw array is kept on the screen as well as being turned into items.
            b.patientMultiDetails = object.getJSONArray("Pat_details");
            ArrayList<TariffDetails> items = new ArrayList<>();
            for (int i = 0; i < b.patientMultiDetails.length(); i++) {
                JSONObject row = b.patientMultiDetails.getJSONObject(i);
                TariffDetails item = new TariffDetails();
                // Missing keys become "NA", except TOT_NET_COST, which defaults to "0" so that it
                // stays numeric.
                item.hblNumTariffId = row.optString("HBLNUM_TARIFF_ID", "NA");
                item.gstrTariffId = row.optString("GSTR_TARIFF_ID", "NA");
                item.tariffName = row.optString("TARIFF_NAME", "NA");
                item.groupName = row.optString("GROUP_NAME", "NA");
                item.reqQty = row.optString("REQ_QTY", "NA");
                item.hblNumTariffRate = row.optString("HBLNUM_TARIFF_RATE", "NA");
                item.hrgNumPuk = row.optString("HRGNUM_PUK", "NA");
                item.totNetCost = row.optString("TOT_NET_COST", "0");
                item.sblNumServiceId = row.optString("SBLNUM_SERVICE_ID", "NA");
                item.payableAmt = row.optString("PAYABLE_AMT", "NA");
                item.consumableCharge = row.optString("CONSUMABLE_CHARGE", "NA");
                item.amtPaidByPat = row.optString("AMT_PAID_BY_PAT", "NA");
                items.add(item);
            }
            // A Status of "1" with an empty Pat_details shows the same no-record card as a failed
            // reply.
            if (items.isEmpty()) {
                b.norecordCard.setVisibility(View.VISIBLE);
                return;
            }
            b.tariffListView.setAdapter(new TariffListAdapter(b, items, b));
        } catch (Exception e) {
            e.printStackTrace();
            b.norecordCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TariffBilling b = this.billing;
        b.progressView.setVisibility(View.GONE);
        error.printStackTrace();
        // Code 2 is the tariff-line request; any other code, such as 4, is handled as a failed
        // payment initiation.
        if (this.code == 2) {
            b.norecordCard.setVisibility(View.VISIBLE);
            Toast.makeText(b, "Unable to get the bill details. Please try again later.", Toast.LENGTH_SHORT).show();
        } else {
            b.paynow.setEnabled(true);
            b.paynow.setBackgroundColor(ContextCompat.getColor(b, R.color.purple));
            b.showTransactionFailed("Unable to start the payment. Please try again later.");
        }
    }
}
