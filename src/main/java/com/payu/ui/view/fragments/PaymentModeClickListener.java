/*
 * Click listener that reports the chosen mode to PaymentModesFragment's NetBankingViewModel: 0
 * selects "NET_BANKING", 1 selects "DEBIT_CARD", and any other value sets debitCardSelected to
 * true instead of calling selectPaymentMode. The view model is read on each click, and a null one
 * makes the click do nothing.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.ui.viewmodel.NetBankingViewModel;

public final class PaymentModeClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentModesFragment target;

    public PaymentModeClickListener(PaymentModesFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PaymentModesFragment fragment = this.target;
        NetBankingViewModel viewModel;
        switch (action) {
            case 0:
                viewModel = fragment.viewModel;
                if (viewModel != null) viewModel.selectPaymentMode("NET_BANKING");
                break;
            case 1:
                viewModel = fragment.viewModel;
                if (viewModel != null) viewModel.selectPaymentMode("DEBIT_CARD");
                break;
            default:
                viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.debitCardSelected.setValue(Boolean.TRUE);
                }
        }

    }
}
