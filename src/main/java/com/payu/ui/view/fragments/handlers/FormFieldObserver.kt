/*
 * Sends observed values to the card and mobile fields of a CardMobileTenureHandler, with the
 * branch picked by the mode given at construction. Modes 0 and 1 take a nullable error string:
 * null restores the default stroke and hides the error view, and anything else paints the error
 * stroke and shows the message. Modes 2 and 3 take a Boolean focus flag, highlight the matching
 * container with the configured primary colour and hide its error while it is focused. Mode 4 and
 * every other mode show a tooltip for the card or mobile field.
 */
package com.payu.ui.view.fragments.handlers

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.payu.ui.ColorIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils

internal class FormFieldObserver(
    activity: FragmentActivity,
    private val holder: CardMobileTenureHandler,
    private val mode:Int
) : Observer<Any?> {

    /**
     * The FragmentActivity is stored under the Activity type and is the context for every styling
     * and tooltip call below.
     */
    private val activity: Activity = activity

    override fun onChanged(value: Any?) {
        when(mode){
            // error for cardContainer
            0->{
                // Only null clears the error; any string, including an empty one, makes the error
                // view visible with that text.
                val cardNumberError=value as String?
                holder.run {
                    if (cardNumberError == null) {

                        ViewUtils.updateStrokeColor(activity,cardContainer)

                        cardError?.visibility = View.GONE
                    } else {

                        ViewUtils.updateStrokeColor(activity,cardContainer,ColorIds.payu_color_de350b)

                        cardError?.visibility = View.VISIBLE
                        cardError?.text = cardNumberError
                    }
                }
            }
            // error for mobileContainer
            1->{
                val mobileError=value as String?
                holder.run {
                    if (mobileError == null) {

                        ViewUtils.updateStrokeColor(activity,mobileContainer)

                        // The this. prefix is needed because the local mobileError string shadows
                        // the holder's view of the same name.
                        this.mobileError?.visibility = View.GONE
                    } else {

                        ViewUtils.updateStrokeColor(activity,mobileContainer,ColorIds.payu_color_de350b)

                        this.mobileError?.visibility = View.VISIBLE
                        this.mobileError?.text = mobileError
                    }
                }
            }
            // focus state of cardContainer
            2->{
                val isFocused=value as Boolean

                holder.run {
                    if (isFocused) {
                        ViewUtils.updateStrokeColor(activity,cardContainer,SdkUiInitializer.getApiLayer()?.config?.primaryColor,ColorIds.one_payu_colorPrimary)
                        // Gaining focus hides a shown card error, but losing focus does not bring
                        // it back; this observer shows it again only when a mode 0 observer
                        // receives a non-null error.
                        cardError?.visibility = View.GONE
                    } else {
                        ViewUtils.updateStrokeColor(activity,cardContainer)
                    }
                }
            }
            // focus state of mobileContainer
            3->{
                val isFocused=value as Boolean
                holder.run {
                    if (isFocused) {
                        ViewUtils.updateStrokeColor(activity,mobileContainer,SdkUiInitializer.getApiLayer()?.config?.primaryColor,ColorIds.one_payu_colorPrimary)
                        this.mobileError?.visibility = View.GONE

                    } else {
                        ViewUtils.updateStrokeColor(activity,mobileContainer)
                    }
                }
            }
            // A null model is skipped; otherwise mode 4 anchors a text tooltip on cardTooltip, and
            // every mode outside 0 to 4 anchors an image tooltip on mobileTooltip.
            4->{
                (value as ToolTipModel?)?.let { ViewUtils.showTextToolTip(activity, holder.cardTooltip, null, it) }
            }
            else->{
                (value as ToolTipModel?)?.let { ViewUtils.showImageToolTip(activity, holder.mobileTooltip, null, it) }
            }
        }
    }
}
