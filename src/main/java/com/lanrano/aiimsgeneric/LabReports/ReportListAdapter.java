/*
 * Backs a ListView of lab reports. Each row shows the test name, the fasting text, the date and a
 * short status label, and embeds a nested list of that report's parameters through a new
 * ParamsListAdapter. Drawing any row hides the placeholder card passed to the constructor. The PDF
 * button is wired through ClickRouter. savePdfAndOpen is called by PdfDownloadListener with each
 * base64 value: it writes the bytes under the app's files directory and opens
 * ViewPdfLabReportActivity on the saved path.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.lanrano.aiimsgeneric.Appointment.adapter.ParamsListAdapter;
import com.lanrano.aiimsjammu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class ReportListAdapter extends BaseAdapter {
    public static final int DEFAULT_VALUE = 0;
    public final ArrayList<LabReportDetails> reports;
    public final Context context;
    public SecurePreferences helper;
    public final CardView card;
    public FullLengthListView reportList;

    public ReportListAdapter(FragmentActivity supportFragmentManager, ArrayList<LabReportDetails> reportDetails, CardView placeHolder) {
        super();
        this.context = supportFragmentManager;
        this.reports = reportDetails;
        this.card = placeHolder;
    }

    /**
     * Decodes the base64 text, creates the myReports folder if needed, then truncates and writes
     * the file. For reportName "CBC" the path is filesDir/myReports/CBC.pdf. Any exception,
     * whether from decoding, creating the folder or writing, shows the storage-permission toast
     * and opens no viewer.
     */
    public void savePdfAndOpen(String base64Data, String reportName) {

        File file = new File(context.getFilesDir(), "myReports");
        // Appends ".pdf", whereas ReportDetailsAdapter.savePdfAndOpen uses the report name as
        // given.
        String path = context.getFilesDir() + "/myReports/" + reportName + ".pdf";
        byte[] pdfAsBytes = Base64.decode(base64Data, Base64.DEFAULT);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            FileOutputStream os = new FileOutputStream(path, false);
            os.write(pdfAsBytes);
            os.flush();
            os.close();
            Toast.makeText(context, "Report saved to " +
                    path, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, ViewPdfLabReportActivity.class);
            // ViewPdfLabReportActivity receives the saved file's path under the "imagepath" key.
            intent.putExtra("imagepath", path);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "Please grant storage " +
                    "permission.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return reports.size();
    }

    @Override
    public Object getItem(int position) {
        return reports.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no ids of their own, so the position serves as the id.
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Context context = this.context;
        // A recycled row is reused as it is, so every view below must be set again for the new
        // position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.report_list_view, parent, false);
        }
        // Hides the "no reports" placeholder as soon as any row is drawn.
        card.setVisibility(View.GONE);
        LabReportDetails rp = reports.get(position);
        TextView tvTestName = convertView.findViewById(R.id.tv_test_name);
        TextView tvTestDate = convertView.findViewById(R.id.tv_date);
        TextView tvFasting = convertView.findViewById(R.id.tv_fasting);
        TextView tvStatus = convertView.findViewById(R.id.tv_status);
        ImageButton tvPdf = convertView.findViewById(R.id.tv_pdf);

        tvTestName.setText(rp.getTestName());
        tvFasting.setText(rp.getFasting());
        tvFasting.setTextColor(context.getColor(android.R.color.holo_orange_light));
        // Reassigned on every call, so this field refers to the nested list of whichever row was
        // drawn last.
        reportList = convertView.findViewById(R.id.lv_report_list);
        CardView card = convertView.findViewById(R.id.cardView);
        String status = rp.getStatus();
        // Only these two statuses get a label. For any other status, the text and colour stay as
        // the layout or the previously shown row left them.
        if (status.equalsIgnoreCase("result printed")) {
            tvStatus.setText("Printed");
            tvStatus.setTextColor(context.getColor(R.color.mdtp_white));
        } else if (status.equalsIgnoreCase("report generated")) {
            tvStatus.setText("Generated");
            tvStatus.setTextColor(context.getColor(R.color.mdtp_white));
        }
        tvTestDate.setText(rp.getDate());
        tvTestDate.setTextColor(context.getColor(R.color.colorPrimaryDark));
        tvPdf.setOnClickListener(new ClickRouter(6, this, rp));

        // The full report list and the test name go to ParamsListAdapter as well.
        // ParamHistoryClickListener reads the adapter's reportDetails and mainTestName to start
        // TestHistoryActivity.
        ParamsListAdapter paramsListAdapter = new ParamsListAdapter(context, rp.getParameters(), reports, rp.getTestName());
        reportList.setAdapter(paramsListAdapter);
        return convertView;
    }
}
