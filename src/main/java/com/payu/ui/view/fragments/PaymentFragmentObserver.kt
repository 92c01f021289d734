/*
 * Routes LiveData updates into an EmiTenureFragment's views and view models, with one observer per
 * source and the constructor's caseIndex choosing which branch of onChanged runs. Each branch
 * casts the untyped value to the type its source emits, so pairing an index with the wrong source
 * throws ClassCastException. Branches share state through fragment fields. Case 7 stores the
 * emiOption that case 8 reads, case 25 fills the emiList that case 5 narrows and later restores
 * from pendingEmiList, and case 26 creates the bottom sheet that cases 27 and 28 dismiss. The
 * selected offer and whether a payment option was chosen come from InternalConfig.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.example.aiims_rx_creation.adaptor.ScrollLockTouchListener
import com.payu.base.models.EMIOption
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.SelectedOfferInfo
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.india.Payu.PayuTask
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.CardTenureViewModel
import com.payu.ui.viewmodel.EmiViewModel
import com.payu.ui.viewmodel.Event

/**
 * Observer shared by the LiveData sources of [EmiTenureFragment]; [caseIndex] selects
 * which update is applied to the fragment.
 */
class PaymentFragmentObserver(
    val fragment: EmiTenureFragment,
    val caseIndex: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        with(fragment) {
            // Any index outside 0 to 28 falls through to the else branch, which treats the value
            // as a Boolean that toggles the progress dialog.
            when (caseIndex) {

                0 -> {
                    // A null or empty title leaves the layout as it was rather than hiding it,
                    // unlike cases 2 and 3.
                    val text = value as String?
                    if (text?.isNotEmpty() == true) {
                        siSummaryTitleLayout?.visibility = View.VISIBLE
                        siSummaryTitle?.text = text
                    }
                }

                1 -> {
                    val event = value as Event<*>
                    // Only content that is exactly true shows the dialog; false, null or any other
                    // content hides it.
                    when (event.contentIfNotHandled) {
                        true -> ViewUtils.showProgressDialog(context)
                        else -> ViewUtils.hideProgressDialog()
                    }
                }

                2 -> {
                    // Null hides the summary block, but an empty string still shows it with blank
                    // text.
                    val text = value as String?
                    if (text != null) {
                        emiSummary?.visibility = View.VISIBLE
                        emiSummaryTitle?.text = text
                    } else
                        emiSummary?.visibility = View.GONE
                }

                3 -> {
                    val text = value as String?
                    if (text != null) {
                        emiSummaryProcessingFee?.visibility = View.VISIBLE
                        emiSummaryProcessingFeeTitle?.text = text
                    } else
                        emiSummaryProcessingFee?.visibility = View.GONE
                }

                4 -> {
                    // False does nothing, so an earlier EMI type selection is kept.
                    val showCheckBox = value as Boolean

                    if (showCheckBox) {
                        val emiViewModel = viewModel as? EmiViewModel
                        emiViewModel?.selectEmiType("EMI")
                    }
                }

                5 -> {
                    var selectedOfferInfo: SelectedOfferInfo? = null

                    val offerVisibility = value as Boolean

                    // Narrow the tenures to the selected offer unless a chosen offer is not validated yet
                    if (offerVisibility && (!InternalConfig.isPaymentOptionSelected ||
                                (InternalConfig.selectedOfferInfo != null && InternalConfig.selectedOfferInfo!!.isValidated))
                    ) {
                        // Saves the full list before it is narrowed, so the else branch can put it
                        // back when offers are hidden again.
                        pendingEmiList = emiList
                        var newList: MutableList<EMIOption?>? = null
                        offerViewModel?.let {
                            // For example, with 6 tenures in emiList and 2 matching the offer,
                            // pendingEmiList keeps all 6 while emiList and the view model's
                            // tenureList become the 2.
                            newList = OfferFilterManager.handleEMITenureOnOfferSelection(emiList)
                            // When no tenure matches the offer, the change-offer view is reset and
                            // the full list is kept, so the user never sees an empty tenure list.
                            if (newList == null || newList!!.isEmpty()) {
                                offerViewModel!!.showChangeOfferView(false, false, false)
                                newList = emiList
                            }

                        }
                        emiList = newList as ArrayList<EMIOption?>?
                        if (newList != null) {
                            val emiViewModel = viewModel as? EmiViewModel
                            emiViewModel?.tenureList = newList as ArrayList<EMIOption?>?
                        }
                        val offerKeyList = ArrayList<String>()
                        offerKeyList?.let { instantDiscountKeys ->
                            InternalConfig.selectedOfferInfo?.let { offerInfo ->
                                selectedOfferInfo = offerInfo
                            } ?: return

                            selectedOfferInfo!!.offerMap?.let {
                                it.keys?.let { keys ->
                                    for (key in keys) {
                                        instantDiscountKeys.add(key)
                                    }
                                } ?: return
                            } ?: return
                        }
                    } else {
                        // Restores only a non-empty saved list; if nothing was saved, emiList
                        // stays as it is.
                        if (pendingEmiList?.isNotEmpty() == true) {
                            emiList = pendingEmiList
                            emiList?.let {
                                val emiViewModel = viewModel as? EmiViewModel
                                emiViewModel?.tenureList = it
                            }
                        }
                    }
                }

                6 -> {
                    val offerApplied = value as Event<*>

                    // A null content leaves the offer view untouched. A false content also marks
                    // the offer status as not applied in the EMI view model.
                    val isOfferApplied = offerApplied.contentIfNotHandled as Boolean?
                    if (null != isOfferApplied) {
                        offerViewModel?.showChangeOfferView(isOfferApplied, false, false)
                        if (!isOfferApplied) {
                            val emiViewModel = viewModel as? EmiViewModel
                            emiViewModel?.updateOfferStatus(false)
                        }
                    }
                }

                7 -> {
                    // Kept on the fragment because case 8 reads this option's GST and additional
                    // charge when the amount changes.
                    emiOption = value as EMIOption?
                }

                8 -> {
                    val amount = value as Double?
                    offerViewModel?.let {
                        // A missing option or missing field counts as 0.0. For example, an option
                        // with gst 18.0 and no additionalCharge passes 0.0 and 18.0 to
                        // updateEmiAmount.
                        val gstPercentage = emiOption?.gst ?: 0.0
                        val additionalChargePercentage = emiOption?.additionalCharge ?: 0.0
                        // The offer section counts as visible if the selected offer has a total
                        // instant discount or if any EMI offer info is present.
                        val isOfferVisible =
                            InternalConfig.selectedOfferInfo?.totalInstantDiscount != null || InternalConfig.emiOfferInfo != null
                        offerViewModel!!.updateEmiAmount(
                            amount,
                            additionalChargePercentage,
                            gstPercentage,
                            false,
                            isOfferVisible
                        )
                    }
                }

                9 -> {
                    // Unlike case 21, the request comes ready-built from the source and is passed
                    // straight to the EMI view model.
                    val calculateEmiRequest = value as CalculateEmiRequest
                    val emiViewModel = viewModel as? EmiViewModel
                    emiViewModel?.calculateEmi(calculateEmiRequest)
                }

                10 -> {
                    val shouldDisablePayButton = value as Boolean?
                    val cardTenureViewModel = viewModel as? CardTenureViewModel
                    cardTenureViewModel?.updatePayButton()
                }

                11 -> {
                    val bnplError = value as Boolean
                }

                12 -> {
                    val shouldShowError = value as Boolean?
                }

                13 -> {
                    val emiType = value as String
                    val emiViewModel = viewModel as? EmiViewModel
                    emiViewModel?.selectEmiType(emiType)
                }

                14 -> {
                    val tenureValidateError = value as Boolean?
                    ViewUtils.showSnackBar(
                        requireContext().resources.getString(
                            StringIds.payu_tenure_revisit_message
                        ),
                        DrawableIds.payu_emi, requireActivity()
                    )
                }

                15 -> {
                    val showLayoutObserver = value as Boolean
                    // true and false calls must alternate. The listener is kept in
                    // globalLayoutListener so the false branch removes the same instance it
                    // attached.
                    if (showLayoutObserver) {
                        globalLayoutListener =
                            ViewUtils.attachViewTreeListener(rootView, transparentView)
                        transparentView?.visibility = View.VISIBLE
                        // Locks scrolling of the add-card view while the transparent overlay is
                        // shown; the false branch clears the touch listener to unlock it.
                        scrollViewAddCard?.setOnTouchListener(ScrollLockTouchListener(3))
                    } else {
                        ViewUtils.removeViewTreeListener(globalLayoutListener, rootView)
                        transparentView?.visibility = View.GONE
                        scrollViewAddCard?.setOnTouchListener(null)
                    }
                }

                16 -> {
                    val validateCardLoading = value as Event<*>

                    // Runs only when the event's content is true; false, null or any other content
                    // does nothing.
                    if (true == validateCardLoading.contentIfNotHandled) {
                        val emitter = PayuTask(requireContext(), 1)
                        emitter.execute()
                        val viewModel = viewModel as? EmiViewModel
                        viewModel?.updateOfferStatus(true)
                    }
                }

                17 -> {
                    // Only the first element of the pair is read, and it must be an Event.
                    val validateCardError = value as Pair<*, *>
                    val x = validateCardError.first as Event<*>
                    if (true == x.contentIfNotHandled) {
                        // The snackbar appears only when an offer is selected. It shows that
                        // offer's failureReason, or the generic not-applicable message when the
                        // reason is null.
                        if (InternalConfig.selectedOfferInfo != null) {
                            ViewUtils.showSnackBar(
                                InternalConfig.selectedOfferInfo?.failureReason
                                    ?: requireContext().getString(
                                        StringIds.payu_offer_not_applicable_on_this
                                    ),
                                DrawableIds.verification,
                                requireActivity(),
                                ColorIds.payu_color_FCE9E9
                            )
                        }
                        // The offer status is set to true whether or not the snackbar was shown.
                        val viewModel = viewModel as? EmiViewModel
                        viewModel?.updateOfferStatus(true)
                    }
                }

                18 -> {
                    val switchChange = value as Boolean
                    if (switchChange)
                        // The keyboard is hidden only on a true value; false leaves it as it is.
                        ViewUtils.hideSoftKeyboard(activity)
                }

                19 -> {
                    val showHideSwitch = value as Boolean
                    if (showHideSwitch) {
                        rlSwitchSaveCard?.visibility = View.VISIBLE
                    } else {
                        rlSwitchSaveCard?.visibility = View.GONE
                    }
                }

                20 -> {
                    val showHideHeaderBack = value as Boolean?
                    showBackButton = showHideHeaderBack
                }

                21 -> {
                    val shouldRefreshTenure = value as Event<*>

                    if (true == shouldRefreshTenure.contentIfNotHandled) {
                        // Collects the keys of the selected offer's offerMap; with no selected
                        // offer or no map, the request carries an empty list.
                        val savedInstantDiscountDetails: ArrayList<String> =
                            ArrayList<String>()
                        InternalConfig.selectedOfferInfo?.let {
                            it.offerMap?.let { map ->
                                for (key in map.keys) {
                                    savedInstantDiscountDetails.add(key)
                                }
                            }
                        }
                        val allEmiList: List<EMIOption?>? =
                            (viewModel as? EmiViewModel)?.getAllEmiOptions() ?: emptyList()

                        val payRequest = CalculateEmiRequest(
                            amountToCompare = SdkUiInitializer.getApiLayer()?.payUPaymentParams?.amount?.toDoubleOrNull()
                                ?: 0.0,
                            savedInstantDiscount = savedInstantDiscountDetails,
                            emiOptions = allEmiList
                        )
                        // This shadows the fragment's viewModel for the rest of the block, like
                        // the locals in cases 16 and 17.
                        val viewModel = viewModel as? EmiViewModel
                        viewModel?.calculateEmi(payRequest)
                    }
                }

                22 -> {
                    val enablePayButton = value as Boolean
                    if (enablePayButton) {
                        ViewUtils.enableView(payButton)
                    } else {
                        ViewUtils.disableView(payButton)
                    }
                }

                23 -> {
                    val emiIconDetails = value as ImageDetails
                    ImageViewUtils.setImage(emiIcon, emiIconDetails)
                }

                24 -> {
                    val emiName = value as String?
                    footerEmiName?.text = emiName
                }

                25 -> {
                    // Builds a new list on every update, so the options in emiList can be changed
                    // without touching the ones the source emitted.
                    val list = value as ArrayList<EMIOption?>?
                    emiList = ArrayList()
                    list?.let {
                        for (option in it) {
                            // Each element must be non-null, because the cast to EMIOption rejects
                            // null before clone is called.
                            emiList?.add((option as EMIOption).clone() as EMIOption)
                        }
                    }
                }

                26 -> {
                    val showBottomSheetState = value as Int
                    // Skips showing the sheet while the activity is finishing or destroyed, since
                    // a fragment transaction on such an activity can fail.
                    if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        bottomSheet =
                            RoundedCornerBottomSheet.newInstance(showBottomSheetState)
                        bottomSheet?.show(requireActivity().supportFragmentManager, bottomSheet?.tag)
                        // Registers the fragment as the sheet's listener after show. The sheet is
                        // kept in bottomSheet so cases 27 and 28 can dismiss it.
                        bottomSheet?.setListener(fragment)
                    }
                }

                27 -> {
                    val closeBottomSheet = value as Boolean
                    // A null bottomSheet, meaning case 26 never ran, makes this a no-op.
                    if (closeBottomSheet) bottomSheet?.dismiss()
                }

                28 -> {
                    val closeBottomSheet = value as Boolean
                    // Behaves the same as case 27.
                    if (closeBottomSheet) bottomSheet?.dismiss()
                }

                else -> {
                    // A null value here throws, because the cast is to non-null Boolean.
                    val showHideProgressDialog = value as Boolean
                    if (showHideProgressDialog) {
                        ViewUtils.showProgressDialog(context)
                    } else {
                        ViewUtils.hideProgressDialog()
                    }
                }
            }
        }
    }

}
