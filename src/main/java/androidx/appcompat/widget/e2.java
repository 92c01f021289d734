package androidx.appcompat.widget;

import android.widget.AbsListView;

import com.lanrano.aiimsgeneric.Teleconsultency.TransactionHistory.TransactionHistory;

/**
 * The app's list scroll handlers, which the optimizer merged under this library-looking name
 * (appcompat has no such public class). Type 3: pull-to-refresh of the transaction history works
 * only while the list shows its first row at the top.
 */
public final class e2 implements AbsListView.OnScrollListener {
    public final int a;
    public final Object b;

    public e2(Object owner, int type) {
        this.a = type;
        this.b = owner;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean atTop = view.getChildCount() == 0
                || (firstVisibleItem == 0 && view.getChildAt(0).getTop() >= view.getPaddingTop());
        ((TransactionHistory) b).refreshLayout.setEnabled(atTop);
    }
}
