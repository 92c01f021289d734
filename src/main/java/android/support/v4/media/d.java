/*
 * Holds the views of one layout in untyped fields so callers can cast them back; the
 * eight-argument constructor stores each argument in a fixed field, while the int constructor
 * leaves every field null.
 */
package android.support.v4.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



public final class d {
    public Object b_2;
    public Object c;
    public Object a;
    public Object h;
    public Object g;
    public Object e;
    public Object d;
    public Object f;

    public d(ViewGroup viewGroup, View view, View view2, View view3, View view4, TextView textView, ViewGroup viewGroup2, RecyclerView recyclerView) {
        this.a = viewGroup;
        this.b_2 = view;
        this.c = view2;
        this.d = view3;
        this.e = view4;
        this.f = textView;
        this.g = viewGroup2;
        this.h = recyclerView;
    }

    public d(int i) {
    }
}
