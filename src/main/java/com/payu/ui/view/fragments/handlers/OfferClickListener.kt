/*
 * Handles clicks on offer actions of an EmiTenureFragment, which it reaches by casting host.a_3,
 * with the mode choosing the action. Mode 0 clears the user-selected offer in InternalConfig,
 * hides the change-offer view and tells the view model that the offer was removed. Any other mode
 * asks the offer view model to update its view with true.
 */
package com.payu.ui.view.fragments.handlers

import android.view.View
import androidx.appcompat.widget.w
import com.payu.base.models.InternalConfig
import com.payu.ui.view.fragments.EmiTenureFragment

internal class OfferClickListener : View.OnClickListener {

    private val host:w
    private val mode:Int

    constructor(fragmentHost: w, mode: Int) : super() {
        this.host=fragmentHost
        this.mode=mode
    }

    override fun onClick(view: View?) {
        val fragmentHost=host
        // a_3 is cast again on each use, so any other fragment type makes the click throw.
        when(mode){
            0->{
                InternalConfig.setUserSelectedOfferInfo(null)
                (fragmentHost.a_3 as EmiTenureFragment).offerViewModel?.showChangeOfferView(false)
                (fragmentHost.a_3 as EmiTenureFragment).viewModel?.onOfferRemoved()
                (fragmentHost.a_3 as EmiTenureFragment).viewModel?.updateOfferState(
                    false)

            }
            else->{
                (fragmentHost.a_3 as EmiTenureFragment).offerViewModel?.updateOfferView(true)
            }
        }

    }
}
