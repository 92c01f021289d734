/*
 * Restyles the views of an EmiTenureController from observed values, with one of two behaviours
 * fixed at construction. The constructor that takes the context first selects mode 1, and the one
 * that takes the controller first selects mode 0, so argument order alone decides which branch
 * onChanged runs. Mode 0 shows or hides the tenure label. Mode 1 switches the EMI card between its
 * focused and unfocused look.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.ColorIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

internal class FocusStateObserver : Observer<Any?> {

    private val context:Context
    private val holder:EmiTenureController
    private val mode:Int

    constructor(context: Context,holder:EmiTenureController) : super() {
        mode=1
        this.context=context
        this.holder=holder
    }

    constructor(holder:EmiTenureController,context: Context) : super() {
        mode=0
        this.holder=holder
        this.context=context
    }

    override fun onChanged (valueOf: Any?) {
        when(mode){
            0->{
                // The value must be a non-null Boolean, or this cast throws.
                val valueOf=valueOf as Boolean
                val holder=holder
                if (valueOf) {
                    holder.tenureLabel?.visibility = View.VISIBLE
                    ViewUtils.updateBackgroundColor(context,
                        holder.tenureLabel,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                        ColorIds.one_payu_colorPrimary)
                } else holder.tenureLabel?.visibility = View.GONE
            }
            // focus state of emiCard
            else->{
                val context=context
                val isFocused=valueOf as Boolean
                val holder=holder
                if (isFocused) {
                    ViewUtils.updateStrokeColor(context,holder.emiCard,SdkUiInitializer.getApiLayer()?.config?.primaryColor,ColorIds.one_payu_colorPrimary)

                    holder.installmentText?.setTextColor(ContextCompat.getColor(context, ColorIds.payu_color_0d1b2e))
                    holder.emiText?.setTextColor(ContextCompat.getColor(context, ColorIds.payu_color_0d1b2e))
                    // After the focused styling is applied, emiContainer asks for focus so that
                    // focus moves to the card that now looks focused.
                    holder.emiContainer?.requestFocus()
                } else {

                    // Losing focus only resets the stroke through the two-argument overload; the
                    // text colours set in the focused branch stay as they are.
                    ViewUtils.updateStrokeColor(context,holder.emiCard)

                }
            }
        }

    }
}
