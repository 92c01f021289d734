/*
 * Stand-in for TextDrawable (com.amulyakhare.textdrawable), which no registry here serves. A round
 * drawable of one colour that keeps its text and draws it in the middle.
 */
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class TextDrawable extends ShapeDrawable {
    private final String text;
    private final int color;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(String text, int color) {
        super(new OvalShape());
        this.text = text;
        this.color = color;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public String getText() { return text; }

    public int getColor() { return color; }

    public static Builder builder() { return new Builder(); }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        textPaint.setTextSize(Math.min(getBounds().width(), getBounds().height()) / 2f);
        canvas.drawText(text, getBounds().centerX(),
                getBounds().centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    /**
     * Unlike the library's builder, which can also set the font, border and other shapes, this
     * Builder only builds round drawables.
     */
    public static class Builder {
        public TextDrawable buildRound(String text, int color) { return new TextDrawable(text, color); }
    }
}
