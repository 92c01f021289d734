/*
 * Binds a list of appointment records to ListView rows, one inflated appointment layout per row.
 * getView reads the record at the given position, fills its number, date and department text, then
 * sets the status label, its color and which action controls show from the record's status and
 * cancel flags. Recycled rows are reused, so every visibility a status can change is reset before
 * the status checks run.
 */
package com.lanrano.aiimsgeneric.Appointment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.lanrano.aiimsgeneric.Appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

public final class AppointmentAdapter2 extends BaseAdapter {
    
    /**
     * Read by position, and getView casts each element to AppointmentDetails, so any other element
     * type fails with ClassCastException. It must be set before the adapter is attached, because
     * getCount dereferences it.
     */
    public ArrayList items;
    public static final int DEFAULT_TYPE = 0 ;
    public Context context ;


    @Override
    public final int getCount() {
        return items.size();
    }
    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }
    @Override
    public final long getItemId(int i) {
        // The position is the id, so an id does not stay with its item when the list changes.
        return i;
    }
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Context context = this.context;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.my_appointments_model, viewGroup, false);
        }
        AppointmentDetails appointmentDetails = (AppointmentDetails) this.items.get(i);
        TextView textView = (TextView) view.findViewById(R.id.tv_appointment_number);
        TextView textView2 = (TextView) view.findViewById(R.id.tv_appointment_date_time);
        TextView textView3 = (TextView) view.findViewById(R.id.tv_appointment_for);
        TextView textView4 = (TextView) view.findViewById(R.id.tv_status);
        TextView textView5 = (TextView) view.findViewById(R.id.tv_remarks);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_cancel_reschedule);
        // Hidden (GONE) first so that a recycled row does not keep the controls of a Booked or
        // Rescheduled record. Statuses 1 and 2 show it again below.
        linearLayout.setVisibility(8);
        TextView textView6 = (TextView) view.findViewById(R.id.btn_cancel_appointment);
        // The cancel button shows only when cancelStatus is "0" and the hospital code is not
        // "21917". For example, cancelStatus "1" hides it whatever the code.
        if (appointmentDetails.cancelStatus.equals("0")) {
            if (!AppConstants.hospitalCode.equals("21917")) {
                textView6.setVisibility(0);
            } else {
                textView6.setVisibility(8);
            }
        } else {
            textView6.setVisibility(8);
        }
        textView6.setOnClickListener(new CancelAppointmentClickListener(this, appointmentDetails));
        TextView textView7 = (TextView) view.findViewById(R.id.btn_reschedule_appointment);
        // The reschedule button is always hidden here, though it still gets a listener.
        textView7.setVisibility(8);
        textView7.setOnClickListener(new ClickRouter(3, this, appointmentDetails));
        textView.setText("Appointment Number : " + appointmentDetails.appointmentNo);
        textView2.setText("Appointment On : " + appointmentDetails.appointmentDateTime);
        textView3.setText("Dept/Unit: " + appointmentDetails.deptUnit);
        // Blue is the default. Statuses "0" to "3" override text and color, and any other value
        // keeps blue and leaves the text unchanged.
        textView4.setTextColor(context.getColor(android.R.color.holo_blue_dark));
        String str = appointmentDetails.status;
        if (str.equalsIgnoreCase("0")) {
            textView4.setText("Status : Cancelled");
            textView4.setTextColor(context.getColor(android.R.color.holo_red_dark));
            linearLayout.setVisibility(8);
        }
        if (str.equalsIgnoreCase("1")) {
            textView4.setText("Status : Booked");
            textView4.setTextColor(context.getColor(android.R.color.holo_green_dark));
            linearLayout.setVisibility(0);
        }
        if (str.equalsIgnoreCase("2")) {
            textView4.setTextColor(context.getColor(android.R.color.holo_blue_dark));
            textView4.setText("Status : Rescheduled");
            linearLayout.setVisibility(0);
        }
        if (str.equalsIgnoreCase("3")) {
            textView4.setText("Status : Confirmed");
            textView4.setTextColor(context.getColor(android.R.color.holo_green_dark));
            linearLayout.setVisibility(8);
        }
        return view;
      }
}
