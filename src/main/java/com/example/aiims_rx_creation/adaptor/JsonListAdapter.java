/*
 * Shows a JSONArray as a list of coloured cards in one of three modes fixed at construction:
 * viewType 0 reads test_name and test_code, 1 reads cf_Name and cf_Code, and any other value reads
 * diagnosisName and diagnosisCode. Every mode inflates the same cardview_rv_layout and binds the
 * same three view ids. The modes differ only in the holder class, the JSON keys, and the code
 * handed to AdapterClickListener (2, 3 or 4). Clicking a card's button passes the adapter, the
 * position and the item's code to that listener.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.RxView.adapter.AdapterClickListener;
import com.example.aiims_rx_creation.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Decides both which holder class is created and how it is cast when bound, so the two
     * switches below must agree case for case.
     */
    public final int viewType;
    public final Context context;
    public final JSONArray items;
    public final Object listener;

    public JsonListAdapter(Context context, JSONArray items,
    		ModeResponseListener listener, int viewType) {
        this.viewType    = viewType;
        this.context     = context;
        this.items       = items;
        this.listener    = listener;
    }

    @Override 
    public int getItemCount() { return items.length(); }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not the viewType parameter, so every row of one adapter gets the
        // same holder class whatever getItemViewType reports.
        switch (this.viewType) {
        case 0: {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.cardview_rv_layout, parent, false);
            TestViewHolder holder = new TestViewHolder(view);
            holder.nameText    = view.findViewById(R.id.rv3TextView);
            holder.crossButton = view.findViewById(R.id.crossButton);
            holder.cardView    = view.findViewById(R.id.CvRvLayout);
            return holder;
        }
        case 1: {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.cardview_rv_layout, parent, false);
            CodeViewHolder holder = new CodeViewHolder(view);
            holder.nameText    = view.findViewById(R.id.rv3TextView);
            holder.crossButton = view.findViewById(R.id.crossButton);
            holder.cardView    = view.findViewById(R.id.CvRvLayout);
            return holder;
        }
        default: {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.cardview_rv_layout, parent, false);
            CardTickViewHolder holder = new CardTickViewHolder(view);
            // The tick holder's button is the same crossButton view the other modes use.
            holder.titleView  = view.findViewById(R.id.rv3TextView);
            holder.tickButton = view.findViewById(R.id.crossButton);
            holder.cardView   = view.findViewById(R.id.CvRvLayout);
            return holder;
        }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
        case 0: {
            TestViewHolder h = (TestViewHolder) holder;
            try {
                // Both strings are read before any view is touched, so a missing key throws before
                // setText, and the row keeps whatever a recycled holder last showed.
                JSONObject item = items.getJSONObject(position);
                String name = item.getString("test_name");
                String code = item.getString("test_code");
                h.nameText.setText(name);
                // Colours alternate by position: rows 0 and 2 are blue, rows 1 and 3 yellow.
                h.cardView.setCardBackgroundColor(position % 2 == 0
                        ? context.getResources().getColor(R.color.blue)
                        : context.getResources().getColor(R.color.yellow));
                h.nameText.setTextColor(Color.WHITE);

                // A fresh listener per bind keeps the position and code matched to the item now
                // shown in a reused holder.
                h.crossButton.setOnClickListener(new AdapterClickListener(
                        this, position, code, 2));
            } catch (JSONException e) {
                // The error is only logged; this row is left unbound rather than failing the whole
                // list.
                e.printStackTrace();
            }
            break;
        }
        case 1: {
            CodeViewHolder h = (CodeViewHolder) holder;
            try {
                // Same pattern as mode 0, keyed on cf_Name and cf_Code with click code 3.
                JSONObject item = items.getJSONObject(position);
                String name = item.getString("cf_Name");
                String code = item.getString("cf_Code");
                h.nameText.setText(name);
                h.cardView.setCardBackgroundColor(position % 2 == 0
                        ? context.getResources().getColor(R.color.blue)
                        : context.getResources().getColor(R.color.yellow));
                h.nameText.setTextColor(Color.WHITE);

                h.crossButton.setOnClickListener(new AdapterClickListener(
                        this, position, code, 3));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        }
        default: {
            CardTickViewHolder h = (CardTickViewHolder) holder;
            try {
                // Any viewType other than 0 or 1 lands here, binding diagnosisName and
                // diagnosisCode with click code 4.
                JSONObject item = items.getJSONObject(position);
                String name = item.getString("diagnosisName");
                String code = item.getString("diagnosisCode");
                h.titleView.setText(name);
                h.cardView.setCardBackgroundColor(position % 2 == 0
                        ? context.getResources().getColor(R.color.blue)
                        : context.getResources().getColor(R.color.yellow));
                h.titleView.setTextColor(Color.WHITE);

                h.tickButton.setOnClickListener(new AdapterClickListener(
                        this, position, code, 4));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        }
        }
    }
}
