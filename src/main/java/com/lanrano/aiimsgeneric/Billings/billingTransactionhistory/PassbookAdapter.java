/*
 * Binds passbook transaction records to list rows and saves downloaded bill PDFs. getView fills
 * each row from a TransactionRecord and gives its button a DownloadClickListener. That listener's
 * success path calls savePdf, which writes the decoded PDF under Documents/myReports and opens it
 * in ViewPdfLabReportActivity. The progress card passed in belongs to the activity; the click
 * listener shows it and the PDF listeners hide it.
 */
package com.lanrano.aiimsgeneric.Billings.billingTransactionhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsjammu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class PassbookAdapter extends BaseAdapter {


    public final ArrayList items;
    public final CardView progressCard;
    public final Context context;
    /**
     * Assigned by DownloadClickListener on each click; it is null until the first download.
     */
    public SecurePreferences session;

    public PassbookAdapter(Passbook ctx, ArrayList itemsBook, CardView progressCard) {
        this.items = itemsBook;
        this.progressCard = progressCard;
        context = ctx;
    }

    // Decodes the Base64 PDF, writes it to Documents/myReports and opens it
    public void savePdf(String blob, String transNo) {


        Context ctx = context;
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports");
        // The file is named after the transaction number, so transNo T1 gives
        // .../Documents/myReports/T1.pdf.
        String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports/" + transNo + ".pdf";
        byte[] pdfAsBytes = Base64.decode(blob, 0);
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // With transNo "../x" the canonical path resolves to .../Documents/x.pdf, which lacks
            // the myReports prefix. In that case the method returns without writing, toasting or
            // opening anything.
            if (!new File(filepath).getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                return;
            }
            // Append is false, so a later download of the same transaction replaces the earlier
            // file.
            FileOutputStream os = new FileOutputStream(filepath, false);
            os.write(pdfAsBytes);
            os.flush();
            os.close();

            Toast.makeText(ctx, "Report saved to " + filepath, Toast.LENGTH_SHORT).show();


            Intent intent = new Intent(ctx, ViewPdfLabReportActivity.class);
            intent.putExtra("imagepath", filepath);
            ctx.startActivity(intent);

        } catch (Exception e) {
            // Any exception from resolving paths, writing the file or starting the viewer lands
            // here and is reported to the user as a storage permission problem.
            Toast.makeText(ctx, "Please grant storage permission.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;
        Context context = this.context;

        // A recycled row is reused as it is. Every field and the click listener are set again
        // below, so a reused row never shows or downloads a previous record.
        if (v == null) {
            v = View.inflate(context, R.layout.activity_passbook_listitems, null);
        }

        TextView transactionDate = v.findViewById(R.id.transactiondate);
        TextView deposit = v.findViewById(R.id.deposit);
        TextView tariffName = v.findViewById(R.id.tariffname);
        TextView transactionTime = v.findViewById(R.id.transactiontime);
        TextView paymentMode = v.findViewById(R.id.paymentmode);
        Button downloadPdf = v.findViewById(R.id.btn_downloadpdf);
        TransactionRecord record = (TransactionRecord) items.get(i);

        transactionDate.setText(record.transactionDate);
        deposit.setText("Rs " + record.deposit);
        tariffName.setText(record.tariffName);
        transactionTime.setText(record.transactionTime);
        paymentMode.setText(record.paymentMode);
        deposit.setTextColor(ContextCompat.getColor(context, R.color.success_color));

        downloadPdf.setOnClickListener(new DownloadClickListener(this, record));
        return v;
    }
}
