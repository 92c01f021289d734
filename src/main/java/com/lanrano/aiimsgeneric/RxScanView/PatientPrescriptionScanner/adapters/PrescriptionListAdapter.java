/*
 * Backs a list view of prescription rows or department rows, choosing the layout, the text shown
 * and the click action from the viewType fixed at construction. The first constructor serves the
 * three list kinds, whose rows read from secondaryItems and give the tapped position to a click
 * listener. The shown listeners build a "^"-joined value, store it in selectedValue and open a
 * fragment. The second constructor serves the department kind, whose rows come from primaryItems
 * through getItem. The shown click listeners read context, secondaryItems and selectedValue
 * straight from these public fields.
 */
package com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.android.volley.toolbox.Volley;
import com.lanrano.aiimsgeneric.Appointment.DispatchClickListener;
import com.lanrano.aiimsgeneric.RxScanView.PatientPrescriptionScanner.model.PatientPrescriptionItem;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.adapters.PrescriptionClickListener2;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.adapters.PrescriptionViewHolder2;
import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.model.PrescriptionItem;
import com.lanrano.aiimsgeneric.Teleconsultency.TeleAppointmentActivity;
import com.lanrano.aiimsgeneric.Teleconsultency.model.DepartmentInfo;
import com.lanrano.aiimsgeneric.Teleconsultency.model.PatientRecord;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public final class PrescriptionListAdapter extends BaseAdapter implements Filterable{

    /**
     * Both constructors receive an activity here, and the click listeners cast it back to
     * Activity.
     */
    public final Context context;
    /**
     * The department kind counts its rows from this list and fetches them from it.
     */
    public ArrayList primaryItems;
    /**
     * The three list kinds draw their rows from this list, and their listeners index into it. It
     * starts as the same object as primaryItems.
     */
    public ArrayList secondaryItems;
    /**
     * In the list kinds this holds a LayoutInflater, cast back before each inflate. The department
     * constructor stores patientRecord here, and the department branch of getView inflates through
     * LayoutInflater.from(context) instead.
     */
    public final Object inflater;
    public final int viewType;
    /**
     * The click listeners write the "^"-joined value of the tapped row here just before a fragment
     * opens. The department constructor stores a Volley request queue here instead, so the runtime
     * type depends on the kind.
     */
    public Object selectedValue;
    /** The patient the department rows book for (department kind only). */
    public Object patient;

    /**
     * Every branch does the same thing. secondaryItems starts as the same list object as primaryItems, not
     * a copy, so changing one changes the other until a filter assigns a new list.
     */
    public PrescriptionListAdapter(int viewType, Activity context, ArrayList items) {
        // viewType is fixed for the adapter's life and drives every switch below. A value outside
        // 0..2 is set up like TYPE_PRESCRIPTION here, but the other methods send it down the
        // department paths.
        this.viewType = viewType;
        switch (viewType) {
            case TYPE_PRESCRIPTION:
            default:
                this.context = context;
                this.primaryItems = items;
                this.secondaryItems = items;
                inflater = (LayoutInflater.from(context));
                break;

            case TYPE_UPLOADED:
                this.context = context;
                this.primaryItems = items;
                this.secondaryItems = items;
                inflater = (LayoutInflater.from(context));
                break;
            case TYPE_NEW:
                this.context = context;
                this.primaryItems = items;
                this.secondaryItems = items;
                inflater = (LayoutInflater.from(context));
                break;
        }

    }


    @Override
    public final int getCount() {
        // The list kinds count secondaryItems, so a filter that assigns a new list changes the row
        // count. The department kind and unknown kinds count primaryItems.
        switch (viewType) {
            case TYPE_PRESCRIPTION:
                return secondaryItems.size();
            case TYPE_UPLOADED:
                return secondaryItems.size();
            case TYPE_NEW:
                return secondaryItems.size();
        }
        return primaryItems.size();

    }

    /**
     * For the list kinds this returns the position as an Integer, not the item. Rows are read from
     * secondaryItems directly.
     */
    @Override
    public final Object getItem(int position) {
        switch (viewType) {
            case TYPE_PRESCRIPTION:
                return position;

            case TYPE_UPLOADED:
                return position;
            case TYPE_NEW:
                return position;


        }
        // Department kind: returns the actual DepartmentInfo, which getView casts and also uses as
        // the colour key.
        return primaryItems.get(position);

    }

    @Override
    public final long getItemId(int position) {
        // Every kind uses the position as the id, so an id follows the position, not the item,
        // when rows shift.
        switch (viewType) {
            case TYPE_PRESCRIPTION:
                return position;
            case TYPE_UPLOADED:
                return position;
            case TYPE_NEW:
                return position;


        }
        return position;

    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. A null convertView is inflated once and its view lookups are cached
        // in a holder stored as its tag. Because viewType never changes, a recycled view always
        // carries the holder type its branch casts to.
        switch (viewType) {
            case TYPE_PRESCRIPTION:
                PrescriptionViewHolder holder;
                if (convertView == null) {
                    holder = new PrescriptionViewHolder();
                    // Inflated with no parent, so layout params on the root of the layout are not
                    // applied. The matching lint warning is suppressed above.
                    convertView = ((LayoutInflater) inflater).inflate(R.layout.prescription_scanner_model, null);
                    RelativeLayout llContainer = (RelativeLayout) convertView.findViewById(R.id.llContainer);
                    holder.nameText = (TextView) convertView.findViewById(R.id.nameTxt);
                    holder.dateText = (TextView) convertView.findViewById(R.id.propellantTxt);
                    holder.visitNoText = (TextView) convertView.findViewById(R.id.tv_visit_no);
                    holder.uploadedIcon = (ImageView) convertView.findViewById(R.id.img_is_uploaded);
                    convertView.setTag(holder);
                } else {
                    holder = (PrescriptionViewHolder) convertView.getTag();
                }

                // yyyy-MM-dd prefix shown as dd-MM-yyyy
                String utcDate = ((PatientPrescriptionItem) secondaryItems.get(position)).dateTime.substring(0, 10);
                // Needs a dateTime of at least 10 characters with two "-" in that prefix,
                // otherwise substring or split[2] throws. The three parts come out as year, month,
                // day and are joined back day first.
                String[] split = utcDate.split("-");
                final String date = split[2] + "-" + split[1] + "-" + split[0];

                holder.nameText.setText(((PatientPrescriptionItem) secondaryItems.get(position)).name + " ( " + ((PatientPrescriptionItem) secondaryItems.get(position)).subName + " )");
                holder.dateText.setText(date);
                holder.visitNoText.setText(((PatientPrescriptionItem) secondaryItems.get(position)).visitNo);
                // The match ignores case, and uploadStatus must not be null. The GONE branch is
                // needed because a recycled row may still show the tick from its previous item.
                if (((PatientPrescriptionItem) secondaryItems.get(position)).uploadStatus.equalsIgnoreCase("UPLOADED")) {
                    holder.uploadedIcon.setVisibility(View.VISIBLE);
                    holder.uploadedIcon.setImageResource(R.drawable.ic_check_black_24dp);
                } else {
                    holder.uploadedIcon.setVisibility(View.GONE);
                }
                // A new listener is attached on every bind, so a recycled view clicks through to
                // the position it now shows, not the one it was first built for.
                convertView.setOnClickListener(new PrescriptionItemClickListener(this, position));

                return convertView;
            case TYPE_UPLOADED:
                UploadedViewHolder holder1;
                if (convertView == null) {
                    holder1 = new UploadedViewHolder();
                    convertView = ((LayoutInflater) inflater).inflate(R.layout.prescription_scanner_model, null);
                    RelativeLayout llContainer = (RelativeLayout) convertView.findViewById(R.id.llContainer);
                    holder1.nameText = (TextView) convertView.findViewById(R.id.nameTxt);
                    holder1.dateText = (TextView) convertView.findViewById(R.id.propellantTxt);
                    holder1.visitNoText = (TextView) convertView.findViewById(R.id.tv_visit_no);
                    convertView.setTag(holder1);
                } else {
                    holder1 = (UploadedViewHolder) convertView.getTag();
                }

                // Same day-first date conversion and the same preconditions as the prescription
                // branch.
                String utcDate1 = ((PatientPrescriptionItem) secondaryItems.get(position)).dateTime.substring(0, 10);
                String[] split1 = utcDate1.split("-");
                final String date1 = split1[2] + "-" + split1[1] + "-" + split1[0];

                holder1.nameText.setText(((PatientPrescriptionItem) secondaryItems.get(position)).name + " ( " + ((PatientPrescriptionItem) secondaryItems.get(position)).subName + " )");
                // Uses the same layout as the prescription branch but without the upload icon, and
                // prefixes the date with "Uploaded on: ".
                holder1.dateText.setText("Uploaded on: " + date1);
                holder1.visitNoText.setText(((PatientPrescriptionItem) secondaryItems.get(position)).visitNo);
                // Uploaded rows open the image fragment instead of the prescription fragment.
                convertView.setOnClickListener(new PrescriptionDetailClickListener(this, position));

                return convertView;
            case TYPE_NEW:

                PrescriptionViewHolder2 holder2;
                if (convertView == null) {
                    holder2 = new PrescriptionViewHolder2();
                    convertView = ((LayoutInflater) inflater).inflate(R.layout.prescription_scanner_model, null);
                    RelativeLayout llContainer = (RelativeLayout) convertView.findViewById(R.id.llContainer);
                    holder2.nameText = (TextView) convertView.findViewById(R.id.nameTxt);
                    holder2.dateText = (TextView) convertView.findViewById(R.id.propellantTxt);
                    holder2.visitNoText = (TextView) convertView.findViewById(R.id.tv_visit_no);
                    convertView.setTag(holder2);
                } else {
                    holder2 = (PrescriptionViewHolder2) convertView.getTag();
                }

                // This kind casts its rows to PrescriptionItem, not PatientPrescriptionItem, so
                // the list given to the constructor must hold the type that matches viewType.
                String utcDate2 = ((PrescriptionItem) secondaryItems.get(position)).dateTime.substring(0, 10);
                String[] split2 = utcDate2.split("-");
                final String date2 = split2[2] + "-" + split2[1] + "-" + split2[0];

                holder2.nameText.setText(((PrescriptionItem) secondaryItems.get(position)).name + " ( " + ((PrescriptionItem) secondaryItems.get(position)).subName + " )");
                holder2.dateText.setText("Uploaded on: " + date2);
                holder2.visitNoText.setText(((PrescriptionItem) secondaryItems.get(position)).visitNo);
                convertView.setOnClickListener(new PrescriptionClickListener2(this, position));

                return convertView;

        }
        // Department kind, also reached by any viewType outside 0..2. Inflated against parent with
        // attachToRoot false, so the layout's params apply.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.tele_department_model, parent, false);

        }

        // getItem returns the element of primaryItems here, so the list given to the second
        // constructor must hold DepartmentInfo objects.
        final DepartmentInfo deptInfo = (DepartmentInfo) getItem(position);
        final TextView textView = (TextView) convertView.findViewById(R.id.tv_dept_name);
        final ImageView imageView = (ImageView) convertView.findViewById(R.id.img_letter);

        final ColorGenerator myInstance = ColorGenerator.MATERIAL;
        if (deptInfo.departmentName != null) {
            Character c0 = deptInfo.departmentName.charAt(18);
            // The colour is keyed on the item object itself, so the same department object gets
            // the same colour each time its row is bound.
            final int color = myInstance.getColor(getItem(position));
            imageView.setImageDrawable(com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(String.valueOf(c0).toUpperCase(), color));
        }
        // Shows the part after "(" without the closing ")"
        textView.setText(deptInfo.departmentName.split("\\(")[1].replace(")", ""));

        // Each bind attaches a new listener carrying the adapter and that row's DepartmentInfo.
        convertView.setOnClickListener(new DispatchClickListener(this, deptInfo, "P", 3));

        return convertView;
    }

    /**
     * These values select the branch in every switch. Only TYPE_PRESCRIPTION is public, so outside
     * code can name only that kind.
     */
    public static final int TYPE_PRESCRIPTION = 0;
    private static final int TYPE_UPLOADED = 1;
    private static final int TYPE_NEW = 2;
    private static final int TYPE_DEPARTMENT = 3;

    /**
     * Builds the department kind. getView then inflates through LayoutInflater.from(context)
     * rather than through the inflater field.
     */
    public PrescriptionListAdapter(TeleAppointmentActivity ctx, ArrayList dataList, PatientRecord patientRecord) {
        this.context = ctx;

        this.viewType = TYPE_DEPARTMENT;
        this.secondaryItems = dataList;
        // primaryItems and secondaryItems start as the same list.
        this.primaryItems=secondaryItems;
        // Each adapter built this way creates its own new Volley request queue from the context.
        this.selectedValue = Volley.newRequestQueue(context);
        this.inflater = patientRecord;
        // Only this constructor sets patient, so the list kinds leave it null.
        this.patient = patientRecord;

    }

    @SuppressWarnings("rawtypes")
    @Override
    public final Filter getFilter() {
        // Each call builds a new filter object bound to this adapter, with a number that differs
        // per kind. The department kind and any unknown viewType share the last one.
        switch (viewType) {
            case TYPE_PRESCRIPTION:
                return new androidx.cursoradapter.widget.d(this, 5);
            case TYPE_UPLOADED:
                return new androidx.cursoradapter.widget.d(this, 6);
            case TYPE_NEW:
                return new androidx.cursoradapter.widget.d(this, 8);
        }
        return new androidx.cursoradapter.widget.d(this, 11);

    }


}
