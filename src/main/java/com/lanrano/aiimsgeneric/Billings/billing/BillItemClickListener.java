/*
 * Opens TariffBilling for the bill tapped in the list, passing its request number, total amount
 * and hidden value as extras, then closes the list screen.
 */
package com.lanrano.aiimsgeneric.Billings.billing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class BillItemClickListener implements View.OnClickListener {
    public final BillingListAdapter adapter;
    public final BillItem item;

    public BillItemClickListener(BillingListAdapter adapter, BillItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        BillingListAdapter adapter = this.adapter;
        Intent i = new Intent(adapter.context, TariffBilling.class);
        BillItem item = this.item;
        i.putExtra("reqno", item.requestNo);
        i.putExtra("totalamt", item.totalAmount);
        i.putExtra("hiddenvalue", item.hiddenValue);
        // The context is cast to Activity to finish it, so it must be the Billing screen the
        // adapter was built with; TariffBilling's back handling opens Billing again.
        adapter.context.startActivity(i);
        ((Activity) adapter.context).finish();

    }
}
