/*
 * Validates the PAN field and mirrors the result into the card tenure view model. Text reported
 * through onError is stored as the PAN number and re-validated, and the proceed state is then
 * recomputed. Focus changes set the focused flag, the error message and the border colour from the
 * stored number. Both paths do nothing unless the held view model is a CardTenureViewModel. The
 * view fields are assigned after construction and read by ViewStateObserver, not here.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.payu.ui.ColorIds;
import com.payu.ui.StringIds;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.view.CardTextWatcher;
import com.payu.ui.view.fragments.StatusCallback;
import com.payu.ui.viewmodel.CardTenureViewModel;
import com.payu.ui.viewmodel.EmiViewModel;

public final class PanInputHandler implements StatusCallback, View.OnFocusChangeListener {

    // ── Components ────────────────────────────────────────────────────────────
    public final EmiViewModel viewModel;
    public EditText panInput;
    public EditText panInputBorder;
    public TextView panLabel;
    public TextView panErrorText;
    public CardTextWatcher panTextWatcher;

    // ── Constructor ───────────────────────────────────────────────────────────
    public PanInputHandler(CardTenureViewModel viewModel) {
        // The field is typed as EmiViewModel, so each callback casts back with an instanceof
        // check.
        this.viewModel = viewModel;
    }

    // ── StatusCallback ────────────────────────────────────────────────────────

    @Override
    public final void onError(int code, String text) {
        // A null view model fails the instanceof test, which makes the call a no-op.
        CardTenureViewModel cardViewModel = this.viewModel instanceof CardTenureViewModel ? (CardTenureViewModel) this.viewModel : null;
        if (cardViewModel != null) {
            cardViewModel.panNumber = text;
            // text must be non-null. An empty string yields false without calling the validator.
            cardViewModel.isPanValid = text.length() > 0 && Utils.INSTANCE.isValidPanNumber(text);
            // The current proceed state is passed back so the view model recomputes it with the
            // new validity.
            cardViewModel.updateProceedState(cardViewModel.proceedState);
        }
    }

    // ── View.OnFocusChangeListener ────────────────────────────────────────────

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CardTenureViewModel cardViewModel = this.viewModel instanceof CardTenureViewModel ? (CardTenureViewModel) this.viewModel : null;
        if (cardViewModel != null) {
            cardViewModel.panFocused.setValue(Boolean.valueOf(hasFocus));
            // Validity is recomputed on every focus change from the stored number, which must be
            // non-null here.
            cardViewModel.isPanValid = cardViewModel.panNumber.length() > 0 && Utils.INSTANCE.isValidPanNumber(cardViewModel.panNumber);

            // On gaining focus, the error is cleared and the primary border colour is used. Losing
            // focus with a valid PAN gives the 338f9dbd border. Losing focus with an invalid or
            // empty PAN shows the invalid-PAN message with the de350b border; for example, leaving
            // the field blank produces the error.
            if (hasFocus) {
                cardViewModel.panErrorMessage.setValue(null);
                cardViewModel.panBorderColor.setValue(Integer.valueOf(ColorIds.one_payu_colorPrimary));
            } else if (cardViewModel.isPanValid) {
                cardViewModel.panBorderColor.setValue(Integer.valueOf(ColorIds.payu_color_338f9dbd));
            } else {
                cardViewModel.panErrorMessage.setValue(cardViewModel.appContext.getString(StringIds.payu_invalid_pan_number));
                cardViewModel.panBorderColor.setValue(Integer.valueOf(ColorIds.payu_color_de350b));
            }
        }
    }
}
