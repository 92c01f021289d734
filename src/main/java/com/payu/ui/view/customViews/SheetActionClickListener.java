/*
 * Click listener that drives the controller's BottomSheetViewModel, with the constructor int
 * choosing the action: 0 opens the sheet with the controller's backStack, 1 sets sheetVisible to
 * true, and any other value closes the sheet with backStack. The view model is read at click time,
 * so a null one makes the click do nothing.
 */
package com.payu.ui.view.customViews;

import android.view.View;

import com.payu.ui.viewmodel.BottomSheetViewModel;

public final class SheetActionClickListener implements View.OnClickListener {
   public final int unusedIntPid;
   public final QuickPayController host;

   public SheetActionClickListener(QuickPayController host, int action) {
      this.unusedIntPid = action;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      int action = this.unusedIntPid;
      QuickPayController controller = this.host;
      BottomSheetViewModel viewModel;
      switch (action) {
         case 0:
            viewModel = controller.viewModel;
            if (viewModel != null) {
               viewModel.openSheet(controller.backStack);
            }
            break;
         case 1:
            viewModel = controller.viewModel;
            if (viewModel != null) {
                viewModel.sheetVisible.setValue(Boolean.TRUE);
            }
            break;
         default:
            viewModel = controller.viewModel;
            if (viewModel != null) {
               viewModel.closeSheet(controller.backStack);
            }
      }

   }
}
