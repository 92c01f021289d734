/*
 * Animation listener whose constructor int decides both the target's type and the reaction. With 0
 * the target must be an AddCardFragment: the start is ignored, and at the end its isAnimating flag
 * is cleared and nameOnCardLayout is hidden. Any other value casts the target to a0, calling
 * x.v(false) at start and x.w() at end. Repeats are ignored in every case.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.animation.Animation;

public final class FragmentAnimationListener implements Animation.AnimationListener {
   public final int unusedIntPid;

   public final Object target;


   public FragmentAnimationListener(Object target, int action) {
      this.unusedIntPid = action;
      this.target = target;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      switch (this.unusedIntPid) {
         case 0:
            AddCardFragment fragment = (AddCardFragment)this.target;
            fragment.isAnimating = false;
            View nameOnCardLayout = fragment.nameOnCardLayout;
            if (nameOnCardLayout != null) {
                nameOnCardLayout.setVisibility(View.GONE);
            }
            break;
         default:
            ((com.swmansion.rnscreens.a0)this.target).x.w();
      }
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      switch (this.unusedIntPid) {
         case 0:
            break;
         default:
            ((com.swmansion.rnscreens.a0)this.target).x.v(false);
      }

   }
}
