/*
 * Stand-in for the dots-loading view LoadingCircleFady (com.razzaghimahdi78.dotsloading), which no
 * registry here serves. A plain view: it shows and hides as it is told and draws no dots.
 */
package com.razzaghimahdi78.dotsloading.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LoadingCircleFady extends LinearLayout {
    public LoadingCircleFady(Context context) { super(context); }

    public LoadingCircleFady(Context context, AttributeSet attrs) { super(context, attrs); }

    public LoadingCircleFady(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
