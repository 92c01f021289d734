package com.payu.ui.view.fragments

import android.text.InputFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.india.Payu.PayuTask
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.model.adapters.HorizontalAdapter
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

/**
 * Observes the wallet fragment's LiveData; [caseId] selects which view update a change triggers.
 */
class FragmentUpdateObserver(private val fragment: WalletFragment, private val caseId: Int) : Observer<Any?> {

    /**
     * Each observer instance is fixed to one caseId, so one instance serves one LiveData, and the
     * payload type depends on that case. A payload of the wrong type fails its cast and throws. A
     * null payload in a case cast with `as Boolean` or `as Int` also throws, so only the cases
     * cast to `String?` or `Boolean?` accept null.
     */
    override fun onChanged(t: Any?) {
        when (caseId) {
            0 -> {
                val phoneHint = t as String?
                fragment.phoneEditText?.setText(phoneHint)
            }
            1 -> {
                if (t as Boolean) {
                    fragment.verifyProgressBar?.visibility = View.VISIBLE
                    val primaryColor = SdkUiInitializer.apiLayer?.config?.primaryColor
                    // The progress bar is recolored only when the config supplies a non-empty
                    // primary color; otherwise it keeps its current tint.
                    if (!primaryColor.isNullOrEmpty()) {
                        ViewUtils.changeProgressBarColor(fragment.verifyProgressBar, SdkUiInitializer.apiLayer?.config?.primaryColor)
                    }
                } else fragment.verifyProgressBar?.visibility = View.GONE
            }
            2 -> {
                if (t as Boolean) fragment.verifiedIcon?.visibility = View.VISIBLE
                else fragment.verifiedIcon?.visibility = View.GONE
            }
            3 -> {
                if (t as Boolean) fragment.verifyNumber?.visibility = View.VISIBLE
                else fragment.verifyNumber?.visibility = View.GONE
            }
            4 -> {
                // Only the payload's type matters here: a String picks the configured primary
                // color with ColorIds.one_payu_colorPrimary passed alongside, and its text is
                // never read. Any other payload must be an Int color resource for the stroke.
                if (t is String) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireActivity(),
                        fragment.phoneNumberRow,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        ColorIds.one_payu_colorPrimary
                    )
                } else ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.phoneNumberRow, t as Int)
            }
            5 -> {
                // Only true starts the phone hint request; false leaves the view untouched.
                if (t as Boolean) {
                    fragment.requestPhoneHint()
                }
            }
            6 -> {
                val error = t as String?
                fragment.verifiedText?.text = error
            }
            7 -> {
                val color = t as Int
                // The payload is a color resource id resolved through ContextCompat.getColor, not
                // an ARGB value, so passing a raw color would fail the resource lookup.
                fragment.verifiedText?.setTextColor(ContextCompat.getColor(fragment.requireContext(), color))
            }
            8 -> {
                // True hides the keyboard using the phone field's window token; false shows it for
                // the activity.
                if (t as Boolean) ViewUtils.hideSoftKeyboardFromToken(fragment.requireActivity(), fragment.phoneEditText)
                else ViewUtils.showSoftKeyboard(fragment.requireActivity())
            }
            9 -> {
                if (t as Boolean) fragment.verifiedText?.visibility = View.VISIBLE
                else fragment.verifiedText?.visibility = View.GONE
            }
            10 -> {
                if (t as Boolean) fragment.gpayMessageLayout?.visibility = View.VISIBLE
                else fragment.gpayMessageLayout?.visibility = View.GONE
            }
            11 -> {
                val label = t as String?
                fragment.walletName?.text = label
            }
            12 -> {
                val phone = t as String?
                fragment.phoneEditText?.setText(phone)
                // The cursor goes to the end of the new text, so "9876543210" puts the selection
                // at 10. The text must be set first, because a selection past the old length is
                // out of range; a null payload throws at the !!.
                fragment.phoneEditText?.setSelection(phone!!.length)
            }
            13 -> {
                val maxLen = t as Int
                // This replaces every existing filter on the field with a single length limit; a
                // payload of 10 caps input at 10 characters.
                fragment.phoneEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLen))
            }
            14 -> {
                if (t as Boolean) fragment.consentText?.visibility = View.VISIBLE
                else fragment.consentText?.visibility = View.GONE
            }
            15 -> {
                val consentText = t as String?
                if (!consentText.isNullOrEmpty() && consentText.isNotEmpty()) {
                    fragment.consentText?.visibility = View.VISIBLE
                    fragment.consentText?.text = consentText
                } else fragment.consentText?.visibility = View.GONE
            }
            16 -> {
                val color = t as Int
                fragment.consentText?.setTextColor(ContextCompat.getColor(fragment.requireContext(), color))
            }
            17 -> {
                val siSummaryTitle = t as String?
                if (!siSummaryTitle.isNullOrEmpty() && siSummaryTitle.isNotEmpty()) {
                    fragment.siSummaryTitleLayout?.visibility = View.VISIBLE
                    fragment.siSummaryTitle?.text = siSummaryTitle
                }
            }
            18 -> {
                val isError = t as Boolean
                // A false payload does nothing; only true shakes the verified text.
                if (isError) ViewUtils.shakeAnimationInView(fragment.verifiedText)
            }
            19 -> {
                if (t as Boolean) {
                    // The adapter is rebuilt on every true emission from
                    // walletViewModel.offerList, and clicks are routed back to the fragment.
                    // walletViewModel must be non-null here or the !! throws.
                    fragment.recyclerView?.adapter = HorizontalAdapter(
                        fragment.walletViewModel!!.offerList,
                        fragment::onClickHorizontalAdapter
                    )
                    fragment.recyclerView?.visibility = View.VISIBLE
                } else fragment.recyclerView?.visibility = View.GONE
            }
            20 -> {
                val position = t as Int
                // Negative positions such as -1 are ignored, so the cursor stays where it is.
                if (position >= 0) fragment.phoneEditText?.setSelection(position)
            }
            21 -> {
                // A null payload is treated like false and hides the change-offer layout.
                val isOfferValid = t as Boolean?
                if (isOfferValid != null && isOfferValid) {
                    fragment.changeOfferLayout?.visibility = View.VISIBLE
                    // This counts distinct non-null offerKey values, not map entries. Three
                    // entries keyed A, A and B give a count of 2, which shows the "applied" text
                    // with "2" and hides the discount text.
                    val offerKeys = mutableSetOf<String>()
                    InternalConfig.selectedOfferInfo?.offerMap?.forEach { offerInfo ->
                        offerInfo.value.offerKey?.let { offerKeys.add(it) }
                    }
                    val offerCount = offerKeys.size
                    when {
                        offerCount > 1 -> {
                            fragment.offerTitle?.text = fragment.requireContext().getString(StringIds.payu_offer_applied_text,
                                offerCount.toString())
                            fragment.offerDiscountText?.visibility = View.GONE
                        }
                        offerCount == 1 -> {
                            // With one distinct key, the title and description come from the first
                            // map key, looked up through offerMap.
                            val selectedOfferKey = InternalConfig.selectedOfferInfo?.offerMap?.keys?.firstOrNull()
                            fragment.offerTitle?.text =
                                selectedOfferKey?.let { InternalConfig.selectedOfferInfo?.offerMap?.get(it)?.title }
                            fragment.offerDiscountText?.visibility = View.VISIBLE
                            fragment.offerDiscountText?.text =
                                selectedOfferKey?.let { InternalConfig.selectedOfferInfo?.offerMap?.get(it)?.description }
                        }
                        else -> fragment.changeOfferLayout?.visibility = View.GONE
                    }

                    // The offer details view is shown only when the selected offer is a SKU offer.
                    if (InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
                        fragment.offerDetails?.visibility = View.VISIBLE
                    } else {
                        fragment.offerDetails?.visibility = View.GONE
                    }

                    // An offer that is neither auto-applied nor validated yet is applied here, and
                    // only once a payment option is selected. The phone field's current text is
                    // passed along as the code argument.
                    if (InternalConfig.selectedOfferInfo?.isAutoApply == false &&
                        InternalConfig.selectedOfferInfo?.isValidated == false &&
                        InternalConfig.isPaymentOptionSelected
                    ) {
                        // pass the wallet's payment option on to the offer view model
                        fragment.offerViewModel?.let {
                            val option = fragment.walletViewModel?.paymentOption
                            // Both the LiveData and the plain property get the same option, so
                            // observers are notified and direct readers see it too.
                            it.paymentOptionLiveData.value = option
                            it.paymentOption = option
                        }
                        fragment.walletViewModel?.applyOfferCode(fragment.phoneEditText?.text.toString())
                    }

                } else {
                    fragment.changeOfferLayout?.visibility = View.GONE
                }
            }
            22 -> {
                val walletNaem = t as String?
                fragment.footerWalletName?.text = walletNaem
            }
            23 -> {
                if (t as Boolean) {
                    val bankCode =
                        Utils.getValueFromPaymentOption(
                            "bankCode",
                            fragment.paymentModel?.paymentOption?.otherParams as? HashMap<String, Any?>
                        ).toString()
                    // The applied-offer view shows only when an offer is selected,
                    // selectedOfferInfo is non-null and either valid or auto-applied, and a
                    // payment option is selected; every other path hides it.
                    if (Utils.isOfferSelected() &&
                        ((InternalConfig.selectedOfferInfo != null && InternalConfig.selectedOfferInfo?.isValid == true) ||
                                (InternalConfig.selectedOfferInfo != null && InternalConfig.selectedOfferInfo?.isAutoApply == true)) &&
                        InternalConfig.isPaymentOptionSelected
                    ) {
                        fragment.offerAppliedView?.visibility = View.VISIBLE
                    } else fragment.offerAppliedView?.visibility = View.GONE
                } else fragment.offerAppliedView?.visibility = View.GONE
            }
            24 -> {
                // The cast only checks the type; the Boolean value itself is ignored, so every
                // emission can show the snackbar.
                t as Boolean
                // The snackbar is skipped when the fragment has no activity, or the activity is
                // destroyed or finishing.
                if (fragment.activity != null && !fragment.activity!!.isDestroyed && fragment.activity?.isFinishing == false) {
                    ViewUtils.showSnackBar(
                        fragment.getString(StringIds.payu_payment_option_error_message),
                        DrawableIds.payu_emi,
                        fragment.activity
                    )
                }
            }
            25 -> {
                // The flag is read through contentIfNotHandled; a null result is treated as false,
                // and the second argument to showChangeOfferView is always false.
                val isApplyError = t as Event<Boolean>
                fragment.offerViewModel?.showChangeOfferView(isApplyError.contentIfNotHandled ?: false, false)
            }
            26 -> {
                val isResetTimer = t as Event<Boolean>
                // A PayuTask with the fragment's context and 1 is started only when
                // contentIfNotHandled yields true.
                if (isResetTimer.contentIfNotHandled == true) PayuTask(fragment.requireContext(), 1).execute()
            }
            27 -> {
                // Only the first element of the pair is read; the second is never used.
                val failureReason = t as Pair<Event<*>, *>

                if (failureReason.first.contentIfNotHandled != null) {
                    InternalConfig.selectedOfferInfo = null
                    var reason = InternalConfig.selectedOfferInfo?.failureReason
                    // When no failure reason is available, the snackbar falls back to the
                    // payu_offer_not_applicable_on_this string.
                    if (reason == null) reason = fragment.requireContext().getString(StringIds.payu_offer_not_applicable_on_this)
                    // The snackbar uses the verification drawable and the
                    // ColorIds.payu_color_FCE9E9 color.
                    ViewUtils.showSnackBar(
                        reason,
                        DrawableIds.verification,
                        fragment.requireActivity(),
                        ColorIds.payu_color_FCE9E9
                    )
                }
            }
            28 -> {
                // The cast only checks the type, and the smart cast lets t be assigned straight to
                // the label.
                t as String?
                fragment.phoneNumberLabel?.text = t
            }
            else -> {
                // The else branch catches every caseId not listed above, including negative ones
                // and values above 28, and treats the payload as a Boolean footer visibility flag.
                if (t as Boolean) fragment.walletFooterLayout?.visibility = View.VISIBLE
                else fragment.walletFooterLayout?.visibility = View.GONE
            }
        }
    }
}
