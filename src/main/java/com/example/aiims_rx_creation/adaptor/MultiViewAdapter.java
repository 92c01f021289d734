/*
 * Runs one RecyclerView in one of four fixed shapes chosen by the viewType field. Three shapes are
 * tick lists whose rows turn green with a check when their id is in a selection list; shape 2 is a
 * card list of drugs read from a JSON array. The first constructor takes a shape and an ArrayList
 * of selected ids as data; the second fixes shape 2 with the JSON array as data.
 * onCreateViewHolder, getItemCount and onBindViewHolder all switch on the same field, so the
 * holder class created always matches the cast in bind. Clicks go to ActionClickListener,
 * LabReportClickListener or DispatchClickListener, each given this adapter.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanrano.aiimsgeneric.Appointment.ActionClickListener;
import com.lanrano.aiimsgeneric.Appointment.DispatchClickListener;
import com.lanrano.aiimsgeneric.LabReports.LabReportClickListener;
import com.example.aiims_rx_creation.ColorRes;
import com.example.aiims_rx_creation.DrawableRes;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.model.CredentialPair;
import com.example.aiims_rx_creation.model.TextPairRecord;
import com.example.aiims_rx_creation.model.ValuePair;

public final class MultiViewAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List items;
    /**
     * Either the list of selected ids for the tick shapes or the drug JSONArray for shape 2; count
     * and bind cast it by viewType, so the constructor used decides which cast holds.
     */
    public final Object data;
    public final Object listener;
    // Selects the item model and layout: 0, 1 and default are tick lists, 2 is the drug card list
    public final int viewType;

    /**
     * Shape 2 needs the second constructor, since count and bind for that shape cast data to
     * JSONArray.
     */
    public MultiViewAdapter(Context context, List items, ArrayList tickSelections,
                            ModeResponseListener listener, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
        this.data = tickSelections;
        this.listener = listener;
    }

    /**
     * Items holds the drug names, but shape 2 takes both its count and its row text from the JSON
     * array.
     */
    public MultiViewAdapter(Context context, JSONArray drugData, ArrayList drugNames,
                            ModeResponseListener listener) {
        this.viewType = 2;
        this.context = context;
        this.data = drugData;
        this.listener = listener;
        this.items = drugNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Switches on the field, not the viewType argument; getItemViewType is not overridden, so
        // every row of one adapter has the same shape.
        switch (this.viewType) {
            // Shapes 0, 1 and default inflate the same row layout and differ only in holder class,
            // which must match the cast in onBindViewHolder.
            case 0:
                itemView = LayoutInflater.from(context).inflate(
                        LayoutIds.inner_rv_layout, parent, false);
                RxLayoutViewHolder rxHolder = new RxLayoutViewHolder(itemView);
                rxHolder.nameText = (TextView) itemView.findViewById(ViewIds.innerTextView);
                rxHolder.crossButton = (ImageButton) itemView.findViewById(ViewIds.tickImageView);
                rxHolder.container = (LinearLayout) itemView.findViewById(ViewIds.innerRvLayout);
                return rxHolder;
            case 1:
                itemView = LayoutInflater.from(context).inflate(
                        LayoutIds.inner_rv_layout, parent, false);
                TickRowViewHolder tickRowHolder = new TickRowViewHolder(itemView);
                tickRowHolder.titleView = (TextView) itemView.findViewById(ViewIds.innerTextView);
                tickRowHolder.tickButton = (ImageButton) itemView.findViewById(ViewIds.tickImageView);
                tickRowHolder.rowLayout = (LinearLayout) itemView.findViewById(ViewIds.innerRvLayout);
                return tickRowHolder;
            // Only shape 2 uses the card layout, with its own title, cross button and card view
            // ids.
            case 2:
                itemView = LayoutInflater.from(context).inflate(
                        LayoutIds.cardview_rv_layout, parent, false);
                CardCrossViewHolder cardHolder = new CardCrossViewHolder(itemView);
                cardHolder.titleView = (TextView) itemView.findViewById(ViewIds.rv3TextView);
                cardHolder.crossButton = (ImageButton) itemView.findViewById(ViewIds.crossButton);
                cardHolder.cardView = (CardView) itemView.findViewById(ViewIds.CvRvLayout);
                return cardHolder;
            default:
                itemView = LayoutInflater.from(context).inflate(
                        LayoutIds.inner_rv_layout, parent, false);
                TickItemViewHolder tickItemHolder = new TickItemViewHolder(itemView);
                tickItemHolder.titleView = (TextView) itemView.findViewById(ViewIds.innerTextView);
                tickItemHolder.tickButton = (ImageButton) itemView.findViewById(ViewIds.tickImageView);
                tickItemHolder.rowLayout = (LinearLayout) itemView.findViewById(ViewIds.innerRvLayout);
                return tickItemHolder;
        }
    }

    @Override
    public int getItemCount() {
        // Shape 2 counts JSON entries; the other shapes count items, which they also index by
        // position in bind.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return ((JSONArray) data).length();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                // Shape 0 items are CredentialPair: first is the id checked against the selection
                // list, second is the name shown.
                RxLayoutViewHolder rxHolder = (RxLayoutViewHolder) holder;
                CredentialPair credentialPair = (CredentialPair) items.get(position);
                String name = credentialPair.second;
                String id = credentialPair.first;
                rxHolder.nameText.setText(name);
                boolean ticked = ((List) data).contains(id);
                if (ticked) {
                    rxHolder.container.setBackgroundColor(
                            context.getResources().getColor(ColorRes.green));
                    rxHolder.crossButton.setImageResource(
                            DrawableRes.baseline_check_circle_outline_24);
                } else {
                    // Unselected rows alternate colours: rows 0, 1 and 2 are blue, yellow and
                    // blue.
                    if (position % 2 == 0) {
                        rxHolder.container.setBackgroundColor(
                                context.getResources().getColor(ColorRes.blue));
                    } else {
                        rxHolder.container.setBackgroundColor(
                                context.getResources().getColor(ColorRes.yellow));
                    }
                    rxHolder.crossButton.setImageResource(
                            DrawableRes.outline_circle_24);
                }
                rxHolder.nameText.setTextColor(Color.WHITE);

                // A new listener on each bind carries this row's name, id and holder, so a
                // recycled holder never keeps an earlier row's data.
                rxHolder.crossButton.setOnClickListener(
                        new ActionClickListener(this, name, id, rxHolder, 3));
                break;

            case 1:
                TickRowViewHolder tickRowHolder = (TickRowViewHolder) holder;
                // Shape 1 reads a ValuePair with the same id-then-name layout as shape 0; only the
                // pair type and the listener's number differ.
                ValuePair valuePair = (ValuePair) items.get(position);
                String displayName = valuePair.second;
                String value = valuePair.first;
                tickRowHolder.titleView.setText(displayName);
                boolean isSelected = ((List) data).contains(value);
                if (isSelected) {
                    tickRowHolder.rowLayout.setBackgroundColor(
                            context.getResources().getColor(ColorRes.green));
                    tickRowHolder.tickButton.setImageResource(
                            DrawableRes.baseline_check_circle_outline_24);
                } else {
                    if (position % 2 == 0) {
                        tickRowHolder.rowLayout.setBackgroundColor(
                                context.getResources().getColor(ColorRes.blue));
                    } else {
                        tickRowHolder.rowLayout.setBackgroundColor(
                                context.getResources().getColor(ColorRes.yellow));
                    }
                    tickRowHolder.tickButton.setImageResource(
                            DrawableRes.outline_circle_24);
                }
                tickRowHolder.titleView.setTextColor(Color.WHITE);

                tickRowHolder.tickButton.setOnClickListener(
                        new ActionClickListener(this, displayName, value, tickRowHolder, 4));
                break;

            case 2:
                CardCrossViewHolder cardHolder = (CardCrossViewHolder) holder;
                try {
                    // optString returns the fallback text for a missing key, so only an entry that
                    // is not an object throws; the exception is swallowed and the row keeps its
                    // earlier binding.
                    JSONObject drugObject = ((JSONArray) data).getJSONObject(position);
                    String drugName = drugObject.optString("drugName", "Unknown Drug");
                    String drugId = drugObject.optString("drugId", "Unknown ID");
                    cardHolder.titleView.setText(drugName);
                    // Cards use the same even and odd colours but have no selected state, since
                    // shape 2 holds no selection list.
                    if (position % 2 == 0) {
                        cardHolder.cardView.setCardBackgroundColor(
                                context.getResources().getColor(ColorRes.blue));
                    } else {
                        cardHolder.cardView.setCardBackgroundColor(
                                context.getResources().getColor(ColorRes.yellow));
                    }
                    cardHolder.titleView.setTextColor(Color.WHITE);
                    // The listener gets the row position along with the drug id and name.
                    cardHolder.crossButton.setOnClickListener(
                            new LabReportClickListener(this, position, drugId, drugName));
                } catch (JSONException e) {
                }
                break;

            default:
                TickItemViewHolder tickItemHolder = (TickItemViewHolder) holder;
                // The default shape reads a TextPairRecord and, unlike the others, passes the
                // whole record to DispatchClickListener instead of a separate name and id.
                TextPairRecord textPair = (TextPairRecord) items.get(position);
                String label = textPair.second;
                String tid = textPair.first;
                tickItemHolder.titleView.setText(label);
                boolean selected = ((List) data).contains(tid);
                if (selected) {
                    tickItemHolder.rowLayout.setBackgroundColor(
                            context.getResources().getColor(ColorRes.green));
                    tickItemHolder.tickButton.setImageResource(
                            DrawableRes.baseline_check_circle_outline_24);
                } else {
                    if (position % 2 == 0) {
                        tickItemHolder.rowLayout.setBackgroundColor(
                                context.getResources().getColor(ColorRes.blue));
                    } else {
                        tickItemHolder.rowLayout.setBackgroundColor(
                                context.getResources().getColor(ColorRes.yellow));
                    }
                    tickItemHolder.tickButton.setImageResource(
                            DrawableRes.outline_circle_24);
                }
                tickItemHolder.titleView.setTextColor(Color.WHITE);

                tickItemHolder.tickButton.setOnClickListener(
                        new DispatchClickListener(this, textPair, tickItemHolder, 8));
                break;
        }
    }
}
