/*
 * Binds three kinds of RecyclerView rows with one adapter: payment orders with a coloured status
 * badge, e-visit requests whose buttons and fields depend on status and date, and chatbot option
 * labels. Whichever constructor runs sets viewType once. getItemCount, onCreateViewHolder and
 * onBindViewHolder each switch on that field rather than on a per-position view type, so one
 * adapter instance produces one row kind. RecyclerView calls onCreateViewHolder to inflate a
 * layout and cache its child views in a holder. It then calls onBindViewHolder to fill that holder
 * from the list entry at a position and attach click listeners that carry the bound item onward.
 */
package com.lanrano.aiimsgeneric.MyOrders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.lanrano.aiimsgeneric.Appointment.ClickRouter;
import com.lanrano.aiimsgeneric.eVisit.LocationPermissionHost;
import com.lanrano.aiimsgeneric.eVisit.PdfDownloadClickListener;
import com.lanrano.aiimsgeneric.eVisit.PermissionGrantedClickListener;
import com.lanrano.aiimsgeneric.eVisit.VisitRequest;
import com.lanrano.aiimsgeneric.eVisit.VisitRequestViewHolder;
import com.lanrano.aiimsgeneric.eVisit.eVisitRequestList;
import com.lanrano.aiimsjammu.R;
import com.example.imeddeskchatbot.ChatOption;
import com.example.imeddeskchatbot.ItemClickListener;
import com.example.imeddeskchatbot.LayoutIds;
import com.example.imeddeskchatbot.MessageViewHolder;
import com.example.imeddeskchatbot.OptionSelectionCallback;
import com.example.imeddeskchatbot.ViewIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * One adapter serves three unrelated lists. The constructor that is called fixes viewType, and
 * viewType decides what items, auxList and listener hold, so every cast below depends on it.
 */
public final class MultiViewAdapter extends RecyclerView.Adapter {

    // 0: orders, 1: e-visit requests, 2: chatbot options
    public final int viewType;
    /**
     * Static, so every adapter instance shares it. In this class only the e-visit constructor sets
     * it, and the e-visit bind reads it for status text colours, so the activity of the most
     * recently built e-visit adapter is the one used for those colours.
     */
    public static Context appContext;
    /**
     * Holds the row list for e-visit and chatbot adapters, but the Context for the orders adapter,
     * which inflates rows and resolves colours from it.
     */
    public final Object items;
    /**
     * Holds the order list for the orders adapter, the Volley request queue for e-visit, and a
     * list of inflated option views for chatbot.
     */
    public final Object auxList;
    /**
     * Holds the option callback, the CardView passed to the orders constructor, or the
     * eVisitRequestList screen, which the e-visit bind casts to LocationPermissionHost.
     */
    public final Object listener;

    /**
     * Chatbot-option mode: auxList starts empty and gains one entry each time onCreateViewHolder
     * inflates a row.
     */
    public MultiViewAdapter(ArrayList arrayList, OptionSelectionCallback optionSelectionCallback) {
        this.viewType = 2;
        this.auxList = new ArrayList();
        this.items = arrayList;
        this.listener = optionSelectionCallback;
    }

    /**
     * Orders mode: the order list goes into auxList for counting and binding, while the context
     * goes into items.
     */
    public MultiViewAdapter(Context context, List list, CardView cardView) {
        this.viewType = 0;
        this.items = context;
        this.listener = cardView;
        this.auxList = list;
    }

    /**
     * E-visit mode: besides keeping the list, it publishes the activity into the static appContext
     * and builds a Volley request queue from it. The third argument must also implement
     * LocationPermissionHost, or the cast in the bind throws ClassCastException.
     */
    public MultiViewAdapter(eVisitRequestList activity, ArrayList arrayList, eVisitRequestList eVisitRequestList) {
        this.viewType = 1;
        appContext = activity;
        this.items = arrayList;
        this.auxList = Volley.newRequestQueue(activity);
        this.listener = eVisitRequestList;
    }


    /**
     * Orders are counted from auxList because items holds a Context in that mode; every other case
     * counts items.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return ((List) auxList).size();
            case 1:
                return ((ArrayList) items).size();
            case 2:
                return ((ArrayList) items).size();
            default:
                return ((ArrayList) items).size();
        }
    }

    /**
     * The holder cast in each branch matches the type onCreateViewHolder returns for the same
     * viewType, so the two switches must stay in step.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                final OrderViewHolder orderHolder = (OrderViewHolder) holder;
                MyOrder order = ((List<MyOrder>) auxList).get(position);
                orderHolder.titleView.setText("Service: " + order.serviceType);
                orderHolder.detailView.setText("Date: " + order.dateTime);
                String amountCode = order.amountCode;
                if ("1".equals(amountCode)) {
                    orderHolder.dateView.setText("Free");
                } else {
                    orderHolder.dateView.setText("Amount: " + order.amount);
                }
                if ("0.0".equals(amountCode)) {
                    orderHolder.dateView.setText("Free");
                } else {
                    orderHolder.dateView.setText("Amount: " + order.amount);
                }

                // Status is uppercased before matching, so letter case in the data does not
                // matter; a null status throws NullPointerException here. PARTIAL SUCCESS is
                // folded into PENDING, e.g. "partial success" becomes PENDING, index 3, a
                // black-text Pending badge.
                String status = order.status.toUpperCase();
                if (status.equals("PARTIAL SUCCESS")) {
                    status = "PENDING";
                }
                // Maps the status to an index that selects the badge below; -1 remains for any
                // string not listed.
                byte statusIndex = -1;
                switch (status) {
                    case "INITIATED":
                        statusIndex = 0;
                        break;
                    case "SUCCESS":
                        statusIndex = 1;
                        break;
                    case "FAILURE":
                        statusIndex = 2;
                        break;
                    case "PENDING":
                        statusIndex = 3;
                        break;
                    case "REFUNDED":
                        statusIndex = 4;
                        break;
                    case "REFUND FAILED":
                        statusIndex = 5;
                        break;
                    default:
                        break;
                }
                TextView statusView = orderHolder.statusView;
                // INITIATED and PENDING both read Pending on the pending background but differ in
                // text colour, white versus black. Any unrecognised status, e.g. "on hold", falls
                // to the default and is shown as the uppercased raw text ON HOLD on the failed
                // background.
                switch (statusIndex) {
                    case 1:
                        statusView.setBackgroundResource(R.drawable.status_success_background);
                        statusView.setTextColor(ContextCompat.getColor((Context) items, android.R.color.white));
                        statusView.setText("Success");
                        break;
                    case 0:
                        statusView.setBackgroundResource(R.drawable.status_pending_background);
                        statusView.setTextColor(ContextCompat.getColor((Context) items, android.R.color.white));
                        statusView.setText("Pending");
                        break;
                    case 3:
                        statusView.setBackgroundResource(R.drawable.status_pending_background);
                        statusView.setTextColor(ContextCompat.getColor((Context) items, android.R.color.black));
                        statusView.setText("Pending");
                        break;
                    case 2:
                        statusView.setBackgroundResource(R.drawable.status_failed_background);
                        statusView.setTextColor(ContextCompat.getColor((Context) items, android.R.color.white));
                        statusView.setText("Failure");
                        break;
                    case 4:
                        statusView.setBackgroundResource(R.drawable.status_refunded);
                        statusView.setTextColor(ContextCompat.getColor((Context) items, android.R.color.black));
                        statusView.setText("Refunded");
                        break;
                    case 5:
                        statusView.setBackgroundResource(R.drawable.status_failed_background);
                        statusView.setTextColor(ContextCompat.getColor((Context) items, android.R.color.white));
                        statusView.setText("Refund Failed");
                        break;
                    default:
                        statusView.setBackgroundResource(R.drawable.status_failed_background);
                        statusView.setTextColor(ContextCompat.getColor((Context) items, android.R.color.white));
                        statusView.setText(status);
                        break;
                }
                // The listener captures this adapter and the order bound now; rebinding the holder
                // replaces it with a listener for the new order.
                orderHolder.itemView.setOnClickListener(new ClickRouter(7, this, order));
                break;
            }
            case 1: {
                VisitRequestViewHolder evisitHolder = (VisitRequestViewHolder) holder;
                VisitRequest request = ((ArrayList<VisitRequest>) items).get(position);
                LocationPermissionHost locationHost = (LocationPermissionHost) listener;
                // Today's date is formatted with a two-digit day, an English three-letter month
                // and a four-digit year. It is compared with visitDate ignoring case, so today's
                // requests are recognised only when the visit date uses the same pattern.
                String todayDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
                String deptName = request.deptName;
                evisitHolder.deptName.setText(deptName);
                evisitHolder.deptUnitName.setText(request.unitName);
                String visitNo = request.visitNo;
                evisitHolder.visitNo.setText(visitNo);
                String roomNo = request.roomNo;
                evisitHolder.roomNo.setText(roomNo);
                String queueNo = request.queueNo;
                evisitHolder.queueNo.setText(queueNo);
                String reqStatus = request.reqStatus;
                evisitHolder.reqStatus.setText(reqStatus);
                String visitDate = request.visitDate;
                evisitHolder.visitDate.setText(visitDate);
                // A Requested visit dated today can still be confirmed, so the confirm button
                // shows while the room and queue fields and their headings are hidden.
                if (reqStatus.equalsIgnoreCase("Requested") && visitDate.equalsIgnoreCase(todayDate)) {
                    evisitHolder.confirmButton.setVisibility(View.VISIBLE);
                    evisitHolder.roomNo.setVisibility(View.GONE);
                    evisitHolder.queueNo.setVisibility(View.GONE);
                    evisitHolder.roomNoHead.setVisibility(View.GONE);
                    evisitHolder.queueNoHead.setVisibility(View.GONE);
                    evisitHolder.reqStatus.setTextColor(ContextCompat.getColor(appContext, R.color.red));
                }
                // A Requested visit dated any other day, past or future, is shown as Expired,
                // overwriting the status text set above, and has no confirm button.
                if (reqStatus.equalsIgnoreCase("Requested") && !visitDate.equalsIgnoreCase(todayDate)) {
                    evisitHolder.reqStatus.setText("Expired");
                    evisitHolder.reqStatus.setTextColor(ContextCompat.getColor(appContext, R.color.vitals_orange));
                    evisitHolder.confirmButton.setVisibility(View.GONE);
                    evisitHolder.roomNo.setVisibility(View.GONE);
                    evisitHolder.queueNo.setVisibility(View.GONE);
                    evisitHolder.roomNoHead.setVisibility(View.GONE);
                    evisitHolder.queueNoHead.setVisibility(View.GONE);
                }
                // Confirmed visits swap the visit-number field and heading for the room and queue
                // number fields.
                if (reqStatus.equalsIgnoreCase("Confirmed")) {
                    evisitHolder.confirmButton.setVisibility(View.GONE);
                    evisitHolder.roomNo.setVisibility(View.VISIBLE);
                    evisitHolder.queueNo.setVisibility(View.VISIBLE);
                    evisitHolder.roomNoHead.setVisibility(View.VISIBLE);
                    evisitHolder.queueNoHead.setVisibility(View.VISIBLE);
                    evisitHolder.visitNo.setVisibility(View.GONE);
                    evisitHolder.visitNoHead.setVisibility(View.GONE);
                    evisitHolder.reqStatus.setTextColor(ContextCompat.getColor(appContext, R.color.success_color));
                }
                // Objects.equals tolerates a null pdfFlag, which counts as not "0" and so shows
                // the PDF button.
                if (Objects.equals(request.pdfFlag, "0")) {
                    evisitHolder.pdfButton.setVisibility(View.GONE);
                } else {
                    evisitHolder.pdfButton.setVisibility(View.VISIBLE);
                }
                // Both listeners get the screen as LocationPermissionHost plus the bound request,
                // so the screen handles confirmation and PDF download for this row's request.
                evisitHolder.confirmButton.setOnClickListener(new PermissionGrantedClickListener(locationHost, request));
                evisitHolder.pdfButton.setOnClickListener(new PdfDownloadClickListener(locationHost, request));
                break;
            }
            case 2: {
                final MessageViewHolder messageHolder = (MessageViewHolder) holder;
                ChatOption option = ((ArrayList<ChatOption>) items).get(position);
                messageHolder.titleView.setText(option.label);
                // The listener receives this adapter and the holder itself rather than the option
                // object.
                messageHolder.itemView.setOnClickListener(new ItemClickListener(this, messageHolder));
                break;
            }
        }
    }

    /**
     * The viewType parameter is ignored; the adapter's own viewType picks the layout, so every row
     * of one adapter uses the same layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                // Orders inflate through the Context stored in items rather than the parent's
                // context, unlike the other two modes.
                View itemView = LayoutInflater.from((Context) items).inflate(R.layout.item_order, parent, false);
                OrderViewHolder holder = new OrderViewHolder(itemView);
                holder.titleView = (TextView) itemView.findViewById(R.id.tvServiceType);
                holder.detailView = (TextView) itemView.findViewById(R.id.tvDateTime);
                holder.dateView = (TextView) itemView.findViewById(R.id.tvAmount);
                holder.statusView = (TextView) itemView.findViewById(R.id.tvStatus);
                return holder;
            }
            case 1: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.evisit_request_listitems, parent, false);
                VisitRequestViewHolder holder = new VisitRequestViewHolder(itemView);
                holder.deptName = (TextView) itemView.findViewById(R.id.deptname);
                holder.deptUnitName = (TextView) itemView.findViewById(R.id.deptunitname);
                holder.visitNo = (TextView) itemView.findViewById(R.id.visitno);
                holder.roomNo = (TextView) itemView.findViewById(R.id.roomno);
                holder.queueNo = (TextView) itemView.findViewById(R.id.queueno);
                holder.roomNoHead = (TextView) itemView.findViewById(R.id.roomnohead);
                holder.queueNoHead = (TextView) itemView.findViewById(R.id.queuenohead);
                holder.visitNoHead = (TextView) itemView.findViewById(R.id.visitnohead);
                holder.reqStatus = (TextView) itemView.findViewById(R.id.reqstatus);
                holder.visitDate = (TextView) itemView.findViewById(R.id.visitdate);
                holder.confirmButton = (Button) itemView.findViewById(R.id.btn_confirmevisit);
                holder.pdfButton = (ImageButton) itemView.findViewById(R.id.btnevisitpdf);
                return holder;
            }
            // The default shares the chatbot layout. Each inflated row view is appended to
            // auxList, so that list grows with every holder RecyclerView creates rather than with
            // the item count.
            case 2:
            default: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.selection_msg_layour, parent, false);
                ((List) auxList).add(itemView);
                MessageViewHolder holder = new MessageViewHolder(itemView);
                holder.titleView = (TextView) itemView.findViewById(ViewIds.welcomeMessageTextView);
                ImageView imageView = (ImageView) itemView.findViewById(ViewIds.welcomeMessageImage);
                return holder;
            }
        }
    }
}
