/*
 * Binds one of two row kinds for a RecyclerView. The constructor stores the row list in source and
 * a mode-specific extra. In mode 0, extra is the report date string shown on every row. In mode 1,
 * each row's string is bound and clicks go to a ClickRouter. getItemCount and the bind step both
 * cast source to the list type the constructor received.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.lanrano.aiimsjammu.R;
import com.example.imeddeskchatbot.BottomSheet.QueryItemClickListener;
import com.example.imeddeskchatbot.BottomSheet.QueryViewHolder;
import com.example.imeddeskchatbot.LayoutIds;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One adapter serves two kinds of list, and the constructor fixes which one through viewType. 0
 * shows report parameters and 1 shows query strings. The viewType
 * argument RecyclerView passes in is never read, so all rows of one adapter share a layout.
 */
public final class QueryAdapter extends RecyclerView.Adapter {
	
	/**
	 * Fixed for the adapter's lifetime, and the constructors set it only to 0 or 1.
	 */
	public final int viewType;
	public final Object source;
	/**
	 * Holds the date string in mode 0 and the click listener in mode 1.
	 */
	public Object extra;
	
	

    public QueryAdapter(ArrayList query, QueryItemClickListener listener) {

		viewType = 1;
		source=query;
		extra=listener;
    }

	public QueryAdapter(String date, ArrayList<ReportListParamsDetails> mReportListParamsDetails) {
		viewType = 0;
		source=mReportListParamsDetails;
		extra=date;

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v;
		RecyclerView.ViewHolder vh = null;

		// Uses the field rather than the parameter. Since it is 0 or 1, one branch always supplies
		// the holder.
		switch (this.viewType) {
			case 0:
				v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_history, parent, false);
				vh = new TestResultViewHolder(v);
				break;
			case 1:
				v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.adapter_create_new , parent, false);
				vh = new QueryViewHolder(v);
				break;
		}

		return vh;
	}



	@Override
	public long getItemId(int position) {
		// viewType is never 2 here, so this returns the default id, RecyclerView.NO_ID, for every
		// row.
		return switch (viewType) {
			case 2 -> position;
			default -> super.getItemId(position);
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (viewType) {
			case 0:
				TestResultViewHolder vh = (TestResultViewHolder) holder;
				Object[] sourceObj=new Object[2];
				sourceObj[0]="Result ";
				ReportListParamsDetails reportListParamsResponse = ((List<ReportListParamsDetails>)source).get(position);
				vh.testName.setText(reportListParamsResponse.parameterName);
				sourceObj[1]=reportListParamsResponse.result;
				// Joins the prefix and result, so a result of 5.2 shows "Result 5.2". A null
				// result shows "Result null".
				String result= MessageFormat.format("{0}{1}",sourceObj);

				vh.testResult.setText(result);

				// The date is parsed again on every bind. Text in "dd-MMM-yyyy HH:mm" is cut to
				// "dd-MMM-yyyy". On a parse failure the original text is shown unchanged. Month
				// names follow the device locale.
				String sSelected=(String)extra;
				Date date;
				try {
					date = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.getDefault()).parse(sSelected);
					SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy",Locale.getDefault());
					sSelected = formatter.format(date);

				} catch (ParseException e) {
					e.printStackTrace();
				}
				vh.testDate.setText(sSelected);

				String totRefRange = reportListParamsResponse.totRefRange;
				String toRefRange = reportListParamsResponse.toRefRange;
				TextView tvRefRange = vh.testRange;
				if (toRefRange == null || toRefRange.isEmpty()) {
					tvRefRange.setText(MessageFormat.format("{0}{1}", "Range ", totRefRange));

				}
				else
				tvRefRange.setText(MessageFormat.format("{0}{1}", "Range ", totRefRange));
				break;

			case 1:

				QueryViewHolder vh1 = (QueryViewHolder) holder;
				String queryModel = (String) ((List) source).get(position);
				vh1.nameView.setText(queryModel);
				// A new router is attached on every bind, so a recycled row always carries its
				// current string along with this adapter.
				vh1.itemView.setOnClickListener(new ClickRouter(20, this,queryModel));
				break;

		}
	}

	@Override
	public int getItemCount() {
		// Mode 1 reads the same source field as a list of strings.
		return switch (viewType) {
			case 0 -> ((List<ReportListParamsDetails>) source).size();
			default -> ((List<String>) source).size();
		};
	}


}
