package com.lanrano.aiimsgeneric.LabReports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.lanrano.aiimsjammu.R;
import com.example.imeddeskchatbot.BottomSheet.QueryItemClickListener;
import com.example.imeddeskchatbot.BottomSheet.QueryViewHolder;
import com.example.imeddeskchatbot.LayoutIds;
import com.wdullaer.materialdatetimepicker.date.a_2;
import com.wdullaer.materialdatetimepicker.date.g;
import com.wdullaer.materialdatetimepicker.date.l;
import com.wdullaer.materialdatetimepicker.date.m;
import com.wdullaer.materialdatetimepicker.date.n;
import com.wdullaer.materialdatetimepicker.date.p;
import com.wdullaer.materialdatetimepicker.date.q;
import com.wdullaer.materialdatetimepicker.date.s;

import java.security.InvalidParameterException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One adapter serves three kinds of list, and the constructor fixes which one through viewType. 0
 * shows report parameters, 1 shows query strings and 2 shows calendar months. The viewType
 * argument RecyclerView passes in is never read, so all rows of one adapter share a layout.
 */
public final class QueryAdapter extends RecyclerView.Adapter implements p {
	
	public final int viewType;
	public final Object source;
	public Object extra;
	
	

    public QueryAdapter(ArrayList query, QueryItemClickListener listener) {

		// In mode 1, source is the list of query strings and extra holds the click listener.
		viewType = 1;
		source=query;
		extra=listener;
    }

	public QueryAdapter(String date, ArrayList<ReportListParamsDetails> mReportListParamsDetails) {
		// In mode 0, source is the list of ReportListParamsDetails and extra is one date string
		// shown on every row.
		viewType = 0;
		source=mReportListParamsDetails;
		extra=date;

	}

	/**
	 * In mode 2, extra first holds a day built from the current time. setSelectedDay then replaces
	 * it with u() and rebinds all rows.
	 */
	public QueryAdapter(a_2 monthAdapterCalendarDays) {
		viewType = 2;
		source=monthAdapterCalendarDays;
		long today = System.currentTimeMillis();
		m day = new m();
		day.e = ((g)source).v();
		day.a(today);
		extra=day;

		setSelectedDay(((g)source).u());
		// The stable ids are the month positions; see getItemId.
		setHasStableIds(true);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v;
		RecyclerView.ViewHolder vh = null;

		// This switches on the field rather than the parameter, so one adapter only ever creates
		// one kind of holder.
		switch (this.viewType) {
			case 0:
				v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_history, parent, false);
				vh = new TestResultViewHolder(v);
				break;
			case 1:
				v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.adapter_create_new , parent, false);
				vh = new QueryViewHolder(v);
				break;
			case 2:
				Context context = parent.getContext();
				s mv =
						new s(
								context,
								(a_2) source);

				// Set up the new view
				mv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
				mv.setClickable(true);
				mv.setOnDayClickListener(this);


				// Set up the ViewHolder
				n vh2 = new n(mv);
				return vh2;
		}

		return vh;
	}



	@Override
	public long getItemId(int position) {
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
				String result= MessageFormat.format("{0}{1}",sourceObj);

				vh.testResult.setText(result);

				// The date is expected as "dd-MMM-yyyy HH:mm" and is shown without the time. If it
				// fails to parse, the raw string is shown unchanged. Both formats use the default
				// locale, so month abbreviations must match the device language.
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
				vh1.itemView.setOnClickListener(new ClickRouter(20, this,queryModel));
				break;

			case 2:

				n dayHolder = (n) holder;
				m sSelectedDay = (m) extra;
				g controller = (g) (a_2) source;

				// Month and year shown at this position, counted from the start month
				int month = (position + ((l)controller.a0)
						.b()
						.get(Calendar.MONTH)) % 12;
				int year =
						(position + ((l)controller.a0)
								.b()
								.get(Calendar.MONTH))
								/ 12
								+ controller.t();

				// A value of -1 means the selected day is not in this month.
				int selected = -1;
				if (sSelectedDay.b == year && sSelectedDay.c == month) {
					selected = sSelectedDay.d;
				}

				q monthView = (q) dayHolder.itemView;
				int weekStart = controller.F;
				if (month == -1 && year == -1) {
					throw new InvalidParameterException("You must specify month and year for this view");
				}
				monthView.m = selected;
				monthView.h_2 = month;
				monthView.i_2 = year;
				g monthController = (g) monthView.a;
				Calendar today = Calendar.getInstance(monthController.v(), monthController.Y);
				monthView.l = false;
				monthView.n = -1;
				Calendar monthCalendar = monthView.r;
				monthCalendar.set(Calendar.MONTH, monthView.h_2);
				monthCalendar.set(Calendar.YEAR, monthView.i_2);
				monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
				monthView.E = monthCalendar.get(Calendar.DAY_OF_WEEK);
				// A weekStart of -1 falls back to the calendar's own first day of week.
				if (weekStart != -1) {
					monthView.o = weekStart;
				} else {
					monthView.o = monthCalendar.getFirstDayOfWeek();
				}
				monthView.q = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

				// Mark today if it falls within this month
				int day = 0;
				while (day < monthView.q) {
					day++;
					if (monthView.i_2 == today.get(Calendar.YEAR) && monthView.h_2 == today.get(Calendar.MONTH)
							&& day == today.get(Calendar.DAY_OF_MONTH)) {
						monthView.l = true;
						monthView.n = day;
					}
				}

				// Number of week rows needed for the leading offset plus the days of the month
				int cells = monthView.a() + monthView.q;
				int columns = monthView.p;
				monthView.u = cells / columns + (cells % columns > 0 ? 1 : 0);
				monthView.t.p(-1, 1);

				dayHolder.itemView.invalidate();
				break;
		}
	}

	@Override
	public int getItemCount() {
		return switch (viewType) {
			case 0 -> ((List<ReportListParamsDetails>) source).size();
			case 1 -> ((List<String>) source).size();
			default -> {
				// This counts months from start to end inclusive. Example: start month 10 of year
				// Y and end month 1 of Y+1 give (12Y+13) - (12Y+10) + 1 = 4.
				Calendar endDate =
						((l) ((g) source).a0).a();
				Calendar startDate = ((l) ((g) source).a0).b();
				int endMonth = endDate.get(Calendar.YEAR) * 12 + endDate.get(Calendar.MONTH);
				int startMonth = startDate.get(Calendar.YEAR) * 12 + startDate.get(Calendar.MONTH);
				yield endMonth - startMonth + 1;
			}
		};
	}

	/**
	 * The selection can move to any month, so every row is rebound.
	 */
	public void setSelectedDay(m day) {
		extra=day;
		notifyDataSetChanged();
	}


}
