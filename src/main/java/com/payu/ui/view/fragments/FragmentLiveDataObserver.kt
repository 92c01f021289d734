/*
 * Applies each LiveData update of a payment-option fragment to its views and state, with one
 * observer instance per stream and the constructor's selector choosing which branch of onChanged
 * runs. Each branch casts the generic value to the type its stream carries, then changes
 * visibility of the fragment's nullable views, writes fragment fields, or calls the checkout view
 * model. Several branches read and write the shared InternalConfig offer state, so their effect
 * depends on what other updates stored there. Branch 17 uses the quickOptions that branch 16
 * stores, and branch 13 logs the lastActionTime that branch 11 stores, so the order of those
 * streams decides which values are used.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.LayoutIds
import com.payu.ui.StringIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter
import com.payu.ui.model.adapters.RecommendedOptionAdapter
import com.payu.ui.model.managers.ClwBottomSheetHandler
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event
import com.payu.base.models.InternalConfig

// One observer class for the fragment's LiveData; the selector picks which data is handled.
class FragmentLiveDataObserver<T>(val fragment: PaymentOptionFragment, val selector: Int) :
    Observer<T> {
    /**
     * A value of the wrong type for the selector throws ClassCastException at the branch's hard
     * cast. Any selector not listed, including negatives, falls to the final else branch.
     */
    override fun onChanged(value: T) {
        when (selector) {
            0 -> {
                // The cast allows null, and a null list takes the same hidden-section path as an
                // empty one.
                val paymentOptionsLists = value as ArrayList<PaymentMode>?
                fragment.recommendedOptions.clear()

                // This runs before the empty check, so the icon is updated for null and empty
                // lists too.
                fragment.manageOptionsIcon?.visibility = if (Utils.isListHasItemsWithoutSodexoAndClw(paymentOptionsLists)) View.VISIBLE else View.GONE

                if (!paymentOptionsLists.isNullOrEmpty()) {
                    fragment.quickOptionLayout?.visibility = View.VISIBLE
                    fragment.quickOptionsRecycler?.visibility = View.VISIBLE
                    fragment.recommendedOptions.addAll(paymentOptionsLists)
                    fragment.globalVaultTitleLayout?.visibility = View.VISIBLE
                    // The adapter reference is cleared only while a user-selected offer is
                    // present; otherwise the existing adapter stays for showOptionsWithToggle.
                    if (InternalConfig.userSelectedOfferInfo != null) fragment.quickOptionsAdapter = null
                    fragment.showOptionsWithToggle(paymentOptionsLists, fragment.isViewAllShown)

                    // Both analytics calls log values from before the stored-token block below can
                    // set isGlobalVaultUnlocked and maxVisibleOptions. The two calls take the same
                    // values in different argument orders.
                    AnalyticsUtils.logGvDataShown(
                            fragment.requireContext(),
                            "GV Data Shown", fragment.retryCount, fragment.isGlobalVaultUnlocked, fragment.isOptionsExpanded, fragment.maxVisibleOptions
                    )
                    AnalyticsUtils.logGVDataForKibana(
                            fragment.requireContext(),
                            "GV Data Shown", fragment.retryCount, fragment.maxVisibleOptions, fragment.isOptionsExpanded, fragment.isGlobalVaultUnlocked)
                } else {
                    // With no options the whole quick section is hidden, including the view-all
                    // button.
                    fragment.quickOptionLayout?.visibility = View.GONE
                    fragment.quickOptionsRecycler?.visibility = View.GONE
                    fragment.viewAllButton?.visibility = View.GONE
                    fragment.globalVaultTitleLayout?.visibility = View.GONE
                }

                // A non-empty first element of the stored pair counts as a stored token, and the
                // second element is shown as the phone number. Example: with a token and 3 modes,
                // maxVisibleOptions becomes 3. With an empty list, the section is still marked
                // unlocked but maxVisibleOptions is left unchanged.
                if (Utils.getGlobalVaultStoredUserToken(fragment.requireContext()).first?.isNotEmpty() == true) {
                    val storedGvToken = Utils.getGlobalVaultStoredUserToken(fragment.requireContext())
                    fragment.globalVaultPhoneNumber?.text = storedGvToken.second
                    fragment.isGlobalVaultUnlocked = true
                    if (paymentOptionsLists?.isNotEmpty() == true) fragment.maxVisibleOptions = paymentOptionsLists.size
                }
            }

            1 -> {
                // The emitted value is ignored, so any emission on this stream logs out and hides
                // the saved-options result views.
                fragment.checkoutViewModel?.onGlobalVaultLogout()
                fragment.savedOptionsResultLayout?.visibility = View.GONE
                fragment.unlockSavedOptionsResultText?.visibility = View.GONE
                fragment.globalVaultInfoIcon?.visibility = View.GONE
                AnalyticsUtils.logData(fragment.requireContext(), "GV Logout Clicked", HashMap<String, Any>())
            }

            2 -> {
                // This is a non-null cast, so a null emission throws.
                val isLoggedInState = value as Boolean
                // Checking activity for null first keeps requireActivity from throwing. A
                // destroyed or finishing activity skips the launch.
                if (isLoggedInState && fragment.activity != null && !fragment.requireActivity().isDestroyed && !fragment.requireActivity().isFinishing) {
                    val siCards = fragment.checkoutViewModel?.savedCards?.value
                    val title = fragment.context?.getString(StringIds.payu_view_all)
                    val moreCardsFragment = MoreCardsFragment()
                    moreCardsFragment.arguments = Bundle().apply {
                        // The new fragment gets the saved cards, a flag to hide adding a card, and
                        // the view-all title as its origin.
                        putParcelableArrayList("PayUSavedCards", siCards)
                        putBoolean("should_hide_add_card", true)
                        putString("initiated_from", title)
                    }
                    fragment.checkoutViewModel?.launchFragment(moreCardsFragment, null, null)
                    AnalyticsUtils.logCheckoutL1CTAClickEvent(fragment.requireActivity().applicationContext, "Manage Cards", "Quick Options")
                }
            }

            3 -> {
                // The safe cast returns silently on null or on a value of another type.
                val enabledREPayments = value as? ArrayList<PaymentMode> ?: return
                val similarPmList =
                    if (!Utils.isSiTxn() && SdkUiInitializer.apiLayer?.config?.enableREOptions != false) {
                        ArrayList<PaymentMode>()
                    } else {
                        return
                    }

                // The unlock entry is added only when there is no stored token, no user-selected
                // offer and quick pay is enabled. Added first, it sits at position 0 ahead of the
                // recommended modes.
                if (Utils.getGlobalVaultStoredUserToken(fragment.requireContext()).first.isNullOrEmpty()) {
                    if (InternalConfig.userSelectedOfferInfo == null && InternalConfig.isQuickPayEnabled) {
                        similarPmList.add(
                                PaymentMode().apply {
                                    name = fragment.requireContext().getString(StringIds.payu_unlock_saved_option)
                                    l1OptionSubText = fragment.requireContext().getString(StringIds.payu_view_your_saved)
                                    optionDetail = arrayListOf(PaymentOption())
                                    isGlobalVaultPaymentMode = true
                                }
                        )
                    }
                }
                similarPmList.addAll(enabledREPayments.map { it })

                if (similarPmList.isEmpty()) {
                    fragment.recommendedOptionLayout?.visibility = View.GONE
                } else {
                    fragment.recommendedOptionLayout?.visibility = View.VISIBLE
                    // Example: the unlock entry plus 2 recommended modes gives 3 items, so
                    // retryCount becomes 2. Branch 0 logs this value.
                    fragment.retryCount = similarPmList.size - 1
                }
                val recommendedOptionAdapter =
                    if (fragment.checkoutViewModel != null) RecommendedOptionAdapter(similarPmList) else null
                fragment.recommendedOptionsRecycler?.adapter = recommendedOptionAdapter
                // Click positions index into similarPmList, including the unlock entry at 0 when
                // present.
                recommendedOptionAdapter?.setOnItemClickListener { view, position -> fragment.onRecommendedOptionClickListener(view, position) }
            }

            4 -> {
                val isGlobalVaultButton = value as Boolean
                // Only true acts; false leaves the views and isOptionsExpanded as they are.
                if (isGlobalVaultButton) {
                    fragment.globalVaultTitleLayout?.visibility = View.GONE
                    fragment.savedOptionsResultLayout?.visibility = View.GONE
                    fragment.isOptionsExpanded = true
                }
            }

            5 -> {
                val shouldShowToggle = value as Boolean
                if (shouldShowToggle) {
                    fragment.toggleLayout?.visibility = View.VISIBLE
                } else {
                    fragment.toggleLayout?.visibility = View.GONE
                }
            }

            6 -> {
                // The pair cast is unchecked, so a wrong element type surfaces only when an
                // element is used.
                val hitBalanceSodexo = value as Pair<Event<Boolean>, SodexoCardOption?>

                if (hitBalanceSodexo.first.contentIfNotHandled == true) {
                    // The callback returns the pair's card option each time it is invoked.
                    val callBack = CallBackHandler {
                        hitBalanceSodexo.second
                    }
                    // Without a balance nothing is shown. An amount that does not parse as a
                    // double returns from onChanged entirely. A parsed amount is re-stringified,
                    // so "100" reaches the handler as "100.0".
                    hitBalanceSodexo.second?.balance?.let { balance ->
                        val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: return
                        val clwBottomSheetHandler = ClwBottomSheetHandler(fragment.context, callBack, hitBalanceSodexo.second?.bankName, balance, amount.toString())
                        val bottomSheetFragment = RoundedCornerBottomSheet.newInstance(LayoutIds.load_and_pay_bottom_sheet, clwBottomSheetHandler)
                        fragment.childFragmentManager?.let {
                            bottomSheetFragment?.show(it, "bottomSheetFragment")
                        }
                    }
                }
            }

            7 -> {
                val showChangeOffer = value as Event<Boolean>
                // Any non-null content is forwarded, false as well as true.
                showChangeOffer.contentIfNotHandled?.let {
                    fragment.checkoutViewModel?.showChangeOfferView(it)
                }
            }

            8 -> {
                val validateResponse = value as Event<Boolean>
                if (validateResponse.contentIfNotHandled == true) {
                    // Both listeners are told the validation succeeded.
                    fragment.validateOfferListener?.onValidateOfferResponse(true)
                    fragment.bottomSheetValidateListener?.onValidateResultListener(true)
                    com.payu.india.Payu.c(fragment.requireContext(), 1).a()
                }
            }

            9 -> {
                val showSnackbar = value as Pair<Event<Boolean>, String?>

                if (showSnackbar.first.contentIfNotHandled == true) {
                    // A null message falls back to the generic try-another-payment string.
                    ViewUtils.showSnackBar(showSnackbar.second ?: fragment.requireContext().getString(StringIds.payu_please_try_another_payment), DrawableIds.verification, fragment.requireActivity(), ColorIds.payu_color_FCE9E9)
                }
            }

            10 -> {
                val validateResponse = value as Pair<Event<Boolean>, *>
                if (validateResponse.first.contentIfNotHandled == true) {
                    // The listener is told the validation failed. The snackbar appears only when a
                    // selected offer exists, using its failureReason or a generic not-applicable
                    // text.
                    fragment.validateOfferListener?.onValidateOfferResponse(false)

                    if (InternalConfig.selectedOfferInfo != null) {

                        ViewUtils.showSnackBar(InternalConfig.selectedOfferInfo?.failureReason ?: fragment.requireContext().getString(StringIds.payu_offer_not_applicable_on_this), DrawableIds.verification, fragment.requireActivity(), ColorIds.payu_color_FCE9E9)
                    }
                }
            }

            11 -> {
                // A null emission clears lastActionTime, which branch 13 then logs.
                fragment.lastActionTime = value as Long?
            }

            12 -> {
                // The value is ignored. Modes with a null type keep their previous flag, and every
                // typed mode gets false while no user-selected offer exists.
                for (mode in fragment.otherPaymentOptions) {
                    val type = mode.type ?: continue
                    mode.isOfferValid = InternalConfig.userSelectedOfferInfo != null && Utils.isOfferAvailableInPaymentType(type)
                }
            }

            13 -> {
                val paymentModes = value as ArrayList<PaymentMode>?
                if (paymentModes == null) {
                    fragment.otherOptionsLayout?.visibility = View.GONE
                } else {
                    fragment.otherOptionsLayout?.visibility = View.VISIBLE
                    fragment.otherPaymentOptions.clear()
                    fragment.otherPaymentOptions.addAll(paymentModes)
                    fragment.otherOptionsTitle?.visibility = View.VISIBLE
                    // The fragment fills three listener roles in the adapter.
                    fragment.otherOptionsRecycler?.adapter = OtherPaymentOptionsAdapter(fragment, fragment, paymentModes, fragment.childFragmentManager, fragment)
                    fragment.context?.let {
                        AnalyticsUtils.logCheckoutScreenLoadedEvent(it, fragment.lastActionTime)
                    }
                }
            }

            14 -> {
                // The adapter holds the same PaymentMode objects whose isOfferValid branch 12
                // updates, so a redraw shows those flags.
                fragment.otherOptionsRecycler?.adapter?.notifyDataSetChanged()
            }

            15 -> {
                // The title is made visible even when the text is null.
                val searchSummary = value as String?
                fragment.searchSummaryTitle?.visibility = View.VISIBLE
                fragment.searchSummaryTitle?.text = searchSummary
            }

            16 -> {
                // These are stored for branch 17, which restores or filters them.
                fragment.quickOptions = value as ArrayList<PaymentMode>?
            }

            17 -> {
                val showChangeOfferView = value as Boolean

                // When the view is being hidden and no valid offer is selected, the branch resets
                // the offer view state, restores the unfiltered quick options unless this is a
                // retry transaction, and returns. A valid selected offer falls through and keeps
                // the view shown.
                if (!showChangeOfferView) {
                    val selectedOfferInfo = InternalConfig.selectedOfferInfo
                    if (selectedOfferInfo == null || !selectedOfferInfo.isValid) {
                        fragment.checkoutViewModel?.let { it.offerViewState.value = it.defaultOfferViewState }
                        fragment.changeOfferLayout?.visibility = View.GONE

                        if (!InternalConfig.isRetryTxn) {
                            fragment.checkoutViewModel?.updateQuickOptions(fragment.quickOptions)
                        }
                        return
                    }
                }
                InternalConfig.userSelectedOfferInfo?.let {
                    // If the filter leaves nothing, quick options are hidden instead of showing an
                    // empty list.
                    val filteredPaymentModeList = OfferFilterManager.filterPaymentMode(it, fragment.quickOptions)
                    if (filteredPaymentModeList.isNotEmpty()) {
                        fragment.checkoutViewModel?.updateQuickOptions(filteredPaymentModeList)
                    } else {
                        fragment.checkoutViewModel?.showQuickOptions(false)
                    }
                }
                fragment.changeOfferLayout?.visibility = View.VISIBLE
                // Offers are counted by distinct offerKey, not by map entries, and entries with a
                // null key are skipped. Example: keys A, A and B give a count of 2, showing the
                // "applied" text with 2 and hiding the discount line.
                val uniqueOffers = mutableSetOf<String>()
                InternalConfig.selectedOfferInfo?.offerMap?.forEach {
                    it.value.offerKey?.let { key ->
                        uniqueOffers.add(key)
                    }
                }
                val offerCount = uniqueOffers.size
                if (offerCount > 1) {
                    fragment.offerTitle?.text = fragment.requireContext().getString(StringIds.payu_offer_applied_text, offerCount.toString())
                    fragment.offerDiscount?.visibility = View.GONE
                } else if (offerCount == 1) {
                    // With a single offer key, the first map key (not the offerKey) is used to
                    // look up the title and description.
                    val offerKey = InternalConfig.selectedOfferInfo?.offerMap?.keys?.let {
                        if (InternalConfig.selectedOfferInfo != null && InternalConfig.selectedOfferInfo!!.offerMap != null) {
                            it.first()
                        } else null
                    }
                    fragment.offerTitle?.text = InternalConfig.selectedOfferInfo?.offerMap?.get(offerKey)?.title
                    fragment.offerDiscount?.visibility = View.VISIBLE
                    fragment.offerDiscount?.text = InternalConfig.selectedOfferInfo?.offerMap?.get(offerKey)?.description
                } else {
                    // A count of zero hides the layout again after it was shown above.
                    fragment.changeOfferLayout?.visibility = View.GONE
                }

                // Details are shown only when isSkuOffer is exactly true; null hides them.
                if (InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
                    fragment.offerDetails?.visibility = View.VISIBLE
                } else {
                    fragment.offerDetails?.visibility = View.GONE
                }
            }

            18 -> {
                val shouldDisableEditTextOption = value as Boolean

                if (shouldDisableEditTextOption) {
                    // Only true clears the flag; false leaves it as it was.
                    InternalConfig.isPaymentOptionSelected = false
                }
            }

            19 -> {
                val showSavedOptionsResult = value as Boolean
                if (showSavedOptionsResult) {
                    fragment.unlockSavedOptionsResultText?.visibility = View.VISIBLE
                    fragment.savedOptionsResultLayout?.visibility = View.VISIBLE
                } else {
                    fragment.unlockSavedOptionsResultText?.visibility = View.GONE
                    fragment.savedOptionsResultLayout?.visibility = View.GONE
                }
            }

            else -> {
                // This catch-all handles selector 20 and any other unlisted value. False restores
                // the quick section and hides the message.
                val showNoSavedOptionsMessage = value as Boolean
                if (showNoSavedOptionsMessage) {
                    fragment.unlockSavedOptionsResultText?.visibility = View.VISIBLE
                    fragment.unlockSavedOptionsResultText?.text = fragment.context?.getString(StringIds.payu_no_saved_options)
                    fragment.savedOptionsResultLayout?.visibility = View.VISIBLE
                } else {
                    fragment.savedOptionsResultLayout?.visibility = View.GONE
                    fragment.quickOptionLayout?.visibility = View.VISIBLE
                    fragment.quickOptionsRecycler?.visibility = View.VISIBLE
                    fragment.unlockSavedOptionsResultText?.visibility = View.GONE
                }
            }
        }
    }
}
