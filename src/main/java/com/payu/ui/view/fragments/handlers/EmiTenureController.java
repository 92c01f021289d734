/*
 * Drives the EMI tenure selector's views. applyState dims the installment label, installment text
 * and card while busy, and restores them when idle. A click on the selector focuses the card and
 * asks the shared view model to open the tenure bottom sheet. Focus changes are pushed into that
 * view model. The view fields and viewModel are assigned from outside after construction, and
 * every use checks them for null, so a call made before binding skips the unbound views.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.payu.ui.ColorIds;
import com.payu.ui.DrawableIds;
import com.payu.ui.LayoutIds;
import com.payu.ui.StringIds;
import com.payu.ui.viewmodel.CardTenureViewModel;

public final class EmiTenureController implements View.OnClickListener, View.OnFocusChangeListener {

    // ── Constructor dependencies ──────────────────────────────────────────────
    public final FragmentActivity activity;

    // ── Mutable state ─────────────────────────────────────────────────────────
    public TextView tenureLabel;
    public TextView tenureValue;
    public TextView installmentLabel;
    public TextView installmentText;
    public TextView emiText;
    public ConstraintLayout emiCard;
    public ConstraintLayout emiContainer;
    public TextView emiHint;
    /**
     * When this is null, clicks and focus changes update no state; they only focus the card.
     */
    public CardTenureViewModel viewModel;

    // ── Constructor ───────────────────────────────────────────────────────────
    public EmiTenureController(FragmentActivity activity) {
        this.activity = activity;
    }

    // ── UI state ──────────────────────────────────────────────────────────────
    public final void applyState(boolean busy) {
        // Busy branch: the three views are set to half alpha, the card background is reset and the
        // hint is hidden. The idle branch does not make the hint visible again; FormFieldObserver2
        // mode 6 does that.
        if (busy) {
            if (this.installmentLabel != null) {
                this.installmentLabel.setAlpha(0.5f);
            }
            if (this.emiCard != null) {
                this.emiCard.setAlpha(0.5f);
            }
            if (this.installmentText != null) {
                this.installmentText.setAlpha(0.5f);
            }
            if (this.emiCard != null) {
                this.emiCard.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext);
            }
            if (this.emiHint != null) {
                this.emiHint.setVisibility(View.GONE);
            }
        } else {
            if (this.installmentLabel != null) {
                this.installmentLabel.setAlpha(1.0f);
            }
            if (this.emiCard != null) {
                this.emiCard.setAlpha(1.0f);
            }
            if (this.installmentText != null) {
                this.installmentText.setAlpha(1.0f);
            }

            FragmentActivity host = this.activity;
            // The colour update is skipped once the host is finishing or destroyed, so no
            // resources are read from an activity being torn down.
            if (!host.isFinishing() && !host.isDestroyed()) {
                if (this.installmentText != null) {
                    CharSequence text = this.installmentText.getText();
                    if (text != null) {
                        String selectInstallment = host.getString(StringIds.payu_select_installment);

                        // This is a case-sensitive substring test, so the payu_color_8f9dbd colour
                        // is applied only while the text still contains the select-installment
                        // prompt string.
                        if (kotlin.text.StringsKt.contains(text, selectInstallment, false) && this.installmentText != null) {
                            this.installmentText.setTextColor(ContextCompat.getColor(host, ColorIds.payu_color_8f9dbd));
                        }
                    }
                }

            }
        }
    }

    // ── View.OnClickListener ──────────────────────────────────────────────────
    @Override
    public void onClick(View view) {
        if (this.emiCard != null) {
            // Focusing the card first lets its focus-change listener run before the bottom sheet
            // appears.
            this.emiCard.requestFocus();
        }
        if (this.viewModel != null) {
            // The layout id must be set before showBottomSheet so the sheet is built with the
            // tenure layout.
            this.viewModel.bottomSheetLayout.setValue(Integer.valueOf(LayoutIds.layout_emi_tenure));
        }
        if (this.viewModel != null) {
            this.viewModel.showBottomSheet();
        }
    }

    // ── View.OnFocusChangeListener ────────────────────────────────────────────
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (this.viewModel != null) {
            // A focus change only records the flag here; it does not change any view directly.
            this.viewModel.tenureFocused.setValue(Boolean.valueOf(hasFocus));
        }
    }
}
