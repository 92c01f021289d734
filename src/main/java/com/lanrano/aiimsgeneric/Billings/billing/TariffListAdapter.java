/*
 * An adapter for the tariff list that keeps, beside the rows, which tariffs are selected and the
 * summary strings of that selection. getView fills a row from the item at its position and binds
 * the row's checkbox to a TariffCheckedChangeListener. That listener updates selectedItems,
 * selectedSummary and selectedDetails and pushes the results into the host screen.
 */
package com.lanrano.aiimsgeneric.Billings.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

public final class TariffListAdapter extends BaseAdapter {
    /**
     * The selection lives here rather than in the row views, so a row scrolled out and back is
     * rechecked from this list.
     */
    public final ArrayList<TariffDetails> selectedItems = new ArrayList<>();
    public final Context context;
    public final ArrayList items;
    public final TariffBillingHost host;
    public StringBuilder selectedSummary = new StringBuilder();
    public final StringBuilder selectedDetails = new StringBuilder();

    public TariffListAdapter(TariffBilling context, ArrayList items, TariffBilling fragment) {
        this.context = context;
        this.items = items;
        this.host = fragment;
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
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TariffViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.multibilling_listview, parent, false);
            holder = new TariffViewHolder();
            holder.nameView = convertView.findViewById(R.id.tariffname);
            holder.amountView = convertView.findViewById(R.id.tariffamt);
            holder.checkBox = convertView.findViewById(R.id.tariffcheckbox);
            convertView.setTag(holder);
        } else {
            // A reused row brings its holder in its tag, so its views need no new lookups.
            holder = (TariffViewHolder) convertView.getTag();
        }

        TariffDetails item = (TariffDetails) items.get(position);
        holder.nameView.setText(item.tariffName);
        holder.amountView.setText("Rs " + item.totNetCost);


        // Without this, setChecked on a recycled row would fire the previous item's listener and
        // add or remove that item, changing the total.
        holder.checkBox.setOnCheckedChangeListener(null); // clear old listener
        holder.checkBox.setChecked(selectedItems.contains(item));
        holder.checkBox.setOnCheckedChangeListener(new TariffCheckedChangeListener(this, item));

        return convertView;
    }

}
