/*
 * Handles a tap on a time slot. It marks the tapped position as selected in the SlotAdapter and
 * refreshes the list. It then reformats the slot's date and builds an HTML confirmation message
 * from the adapter's AppointmentDetails (patient name, gender, age and department), the slot time
 * and the hospital name string. The message is set on the activity's static confirmation text
 * view. The adapter's context and appointment must be set, or this handler throws
 * NullPointerException.
 */
package com.lanrano.aiimsgeneric.Teleconsultency.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import app.util.text.Strings;

import com.lanrano.aiimsgeneric.Teleconsultency.TeleAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.Teleconsultency.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.Teleconsultency.model.SlotDetail;
import com.lanrano.aiimsjammu.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SlotClickListener implements View.OnClickListener {

    public final SlotAdapter adapter;
    public final int position;
    public final SlotDetail slot;

    public SlotClickListener(SlotAdapter adapter, int position, SlotDetail slot) {
        this.adapter = adapter;
        this.position = position;
        this.slot = slot;
    }

    @Override
    public void onClick(View v) {
        SlotDetail slotDetail = slot;
        SlotAdapter slotAdapter = adapter;
        int i = position;
        // The selection is stored before notifyDataSetChanged so that the redraw highlights this
        // row and shows the confirm controls.
        slotAdapter.selectedPosition = i;
        slotAdapter.notifyDataSetChanged();

        // If parsing fails, the date stays empty and the message is still built, only without a
        // date.
        String date = "";
        try {
            // The date is parsed with the device's default locale, so the month abbreviation in
            // the slot date must match that locale. It is then shown as weekday, day and month,
            // without the year.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            Date d = sdf.parse(slotDetail.date);
            SimpleDateFormat sdfDate = new SimpleDateFormat("EEE, dd MMM");
            date = sdfDate.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Context context = slotAdapter.context;
        String hospitalName = context.getResources().getString(R.string.hosp_name);

        // The b tags in this text are rendered as bold by Html.fromHtml below; the name and age
        // parts are appended without any escaping.
        StringBuilder sb = new StringBuilder();
        sb.append("Appointment request for <b>");
        sb.append(slotAdapter.appointment.firstName);
        sb.append(" ");
        sb.append(slotAdapter.appointment.middleName);
        sb.append(" ");
        sb.append(slotAdapter.appointment.lastName);
        sb.append(" (");
        sb.append(slotAdapter.appointment.gender).append("/");
        Strings.appendFour(sb, slotAdapter.appointment.age, ")</b> on <b>", date, " ");
        sb.append(slotDetail.time);
        sb.append("</b> in <b>").append(slotAdapter.appointment.deptName).append("</b>  at <b>").append(hospitalName)
                .append("</b>.Please click to confirm.");

        TeleAppointmentSlotSelectionActivity.appointmentConfirmText.setText(Html.fromHtml(sb.toString()));

        AppointmentDetails appointment3 = slotAdapter.appointment;
        String sd = ((SlotDetail) slotAdapter.slots.get(i)).slotId;
        appointment3.getClass();
        AppointmentDetails appointment4 = slotAdapter.appointment;
        String sd2 = ((SlotDetail) slotAdapter.slots.get(i)).startTime;
        appointment4.getClass();
        AppointmentDetails appointment5 = slotAdapter.appointment;
        String sd3 = ((SlotDetail) slotAdapter.slots.get(i)).endTime;
        appointment5.getClass();
        AppointmentDetails appointment6 = slotAdapter.appointment;
        String sd4 = ((SlotDetail) slotAdapter.slots.get(i)).time;
        appointment6.getClass();
        AppointmentDetails appointment7 = slotAdapter.appointment;
        String sd5 = ((SlotDetail) slotAdapter.slots.get(i)).shiftCode;
        appointment7.getClass();
        AppointmentDetails appointment8 = slotAdapter.appointment;
        String sd6 = ((SlotDetail) slotAdapter.slots.get(i)).date;
        appointment8.getClass();
    }
}
