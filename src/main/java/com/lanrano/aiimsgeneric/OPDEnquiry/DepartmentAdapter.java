/*
 * Binds DepartmentEntry rows to list items for the enquiry screen. Enquiry.filterDepartments
 * builds a fresh adapter and sets departmentList, filteredList and inflater before giving it to
 * the ListView, and both lists start as the same instance. getCount and getView read only
 * filteredList, so its size and order decide what the list shows. Each row view is inflated once,
 * its child views are cached in a DepartmentViewHolder kept as the view's tag, and every field is
 * rewritten on each bind.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

public final class DepartmentAdapter extends BaseAdapter implements Filterable {
    /**
     * Source list of entries; getView and getCount do not read it.
     */
    public ArrayList<DepartmentEntry> departmentList;
    public ArrayList<DepartmentEntry> filteredList;
    public LayoutInflater inflater;

    @Override
    public final int getCount() {
        // The row count follows filteredList, which must be set before the ListView first asks; an
        // empty list shows no rows.
        return this.filteredList.size();
    }

    @Override
    public final Filter getFilter(){
        return new androidx.cursoradapter.widget.d(this, 4);
    }

    @Override
    public final Object getItem(final int position) {
        return position;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DepartmentViewHolder holder;
        // A recycled row already carries its holder in the tag, so the lookups below run only for
        // newly inflated rows.
        if (convertView == null) {
            holder = new DepartmentViewHolder();
            convertView = inflater.inflate(R.layout.departmentvalues, null);

            holder.container = convertView.findViewById(R.id.llContainer);
            holder.deptNameText = convertView.findViewById(R.id.tv_dept_name);
            holder.unitNameText = convertView.findViewById(R.id.tv_unit_name);
            holder.roomCodeText = convertView.findViewById(R.id.tv_room_code);
            holder.roomNameText = convertView.findViewById(R.id.tv_room_name);
            holder.opdNameText = convertView.findViewById(R.id.tv_opd_name);
            holder.unitDaysText = convertView.findViewById(R.id.tv_unit_days);
            holder.shiftTimeText = convertView.findViewById(R.id.tv_shift_time);
            holder.rosterTypeText = convertView.findViewById(R.id.tv_roster_type);
            convertView.setTag(holder);
        } else {
            holder = (DepartmentViewHolder) convertView.getTag();
        }

        holder.opdNameText.setText(filteredList.get(position).opdName);

        holder.deptNameText.setText(new StringBuilder()
                .append("Department: ")
                .append(filteredList.get(position).deptName)
                .toString());

        holder.unitNameText.setText(new StringBuilder()
                .append("Unit: ")
                .append(filteredList.get(position).unitName)
                .toString());

        holder.opdNameText.setText(new StringBuilder()
                .append("OPD Name: ")
                .append(filteredList.get(position).opdName)
                .toString());

        // unitDays comes from EnquiryResponseListener with a line break after each ")", so several
        // day groups show on separate lines under the label.
        holder.unitDaysText.setText(new StringBuilder()
                .append("Unit Day(s):\n  ")
                .append(filteredList.get(position).unitDays)
                .toString());

        // For one fixed hospital code the building/block line is hidden; otherwise it reads, for
        // example, "Building/Block:  A/12" from building and blockNo.
        if (AppConstants.hospCode.equalsIgnoreCase("27916")) {
            holder.roomNameText.setVisibility(View.GONE);
        }
        else {
            holder.roomNameText.setText(new StringBuilder()
                    .append("Building/Block:  ")
                    .append(filteredList.get(position).building)
                    .append("/")
                    .append(filteredList.get(position).blockNo)
                    .toString());
        }

        holder.roomCodeText.setText(new StringBuilder()
                .append("Code: ")
                .append(filteredList.get(position).building)
                .toString());

        holder.rosterTypeText.setText(filteredList.get(position).rosterType);

        // Both branches set visibility because a recycled row may still carry the other state;
        // opdName is "" when the response lacked it, which hides the line.
        if (!filteredList.get(position).opdName.isEmpty()) {
            holder.opdNameText.setVisibility(View.VISIBLE);
        } else {
            holder.opdNameText.setVisibility(View.GONE);
        }

        holder.container.setOnClickListener(new NoOpClickListener());

        return convertView;
    }
}
