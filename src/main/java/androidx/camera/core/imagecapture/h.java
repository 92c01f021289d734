/*
 * Consumer-style callback whose behaviour is chosen by the kind fixed at construction. Kinds 0 and
 * 1 run checks on the value and the owner and then throw. Any other kind casts the value to f and
 * finishes with a check on the owner's a_3.
 */
package androidx.camera.core.imagecapture;

import androidx.appcompat.widget.w;

import app.util.text.Strings;

public final class h implements androidx.core.util.a_2 {

  public final int a_3;
  public final w b_2;

  public h(w owner, int kind) {
    this.a_3 = kind;
    this.b_2 = owner;
  }

  @Override
  public void accept(Object value) {
    switch (a_3) {
      case 0: {
        Strings.throwIfNotNull(value);
        b_2.getClass();
        com.giphy.sdk.ui.views.dialogview.l.b();
        // Throwing null raises NullPointerException, so kinds 0 and 1 never return normally.
        throw null;
      }
      case 1: {
        Strings.throwIfNotNull(value);
        b_2.getClass();
        com.giphy.sdk.ui.views.dialogview.l.b();
        throw null;
      }
      default: {
        // Any kind other than 0 or 1 lands here; the cast throws ClassCastException unless value
        // is an f or null.
        f output = (f) value;
        b_2.getClass();
        com.giphy.sdk.ui.views.dialogview.l.b();
        Strings.throwIfNotNull(b_2.a_3);
      }
    }


  }
}
