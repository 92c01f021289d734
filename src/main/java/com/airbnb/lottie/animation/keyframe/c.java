package com.airbnb.lottie.animation.keyframe;

import android.widget.TextView;

/**
 * The app's string-building helpers, which the optimizer placed under this library-looking name
 * (lottie has no such class). The ABHA and registration screens build their URLs with them.
 */
public final class c {

    private c() {
    }

    /**
     * Appends the four parts in order and returns the built text.
     */
    public static String n(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    /**
     * The field's text.
     */
    public static String i(TextView view) {
        return view.getText().toString();
    }
}
