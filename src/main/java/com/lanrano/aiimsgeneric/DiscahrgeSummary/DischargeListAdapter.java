/*
 * Binds discharge entries to ListView rows and, once a summary has been fetched, writes it to disk
 * and opens it. The response listener fills context, entries and progressCard before attaching the
 * adapter. getView reads each entry: rows whose status is Discharged get a listener that requests
 * the report, and its response handler calls saveReport with the Base64 PDF. Other rows get a
 * listener that only shows the status text.
 */
package com.lanrano.aiimsgeneric.DiscahrgeSummary;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsjammu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class DischargeListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Raw list filled by the response listener; getView casts each element to DischargeEntry, so
     * it must hold only those.
     */
    public ArrayList entries;
    /**
     * Progress indicator that the report listeners show while fetching and hide on response or
     * error.
     */
    public CardView progressCard;

    /**
     * Decodes the Base64 PDF and writes it as reportName.pdf under Documents/myReports in public
     * external storage, replacing any file of the same name, then starts the viewer activity with
     * that path.
     */
    public final void saveReport(String base64, String reportName) {
        Context context = this.context;
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports");
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports/" + reportName + ".pdf";
        byte[] file = Base64.decode(base64, 0);

        try {
            String folderPath = folder.getCanonicalPath() + File.separator;
            // Canonical paths resolve any .. segments in reportName; if the result falls outside
            // myReports, nothing is written and a not-found toast is shown.
            if (!new File(filePath).getCanonicalPath().startsWith(folderPath)) {
                Toast.makeText(context, "Report not found", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!folder.exists()) {
                folder.mkdirs(); // Create the directory if it doesn't exist
            }

            FileOutputStream fileOutputStream = new FileOutputStream(filePath, false);

            fileOutputStream.write(file);
            fileOutputStream.flush();
            fileOutputStream.close();
            Toast.makeText(context, "Report saved to " + filePath, Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(context, ViewPdfLabReportActivity.class);
            // Pass the file path to the next activity using an intent extra
            intent.putExtra("imagepath", filePath);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "Please grant storage permission.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public final int getCount() {
        return this.entries.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.entries.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Context context = this.context;
        // Reuses a recycled row when ListView passes one and inflates only when there is none.
        if (view == null) {
            view = View.inflate(context, R.layout.activity_dslistview, null);
        }
        TextView encountertype = (TextView) view.findViewById(R.id.encountertype);
        TextView deptunitname = (TextView) view.findViewById(R.id.deptunitname);
        TextView admissionno = (TextView) view.findViewById(R.id.admissionno);
        TextView dischargestatus = (TextView) view.findViewById(R.id.dischargestatus);
        TextView dischargedate = (TextView) view.findViewById(R.id.dischargedate);
        AppCompatImageView statusheader = (AppCompatImageView) view.findViewById(R.id.statusheader);

        DischargeEntry entry = (DischargeEntry) this.entries.get(i);
        encountertype.setText(entry.encounterType);
        androidx.profileinstaller.c.w(new StringBuilder().append(entry.department).append(" "), entry.unit, deptunitname);
        admissionno.setText(entry.admissionNo);
        String dischargeStatus = entry.dischargeStatus;
        dischargestatus.setText(dischargeStatus);

        // A null or empty date shows as NA.
        String admissionDate = entry.dischargeDate;
        if (admissionDate == null || admissionDate.isEmpty() || admissionDate.equalsIgnoreCase("")) {
            dischargedate.setText("NA");
        } else {
            dischargedate.setText(admissionDate);
        }
        // The status match ignores case, so DISCHARGED also counts. The listener is set on every
        // bind because a recycled row may still carry the listener of the row it showed before.
        if (dischargeStatus.equalsIgnoreCase("Discharged")) {
            statusheader.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.correct));
            view.setOnClickListener(new ReportOpenClickListener(this, entry));
        } else {
            statusheader.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mark));
            view.setOnClickListener(new DischargeStatusClickListener(this, entry));
        }
        return view;
    }
}
