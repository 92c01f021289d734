/*
 * Stand-in for CircularProgressButton of loading-button-android
 * (com.github.leandroborgesferreira.loadingbutton), which no registry here serves. A plain button
 * that keeps whether its progress animation runs; it draws no spinner.
 */
package com.github.leandroborgesferreira.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    private boolean animating;

    public CircularProgressButton(Context context) { super(context); }

    public CircularProgressButton(Context context, AttributeSet attrs) { super(context, attrs); }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() { animating = true; }

    public void revertAnimation() { animating = false; }

    public void dispose() { animating = false; }

    public boolean isAnimating() { return animating; }
}
