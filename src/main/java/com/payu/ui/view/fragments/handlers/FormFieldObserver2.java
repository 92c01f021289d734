/*
 * Applies view-model values to EmiTenureController's views, with one observer instance registered
 * per observed value. The instance's mode fixes how onChanged casts and applies that value. Mode 0
 * and the default branch treat the value as a busy flag: they toggle enablement of the installment
 * text, tenure label and card, then call applyState. The string modes set text or toggle
 * visibility, and mode 5 forces the idle state. View fields are read from the controller at each
 * change, so views bound after registration are still updated.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Observer for the EMI tenure controller; the mode selects how the observed value is applied.
 */
public final class FormFieldObserver2 implements Observer {

    /**
     * Fixed at construction. Values 0 to 8 have their own branches; any other value falls to
     * default, which behaves exactly like 0.
     */
    public final int mode;
    public final EmiTenureController target;

    public FormFieldObserver2(EmiTenureController target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Passes the stored target so the switch reads the controller's current view fields.
        this.getOnChanged(value, this.target);
    }

    private final void getOnChanged(Object value, EmiTenureController controller) {
        switch (this.mode) {
            case 0: {
                // Unboxing means a null value throws NullPointerException, so the observed value
                // must be non-null.
                boolean isBusy = ((Boolean) value).booleanValue();
                if (controller.installmentText != null) {
                    controller.installmentText.setEnabled(!isBusy);
                }
                if (controller.tenureLabel != null) {
                    controller.tenureLabel.setEnabled(!isBusy);
                }
                if (controller.emiCard != null) {
                    controller.emiCard.setEnabled(!isBusy);
                }
                // setEnabled does not change alpha; applyState then sets alpha and, when idle, the
                // prompt colour.
                controller.applyState(isBusy);
                return;
            }
            case 1: {
                String error = (String) value;
                // A null error hides the text; any non-null string, even an empty one, makes it
                // visible.
                if (error != null) {
                    if (controller.emiText != null) {
                        controller.emiText.setText(error);
                    }
                    if (controller.emiText != null) {
                        controller.emiText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (controller.emiText != null) {
                        controller.emiText.setVisibility(View.GONE);
                    }
                }
                return;
            }
            // Cases 2 and 8 act alike, as do 3 and 7, so the same view can be fed from two
            // separately registered values.
            case 2: {
                String text = (String) value;
                if (controller.emiHint != null) {
                    controller.emiHint.setText(text);
                }
                return;
            }
            case 3: {
                String text = (String) value;
                if (controller.installmentText != null) {
                    controller.installmentText.setText(text);
                }
                return;
            }
            // The value is ignored.
            case 4:
                // Nothing to update for this value
                return;
            case 5:
                // The value is ignored and the idle look is restored, but enablement is left
                // unchanged because only applyState runs here.
                controller.applyState(false);
                return;
            case 6:
                // A null value throws on unboxing; true shows the hint and false hides it.
                if (((Boolean) value).booleanValue()) {
                    if (controller.emiHint != null) {
                        controller.emiHint.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (controller.emiHint != null) {
                        controller.emiHint.setVisibility(View.GONE);
                    }
                }
                return;
            case 7: {
                String text = (String) value;
                if (controller.installmentText != null) {
                    controller.installmentText.setText(text);
                }
                return;
            }
            case 8: {
                String text = (String) value;
                if (controller.emiHint != null) {
                    controller.emiHint.setText(text);
                }
                return;
            }
            default: {
                boolean isBusy = ((Boolean) value).booleanValue();
                if (controller.installmentText != null) {
                    controller.installmentText.setEnabled(!isBusy);
                }
                if (controller.tenureLabel != null) {
                    controller.tenureLabel.setEnabled(!isBusy);
                }
                if (controller.emiCard != null) {
                    controller.emiCard.setEnabled(!isBusy);
                }
                controller.applyState(isBusy);
                return;
            }
        }
    }
}
