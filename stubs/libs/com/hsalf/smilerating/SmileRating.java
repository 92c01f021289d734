/*
 * Stand-in for SmileRating (com.hsalf.smilerating), which no registry here serves. A plain view
 * that keeps the smiley names and the listener it is given; a rating is set with setSelectedSmile,
 * which tells the listener the level (1 to 5), as the library does.
 */
package com.hsalf.smilerating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SmileRating extends View {
    public static final int NONE = -1;
    public static final int TERRIBLE = 0;
    public static final int BAD = 1;
    public static final int OKAY = 2;
    public static final int GOOD = 3;
    public static final int GREAT = 4;

    /** Told the rating level (1 to 5) when a smiley is selected. */
    public interface OnRatingSelectedListener {
        void onRatingSelected(int level, boolean reselected);
    }

    private final String[] names = {"Terrible", "Bad", "Okay", "Good", "Great"};
    private OnRatingSelectedListener ratingListener;
    private int selectedSmile = NONE;

    public SmileRating(Context context) { super(context); }

    public SmileRating(Context context, AttributeSet attrs) { super(context, attrs); }

    public SmileRating(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setNameForSmile(int smile, String title) { names[smile] = title; }

    public String getSmileName(int smile) { return names[smile]; }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) { ratingListener = listener; }

    public void setSelectedSmile(int smile) {
        boolean reselected = smile == selectedSmile;
        selectedSmile = smile;
        if (ratingListener != null) ratingListener.onRatingSelected(getRating(), reselected);
    }

    public int getSelectedSmile() { return selectedSmile; }

    public int getRating() { return selectedSmile + 1; }
}
