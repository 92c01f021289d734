/*
 * Shows each item of a list as one tappable label in a RecyclerView and gives the item at
 * selectedPosition the highlighted background. Each row gets a PositionClickListener that carries
 * this adapter and the row's position. selectedPosition is public and mutable, so it can be
 * changed and the rows bound again.
 */
package com.lanrano.aiimsgeneric.Appointment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.Teleconsultency.adapter.PositionClickListener;
import com.lanrano.aiimsgeneric.Teleconsultency.model.StringPair;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

/**
 * The date strip of the OPD and tele-appointment slot screens: one chip per bookable date
 * (a StringPair of API date and display label); selectedPosition -1 highlights none.
 */
public final class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.DateViewHolder> {
    public final Context context;
    /**
     * A raw list: items may be either StringPair type or any other object, and a null list gives
     * zero rows.
     */
    public final ArrayList items;
    /**
     * Changing this alone does not repaint anything; rows show the new highlight only once they
     * are bound again.
     */
    public int selectedPosition;
    /**
     * Returned for every position, so all rows share one view type, and onCreateViewHolder ignores
     * it and inflates the same layout.
     */
    public final int viewType;

    public AppointmentAdapter(Context context, ArrayList items, int selectedPosition, int viewType) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.viewType = viewType;
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        Object item = items.get(position);
        // The label is the Teleconsultency StringPair's second, or the Appointment StringPair's
        // value, or else String.valueOf of the item. A null item therefore shows "null".
        String label = item instanceof StringPair ? ((StringPair) item).second
                : item instanceof com.lanrano.aiimsgeneric.Appointment.model.StringPair
                ? ((com.lanrano.aiimsgeneric.Appointment.model.StringPair) item).value : String.valueOf(item);
        holder.dateText.setText(label);
        holder.dateText.setBackgroundResource(selectedPosition == position
                ? R.drawable.selected_date_bacground : R.drawable.slot_background);
        // The listener captures the position passed to this bind, so a row must be bound again
        // after items move for a click to report its current index.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    public static final class DateViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;

        public DateViewHolder(View view) {
            super(view);
            // The label view is looked up once per holder and reused across binds.
            this.dateText = view.findViewById(R.id.btn_time);
        }
    }
}
