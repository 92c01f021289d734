/*
 * Binds observed values to PanInputHandler's views, one value per instance. It reads the handler's
 * view fields at each change, so views bound after the observer was registered are still updated.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.payu.ui.DrawableIds;

/**
 * Mode 0 observes a loading flag: while loading, the PAN input is disabled and dimmed.
 * Any other mode observes the PAN error message and shows or hides the error text.
 */
public final class ViewStateObserver implements Observer {

    public final int mode;
    /**
     * Only the handler's view fields are used, never its view model.
     */
    public final PanInputHandler target;

    public ViewStateObserver(PanInputHandler target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        this.getOnChanged(value, this.target);
    }

    private final void getOnChanged(Object value, PanInputHandler handler) {
        switch (this.mode) {
            case 0: {
                // A null value throws on unboxing, so the loading flag must always be set.
                boolean isLoading = ((Boolean) value).booleanValue();
                if (handler.panInput != null) {
                    handler.panInput.setEnabled(!isLoading);
                }
                if (isLoading) {
                    if (handler.panInputBorder != null) {
                        // The border background is reset only while loading; the idle branch does
                        // not restore it.
                        handler.panInputBorder.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext);
                    }
                    if (handler.panInput != null) {
                        handler.panInput.setAlpha(0.5f);
                    }
                    if (handler.panLabel != null) {
                        handler.panLabel.setAlpha(0.5f);
                    }
                } else {
                    if (handler.panInput != null) {
                        handler.panInput.setAlpha(1.0f);
                    }
                    if (handler.panLabel != null) {
                        handler.panLabel.setAlpha(1.0f);
                    }
                }
                return;
            }
            // Any mode other than 0, such as 1, lands here and casts to String. A non-String value
            // throws ClassCastException.
            default: {
                String error = (String) value;
                // A null error hides the text. A non-null error is made visible first and then its
                // text is set.
                if (error == null) {
                    if (handler.panErrorText != null) {
                        handler.panErrorText.setVisibility(View.GONE);
                    }
                } else {
                    if (handler.panErrorText != null) {
                        handler.panErrorText.setVisibility(View.VISIBLE);
                    }
                    if (handler.panErrorText != null) {
                        handler.panErrorText.setText(error);
                    }
                }
                return;
            }
        }
    }
}
