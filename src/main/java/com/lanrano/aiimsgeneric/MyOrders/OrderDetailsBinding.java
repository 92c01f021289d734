package com.lanrano.aiimsgeneric.MyOrders;

import android.view.View;
import android.widget.TextView;

/**
 * The result part of the order details screen: shown once the service's own answer is read.
 */
public final class OrderDetailsBinding {
    public final View resultLayout;
    public final TextView resultMessageText;
    public final TextView resultDetailsText;

    public OrderDetailsBinding(View resultLayout, TextView resultMessageText, TextView resultDetailsText) {
        this.resultLayout = resultLayout;
        this.resultMessageText = resultMessageText;
        this.resultDetailsText = resultDetailsText;
    }
}
