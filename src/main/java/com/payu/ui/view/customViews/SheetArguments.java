/*
 * Immutable holder that carries fragmentManager, tag and sheet together; all three fields are
 * final and set only in the constructor.
 */
package com.payu.ui.view.customViews;

import androidx.fragment.app.v0;

import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public final class SheetArguments {
   public final v0 fragmentManager;
   public final String tag;
   public final RoundedCornerBottomSheet sheet;

   public SheetArguments(v0 fragmentManager, String tag, RoundedCornerBottomSheet sheet) {
      this.fragmentManager = fragmentManager;
      this.tag = tag;
      this.sheet = sheet;
   }
}
