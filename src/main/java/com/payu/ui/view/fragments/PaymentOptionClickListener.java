/*
 * Click listener for AddCardFragment whose constructor int picks how the card form proceeds. Every
 * branch sets proceedEvent to true on the fragment's cardViewModel when it exists, and actions 0
 * and 1 do only that. Action 2 first marks the card to be saved, and both action 2 and the default
 * branch then call finishSelection.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.CardViewModel;
import com.payu.ui.viewmodel.EmiViewModel;

public final class PaymentOptionClickListener implements View.OnClickListener {
    public final int acton;
    public final AddCardFragment target;

    public PaymentOptionClickListener(AddCardFragment target, int action) {
        this.acton = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.acton;
        AddCardFragment fragment = this.target;
        CardViewModel cardViewModel;
        EmiViewModel emiViewModel;
        switch (action) {
            case 0:
                emiViewModel = fragment.cardViewModel;
                if (emiViewModel != null) {
                    emiViewModel.proceedEvent.setValue(Boolean.TRUE);
                }
                break;
            case 1:
                emiViewModel = fragment.cardViewModel;
                if (emiViewModel != null) {
                    emiViewModel.proceedEvent.setValue(Boolean.TRUE);
                }
                break;
            case 2:
                cardViewModel = fragment.cardViewModel;
                if (cardViewModel != null) {
                    // The save flag is set on both cardOption and selectedOption before
                    // proceedEvent fires, so observers the event reaches see it already set; a
                    // null selectedOption is skipped.
                    cardViewModel.cardOption.setShouldSaveCard(true);
                    PaymentOption option = cardViewModel.selectedOption;
                    if (option != null) {
                        option.setShouldSaveCard(true);
                    }

                    cardViewModel.proceedEvent.setValue(Boolean.TRUE);
                }
                // finishSelection sits outside the null check, so it runs even when no proceed
                // event was sent.
                fragment.finishSelection();
                break;
            default:
                emiViewModel = fragment.cardViewModel;
                if (emiViewModel != null) {
                    emiViewModel.proceedEvent.setValue(Boolean.TRUE);
                }
                fragment.finishSelection();
        }

    }
}
