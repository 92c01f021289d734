/*
 * Keeps the adapter's selection in step with one row's checkbox. On every change it recomputes,
 * from scratch, the total and the '@'-joined tariff ids, and writes both to the TariffBilling
 * screen. It enables that screen's pay button only while something is selected.
 */
package com.lanrano.aiimsgeneric.Billings.billing;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

public final class TariffCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final TariffDetails item;
    public final TariffListAdapter adapter;

    public TariffCheckedChangeListener(TariffListAdapter adapter, TariffDetails item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TariffDetails item = this.item;
        TariffListAdapter adapter = this.adapter;
        if (isChecked) {
            // The contains check keeps a line from being added twice if its box reports checked
            // again.
            if (!adapter.selectedItems.contains(item)) {
                adapter.selectedItems.add(item);
            }
        } else {
            adapter.selectedItems.remove(item);
        }
        TariffBillingHost host = adapter.host;
        adapter.selectedSummary.setLength(0);
        adapter.selectedDetails.setLength(0);
        ArrayList<TariffDetails> selectedItems = adapter.selectedItems;
        double totalAmount = 0.0;
        for (TariffDetails tariffDetails : selectedItems) {
            // parseDouble throws NumberFormatException for a non-numeric totNetCost such as "NA",
            // and NullPointerException for null.
            totalAmount += Double.parseDouble(tariffDetails.totNetCost);
            adapter.selectedDetails.append(tariffDetails.hblNumTariffId).append("@");
        }
        // Remove the trailing separator
        if (adapter.selectedDetails.length() > 0) {
            adapter.selectedDetails.deleteCharAt(adapter.selectedDetails.length() - 1);
        }
        // Example: costs "100" and "50.5" with ids 11 and 12 give selectedDetails "11@12" and text
        // "150.5". An empty selection gives "0.0" and "".
        adapter.selectedSummary = new StringBuilder(String.valueOf(totalAmount));
        String str = adapter.selectedDetails.toString();
        String pay_amt = String.valueOf(adapter.selectedSummary);
        // The cast holds because TariffListAdapter's constructor accepts only a TariffBilling as
        // host.
        TariffBilling tariffBilling = (TariffBilling) host;
        tariffBilling.total_tariffamount.setText(pay_amt);
        tariffBilling.totalAmount = pay_amt;
        tariffBilling.paymentDetails = str;
        boolean isSelected = !selectedItems.isEmpty();
        tariffBilling.paynow.setEnabled(isSelected);
        if (isSelected) {
            tariffBilling.paynow.setBackgroundColor(ContextCompat.getColor(tariffBilling, R.color.purple));
        } else {
            tariffBilling.paynow.setBackgroundColor(ContextCompat.getColor(tariffBilling, R.color.darkgray));
        }
    }
}
