/*
 * Lists SlotDetail time slots, inflating single_item for each one and showing its time in
 * btn_time. The row at selectedPosition gets the selected background and every other row gets
 * slot_background. Each getView call also shows or hides the activity's static confirm button and
 * confirmation text, depending on whether any slot is selected. Each row gets a SlotClickListener,
 * which updates selectedPosition and refreshes the list, so the highlight and the button state are
 * redrawn together. The class has no constructor, so context, slots and appointment must be
 * assigned before the list is shown, or getCount and getView throw NullPointerException.
 */
package com.lanrano.aiimsgeneric.Teleconsultency.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.Teleconsultency.TeleAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.Teleconsultency.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.Teleconsultency.model.SlotDetail;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

public final class SlotAdapter extends BaseAdapter {


    public AppointmentDetails appointment;
    /**
     * -1 means no slot is selected, which keeps the confirm button and text hidden; any other
     * value is the index of the highlighted row.
     */
    public int selectedPosition;
    public ArrayList slots;
    public LayoutInflater inflater;
    public Context context;



    @Override
    public int getCount() {
        return slots.size();
    }

    @Override
    public Object getItem(int i) {
        return slots.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SlotDetail slot = (SlotDetail) slots.get(position);
        // Only the primary field of this helper is used here, and it holds the time view found in
        // the freshly inflated row.
        com.example.aiims_rx_creation.util.AppHelper viewHolder = new com.example.aiims_rx_creation.util.AppHelper(this, 9);
        View vi = inflater.inflate(R.layout.single_item, null);
        viewHolder.primary = vi.findViewById(R.id.btn_time);

        //Using information from the modal class
        ((TextView) viewHolder.primary).setText(((SlotDetail) slots.get(position)).time);

        //Highlight the selected slot
        if (selectedPosition == position) {

            //If the user selected the item
            ((TextView) viewHolder.primary).setBackgroundResource(R.drawable.selected_date_bacground);
        } else {
            ((TextView) viewHolder.primary).setBackgroundResource(R.drawable.slot_background);
        }
        // If selectedPosition is -1, neither control is shown; after a click sets it to, say, 2,
        // the next redraw makes both visible.
        if(selectedPosition==-1){
            TeleAppointmentSlotSelectionActivity.confirmButton.setVisibility(View.GONE);
            TeleAppointmentSlotSelectionActivity.appointmentConfirmText.setVisibility(View.GONE);
        }
        else {
            TeleAppointmentSlotSelectionActivity.confirmButton.setVisibility(View.VISIBLE);
            TeleAppointmentSlotSelectionActivity.appointmentConfirmText.setVisibility(View.VISIBLE);
        }

        // The listener captures this row's position and slot, so a later click acts on the row
        // that was drawn here.
        vi.setOnClickListener(new SlotClickListener(this, position, slot));

        return vi;
    }


}
