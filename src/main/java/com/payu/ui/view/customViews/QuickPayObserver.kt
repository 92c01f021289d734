/*
 * Handles the controller's LiveData streams in one Observer class, and casts each payload to the
 * type that kind expects. Offer success notifies the stored listener and runs an ActivityAction.
 * Other kinds toggle the progress dialog, add or remove a fragment over the activity content, open
 * CheckoutActivity, show the confirmation sheet, dismiss either sheet, refresh the adapter, or pop
 * a fragment. Every branch works through QuickPayController's fields, so the controller's
 * currentFragment and backStack move in step with the fragments added and removed here.
 */
package com.payu.ui.view.customViews

import android.content.Intent
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.u0
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.india.Payu.ActivityAction
import com.payu.ui.model.managers.BottomSheetManager
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.viewmodel.Event

// kind selects which of the controller's LiveData streams this observer handles
class QuickPayObserver(val owner: QuickPayController, val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) { when(kind) { 0 -> {
        val event = t as Event<Boolean>
        // Only a true payload triggers. A false or null payload leaves the listener uncalled.
        if(event.getContentIfNotHandled() == true){ owner.validateOfferListener?.onValidateOfferResponse(true); ActivityAction(owner.activity, 1).perform() }
    }
    1 -> {
        val event = t as Event<Boolean>
        // A null or false payload hides the progress dialog.
        if(event.getContentIfNotHandled() == true) ViewUtils.showProgressDialog(owner.activity) else ViewUtils.hideProgressDialog()
    }
    2 -> {
        val fragModel = t as FragmentModel
        owner.currentFragment = fragModel.fragment; val fragmentManager = owner.activity.getSupportFragmentManager()
        val fragmentTransaction = BackStackRecord(fragmentManager)
        // Back handling for this model depends on whether its fragment is visible at the moment of
        // the press.
        fragModel.handleBackPress = { fragModel.fragment.isVisible }
        // The model goes on backStack before its fragment is added over android.R.id.content under
        // the model's tag.
        owner.backStack.add(fragModel); fragmentTransaction.doAddOp(android.R.id.content, fragModel.fragment, fragModel.tag, 1); fragmentTransaction.c(null); fragmentTransaction.h(false); owner.activity.getSupportFragmentManager().x(true); owner.activity.getSupportFragmentManager().D()
    }
    // currentFragment is cleared even when nothing was shown, so a repeated kind 3 only flushes
    // the fragment manager.
    3 -> { val current = owner.currentFragment; if(current != null){ val fragmentManager = owner.activity.getSupportFragmentManager(); val fragmentTransaction = BackStackRecord(fragmentManager); fragmentTransaction.k(current); fragmentTransaction.h(false) }; val fragmentManager = owner.activity.getSupportFragmentManager(); fragmentManager.x(true); fragmentManager.D(); owner.currentFragment = null }
    // The selected offer is cleared before checkout starts. The result returns to the activity
    // with request code 102.
    4 -> { owner.sheetDialog?.dismiss(); InternalConfig.selectedOfferInfo = null; val intent = Intent(owner.activity, CheckoutActivity::class.java); owner.activity.startActivityForResult(intent, 102) }
    5 -> {
        // The Int goes to newInstance, and a present BottomSheetManager selects the two-argument
        // overload. confirmMode is set before show so that inflation wires Yes and No.
        val triple = t as Pair<Int, BottomSheetManager?>; owner.confirmMode = true
        owner.sheetFragment = triple.second?.let { RoundedCornerBottomSheet.newInstance(triple.first, it) } ?: RoundedCornerBottomSheet.newInstance(triple.first); owner.sheetFragment?.setListener(owner as RoundedCornerBottomSheet.OnBottomSheetListener); owner.sheetFragment?.show(owner.activity.getSupportFragmentManager(), "bottomSheetFragment")
    }
    // Kind 6 closes the option list sheet, and kind 7 closes the confirmation sheet.
    6 -> owner.sheetDialog?.dismiss()
    7 -> owner.sheetFragment?.dismiss()
    // The whole list is rebound, for example after eligibility flags on the options change.
    8 -> { owner.quickPayAdapter?.notifyDataSetChanged() }
    // pops the top fragment that was added for a FragmentModel
    else -> if(t as Boolean){ val fragmentManager = owner.activity.getSupportFragmentManager(); fragmentManager.v(u0(fragmentManager, -1, 0), false); if(owner.backStack.isNotEmpty()) owner.backStack.pop(); owner.currentFragment = null }
} }
}
