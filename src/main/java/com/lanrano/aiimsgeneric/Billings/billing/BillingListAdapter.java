/*
 * Fills the rows of the Billing screen's list from an untyped list of BillItem objects. Each row's
 * proceed button opens the tariff screen for that row's bill.
 */
package com.lanrano.aiimsgeneric.Billings.billing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

public final class BillingListAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Elements must be BillItem objects; getView casts them and would throw ClassCastException for
     * anything else.
     */
    public final ArrayList items;

    public BillingListAdapter(Billing billing, ArrayList items) {
        this.context = billing;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A row is inflated only when there is none to reuse, but its views are looked up again on
        // every call.
        if (convertView == null) {
            Context context = this.context;
            //Inflating the layout
            vi = View.inflate(context, R.layout.activity_billing_listitems, null);
            SecurePreferences sp = new SecurePreferences(context, 10);
        }

        TextView req_date = vi.findViewById(R.id.reqdate);
        TextView bill_amt = vi.findViewById(R.id.billamt);
        TextView dept_name = vi.findViewById(R.id.deptname);
        TextView cat_name = vi.findViewById(R.id.categoryname);
        TextView req_desc = vi.findViewById(R.id.servicetype);
        ImageButton proceed = vi.findViewById(R.id.btn_proceed);

        BillItem str = (BillItem) this.items.get(position);

        //Initialising variables
        req_date.setText(str.requestDate);
        // The amount is shown as received, e.g. "Rs 250", or "Rs NA" when the response had no
        // TOT_AMT.
        bill_amt.setText("Rs " + str.totalAmount);
        dept_name.setText(str.deptName);
        cat_name.setText(str.categoryName);
        req_desc.setText(str.serviceType);
        // A new listener on every call binds the button to this position's item, so a recycled row
        // never opens the bill it showed before.
        proceed.setOnClickListener(new BillItemClickListener(this, str));
        return vi;

    }
}
