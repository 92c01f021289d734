/*
 * Backs a filterable list of prescriptions, drawing each PrescriptionItem as a row with its name
 * and code, a reordered date and its visit number. prescriptions is the list currently shown and
 * drives getCount and getView; allPrescriptions is the second list held for filtering. Each bound
 * row gets a click listener built from its holder and position.
 */
package com.lanrano.aiimsgeneric.RxView.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.RxScanView.PrescriptionScanner.model.PrescriptionItem;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;

/*
 * prescription list adapter class
 */
public final class PrescriptionAdapter extends BaseAdapter implements Filterable {
    public ArrayList allPrescriptions;
    public ArrayList prescriptions;
    public LayoutInflater inflater;
    public Context context;

    @Override
    public int getCount() {
        return this.prescriptions.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the PrescriptionItem, so callers needing the item read
        // prescriptions directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View pView, ViewGroup pParent) {
        PrescriptionAdapter receiver = this;
        ViewHolder viewHolder;
        View view;
        // A row is inflated only when the ListView offers no view to recycle; the holder stored as
        // the tag lets recycled rows skip findViewById.
        if (pView == null) {
            viewHolder = new ViewHolder();
            view = receiver.inflater.inflate(R.layout.prescription_scanner_model, (ViewGroup) null);

            RelativeLayout linearLayout;
            linearLayout = view.findViewById(R.id.llContainer);
            viewHolder.progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
            viewHolder.nameText = (TextView) view.findViewById(R.id.nameTxt);
            viewHolder.propellantText = (TextView) view.findViewById(R.id.propellantTxt);
            viewHolder.visitNoText = (TextView) view.findViewById(R.id.tv_visit_no);
            ImageView imageView;
            imageView = (ImageView) view.findViewById(R.id.img_is_uploaded);
            view.setTag(viewHolder);
        } else {
            Object o = pView.getTag();
            viewHolder = (ViewHolder) o;
            view = pView;
        }


        Object s = receiver.prescriptions.get(position);
        PrescriptionItem item = (PrescriptionItem) s;
        CharSequence dateTimeSeq = item.dateTime;
        String dateTime = dateTimeSeq.toString();
        // The first 10 characters must be a year-month-day date joined by dashes: a shorter string
        // makes substring throw, and fewer than three parts makes d[2] throw.
        String date = dateTime.substring(0, 10);
        String delimiter = "-";
        String[] d = date.split(delimiter);
        // shown as dd-MM-yyyy
        String date1 = d[2] + "-" + d[1] + "-" + d[0];
        String title = item.name + " ( " + item.code + " )";
        viewHolder.nameText.setText(title);
        viewHolder.propellantText.setText(date1);
        viewHolder.visitNoText.setText(item.visitNo);
        // A fresh listener is attached on every bind, so a recycled row reports its current
        // position and holder.
        view.setOnClickListener(new AdapterClickListener(this, viewHolder, position, 0));

        return view;


    }

    @Override
    public Filter getFilter() {
        Filter result;

        // The filter works on this adapter, which keeps allPrescriptions next to the shown prescriptions.
        result = new androidx.cursoradapter.widget.d(this, 9);
        return result;


    }

}
