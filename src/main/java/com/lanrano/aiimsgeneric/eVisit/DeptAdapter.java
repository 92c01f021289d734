/*
 * Binds a list of DeptUnit entries to RecyclerView rows. Each row shows a round letter badge, the
 * department and unit names, the charges and the last visit. Each row's click goes to a
 * DeptItemClickListener together with the host and the bound unit. The constructor stores the
 * context and module name in static fields that the listener reads at click time, so the adapter
 * built last decides both values for every row.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.android.volley.toolbox.Volley;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

public final class DeptAdapter extends RecyclerView.Adapter {
    /**
     * Shared by all instances and overwritten by each constructor. DeptItemClickListener compares
     * it with "eVisit" to decide whether the time cut-off applies.
     */
    public static String moduleName = "";

    public final ArrayList items;

    public static Context context;

    public final DeptUnitHost host;

    public DeptAdapter(eVisitDeptUnitList activity, ArrayList items, eVisitDeptUnitList host, String moduleName) {
        context = activity;
        this.items = items;
        Volley.newRequestQueue(activity);
        this.host = host;
        DeptAdapter.moduleName = moduleName;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DeptViewHolder holder = (DeptViewHolder) viewHolder;
        DeptUnit unit = (DeptUnit) this.items.get(position);

        ColorGenerator generator = ColorGenerator.MATERIAL;

        String name = unit.departmentName;
        String empty = "";
        if (name != null) {
            // The badge color comes from the material palette, keyed on the unit object. The
            // letter is the first character of departmentName, upper-cased, so "cardiology" gives
            // a round "C".
            int color = generator.getColor(unit);
            String nameText = String.valueOf(name);
            String letter = nameText.charAt(0) + empty;

            com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(letter.toUpperCase(), color);
            holder.letterImage.setImageDrawable(drawable);
        }
        String unitName = unit.unitName;
        // When the names are equal ignoring case, only unitName is shown. Otherwise both are
        // stacked, so "Medicine" and "Unit 1" become "Medicine" above "Unit 1".
        if (name.equalsIgnoreCase(unitName)) {
            name = unitName;
        } else {
            name = name + "\n" + unitName;
        }
        holder.deptName.setText(name);

        holder.deptTariff.setText("\u20B9 " + unit.charges);

        TextView textView = holder.lastVisitDay;
        // A null lastVisit hides the line with GONE, so the row collapses instead of leaving a
        // blank gap.
        if (unit.lastVisit != null) {
            String lastVisitText = "Last Visited: " + unit.lastVisit;
            textView.setText(lastVisitText);
        } else {
            textView.setVisibility(View.GONE);
        }

        textView.setTextColor(context.getColor(android.R.color.holo_blue_dark));
        viewHolder.itemView.setOnClickListener(new DeptItemClickListener(this.host, unit));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated with attachToRoot false because RecyclerView attaches rows itself. The child
        // views are looked up once here and kept on the holder for reuse in onBindViewHolder.
        DeptViewHolder holder = new DeptViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.evisit_departmentlist_model, viewGroup, false));
        holder.deptName = (TextView) holder.itemView.findViewById(R.id.tv_dept_name);
        holder.deptTariff = (TextView) holder.itemView.findViewById(R.id.tv_dept_tariff);
        holder.lastVisitDay = (TextView) holder.itemView.findViewById(R.id.tv_lastvisit_day);
        holder.letterImage = (ImageView) holder.itemView.findViewById(R.id.img_letter);
        return holder;
    }
}
