/*
 * Updates the saved-payment-options screen from LiveData. Each instance is bound to one case
 * number and casts the value to that case's type. Case 0 rebuilds the recycler view's adapter,
 * case 1 hides the progress dialog and sets the view model's liveData, case 2 shows an error
 * snackbar, and all other indexes toggle the progress dialog.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.model.adapters.SavedOptionsListAdapter
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class SavedOptionsObserver(private val owner: SavedCardsFragment, private val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(observed: Any?) {
        when( caseIndex) {
            0 -> {
            val mApiKey = observed as ArrayList<PaymentMode?>?
            if (owner.mRecyclerView != null) {
                owner.mRecyclerView?.layoutManager = LinearLayoutManager(owner.context)
            }

            // The adapter is built from the owner's paymentModes. A null list gives an empty
            // adapter, not an error.
            val paymentModes = owner.paymentModes
            // Sodexo and closed loop wallets are not listed among the saved options
            val filteredPaymentModes = paymentModes?.filterTo(ArrayList<PaymentMode>()) {
                it.type != PaymentType.SODEXO && it.type != PaymentType.CLOSED_LOOP_WALLET
            } ?: ArrayList<PaymentMode>()

            val adapter = SavedOptionsListAdapter(filteredPaymentModes, owner)
            owner.mRecyclerView?.adapter = adapter
        }

        1 -> {
            val mServerResponse = observed as Boolean?
            SavedCardsFragment.DEFAULT_INT
            ViewUtils.hideProgressDialog()
            // True is written back whatever value arrived, including null.
            owner.saveCardsViewModel?.liveData.value = true
        }

        2 -> {
            val mContext = observed as ErrorResponse
            val mResultIntent = SavedCardsFragment.DEFAULT_INT
            ViewUtils.showSnackBar(mContext.errorMessage, R.drawable.payu_error, owner.activity)
        }

        else -> {
            val mAction = observed as Event<Boolean?>?
            SavedCardsFragment.DEFAULT_INT
            // Only a value of exactly true shows the dialog; false or null hide it.
            if (mAction!!.contentIfNotHandled == true) {
                ViewUtils.showProgressDialog(owner.context)
            } else ViewUtils.hideProgressDialog()
        }
    }
}}
