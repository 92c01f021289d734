/*
 * Renders one card per title in the tab row. The card at selectedPosition is blue with white text,
 * and every other card is white with black text. selectedPosition is read only while binding, so a
 * change to it appears only after the affected rows are rebound. Each bind attaches a ClickRouter
 * with case 17, holding this adapter and the holder.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.ColorRes;
import com.example.aiims_rx_creation.CreateRxActivity;
import com.example.aiims_rx_creation.R;
import com.example.aiims_rx_creation.ViewIds;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lanrano.aiimsgeneric.Appointment.ClickRouter;

import java.util.ArrayList;

/**
 * Tab strip above the prescription pages: one card per page title, the selected one highlighted.
 * A tapped tab (ClickRouter 17) selects it and scrolls the pages through the listener's activity.
 */
public final class TabAdapter extends RecyclerView.Adapter {
    public final CreateRxActivity activity;
    public final ArrayList<String> titles;
    public final Object listener;
    /**
     * 0 highlights the first tab before any tap; with an empty titles list nothing is highlighted.
     */
    public int selectedPosition = 0;

    public TabAdapter(CreateRxActivity activity, ArrayList<String> titles, Object listener) {
        this.activity = activity;
        this.titles = titles;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        holder.textView.setText(titles.get(position));
        // Both branches set both colours because holders are recycled. Otherwise a card last bound
        // as the selected tab would keep its blue background at a new position.
        if (position == selectedPosition) {
            holder.cardView.setCardBackgroundColor(activity.getResources().getColor(ColorRes.blue));
            holder.textView.setTextColor(activity.getResources().getColor(ColorRes.white));
        } else {
            holder.cardView.setCardBackgroundColor(activity.getResources().getColor(ColorRes.white));
            holder.textView.setTextColor(activity.getResources().getColor(ColorRes.black));
        }
        // A new ClickRouter is made on every bind, replacing the one left from the holder's
        // previous position.
        holder.cardView.setOnClickListener(new ClickRouter(17, this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself. The parent is still
        // passed so the card's layout params are resolved against it.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rx_tab, parent, false);
        CardViewHolder holder = new CardViewHolder(view);
        // Card and text are looked up once here and reused on every later bind of this holder.
        holder.cardView = (MaterialCardView) view.findViewById(ViewIds.topItemLayout);
        holder.textView = (MaterialTextView) view.findViewById(ViewIds.topTextView);
        return holder;
    }
}
