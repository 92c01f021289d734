/*
 * List adapter over TrendRecord rows with two layouts picked by mode. Mode 0 inflates
 * historyview_row and wires a GraphButtonClickListener; any other mode inflates listview_row and
 * wires a ChartDialogListener. Both paths reuse recycled rows through a view holder kept in the
 * tag and show name, range, value and date. Both also collapse the name area for rows with an
 * empty parameter name and hide the chart button for values that are "Normal" or longer than five
 * characters. Items are read straight from the caller's list.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.LabReports.Trends.adapter.ChartDialogListener;
import com.lanrano.aiimsgeneric.LabReports.Trends.adapter.TrendViewHolder;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendRecord;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

public final class TrendsAdapter extends BaseAdapter {
    /**
     * A new SecurePreferences replaces this on every getView call; GraphButtonClickListener's
     * chart choice writes the parameter code through it.
     */
    public SecurePreferences sessionUtil;
    /**
     * 0 selects the historyview_row path, and every other value selects listview_row; the other
     * overrides return the same result in either mode.
     */
    public final int mode;
    public final Activity context;
    public final ArrayList items;

    public TrendsAdapter(FragmentActivity activity, ArrayList items, int mode) {
        this.mode = mode;
        // Both branches store the same fields, so mode only matters in getView.
        if (mode != 1) {
            this.context = activity;
            this.items = items;
            new Dialog(activity);
        } else {
            this.context = activity;
            this.items = items;
            new Dialog(activity);
        }
    }

    @Override
    public final CharSequence[] getAutofillOptions() {
        switch (this.mode) {
            case 0:
                return new CharSequence[0];
            default:
                return new CharSequence[0];
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (this.mode) {
            case 0:
                return this.items.get(position);
            default:
                return this.items.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.mode) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0: {
                sessionUtil = new SecurePreferences(this.context, 10);
                LayoutInflater inflater = this.context.getLayoutInflater();
                View rowView;
                RowViewHolder rowViewHolder;
                // A null convertView means a fresh row: inflate it and cache its child views in a
                // RowViewHolder tag; otherwise reuse the holder of the recycled row.
                if (convertView == null) {
                    rowView = inflater.inflate(R.layout.historyview_row, null);
                    rowViewHolder = new RowViewHolder();
                    rowViewHolder.nameLayout = (LinearLayout) rowView.findViewById(R.id.ll_name);
                    rowViewHolder.dateView = (TextView) rowView.findViewById(R.id.tv_date);
                    rowViewHolder.parameterNameView = (TextView) rowView.findViewById(R.id.tv_parameter_name);
                    rowViewHolder.categoryView = (TextView) rowView.findViewById(R.id.category);
                    rowViewHolder.valueView = (TextView) rowView.findViewById(R.id.tv_value);
                    rowViewHolder.graphButton = (ImageButton) rowView.findViewById(R.id.graph);
                    rowView.setTag(rowViewHolder);
                } else {
                    rowViewHolder = (RowViewHolder) convertView.getTag();
                    rowView = convertView;
                }

                // position indexes items directly; the framework keeps it below getCount.
                TrendRecord trendRecord = (TrendRecord) this.items.get(position);
                rowViewHolder.parameterNameView.setText(trendRecord.getParameterName().toString());
                rowViewHolder.categoryView.setText("Range " + trendRecord.getRange().toString());
                rowViewHolder.valueView.setText("Result " + trendRecord.getValue().toString());
                rowViewHolder.dateView.setText(trendRecord.getEntryDate().toString());
                // The button is made visible and given a new listener on every bind, because a
                // recycled row may carry the state of an earlier record.
                rowViewHolder.graphButton.setVisibility(View.VISIBLE);
                rowViewHolder.graphButton.setOnClickListener(new GraphButtonClickListener(this, trendRecord));
                // Rows after the first of each parameter from ParameterListResponseListener have
                // an empty name, so the whole name layout is hidden; rows with a name set it
                // visible again because the view may be recycled from a hidden one.
                if (trendRecord.getParameterName().toString().equalsIgnoreCase("")) {
                    rowViewHolder.nameLayout.setVisibility(8);
                } else {
                    rowViewHolder.parameterNameView.setVisibility(View.VISIBLE);
                    rowViewHolder.nameLayout.setVisibility(View.VISIBLE);
                    rowViewHolder.parameterNameView.setText(trendRecord.getParameterName().toString());
                    rowViewHolder.dateView.setText(trendRecord.getEntryDate().toString());
                }

                // Values equal to "Normal" or longer than five characters get no graph button,
                // e.g. "123.45" (6) hides it while "98.6" (4) keeps it; past 20 characters the
                // value text also becomes "--".
                if (trendRecord.getValue().equalsIgnoreCase("Normal") || trendRecord.getValue().length() > 5) {
                    if (trendRecord.getValue().length() > 20) {
                        rowViewHolder.valueView.setText("--");
                    }

                    rowViewHolder.graphButton.setVisibility(8);
                }

                return rowView;
            }
            default: {
                sessionUtil = new SecurePreferences(this.context, 10);
                LayoutInflater inflater = this.context.getLayoutInflater();
                View rowView;
                TrendViewHolder holder;
                // Same recycling as mode 0, with a TrendViewHolder over listview_row's views.
                if (convertView == null) {
                    rowView = inflater.inflate(R.layout.listview_row, null);
                    holder = new TrendViewHolder();
                    holder.rowLayout = (LinearLayout) rowView.findViewById(R.id.llheader);
                    holder.detailsLayout = (LinearLayout) rowView.findViewById(R.id.ll_name);
                    holder.chartButton = (Button) rowView.findViewById(R.id.btn_trends);
                    holder.flagView = (TextView) rowView.findViewById(R.id.tv_date);
                    holder.testNameView = (TextView) rowView.findViewById(R.id.tv_parameter_name);
                    holder.valueView = (TextView) rowView.findViewById(R.id.category);
                    holder.rangeView = (TextView) rowView.findViewById(R.id.tv_value);
                    rowView.setTag(holder);
                } else {
                    holder = (TrendViewHolder) convertView.getTag();
                    rowView = convertView;
                }

                TrendRecord trendRecord = (TrendRecord) this.items.get(position);
                holder.testNameView.setText(trendRecord.getParameterName().toString());
                // Despite the holder field names, the range goes to the category view and the
                // value to tv_value, the same ids as in mode 0, but without the prefixes.
                holder.valueView.setText(trendRecord.getRange().toString());
                holder.rangeView.setText(trendRecord.getValue().toString());
                holder.flagView.setText(trendRecord.getEntryDate().toString());
                // The header row and the chart button are reset to visible on every bind, so a
                // recycled row does not keep an earlier record's hidden state.
                holder.chartButton.setVisibility(View.VISIBLE);
                holder.rowLayout.setVisibility(View.VISIBLE);
                holder.chartButton.setOnClickListener(new ChartDialogListener(this, trendRecord));
                // In this mode, rows with no name hide both the name layout and the llheader row.
                if (trendRecord.getParameterName().toString().equalsIgnoreCase("")) {
                    holder.detailsLayout.setVisibility(8);
                    holder.rowLayout.setVisibility(8);
                } else {
                    holder.testNameView.setVisibility(View.VISIBLE);
                    holder.detailsLayout.setVisibility(View.VISIBLE);
                    holder.testNameView.setText(trendRecord.getParameterName().toString());
                    holder.flagView.setText(trendRecord.getEntryDate().toString());
                }

                boolean isNormal = trendRecord.getValue().equalsIgnoreCase("Normal");
                // Same rule as mode 0: "Normal" or over five characters hides the chart button,
                // and over 20 characters also shows "--".
                if (isNormal || trendRecord.getValue().length() > 5) {
                    if (trendRecord.getValue().length() > 20) {
                        holder.rangeView.setText("--");
                    }

                    holder.chartButton.setVisibility(8);
                }

                return rowView;
            }
        }
    }
}
