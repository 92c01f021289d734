/*
 * Runnable that asks the fragment's validateListener to validate the fragment's paymentOption,
 * passing the fragment itself as the second argument. The int given to the constructor picks the
 * rule: 0 forwards regardless of payment type, and any other value skips options whose payment
 * type is UPI.
 */
package com.payu.ui.view.customViews;

import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.ui.model.listeners.BottomSheetValidateApiListener;

public final class BottomSheetValidateTask implements Runnable {
   public final int unusedIntPid;
   public final BottomSheetFragment target;

   public BottomSheetValidateTask(BottomSheetFragment target, int action) {
      this.unusedIntPid = action;
      this.target = target;
   }

   @Override
   public final void run() {
      int action = this.unusedIntPid;
      BottomSheetFragment fragment = this.target;
      BottomSheetValidateApiListener listener;
      switch (action) {
         case 0:
            listener = fragment.validateListener;
            // A null validateListener turns the task into a no-op in both branches.
            if (listener != null) {
               listener.validate(fragment.paymentOption, fragment);
            }
            break;
         default:
            // UPI options are not validated from here
            PaymentType paymentType = PaymentType.UPI;
            PaymentOption option = fragment.paymentOption;
            if (option != null) {
               paymentType = option.getPaymentType();
            } else {
               paymentType = null;
            }

            // Trace: a null paymentOption leaves paymentType null, which is not UPI, so the
            // listener is still called with null as the option.
            if (paymentType != PaymentType.UPI) {
               listener = fragment.validateListener;
               if (listener != null) {
                  listener.validate(fragment.paymentOption, fragment);
               }
            }
      }
   }
}
