/*
 * Stand-in for GeometricProgressView (net.bohush.geometricprogressview), which no registry here
 * serves. A plain view: it shows and hides as it is told and draws no figures.
 */
package net.bohush.geometricprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GeometricProgressView extends View {
    public GeometricProgressView(Context context) { super(context); }

    public GeometricProgressView(Context context, AttributeSet attrs) { super(context, attrs); }

    public GeometricProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
