/*
 * Measures text with its own TextPaint and caches the width and ascent until flag e marks them
 * stale. Switching the text appearance reconfigures the paint, marks the cache stale, and tells
 * the weakly held callback to refresh.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class b0 {
  public final TextPaint a = new TextPaint(1);
  public final com.google.android.material.chip.b b = new com.google.android.material.chip.b(this, 1);
  // Last measured text width.
  public float c;
  // Absolute ascent of the last measured text.
  public float d;
  // Whether the cached measurements must be recomputed.
  public boolean e;
  public WeakReference<a0> f;
  public com.google.android.material.resources.d g;

  public b0(a0 callback) {
    this.e = true;
    this.f = new WeakReference<>(null);
    this.f = new WeakReference<>(callback);
  }

  /**
   * The cache is not keyed by the text, so while e is false a different string still gets the old
   * width.
   */
  public final float a(String text) {
    if (!this.e) {
      return this.c;
    }
    b(text);
    return this.c;
  }

  public final void b(String text) {
    Paint paint = this.a;
    this.c = text == null ? 0.0F : paint.measureText((CharSequence) text, 0, text.length());
    // The font ascent is negative, so its absolute value is stored; null text gives 0 for both
    // values.
    this.d = text != null ? Math.abs(paint.getFontMetrics().ascent) : 0.0F;
    this.e = false;
  }

  public final void c(com.google.android.material.resources.d appearance, Context context) {
    // Passing the same appearance object again does nothing.
    if (this.g != appearance) {
      this.g = appearance;
      if (appearance != null) {
        appearance.f(context, this.a, this.b);
        a0 statefulView = this.f.get();
        if (statefulView != null) {
          // The view's drawable state is copied into the paint between the two appearance calls.
          this.a.drawableState = statefulView.getState();
        }
        appearance.e(context, this.a, this.b);
        this.e = true;
      }
      // The callback is notified even when the appearance is cleared to null.
      a0 statefulView = (a0) this.f.get();
      if (statefulView != null) {
        statefulView.a();
        statefulView.onStateChange(statefulView.getState());
      }
    }
  }
}
