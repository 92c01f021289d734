/*
 * One list adapter serves four kinds of rows, fixed once by viewType: 0 binds drug name and
 * quantity, 1 lab tests, 2 tariffs, and any other value prescription scan entries. Rows are always
 * read from filteredItems, which starts as the same list object as items. The lists are raw, and
 * each getView branch casts elements to its own model class, so the list given to the constructor
 * must hold only that class. Each branch reuses a recycled row through a holder kept in the view's
 * tag.
 */
package com.lanrano.aiimsgeneric.DrugAvailability.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.d;
import androidx.fragment.app.FragmentActivity;
import androidx.profileinstaller.c;

import com.lanrano.aiimsgeneric.DrugAvailability.model.DrugAvailabilityModel;
import com.lanrano.aiimsgeneric.LabEnquiry.LabTestModel;
import com.lanrano.aiimsgeneric.LabEnquiry.LabTestViewHolder;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.adapters.PrescriptionClickListener;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.adapters.PrescriptionViewHolder;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.model.PrescriptionItem;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffClickListener;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffModel;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffViewHolder;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

public final class DrugAvailabilityAdapter extends BaseAdapter implements Filterable {

    // Declare Variables

public final Context    context;
/**
 * Chosen once in the constructor; getCount, getFilter, getItem, getItemId and getView all switch
 * on it.
 */
public final int viewType;
/**
 * Kept as Object and cast to LayoutInflater where used; it stays null for viewType 3.
 */
public Object inflater;
public ArrayList       items;
/**
 * The list actually displayed; getCount and getView both read it, never items.
 */
public ArrayList       filteredItems;

    /**
     * All branches alias items and filteredItems to the one passed list. Only the inflater setup
     * differs between branches.
     */
    public DrugAvailabilityAdapter(int i, FragmentActivity activity, ArrayList arrayList) {
        this.viewType = i;
        switch (i) {
            case 1:
                this.context = activity;
                this.items = arrayList;
                this.filteredItems = arrayList;
                this.inflater = LayoutInflater.from(activity);
                return;
            case 2:
                this.context = activity;
                this.items = arrayList;
                this.filteredItems = arrayList;
                this.inflater = LayoutInflater.from(activity);
                return;
            // viewType 3 skips the inflater. That type only reaches the final branch of getView,
            // which fetches its inflater from the context instead.
            case 3:
                this.context = activity;
                this.items = arrayList;
                this.filteredItems = arrayList;
                return;
            default:
                this.context = activity;
                this.items = arrayList;
                this.filteredItems = arrayList;
                this.inflater = LayoutInflater.from(activity);
                return;
        }
    }

    /**
     * Every type returns the filtered size, so the ListView shows as many rows as filteredItems
     * holds, and zero when it is empty.
     */
    @Override
    public int getCount() {
        switch (viewType) {
            case 0:
                return filteredItems.size();
            case 1:
                return filteredItems.size();
            case 2:
                return filteredItems.size();
        }
        return filteredItems.size();
    }

    /**
     * A new d is built on every call, with this adapter and an int picked by viewType: 2, 3 or 10
     * for types 0 to 2, and 7 for any other.
     */
    @Override
    public Filter getFilter() {
        switch (viewType) {
            case 0:
                return new d(this, 2);
            case 1:
                return new d(this, 3);
            case 2:
                return new d(this, 10);
        }
        return new d(this, 7);
    }

    /**
     * Returns the position itself, boxed as an Integer, not the element at that position.
     */
    @Override
    public Object getItem(int position) {
        switch (viewType) {
            case 0:
                return position;
            case 1:
                return position;
            case 2:
                return position;
        }
        return position;
    }

    @Override
    public long getItemId(int position) {
        switch (viewType) {
            case 0:
                return position;
            case 1:
                return position;
            case 2:
                return position;
        }
        return position;
    }

    /**
     * Each branch inflates a row only when view is null; otherwise it reads the holder from the
     * tag. That is why one adapter must not mix view types: a recycled row's tag would fail the
     * cast.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        switch (viewType) {
            case 0:
                DrugViewHolder holder;
                if (view == null) {
                    holder = new DrugViewHolder();
                    // Inflating with a null root means the row layout's own root layout params are
                    // not applied.
                    view = ((LayoutInflater) inflater).inflate(R.layout.drug_availability_model, null);
                    holder.nameView = view.findViewById(R.id.tv_drug_name);
                    holder.quantityView = view.findViewById(R.id.tv_drug_quantity);
                    view.setTag(holder);
                } else {
                    holder = (DrugViewHolder) view.getTag();
                }

                // name and quantity are both strings, so setText shows them as given.
                holder.nameView.setText(((DrugAvailabilityModel) filteredItems.get(position)).name);
                holder.quantityView.setText(((DrugAvailabilityModel) filteredItems.get(position)).quantity);

                return view;
            case 1:
                LabTestViewHolder labTestViewHolder;
                if (view == null) {
                    labTestViewHolder = new LabTestViewHolder();
                    view = ((LayoutInflater) inflater).inflate(R.layout.lab_enquiry_model, null);
                    labTestViewHolder.testNameView = view.findViewById(R.id.tv_test_name);
                    labTestViewHolder.labNameView = view.findViewById(R.id.tv_lab_name);
                    labTestViewHolder.chargeView = view.findViewById(R.id.tv_test_charge);
                    view.setTag(labTestViewHolder);
                } else {
                    labTestViewHolder = (LabTestViewHolder) view.getTag();
                }

                labTestViewHolder.testNameView.setText(((LabTestModel) filteredItems.get(position)).testName);
                labTestViewHolder.labNameView.setText(((LabTestModel) filteredItems.get(position)).labName);

                // charge is a numeric string: for example "0" or "0.00" parses to 0 and shows
                // "NA", while "150" goes to c.w with the rupee prefix builder and the charge view.
                // A non-numeric or null charge throws from Float.parseFloat.
                if (Float.parseFloat(((LabTestModel) filteredItems.get(position)).charge) == 0)
                    labTestViewHolder.chargeView.setText("NA");
                else
                    c.w(new  StringBuilder("₹ "), ((LabTestModel) filteredItems.get(position)).charge, labTestViewHolder.chargeView);

                if (((LabTestModel) filteredItems.get(position)).category.equalsIgnoreCase("Appointment Mandatory*")) {
                    ((LabTestModel) filteredItems.get(position)).appointmentRequired.equalsIgnoreCase("1");
                }
                return view;
            case 2:
                TariffViewHolder tariffViewHolder;
                if (view == null) {
                    tariffViewHolder = new TariffViewHolder();
                    view = ((LayoutInflater) inflater).inflate(R.layout.tariff_model, null);
                    tariffViewHolder.nameView = view.findViewById(R.id.tariff_name);
                    tariffViewHolder.categoryView = view.findViewById(R.id.pat_category);
                    tariffViewHolder.chargeView = view.findViewById(R.id.tv_tariff_charge);
                    view.setTag(tariffViewHolder);
                } else {
                    tariffViewHolder = (TariffViewHolder) view.getTag();
                }

                tariffViewHolder.nameView.setText(((TariffModel) filteredItems.get(position)).name);
                tariffViewHolder.categoryView.setText(((TariffModel) filteredItems.get(position)).category);
                tariffViewHolder.chargeView.setText("₹ " + ((TariffModel) filteredItems.get(position)).charge);
                // A new listener is attached on every bind, so a recycled row never keeps the
                // previous row's listener.
                view.setOnClickListener(new TariffClickListener());
                return view;
        }
        PrescriptionViewHolder viewHolder;
        if (view == null) {
            viewHolder = new PrescriptionViewHolder();
            // Uses the inflater service from context rather than the inflater field, which is
            // unset for viewType 3.
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.prescription_scanner_model, null);
            RelativeLayout relativeLayout = view.findViewById(R.id.llContainer);
            viewHolder.nameView = (TextView) view.findViewById(R.id.nameTxt);
            viewHolder.propellantView = (TextView) view.findViewById(R.id.propellantTxt);
            viewHolder.visitNoView = view.findViewById(R.id.tv_visit_no);
            viewHolder.uploadedIcon = (ImageView) view.findViewById(R.id.img_is_uploaded);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PrescriptionViewHolder) view.getTag();
        }
        // Expects date to start with a yyyy-mm-dd part of at least ten characters. For example,
        // "YYYY-MM-DD…" splits into year, month and day, and the next line reorders them to
        // "DD-MM-YYYY".
        String[] split = ((PrescriptionItem) filteredItems.get(position)).date.substring(0, 10).split("-");
        String str = split[2] + "-" + split[1] + "-" + split[0];
        viewHolder.nameView.setText(((PrescriptionItem) filteredItems.get(position)).patientName + " ( " + ((PrescriptionItem) filteredItems.get(position)).regNo + " )");
        viewHolder.propellantView.setText(str);
        viewHolder.visitNoView.setText(((PrescriptionItem) filteredItems.get(position)).visitNo);
        // Both branches set visibility, because a recycled row may still show the icon from an
        // uploaded entry.
        if (((PrescriptionItem) filteredItems.get(position)).status.equalsIgnoreCase("UPLOADED")) {
            viewHolder.uploadedIcon.setVisibility(View.VISIBLE);
            viewHolder.uploadedIcon.setImageResource(R.drawable.ic_check_black_24dp);
        } else {
            viewHolder.uploadedIcon.setVisibility(View.GONE);
        }
        // The listener receives this adapter and the row's position, rebound on each getView call
        // so recycled rows point at their current position.
        view.setOnClickListener(new PrescriptionClickListener(this, position));
        return view;
    }
}
