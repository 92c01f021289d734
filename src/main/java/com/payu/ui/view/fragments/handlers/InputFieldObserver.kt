/*
 * Applies error, focus and info-message updates to the container and message view of a
 * CardTenureHandler, with the branch fixed by mode. The two-argument constructor always selects
 * mode 1, and the three-argument one takes the mode explicitly. Mode 0 shows an error or, when the
 * error is cleared, restores the stroke to match the current focus. Mode 1 only toggles the focus
 * stroke, and any other mode shows a non-empty message in the 36b37e colour.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

internal class InputFieldObserver : Observer<Any?> {

    private val mode:Int
    private val context:Context
    private val views: CardTenureHandler

    constructor(context: Context,view:CardTenureHandler) : super() {
        mode=1
        this.context=context
        this.views=view
    }

    constructor(views: CardTenureHandler,context: Context,mode:Int) : super() {
        this.mode=mode
        this.views=views
        this.context=context
    }

    override fun onChanged(value: Any?) {
        when(mode){
            0->{
                val context=context
                val emiTenureError=value as String?
                val views=views
                if (emiTenureError == null) {
                    // When the error clears, the stroke must match the live focus: a focused field
                    // keeps the primary stroke rather than falling back to the default, so
                    // clearing an error while typing keeps the highlight.
                    if (views.focusView!=null && views.focusView!!.hasFocus()) {
                        ViewUtils.updateStrokeColor(context,views.container, SdkUiInitializer.getApiLayer()?.config?.primaryColor,ColorIds.one_payu_colorPrimary)
                    } else {
                        ViewUtils.updateStrokeColor(context,views.container)
                    }
                    views.messageView?.visibility = View.GONE
                } else {
                    // The error stroke and the message text use the same de350b colour id.
                    ViewUtils.updateStrokeColor(
                        context,
                        views.container,
                        ColorIds.payu_color_de350b
                    )
                    views.messageView?.text = emiTenureError
                    views.messageView?.visibility = View.VISIBLE
                    views.messageView?.setTextColor(ContextCompat.getColor(context,ColorIds.payu_color_de350b))
                }
            }
            // focus state of the container
            1->{
                val context=context
                val isFocused=value as Boolean
                val views=views
                if (isFocused) {

                    ViewUtils.updateStrokeColor(context,views.container, SdkUiInitializer.getApiLayer()?.config?.primaryColor,ColorIds.one_payu_colorPrimary)

                } else {
                    ViewUtils.updateStrokeColor(context,views.container)
                }
            }
            // message shown below the container
            else->{
                // Null and empty strings both hide the message; only non-empty text is shown.
                val emiTenureError=value as String?
                if(emiTenureError!=null && emiTenureError.isNotEmpty()) {
                    val views = views
                    // Unlike the other branches, this one replaces the container background with a
                    // drawable instead of updating the stroke colour.
                    views.container?.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext)
                    views.messageView?.text = emiTenureError
                    views.messageView?.visibility = View.VISIBLE
                    views.messageView?.setTextColor(ContextCompat.getColor(context,ColorIds.payu_color_36b37e))
                } else views.messageView?.visibility = View.GONE
            }
        }
    }
}
