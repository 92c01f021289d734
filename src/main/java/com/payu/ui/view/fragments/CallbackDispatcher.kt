/*
 * Routes one shared three-argument callback to a different screen based on the integer selector
 * fixed at construction, and casts the receiver and the three untyped arguments to whatever that
 * selector expects. Selectors 0 and 1 forward a chosen EMI option to a card or tenure view model.
 * Selector 2 handles a tap on a payment-mode tile: it logs analytics, then either opens a
 * configured bottom sheet, loads the add-card screen, or hands off to the checkout view model.
 * Selector 3 and any other value pass three strings to an encryption step on an activity or a
 * payment-mode fragment.
 */
package com.payu.ui.view.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lanrano.aiimsgeneric.LabReports.PaymentOptionClickListener
import com.lanrano.aiimsgeneric.RxView.adapter.TileActionListener
import com.payu.base.models.BnplOption
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.otpparser.OtpParser
import com.payu.ui.R
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.customViews.BottomSheetFragment
import com.bridelia.gateway.android.sdk.activity.BaseActivity
import com.bridelia.gateway.android.sdk.activity.WebViewActivity
import com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment.PaymentModeCallback
import com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment.PaymentModeFragment
import com.bridelia.gateway.android.sdk.models.EncryptModel
import com.bridelia.gateway.android.sdk.viewmodels.EncryptionHelper

/**
 * Three-argument callback shared by several screens; [selector] decides which
 * handler runs and what type [receiver] is.
 */
class CallbackDispatcher(
    val receiver: Any,
    val selector: Int
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Receives the same three strings that invoke passes as arg1, arg2 and arg3. Selector 3
     * expects a WebViewActivity as receiver; every other selector expects a PaymentModeFragment
     * attached to a BaseActivity, or the casts throw.
     */
    fun onEncryptionResult(mac: String, cipher: String, orderId: String) {
        when (selector) {
            3 -> {
                val activity: BaseActivity = receiver as WebViewActivity
                // Without session data the call returns silently and no encryption is started.
                if (activity.sessionData != null) {
                    // The helper takes cipher, orderId, mac in that order, which is not the order
                    // this method receives them in.
                    EncryptionHelper.encrypt(
                        activity, cipher, orderId, mac,
                        com.facebook.fresco.animation.factory.a_2(activity, 0)
                    )
                }
            }

            else -> {
                // The first five constructor slots are left null; only the last three carry data,
                // again ordered cipher, orderId, mac.
                val model = EncryptModel(
                    null, null, null, null, null, cipher, orderId, mac
                )
                val paymentFragment = receiver as PaymentModeFragment
                // Requires the fragment to be attached, since a null activity fails the cast.
                val activity = paymentFragment.activity as BaseActivity
                // The result is delivered through a PaymentModeCallback wrapping the same
                // fragment, so the fragment must still be alive when encryption completes.
                activity.encryptData(model, PaymentModeCallback(paymentFragment, 0))
            }
        }
    }

    /**
     * Each branch relies on callers passing arguments of the matching types; a mismatched argument
     * throws ClassCastException rather than being ignored.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        when (selector) {
            0 -> {
                // Nullable casts let null arguments through, so a null option or string reaches
                // the view models unchanged.
                val option = arg1 as EMIOption?
                val tenureDuration = arg2 as String?
                val interestRate = arg3 as String?
                val fragment = receiver as AddCardFragment

                // Both updates are skipped individually when their view model is null.
                fragment.cardViewModel?.onEmiOptionSelected(option, tenureDuration, interestRate)
                // isEmiSelected is always true here; with a null option the charge and GST values
                // sent are null.
                fragment.offerViewModel?.updateAdditionalCharges(
                    additionalCharges = option?.additionalCharge,
                    additionalChargesGst = option?.gst,
                    isEmiSelected = true
                )
            }

            // Same argument shape as selector 0, but the third value is forwarded without touching
            // offer charges.
            1 -> {
                val option = arg1 as EMIOption?
                val tenureDuration = arg2 as String?
                val cash_back = arg3 as String?
                val fragment = receiver as EmiTenureFragment

                // Only the tenure view model is notified; nothing else on the fragment changes.
                fragment.viewModel?.onEmiOptionSelected(
                    option,
                    tenureDuration,
                    cash_back
                )
            }

            // Tile click: arg1 is the clicked view (unused below), arg2 the payment mode, arg3 the
            // tile position.
            2 -> {
                val v = arg1 as View?
                val paymentMode = arg2 as PaymentMode
                // Any Number is accepted and truncated, so a Long 3 or a Double 3.7 both give
                // position 3.
                val position = (arg3 as Number).toInt()
                val fragment = receiver as PaymentOptionFragment

                // A detached fragment has no activity, so the whole click is dropped.
                fragment.activity?.let {
                    // The connectivity check gates everything: offline, only the network error is
                    // shown and no analytics are logged.
                    if (ViewUtils.isInternetAvailable(it)) {
                        // The apply block runs at once, so the analytics below fire for every
                        // payment type once online, before the type-specific handling.
                        val sheetBuilder = BottomSheetFragment(
                            fragment.childFragmentManager,
                            fragment.fragmentTag
                        ).apply {
                            title = paymentMode.name
                            if (paymentMode.type != null) {
                                // The lookup runs twice, once per log sink; a null result skips
                                // that log. The two log calls take position and the vault flag in
                                // opposite orders.
                                AnalyticsUtils.getCTANameValueForPaymentType(paymentMode.type)
                                    ?.let { pageType ->
                                        AnalyticsUtils.logTilesData(
                                            fragment.requireContext(),
                                            pageType,
                                            "Tiles View Clicked",
                                            fragment.isGlobalVaultUnlocked,
                                            position
                                        )
                                    }
                                AnalyticsUtils.getCTANameValueForPaymentType(paymentMode.type)
                                    ?.let { pageType ->
                                        AnalyticsUtils.logTilesDataForKibana(
                                            fragment.requireContext(),
                                            pageType,
                                            "Tiles View Clicked",
                                            position,
                                            fragment.isGlobalVaultUnlocked
                                        )
                                    }
                            } else {
                                // A mode with no type is logged under the fixed page name used for
                                // unlocking saved options.
                                AnalyticsUtils.logTilesData(
                                    fragment.requireContext(),
                                    "Unlock Saved Options",
                                    "Tiles View Clicked",
                                    fragment.isGlobalVaultUnlocked,
                                    position
                                )
                                AnalyticsUtils.logTilesDataForKibana(
                                    fragment.requireContext(),
                                    "Unlock Saved Options",
                                    "Tiles View Clicked",
                                    position,
                                    fragment.isGlobalVaultUnlocked
                                )
                            }
                        }
                        // A null type falls through to the else branch.
                        when (paymentMode.type) {
                            PaymentType.NET_BANKING, PaymentType.P2P -> {
                                // Only the first option detail is used; a null list leaves option
                                // and its image URL null.
                                val option = paymentMode.optionDetail?.get(0)
                                // Each sheet branch builds the sheet and shows it with the
                                // fragment manager and tag taken from the built result.
                                sheetBuilder.apply {
                                    l1OptionSubText = paymentMode.l1OptionSubText
                                    bottomSheetUrl = option?.imageURL
                                    addWalletFragmentOnClickListener =
                                        PaymentOptionClickListener(
                                            fragment,
                                            option,
                                            paymentMode,
                                            position,
                                            2
                                        )
                                    paymentOption = option
                                    // The fragment receives the sheet's callbacks, so it must
                                    // implement that callback type.
                                    payUBottomSheetCallback = fragment
                                }.build().let { sheet ->
                                    sheet.bottomSheet.show(sheet.fragmentManager, sheet.tag)
                                }
                            }

                            PaymentType.UPI -> {
                                val option = paymentMode.optionDetail?.get(0)
                                // Null when the fragment has no context; the sheet then has no
                                // powered-by logo.
                                val upiLogo: Drawable? = fragment.context?.resources?.let { resources ->
                                    ResourcesCompat.getDrawable(resources, R.drawable.powered_by_upi, null)
                                }
                                // A non-null cast, so a null list or a first entry that is not a
                                // UPIOption throws here.
                                val upiOption: UPIOption =
                                    paymentMode.optionDetail?.get(0)
                                            as UPIOption
                                sheetBuilder.apply {
                                    // UPI sheets force BNPL navigation off and always show the pay
                                    // button.
                                    bottomSheetHint = ""
                                    isShowCloseIcon = null
                                    navigateToBNPL.value = false
                                    isShowPayButton = true
                                    editTextHintForUPI =
                                        fragment.context?.getString(R.string.payu_enter_vpa_id)
                                    // The text-change listener and click listener both capture the
                                    // same UPIOption, so input and pay act on one option.
                                    addUPIFragmentOnTextChangeListener =
                                        com.google.gson.internal.e(fragment, upiOption, 6)
                                    addWalletFragmentOnClickListener =
                                        TileActionListener(fragment, upiOption, position, 9)
                                    poweredByLogo = upiLogo
                                    paymentOption = option
                                    payUBottomSheetCallback = fragment
                                }.build().let { sheet ->
                                    sheet.bottomSheet.show(sheet.fragmentManager, sheet.tag)
                                }
                            }

                            PaymentType.BNPL -> {
                                // Throws if the first option is missing or is not a BnplOption.
                                val option =
                                    paymentMode.optionDetail?.get(0)
                                            as BnplOption
                                // BNPL details are applied only when the view model, eligibility
                                // details and image URL are all non-null; otherwise the sheet
                                // still opens with just the option and callbacks set below.
                                fragment.checkoutViewModel?.let { model ->
                                    model.firstTimeUserEligibilityDetails?.let { details ->
                                        option.imageURL?.let { imageUrl ->
                                            sheetBuilder.apply {
                                                bottomSheetSubTitle = details
                                                showWebView = true
                                                // Comparing against Boolean.TRUE treats null as
                                                // ineligible: isEligible null or false hides the pay
                                                // button and disables BNPL navigation.
                                                navigateToBNPL.value =
                                                    option.isEligible == java.lang.Boolean.TRUE
                                                isShowPayButton =
                                                    option.isEligible == java.lang.Boolean.TRUE
                                                bottomSheetUrl = imageUrl
                                                addUPIFragmentOnTextChangeListener =
                                                    com.journeyapps.barcodescanner.camera.k(fragment, option)
                                                // Unlike the other branches, this click listener
                                                // receives the whole payment mode rather than the
                                                // option.
                                                addWalletFragmentOnClickListener =
                                                    TileActionListener(fragment, paymentMode, position, 8)
                                            }
                                        }
                                    }
                                }
                                sheetBuilder.apply {
                                    paymentOption = option
                                    payUBottomSheetCallback = fragment
                                    // Only the BNPL sheet registers the fragment for OTP entry.
                                    payUEnterOtpCallback = fragment
                                }.build().let { sheet ->
                                    sheet.bottomSheet.show(sheet.fragmentManager, sheet.tag)
                                }
                            }

                            PaymentType.ADD_CARD -> {
                                // Add-card opens a new fragment instead of a sheet, tagged with
                                // the entry point under the key initiated_from.
                                val cardFragment = AddCardFragment().apply {
                                    val bundle = Bundle().apply {
                                        putSerializable(
                                            "initiated_from",
                                            "Cards"
                                        )
                                    }
                                    setArguments(bundle)
                                }
                                // Nothing is loaded when the checkout view model is null.
                                fragment.checkoutViewModel?.loadFragment(cardFragment, null, null)
                            }

                            else -> {
                                fragment.checkoutViewModel?.let {
                                    // An existing parser instance has its destroy lifecycle run
                                    // before an instance is fetched again and stored on the view
                                    // model; all of this is skipped if the view model is null.
                                    if (OtpParser.getInstance(fragment.requireActivity()) != null) {
                                        OtpParser.getInstance(fragment.requireActivity())
                                            ?.lifeCycleOnDestroy()
                                    }
                                    it.otpParser =
                                        OtpParser.getInstance(fragment.requireActivity())
                                }
                                // Reached for every type not handled above, including a null type.
                                fragment.checkoutViewModel?.onPaymentOptionClicked()
                            }
                        }
                    } else {
                        ViewUtils.showNetworkError(it)
                    }
                }
            }

            // All three arguments must be non-null Strings, mapped in order to mac, cipher and
            // orderId.
            3 -> onEncryptionResult(arg1 as String, arg2 as String, arg3 as String)

            else -> onEncryptionResult(arg1 as String, arg2 as String, arg3 as String)
        }
    }

}
