/*
 * One BaseAdapter serves three list modes fixed at construction by viewType: blood stock rows,
 * transaction history rows, and, for any other value, chat messages. Every method switches on
 * viewType and casts the untyped list to the element type that mode expects, so callers must pass
 * a list matching the mode. getView reuses a recycled row when one is given and otherwise inflates
 * the mode's layout. Blood stock rows hide each group whose value is "0" and show a not-available
 * label when all eight values are blank.
 */
package com.lanrano.aiimsgeneric.BloodStock.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanrano.aiimsgeneric.BloodStock.model.BloodStockDetails;
import com.lanrano.aiimsgeneric.DoctorDesk.ChatMessage;
import com.lanrano.aiimsgeneric.DoctorDesk.ChatViewHolder;
import com.lanrano.aiimsgeneric.Teleconsultency.TransactionHistory.model.TransactionRecord;
import com.lanrano.aiimsjammu.R;

import java.util.ArrayList;
import java.util.List;

public final class BloodStockAdapter extends BaseAdapter {

    public final Context context;
    /**
     * Raw list whose element type depends on viewType; in the first two modes it must be an
     * ArrayList, because getCount and getItem cast it to one.
     */
    public final List items;
    /**
     * Never changes after construction, so every row of one adapter uses the same layout and
     * recycled rows always match it.
     */
    public final int viewType;

    public static final int LV_FOR_SHOWING_BLOOD_STOCKS = 0;
    public static final int LV_FOR_SHOWING_PREVIOUS_TRANSACTIONS = 1;

    public BloodStockAdapter(Context context, List items, int viewType) {
        super();
        this.context = context;
        this.items = items;
        this.viewType =viewType;
    }

    @Override
    public final int getCount() {
        int size = 0;
        switch (viewType) {
            case LV_FOR_SHOWING_BLOOD_STOCKS:
                size  = ((ArrayList<BloodStockDetails>) items).size();
                break;
            case LV_FOR_SHOWING_PREVIOUS_TRANSACTIONS:
                size = ((ArrayList<TransactionRecord>) items).size();
                break;
            default:
                size = items == null ? 0 : items.size();
                break;
        }
        return size;
    }

    @Override
    public final Object getItem(int i) {
        Object  object =null;
        switch (viewType) {
            case LV_FOR_SHOWING_BLOOD_STOCKS:
                object = ((ArrayList<BloodStockDetails>) items).get(i);
                break;
            case LV_FOR_SHOWING_PREVIOUS_TRANSACTIONS:
                object = ((ArrayList<TransactionRecord>) items).get(i);
                break;
            default:
                object = items == null ? null : (ChatMessage) items.get(i);
                break;
        }
        return  object;
    }

    @Override
    public final long getItemId(int i) {
        long id = 0;
        switch (viewType) {
            case LV_FOR_SHOWING_BLOOD_STOCKS:
                id = i;
                break;
            case LV_FOR_SHOWING_PREVIOUS_TRANSACTIONS:
                id = i;
                break;
            default:
                id = i;
                break;
        }
        return  id;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View v = null;
        BloodStockDetails bloodStockDetails;
        switch (viewType) {
            case LV_FOR_SHOWING_BLOOD_STOCKS:
                // Inflates against the parent without attaching it, so the ListView adds the row
                // itself.
                if (view == null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    v = inflater.inflate(R.layout.blood_stock_model,viewGroup, false);
                } else {
                    v = view;
                }
                bloodStockDetails = (BloodStockDetails) getItem(i);
                TextView bloodComponent = (TextView) v.findViewById(R.id.blood_component);
                TextView oNeg = v.findViewById(R.id.tv_oneg);
                TextView aNeg = (TextView) v.findViewById(R.id.tv_aneg);
                TextView oPos = (TextView) v.findViewById(R.id.tv_opos);
                TextView aPos = (TextView) v.findViewById(R.id.tv_apos);
                TextView abPos = (TextView) v.findViewById(R.id.tv_abpos);
                TextView bPos = (TextView) v.findViewById(R.id.tv_bpos);
                TextView bNeg = (TextView) v.findViewById(R.id.tv_bneg);
                TextView abNeg = (TextView) v.findViewById(R.id.tv_abneg);
                TextView  stockNotAvailable = (TextView) v.findViewById(R.id.tv_stock_not_available);
                // Resets the label and all eight group layouts to their defaults, because a
                // recycled row may carry hidden views from the previous item.
                stockNotAvailable.setVisibility(View.GONE);
                LinearLayout oNegLayout = (LinearLayout) v.findViewById(R.id.ll_oneg);
                LinearLayout aNegLayout = (LinearLayout) v.findViewById(R.id.ll_aneg);
                LinearLayout oPosLayout = (LinearLayout) v.findViewById(R.id.ll_opos);
                LinearLayout aPosLayout = (LinearLayout) v.findViewById(R.id.ll_apos);
                LinearLayout abPosLayout = (LinearLayout) v.findViewById(R.id.ll_abpos);
                LinearLayout bPosLayout = (LinearLayout) v.findViewById(R.id.ll_bpos);
                LinearLayout bNegLayout = (LinearLayout) v.findViewById(R.id.ll_bneg);
                LinearLayout abNegLayout = (LinearLayout) v.findViewById(R.id.ll_abneg);

                oNegLayout.setVisibility(View.VISIBLE);
                aNegLayout.setVisibility(View.VISIBLE);
                oPosLayout.setVisibility(View.VISIBLE);
                aPosLayout.setVisibility(View.VISIBLE);
                abPosLayout.setVisibility(View.VISIBLE);
                bPosLayout.setVisibility(View.VISIBLE);
                bNegLayout.setVisibility(View.VISIBLE);
                abNegLayout.setVisibility(View.VISIBLE);
                String oNegValue=bloodStockDetails.Oneg;
                bloodComponent.setText(bloodStockDetails.bloodComponent);
                // A value equal to "0" hides that group's layout and blanks its text; any other
                // value, including an empty one, keeps the group visible. Each field must be
                // non-null for these equality calls.
                if(bloodStockDetails.Oneg.equalsIgnoreCase("0"))
                {
                    oNegLayout.setVisibility(View.GONE);
                    oNegValue="";
                }
                String aNegValue=bloodStockDetails.Aneg;

                if(bloodStockDetails.Aneg.equalsIgnoreCase("0"))
                {
                    aNegLayout.setVisibility(View.GONE);
                    aNegValue="";
                }
                String oPosValue=bloodStockDetails.Opos;
                if(bloodStockDetails.Opos.equalsIgnoreCase("0"))
                {
                    oPosLayout.setVisibility(View.GONE);
                    oPosValue="";
                }
                String aPosValue=bloodStockDetails.Apos;
                if(bloodStockDetails.Apos.equalsIgnoreCase("0"))
                {
                    aPosLayout.setVisibility(View.GONE);
                    aPosValue="";
                }
                String abPosValue=bloodStockDetails.ABpos;
                if(bloodStockDetails.ABpos.equalsIgnoreCase("0"))
                {
                    abPosLayout.setVisibility(View.GONE);
                    abPosValue="";
                }
                String bPosValue=bloodStockDetails.Bpos;
                if(bloodStockDetails.Bpos.equalsIgnoreCase("0"))
                {
                    bPosLayout.setVisibility(View.GONE);
                    bPosValue="";
                }
                String bNegValue=bloodStockDetails.bNeg;
                if(bloodStockDetails.bNeg.equalsIgnoreCase("0"))
                {
                    bNegLayout.setVisibility(View.GONE);
                    bNegValue="";
                }
                String abNegValue=bloodStockDetails.remarks;
                // Unlike the seven checks above, this one also hides the layout when the value is
                // empty.
                if(bloodStockDetails.remarks.equalsIgnoreCase("0")
                    ||bloodStockDetails.remarks.equalsIgnoreCase(""))
                {
                    abNegLayout.setVisibility(View.GONE);
                    abNegValue="";
                }
                // The eight values joined by spaces and trimmed are blank only when every value is
                // empty or was blanked. Example: Oneg "3" and the rest "0" gives " 3  " plus
                // spaces, trimmed to "3", so the texts are filled; with all eight "0" the result
                // is "", so only the not-available label shows.
                if( ( " "+
                        oNegValue+"  "+
                        aNegValue+"  "+
                        oPosValue+"   "+
                        aPosValue+"   "+
                        abPosValue+"   "+
                        bPosValue+"   "+
                        bNegValue+"   "+
                        abNegValue
                ).trim().equalsIgnoreCase(""))
                {
                    // In this branch the group texts are not refilled; groups whose value was "0"
                    // are already hidden above.
                    stockNotAvailable.setVisibility(View.VISIBLE);
                }
                else {
                    oNeg.setText(oNegValue);
                    aNeg.setText(aNegValue);
                    oPos.setText(oPosValue);
                    aPos.setText(aPosValue);
                    abPos.setText(abPosValue);
                    bPos.setText(bPosValue);
                    bNeg.setText(bNegValue);
                    abNeg.setText(abNegValue);
                }
                break;
            // Transaction-history rows: same inflate-or-reuse step with the transaction layout, no
            // view holder.
            case LV_FOR_SHOWING_PREVIOUS_TRANSACTIONS:
                if (view == null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    v = inflater.inflate(R.layout.previous_transactions_model,viewGroup, false);
                } else {
                    v = view;
                }
                TransactionRecord  transactionRecord = (TransactionRecord ) getItem(i);
                ImageView img_status = (ImageView) v.findViewById(R.id.img_status);
                TextView paid_for = (TextView) v.findViewById(R.id.tv_paid_for);
                TextView amount = (TextView) v.findViewById(R.id.tv_txm_amount);
                TextView trans_id = (TextView) v.findViewById(R.id.tv_trans_id);
                TextView trans_date = (TextView) v.findViewById(R.id.tv_trans_date);
                TextView payment_mode = (TextView) v.findViewById(R.id.tv_payment_mode);
                TextView txn_status = (TextView) v.findViewById(R.id.tv_status);
                ProgressBar progressbar = (ProgressBar) v.findViewById(R.id.progressbar);
                // A time value of "FAILED" in any case selects the error icon and a red "Failed";
                // every other value selects the success icon and colour.
                if (transactionRecord .time.equalsIgnoreCase("FAILED")) {
                    img_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_error_24));
                    txn_status.setText("Failed");
                    txn_status.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
                } else {
                    img_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.right));
                    txn_status.setText("Success");
                    txn_status.setTextColor(context.getResources().getColor(R.color.success_color));
                }
                // paid_for is set only when status is "1"; otherwise it keeps the text from the
                // layout or from the recycled row.
                if (transactionRecord .status.equalsIgnoreCase("1"))
                    paid_for.setText("Paid for appointment");
                trans_id.setText("Order Id: " + transactionRecord .orderId);
                trans_date.setText(transactionRecord .doctorName);
                payment_mode.setText("Payment Mode: " + transactionRecord .patientName);
                // The amount view shows the record's date field after a rupee sign.
                amount.setText("₹ " + transactionRecord .date);
                break;
            // Chat mode, used for any viewType other than the two constants.
            default:

                // cm is null when the list is null.
                ChatMessage cm = items !=null ? (ChatMessage) items.get(i) : null;

                LayoutInflater vi = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


                // The holder is built only when a row is inflated and kept in the view's tag, so
                // recycled rows skip the findViewById lookups.
                if (view == null) {
                    v = vi.inflate(R.layout.doctor_message_list_item, null);

                    ChatViewHolder holder = new ChatViewHolder();
                    holder.txtMessage = (TextView) v.findViewById(R.id.txtMessage);
                    holder.content = (LinearLayout) v.findViewById(com.lanrano.aiimsjammu.R.id.content);
                    holder.contentWithBackground = (LinearLayout) v
                            .findViewById(R.id.contentWithBackground);
                    holder.txtInfo = (TextView) v.findViewById(R.id.txtInfo);
                    holder.txtBy = (TextView) v.findViewById(R.id.tv_by);

                    v.setTag(holder);
                } else {
                    v = view;
                }
                ChatViewHolder holder = (ChatViewHolder) v.getTag();

                // Outgoing messages get the outgoing background and right alignment; incoming ones
                // mirror this to the left.
                if (cm.isOutgoing) {
                    holder.contentWithBackground.setBackgroundResource(R.drawable.rounded_from2);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.contentWithBackground
                            .getLayoutParams();
                    lp.gravity = Gravity.RIGHT;
                    holder.contentWithBackground.setLayoutParams(lp);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.content
                            .getLayoutParams();
                    // addRule with 0 clears the opposite alignment rule first, so a row recycled
                    // from the other side doesn't keep both left and right parent alignment.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    holder.content.setLayoutParams(layoutParams);
                    lp = (LinearLayout.LayoutParams) holder.txtMessage.getLayoutParams();
                    lp.gravity = Gravity.RIGHT;
                    holder.txtMessage.setLayoutParams(lp);
                    lp = (LinearLayout.LayoutParams) holder.txtInfo.getLayoutParams();
                    lp.gravity = Gravity.RIGHT;
                    holder.txtInfo.setLayoutParams(lp);
                } else {
                    holder.contentWithBackground.setBackgroundResource(R.drawable.incoming_chat);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.contentWithBackground.getLayoutParams();
                    lp.gravity = Gravity.LEFT;
                    holder.contentWithBackground.setLayoutParams(lp);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    holder.content.setLayoutParams(layoutParams);
                    lp = (LinearLayout.LayoutParams) holder.txtMessage.getLayoutParams();
                    lp.gravity = Gravity.LEFT;
                    holder.txtMessage.setLayoutParams(lp);
                    lp = (LinearLayout.LayoutParams) holder.txtInfo.getLayoutParams();
                    lp.gravity = Gravity.LEFT;
                    holder.txtInfo.setLayoutParams(lp);
                    // Only incoming rows set the sender label's gravity, to the right; outgoing
                    // rows leave it as the layout or the recycled row had it.
                    lp = (LinearLayout.LayoutParams) holder.txtBy.getLayoutParams();
                    lp.gravity = Gravity.RIGHT;
                    holder.txtBy.setLayoutParams(lp);
                }

                // Text is filled after the layout adjustments, from the message, info and sender
                // fields.
                holder.txtMessage.setText(cm.message);
                holder.txtInfo.setText(cm.info);
                holder.txtBy.setText(cm.sentBy);
                break;
        }
        return v;
    }
}
