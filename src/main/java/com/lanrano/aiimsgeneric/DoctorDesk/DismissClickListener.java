/*
 * Dismisses holder.dialog as read at click time, so it closes whichever dialog the holder has
 * then.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final DialogHolder holder;

   public DismissClickListener(DialogHolder holder) {
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      this.holder.dialog.dismiss();
   }
}
