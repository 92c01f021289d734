/*
 * Android screen listing the user's orders for a month, with a status filter from the options
 * menu. onCreate checks that every required child view exists, labels the month button with the
 * current month and year, and starts loading orders through fetcher.fetchToken with a callback.
 * allOrders is the source list that applyFilter reads. filteredOrders is the very list handed to
 * the adapter, so it is cleared and refilled in place rather than replaced. The activity registers
 * itself with ActivityCollector in onCreate and unregisters in onDestroy.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.z;
import androidx.camera.camera2.internal.b2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrodor.sovary.qrscanner.util.SecurePreferences;
import com.lanrano.aiimsgeneric.util.ActivityCollector;
import com.lanrano.aiimsjammu.R;
import com.example.aiims_rx_creation.util.AuthRepository;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Objects;

public class MyOrdersActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    // The same value under the name the transactions callback (platforminfo c 15) reads.
    public static final int DEFAULT_SELECTION = DEFAULT_INDEX;

    /**
     * Full month name from the default-locale DateFormatSymbols; it prefixes every header title.
     */
    public String selectedMonthName = "";

    /**
     * Null means every status is shown; otherwise it is compared case-insensitively with each
     * order's normalized status.
     */
    public String statusFilter = null;
    public ArrayList allOrders;
    public ArrayList filteredOrders;
    public MultiViewAdapter adapter;

    public String monthLabel;
    /**
     * Calendar month is zero-based (January is 0). The initial values keep the month shown at
     * creation, and loadOrders compares them with the selected values.
     */
    public int selectedMonth;
    public int selectedYear;
    public int initialMonth;
    public int initialYear;
    public SecurePreferences helper;
    public android.support.v4.media.d binding;
    public AuthRepository fetcher;
    public CardView progressCard;
    public String filterTitle = "All Orders";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        View rootView = getLayoutInflater().inflate(R.layout.activity_my_orders_actvity, null, false);
        // Each required child view must be present, otherwise the id of the missing one is reported
        int missingId = R.id.divider;
        View divider = rootView.findViewById(R.id.divider);
        if (divider != null) {
            missingId = R.id.divider2;
            View divider2 = rootView.findViewById(R.id.divider2);
            if (divider2 != null) {
                missingId = R.id.headerText;
                TextView headerText = (TextView) rootView.findViewById(R.id.headerText);
                if (headerText != null) {
                    missingId = R.id.monthHeaderRow;
                    ConstraintLayout monthHeaderRow = (ConstraintLayout) rootView.findViewById(R.id.monthHeaderRow);
                    if (monthHeaderRow != null) {
                        missingId = R.id.monthYearButton;
                        Button monthYearButton = (Button) rootView.findViewById(R.id.monthYearButton);
                        if (monthYearButton != null) {
                            missingId = R.id.noRecordsCardview;
                            CardView noRecordsCardview = (CardView) rootView.findViewById(R.id.noRecordsCardview);
                            if (noRecordsCardview != null) {
                                missingId = R.id.ordersRecyclerView;
                                RecyclerView ordersRecyclerView = (RecyclerView) rootView.findViewById(R.id.ordersRecyclerView);
                                if (ordersRecyclerView != null) {
                                    // Only reached once all seven child views were found.
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    binding = new android.support.v4.media.d(root, divider, divider2, headerText, monthHeaderRow,
                                            monthYearButton, noRecordsCardview, ordersRecyclerView);
                                    this.setContentView(root);
                                    androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
                                    Objects.requireNonNull(supportActionBar);
                                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                                    this.helper = new SecurePreferences(this, 10);
                                    this.fetcher = new AuthRepository(this);
                                    this.progressCard = (CardView) this.findViewById(R.id.progressBarCardView);
                                    allOrders = new ArrayList();
                                    filteredOrders = new ArrayList();
                                    Calendar calendar = Calendar.getInstance();
                                    // Indices 2 and 1 are Calendar.MONTH and Calendar.YEAR. In
                                    // March this gives 2, and getMonths()[2] is "March" in an
                                    // English locale.
                                    selectedMonth = calendar.get(2);
                                    selectedYear = calendar.get(1);
                                    DateFormatSymbols dfs = new DateFormatSymbols();
                                    // Also stores the current month as initialMonth, in the same
                                    // expression.
                                    selectedMonthName = dfs.getMonths()[initialMonth = selectedMonth];
                                    initialYear = selectedYear;
                                    String monthYearText = selectedMonthName + " " + selectedYear;
                                    ((Button) binding.f).setText((CharSequence) monthYearText);

                                    String headerTitle = selectedMonthName + " " + this.filterTitle;
                                    // Runs before loadOrders and before the adapter exists.
                                    // allOrders is still empty here, so the no-records card shows
                                    // and applyFilter skips the adapter notification.
                                    applyFilter(statusFilter, headerTitle);
                                    this.loadOrders();
                                    ((Button) binding.f).setOnClickListener(new com.brentvatne.exoplayer.k(this, 5));
                                    ((RecyclerView) binding.h).setLayoutManager(new LinearLayoutManager(this));
                                    // The adapter holds filteredOrders itself, which is why
                                    // applyFilter mutates that list instead of assigning a new
                                    // one.
                                    this.adapter = new MultiViewAdapter(this, filteredOrders, this.progressCard);
                                    ((RecyclerView) binding.h).setAdapter((RecyclerView.Adapter) this.adapter);
                                    if (allOrders.isEmpty()) {
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first view found missing. If headerText is absent, for example, missingId was
        // last set to R.id.headerText.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void applyFilter(String status, String selectedMonthNameTitle) {
        filteredOrders.clear();
        for (Iterator order = allOrders.iterator(); order.hasNext(); ) {
            MyOrder item = (MyOrder) order.next();
            String lowercase = item.status.toLowerCase().trim();
            // "partial success" and "initiated" both count as pending. A status of " Initiated "
            // trims and lowercases to "initiated", becomes "pending", and therefore matches the
            // "Pending" filter.
            if (lowercase.equals("partial success") || lowercase.equals("initiated")) {
                lowercase = "pending";
            }
            // Menu filter strings must equal the normalized status after lowercasing. "Refund
            // failed" becomes "refund failed".
            if (status == null || lowercase.equals(status.toLowerCase())) {
                filteredOrders.add(item);
            }
        }
        filteredOrders.sort(new b2(3));
        ((TextView) binding.d).setText(selectedMonthNameTitle);
        // 8 and 0 are View.GONE and View.VISIBLE. An empty result hides the list and shows the
        // no-records card; a non-empty result does the reverse.
        if (filteredOrders.isEmpty()) {
            ((RecyclerView) binding.h).setVisibility(8);
            ((CardView) binding.g).setVisibility(0);
        } else {
            ((RecyclerView) binding.h).setVisibility(0);
            ((CardView) binding.g).setVisibility(8);
        }
        // Null during the first call from onCreate, because the adapter is created afterwards.
        RecyclerView.Adapter mAdapter = (RecyclerView.Adapter) this.adapter;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    public final void loadOrders() {
        // When the selected month or year differs from the one at creation, one callback receives
        // the token; otherwise a different one does. The progress card is shown first in both
        // cases.
        if (initialMonth != selectedMonth || initialYear != selectedYear) {
            this.showProgress(true);
            fetcher.fetchToken(new z(this, 16));
        } else {
            this.showProgress(true);
            fetcher.fetchToken(new com.google.firebase.platforminfo.c(this, 15));
        }
    }


    public final void showProgress(boolean visible) {
        if (visible) {
            progressCard.setVisibility(View.VISIBLE);
            // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, so touches are blocked while
            // the progress card is visible; clearFlags restores them when it hides.
            getWindow().setFlags(16, 16);
        } else {
            progressCard.setVisibility(View.GONE);
            getWindow().clearFlags(16);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Delegates to ActivityCollector.finishAllExceptHome instead of default up navigation, and
        // reports the event as handled.
        ActivityCollector.finishAllExceptHome();
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter_orders, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // An unmatched item id leaves the filter and title as they were, but the filter is still
        // reapplied and the item is passed to the superclass.
        if (id == R.id.filter_all) {
            statusFilter = null;
            filterTitle = "All Orders";
        } else if (id == R.id.filter_success) {
            statusFilter = "Success";
            filterTitle = "Successful Orders";
        } else if (id == R.id.filter_pending) {
            statusFilter = "Pending";
            filterTitle = "Pending Orders";
        } else if (id == R.id.filter_failed) {
            statusFilter = "Failure";
            filterTitle = "Failed Orders";
        } else if (id == R.id.filter_refund) {
            statusFilter = "Refund";
            filterTitle = "Refund";
        } else if (id == R.id.filter_refund_failed) {
            statusFilter = "Refund failed";
            filterTitle = "Refund Failed";
        }
        // Header text such as "March Pending Orders".
        String headerTitle = selectedMonthName + " " + this.filterTitle;

        applyFilter(statusFilter, headerTitle);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }


}
