package androidx.appcompat.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanrano.aiimsgeneric.LabReports.Trends.ReportNamesResponseListener;
import com.lanrano.aiimsgeneric.LabReports.Trends.TrendsFragment;
import com.lanrano.aiimsjammu.R;

/**
 * The app's list item-click handlers, which the optimizer merged under this library-looking name
 * (appcompat has no such public class). Type 1: a report name in the trends list opens the trend
 * of that report, which TrendsFragment reads as the argument "testvalue" (the row position).
 */
public final class y2 implements AdapterView.OnItemClickListener {
    public final int a;
    public final Object b;

    public y2(Object owner, int type) {
        this.a = type;
        this.b = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (a) {
            case 1: {
                ReportNamesResponseListener listener = (ReportNamesResponseListener) b;
                TrendsFragment trendsFragment = new TrendsFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("testvalue", position);
                trendsFragment.setArguments(arguments);
                listener.fragment.getParentFragmentManager().beginTransaction()
                        .replace(R.id.container, trendsFragment, null)
                        .commit();
                return;
            }
            default:
                return;
        }
    }
}
