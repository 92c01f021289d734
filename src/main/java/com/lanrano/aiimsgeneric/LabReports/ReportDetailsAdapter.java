package com.lanrano.aiimsgeneric.LabReports;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.Appointment.DispatchClickListener;
import com.lanrano.aiimsgeneric.LabReports.Model.ReportItem;
import com.lanrano.aiimsjammu.R;
import com.google.android.flexbox.FlexboxLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists reports, showing up to three test-name chips and a date for each one.
 */
public final class ReportDetailsAdapter extends RecyclerView.Adapter<ReportViewHolder> {

    public final List<ReportItem> reports;
    public final CardView placeholderCard;

    // Constructor to accept the list of reports
    public ReportDetailsAdapter(ArrayList<ReportItem> reports,
                                CardView placeHolder) {
        this.reports = reports;
        this.placeholderCard = placeHolder;
        // Hides the placeholder as soon as the adapter is created, whether or not the list has
        // items.
        placeholderCard.setVisibility(View.GONE);

    }

    /**
     * Appends one chip to the container; even and odd positions use different backgrounds so
     * neighbouring chips alternate.
     */
    public static void addTestNameChip(String tName, FlexboxLayout testNameView, int position) {
        Context context = testNameView.getContext();
        TextView nameTextView = new TextView(context);
        nameTextView.setText(tName.trim()); // Set the test name
        if (position % 2 == 0)
            nameTextView.setBackgroundResource(R.drawable.testname_packets);
        else
            nameTextView.setBackgroundResource(R.drawable.testname_packet2);
        nameTextView.setTextColor(Color.BLACK); // Set text color to black
        nameTextView.setPadding(20, 15, 20, 15);

        // Add margins to the start and end of each tag
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(0, 0, 12, 12); // Set the margins
        nameTextView.setLayoutParams(layoutParams);
        // Add the TextView to the FlexboxLayout
        testNameView.addView(nameTextView);
    }

    /** The same as savePdfAndOpen: a downloaded report is saved and opened. */
    public static void showPdf(Context context, String base64Data, String reportName) {
        savePdfAndOpen(context, base64Data, reportName);
    }

    /**
     * Decodes the Base64 PDF into app files under myReports, overwriting any file with the same
     * name, then opens it in the viewer.
     */
    public static void savePdfAndOpen(Context context, String base64Data, String reportName) {
        // reportName is used as given, with no extension added, unlike
        // ReportListAdapter.savePdfAndOpen.
        String path = context.getFilesDir() + "/myReports/" + reportName;
        File file = new File(context.getFilesDir(), "myReports");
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
            intent.putExtra("imagepath", path);
            context.startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(context, "Please grant storage " +
                    "permission.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newreport_details, parent, false);
        // Find and initialize views in your layout
        ReportViewHolder obj = new ReportViewHolder(view);
        obj.testName = view.findViewById(R.id.testname);
        obj.testDate = view.findViewById(R.id.testdate);
        obj.pdfImage = view.findViewById(R.id.pdfImageView);
        obj.moreButton = view.findViewById(R.id.moreButton);
        obj.testNameContainer = view.findViewById(R.id.testNameContainer);
        return obj;
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
    // Get the current item using the position parameter
        ReportItem report = reports.get(position);
    // Retrieve test names from the comma-separated string in the ReportItem object
        String[] testNames = report.getTestNames().split(",");
        int count = testNames.length;
    // Clear any existing views in the testNamesContainer
        FlexboxLayout testNamesContainer = holder.testNameContainer;
        TextView tvDate = holder.testDate;
        // Rows are recycled, so the chips from the previously bound item must be cleared first.
        testNamesContainer.removeAllViews();
    // Add a new chip for each test name to the testNamesContainer
        int showNames = Math.min(3, count); // Display up to 3 names
        for (int i = 0; i < showNames; i++) { addTestNameChip(testNames[i], holder.testNameContainer, i); }
    // Check if there are more test names than can be displayed, and set up a click listener on the "more" button
        TextView moreButton = holder.moreButton;
        // The listener gets the whole name array and the number already shown, so it can add the
        // remaining names.
        if (count > showNames) {
            moreButton.setVisibility(View.VISIBLE);
            String visibleText = "...More";
            moreButton.setText(visibleText);
            moreButton.setOnClickListener(new LabReportClickListener(this, holder,
                    testNames, showNames, 0));
        }
        else {
            // Hiding is required because a recycled row may have had the button shown.
            moreButton.setVisibility(View.GONE);
        }
    // Update the test date
        String date = report.getReportDate();
        // When the date is null the previous text of a recycled row stays visible.
        if (date != null) {
            String[] d = date.split(" ");
            String originalDateFormat = "yyyy-MM-dd";
            String targetDateFormat = "dd-MM-yyyy";
            try {
                // Parse the input date string into a Date object using the original date format
                SimpleDateFormat originalFormat = new
                        SimpleDateFormat(originalDateFormat);
                // Only the part before the first space is parsed, e.g. "2023-05-01 10:30" shows as
                // 01-05-2023.
                Date date1 = originalFormat.parse(d[0]);
                // Format the Date object into the target date string format
                SimpleDateFormat targetFormat = new
                        SimpleDateFormat(targetDateFormat);
                String formattedDate = targetFormat.format(date1);
                tvDate.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
                tvDate.setText("Invalid Date");
            }
        }
    // Set click listeners for the pdfImage ImageView
        holder.pdfImage.setOnClickListener(new DispatchClickListener(this, report, holder, 2));
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }
}
