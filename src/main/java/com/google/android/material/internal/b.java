/*
 * Holds the saved state of a view: the parent's saved state plus one checked flag. writeToParcel
 * writes the flag as 1 or 0 after the parent state, and the parcel constructor reads it back in
 * the same order.
 */
package com.google.android.material.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.e3;

public final class b extends androidx.customview.view.b {
  public static final Parcelable.Creator<b> CREATOR = new e3(10);
  // Saved checked state.
  public boolean c;

  public b(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    this.c = parcel.readInt() == 1;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(this.a_3, i);
    parcel.writeInt(this.c ? 1 : 0);
  }

  public b(Parcelable parcelable) {
    super(parcelable);
  }
}
