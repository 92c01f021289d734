/*
 * Routes LiveData values into a NetBankingFragment's section list and adapter. The integer given
 * at construction picks one branch, so each instance serves one stream. Each branch casts the
 * incoming value to the type its stream carries. Several branches then edit fragment.bankList and
 * the adapter together: they drop the first matching section of a kind through the adapter and add
 * a fresh one. Other branches forward flags to the adapter, toggle a progress dialog, show
 * snackbars, or push state into the fragment's offer view models, reading shared state from
 * InternalConfig.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

/**
 * Observer that applies LiveData updates to a [NetBankingFragment]; [kind] selects which update is handled.
 */
internal class NetBankingObserver(
    private val fragment: NetBankingFragment,
    private val kind: Int,
) : Observer<Any?> {

    /**
     * Runs with each new value of the observed LiveData. The value is untyped, so every branch
     * casts it. A null or wrong-typed value reaching a non-nullable cast throws rather than being
     * ignored.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A false value does nothing here. The selection is only reset, never restored, by
                // this branch.
                val reset = value as Boolean
                if (reset) fragment.adapter.setResetBankSelection()
            }
            1 -> {
                val isTopBankView = value as Boolean
                val bankList = fragment.bankList
                // Any existing search section is taken out first so repeated updates do not stack
                // copies. A new one is added only when the list is not in top-bank view.
                bankList.find { it is AdapterViewSections.SearchSection }?.let {
                    fragment.adapter.removeSections(it)
                }
                if (!isTopBankView) {
                    val searchSection = AdapterViewSections.SearchSection()
                    bankList.add(searchSection)
                    fragment.adapter.addSection(searchSection)
                }
            }
            2 -> {
                val netBankingInfo = value as String?
                if (!netBankingInfo.isNullOrEmpty()) {
                    val bankList = fragment.bankList
                    bankList.find { it is AdapterViewSections.Summary }?.let {
                        fragment.adapter.removeSections(it)
                    }
                    val summary = AdapterViewSections.Summary(netBankingInfo)
                    bankList.add(summary)
                    fragment.adapter.addSection(summary)
                }
            }
            3 -> {
                val shouldShowOffers = value as Boolean?
                val bankList = fragment.bankList
                // The offer section is removed on every update of this stream, a null value
                // included. It is re-added only when the condition below holds.
                bankList.find { it is AdapterViewSections.Offer }?.let {
                    fragment.adapter.removeSections(it)
                }
                if (shouldShowOffers == true && (fragment.offers.isNullOrEmpty())) {
                    val offerSection = AdapterViewSections.Offer()
                    bankList.add(offerSection)
                    fragment.adapter.addSection(offerSection)
                }
            }
            4 -> {
                val hasData = value as Boolean
                // EMI is handled before hasData is looked at. The payment type is forwarded to the
                // offer view model even when hasData is false, and the return skips the
                // offer-reset steps below.
                when (fragment.paymentType) {
                    PaymentType.EMI -> {
                        fragment.paymentType?.let {
                            fragment.offerViewModel?.setPaymentType(it)
                        }
                        return
                    }
                    else -> {}
                }
                if (hasData) {
                    fragment.paymentType?.let {
                        val selectedOfferInfo = InternalConfig.selectedOfferInfo
                        // Only a selected offer that is not auto-applied clears the bank adapter
                        // and marks the offer updated. With no selected offer, or an auto-applied
                        // one, only the payment type is forwarded.
                        if (selectedOfferInfo != null && !selectedOfferInfo.isAutoApply) {
                            fragment.adapter.setClearBankAdapter()
                            fragment.adapter.setOfferUpdated(true)
                        }
                        fragment.offerViewModel?.setPaymentType(it)
                    }
                }
            }
            5 -> {
                val showTopBanks = value as Boolean
                fragment.adapter.setDisplayTopBanks(showTopBanks)
            }
            6 -> {
                val event = value as Event<Boolean>
                // A null content skips the block. When the content is false but the user had
                // picked an offer, offers are cleared and the change-offer view is shown anyway.
                // Example: false with InternalConfig.userSelectedOfferInfo set gives clearOffers()
                // then showChangeOfferView(true). Any other content is passed through unchanged.
                event.getContentIfNotHandled()?.let { showChangeOfferView ->
                    if (!showChangeOfferView && InternalConfig.userSelectedOfferInfo != null) {
                        fragment.offerViewModel2?.clearOffers()
                        fragment.offerViewModel2?.showChangeOfferView(true)
                    } else {
                        fragment.offerViewModel2?.showChangeOfferView(showChangeOfferView)
                    }
                }
            }
            7 -> {
                val event = value as Event<Boolean>
                // Acts only when the event yields true and a payment option has already been
                // selected. The result listener is told the offer validated before the following
                // call is made.
                if (event.getContentIfNotHandled() == true && InternalConfig.isPaymentOptionSelected) {
                    fragment.offerResultListener?.onValidateOfferResponse(true)
                    com.payu.india.Payu.c(
                        fragment.requireContext(),
                        1
                    )
                        .a()
                }
            }
            8 -> {
                val removeOffers = value as Boolean
                if (removeOffers) {
                    fragment.removeOffers()
                }
            }
            9 -> {
                val isOfferAacplyException = value as Pair<Event<Boolean>, String?>
                // With no selected offer, the message carried in the pair is shown, and nothing is
                // shown if it is null. With a selected offer, its failureReason is shown, falling
                // back to the not-applicable string when that reason is null.
                if (isOfferAacplyException.first.getContentIfNotHandled() == true) {
                    if (InternalConfig.selectedOfferInfo == null) {
                        isOfferAacplyException.second?.let { message ->
                            ViewUtils.showSnackBar(
                                message,
                                DrawableIds.verification,
                                fragment.requireActivity(),
                                ColorIds.payu_color_FCE9E9
                            )
                        }
                    } else {
                        ViewUtils.showSnackBar(
                            InternalConfig.selectedOfferInfo?.failureReason
                                ?: fragment.requireContext()
                                    .getString(StringIds.payu_offer_not_applicable_on_this),
                            DrawableIds.verification,
                            fragment.requireActivity(),
                            ColorIds.payu_color_FCE9E9
                        )
                    }
                }
            }
            10 -> {
                val showLoader = value as Boolean
                // The dialog is opened with the fragment's context, which is nullable, and closed
                // without any context argument.
                if (showLoader) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
            11 -> {
                val hint = value as String?
                if (hint != null) {
                    fragment.adapter.setAllBanksText(hint)
                }
            }
            12 -> {
                val event = value as Event<Boolean>
                // Unlike the plain Boolean loader stream, this one hides the dialog whenever the
                // event content is false or null, not only on an explicit false.
                if (event.getContentIfNotHandled() == true)
                    ViewUtils.showProgressDialog(fragment.context)
                else
                    ViewUtils.hideProgressDialog()
            }
            13 -> {
                val success = value as Boolean
                if (success) {
                    val paymentType = fragment.paymentType

                    // Each top-level option is walked down one or two levels. The bankCode of a
                    // leaf, read from its otherParams map, is matched against
                    // InternalConfig.noCostEmi and offerBankListEmi, and a match flags the leaf
                    // and its ancestors. Example: with a two-level leaf whose bankCode is X and
                    // noCostEmi containing X, both payOption1 and payOption2 get
                    // setNoCostEmi(true).
                    if (paymentType == PaymentType.EMI) {
                        // mark EMI options whose bank code has no-cost EMI or an offer
                        fragment.offerViewModel?.let { viewModel ->
                            if (paymentType == PaymentType.EMI) {
                                viewModel.paymentOption?.let { paymentOptions ->
                                    paymentOptions.forEach { payOption1 ->
                                        payOption1.getOptionList()?.forEach { payOption2 ->
                                            if (payOption2.getOptionList() == null || payOption2.getOptionList()
                                                    .isNullOrEmpty()
                                            ) {
                                                // option without nested options
                                                val bankCode =
                                                    (payOption2.getOtherParams() as HashMap<String, String>)["bankCode"]
                                                // The HashMap cast throws if otherParams is null or
                                                // another map type. A missing bankCode key gives
                                                // null, which is then looked up as a null element.
                                                // The == true guard also covers a null noCostEmi
                                                // list.
                                                if (InternalConfig.noCostEmi?.contains(bankCode) == true) {
                                                    (payOption1 as EMIOption).setNoCostEmi(true)
                                                    (payOption2 as EMIOption).setNoCostEmi(true)
                                                }
                                                if (InternalConfig.offerBankListEmi?.contains(bankCode) == true) {
                                                    (payOption1 as EMIOption).setOfferAvailable(true)
                                                    (payOption2 as EMIOption).setOfferAvailable(true)
                                                }
                                            } else {
                                                // nested options
                                                payOption2.getOptionList()?.forEach { payOption3 ->
                                                    val bankCode =
                                                        (payOption3.getOtherParams() as HashMap<String, String>)["bankCode"]
                                                    // For options nested a level deeper, a matching code
                                                    // on the third-level leaf marks all three levels as
                                                    // no-cost EMI.
                                                    if (InternalConfig.noCostEmi?.contains(bankCode) == true) {
                                                        (payOption1 as EMIOption).setNoCostEmi(true)
                                                        (payOption2 as EMIOption).setNoCostEmi(true)
                                                        (payOption3 as EMIOption).setNoCostEmi(true)
                                                    }
                                                    if (InternalConfig.offerBankListEmi?.contains(bankCode) == true) {
                                                        (payOption1 as EMIOption).setOfferAvailable(true)
                                                        (payOption2 as EMIOption).setOfferAvailable(true)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The flags were set on the existing option objects in place.
                                    // The list is written back to the same property before
                                    // updateEmi is called with the payment type.
                                    viewModel.paymentOption = paymentOptions
                                }
                                viewModel.updateEmi(paymentType)
                            }
                        }
                        // The adapter is refreshed only on the EMI path. A success value for any
                        // other payment type changes nothing here.
                        fragment.adapter.notifyDataSetChanged()
                    }
                }
            }
            14 -> {
                val isUpiCollectVisible = value as Boolean
                if (isUpiCollectVisible) {
                    // Any existing AddNewCard section is replaced with the UPI-ID entry. A false
                    // value leaves the current section untouched, whereas the currency branch
                    // removes it on false.
                    fragment.bankList.find { it is AdapterViewSections.AddNewCard }?.let {
                        fragment.adapter.removeSections(it)
                    }
                    val addNewCardSection = AdapterViewSections.AddNewCard(
                        fragment.context?.getString(StringIds.payu_pay_by_upi_id),
                        fragment.context?.getString(StringIds.payu_or_phone_number),
                        true,
                        true,
                        null,
                        true,
                        false,
                        false
                    )
                    fragment.bankList.add(addNewCardSection)
                    fragment.adapter.addSection(addNewCardSection)
                }
            }
            15 -> {
                val showTezOmniView = value as Boolean
                fragment.adapter.setShowTezOmniView(showTezOmniView)
            }
            16 -> {
                val showOffer = value as Boolean
                fragment.adapter.setShowOfferViewInUPICollect(showOffer)
            }
            17 -> {
                val isCurrencyVisible = value as Boolean
                val bankList = fragment.bankList
                if (isCurrencyVisible) {
                    // The amount is the payment params amount parsed as a Double plus the
                    // fragment's additional charge. A missing or non-numeric amount gives null,
                    // and that null is what formatAmount receives. Example: an amount of "100.00"
                    // with additionalCharge 5.0 gives 105.0 before formatting.
                    val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull()
                        ?.plus(fragment.additionalCharge)
                    bankList.find { it is AdapterViewSections.AddNewCard }?.let {
                        fragment.adapter.removeSections(it)
                    }
                    val addNewCardSection = AdapterViewSections.AddNewCard(
                        fragment.context?.getString(StringIds.payu_choose_currency_to_pay),
                        fragment.context?.getString(
                            StringIds.payu_equivalent_to_amount,
                            Utils.formatAmount(amount?.toString())
                        ),
                        true,
                        false,
                        DrawableIds.payu_all_currencies,
                        true,
                        true,
                        false
                    )
                    bankList.add(addNewCardSection)
                    fragment.adapter.addSection(addNewCardSection)
                } else {
                    bankList.find { it is AdapterViewSections.AddNewCard }?.let {
                        fragment.adapter.removeSections(it)
                    }
                }
            }
            18 -> {
                var paymentOptions = value as ArrayList<PaymentOption>?
                if (paymentOptions == null || paymentOptions.isEmpty()) {
                    // A null or empty list counts as no data. Offer state is reset and offers are
                    // marked loaded.
                    fragment.offerViewModel?.resetState()
                    fragment.offerViewModel?.setOffersLoaded(true)
                } else {
                    // For netbanking the incoming list only triggers the update. The rows come
                    // from Utils.topBankList and Utils.otherBanksList, and a TopBanks section is
                    // built only when the top list is non-empty. Example: NB with 3 top banks and
                    // no other banks passes the empty others list to setBankListData and still
                    // adds a TopBanks section.
                    val topBankList = if (fragment.paymentType == PaymentType.NB) Utils.topBankList
                    else arrayListOf()
                    val topBankSections =
                        if (fragment.paymentType == PaymentType.NB) {
                            paymentOptions = Utils.otherBanksList
                            fragment.paymentType?.let {
                                if (topBankList.isNotEmpty())
                                    AdapterViewSections.TopBanks(
                                        it,
                                        topBankList,
                                        fragment.paymentState,
                                        fragment.childFragmentManager,
                                        fragment,
                                        fragment
                                    )
                                else null
                            }
                        } else null

                    // UPI likewise swaps in Utils.upiIntentList. If that list is empty while
                    // offers or a deviation code are showing, the add-new-card path runs instead
                    // of setting list data.
                    if (fragment.paymentType == PaymentType.UPI) {
                        paymentOptions = Utils.upiIntentList
                    }
                    if ((fragment.offerViewModel?.isOfferShow?.value == true || fragment.offerViewModel?.isDeviationCodeSet?.value == true)
                        && fragment.paymentType == PaymentType.UPI && paymentOptions.isNullOrEmpty()
                    ) {
                        fragment.addNewCard()
                    } else {
                        // With both lists empty there is nothing to list, so the same reset used
                        // for an empty input is applied.
                        if (topBankList.isNullOrEmpty() && paymentOptions.isNullOrEmpty()) {
                            fragment.offerViewModel?.resetState()
                            fragment.offerViewModel?.setOffersLoaded(true)
                        } else {
                            fragment.adapter.setBankListData(paymentOptions)
                        }
                    }
                    // The top-banks section is appended after the list data is handled, whichever
                    // branch above ran. It is non-null only for netbanking with a non-empty top
                    // list.
                    if (topBankSections != null) {
                        fragment.bankList.add(topBankSections)
                        fragment.adapter.updateTopBanks(topBankSections)
                    }
                }
            }
            19 -> {
                val offerFilterList = value as ArrayList<Any?>?
                if (offerFilterList != null) {
                    fragment.adapter.setOfferListData(offerFilterList)
                }
            }
            20 -> {
                val offerFilterList = value as ArrayList<Any?>?
                if (offerFilterList != null) {
                    fragment.adapter.setSkuOfferListData(offerFilterList)
                }
            }
            else -> {
                // Any kind not matched above, negative values included, lands here and must carry
                // a non-null Boolean.
                val hideView = value as Boolean
                fragment.adapter.setHideSearchView(hideView)
            }
        }
    }
}
