/*
 * Click listener for EmiTenureFragment: 0 dismisses its bottomSheet, 1 only sets proceedEvent to
 * true, and 2 or any other value sets proceedEvent and then calls applyTenure. Both calls read
 * fragment.viewModel at click time and are skipped when it is null.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.CardTenureViewModel;
import com.payu.ui.viewmodel.EmiViewModel;

public final class SheetDismissClickListener implements View.OnClickListener {
   public final int action;
   public final EmiTenureFragment target;

   public SheetDismissClickListener(EmiTenureFragment target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      EmiTenureFragment fragment = this.target;
      EmiViewModel emiViewModel;
      CardTenureViewModel tenureViewModel;
      switch (action) {
         case 0:
            com.google.android.material.bottomsheet.h bottomSheet = fragment.bottomSheet;
            if (bottomSheet != null) {
                bottomSheet.dismiss();
            }
            break;
         case 1:
            emiViewModel = fragment.viewModel;
            if (emiViewModel != null) {
                emiViewModel.proceedEvent.setValue(Boolean.TRUE);
            }
            break;
         case 2:
            emiViewModel = fragment.viewModel;
            if (emiViewModel != null) {
               // The selected option is marked to save the card only when the fragment does not
               // show a back button; a null selectedOption skips this step.
               if (!fragment.showBackButton) {
                  PaymentOption option = emiViewModel.selectedOption;
                  if (option != null) {
                     option.setShouldSaveCard(true);
                  }
               }

               // proceedEvent is set before applyTenure, so observers that setValue reaches run
               // before the tenure is applied.
               emiViewModel.proceedEvent.setValue(Boolean.TRUE);
            }

            tenureViewModel = fragment.viewModel;
            if (tenureViewModel != null) {
                tenureViewModel.applyTenure();
            }
            break;
         default:
            emiViewModel = fragment.viewModel;
            if (emiViewModel != null) {
               emiViewModel.proceedEvent.setValue(Boolean.TRUE);
            }

            tenureViewModel = fragment.viewModel;
            if (tenureViewModel != null) {
                tenureViewModel.applyTenure();
            }
      }

   }
}
