/*
 * Pushes LiveData values into the add-card screen's views and into the card, offer and EMI state
 * behind them. Each observer instance is bound to one case number, and every onChanged call casts
 * the untyped value to the type that case expects before acting on the fragment. Most cases switch
 * a view between a highlighted stroke (the configured primary colour, falling back to
 * one_payu_colorPrimary) and its default stroke, or toggle visibility. Other cases copy card
 * scheme, category and type into the payment option's card bin info, show tooltips or the consent
 * bottom sheet, and pass amounts to the offer view model. Case 11 stores the zero amount, and case
 * 21 passes whatever value case 11 last stored.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.example.aiims_rx_creation.adaptor.ScrollLockTouchListener
import com.payu.base.models.CardBinInfo
import com.payu.base.models.CardScheme
import com.payu.base.models.CardType
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.EmiViewModel

/**
 * Handles the LiveData updates of [AddCardFragment]; [caseIndex] selects which update this observer reacts to.
 */
class FragmentSwitchObserver(private val fragment: AddCardFragment, private val caseIndex: Int) : Observer<Any?> {
    /**
     * A value of the wrong type throws a ClassCastException in the cast. The non-nullable casts in
     * cases 3 to 10, 15, 16, 20, 23, 24, 27, 28 and the else branch also throw when the value is
     * null.
     */
    override fun onChanged(observed: Any?) {
        when( caseIndex) {
            0 -> {
            var cardScheme = observed as CardScheme?
            if (cardScheme != null) {
                // The scheme is written into the payment option before the image request, so the
                // request sees it. If the option has no bin info yet, the safe calls skip storing
                // the scheme.
                val paymentOption = fragment.cardViewModel?.paymentOption
                paymentOption?.cardBinInfo?.cardScheme = cardScheme
                // The placeholder drawable goes into the request, and the loaded result is handed
                // to loadCardTypeLogo through the callback.
                SdkUiInitializer.apiLayer
                    ?.getImageForPaymentOption(
                        ImageParam(
                            fragment.cardViewModel?.paymentOption,
                            true,
                            R.drawable.payu_cards_placeholder
                        )
                    ) { fragment.loadCardTypeLogo(it) }
            } else {
                // A null scheme resets the issuer logo to the same placeholder used in the image
                // request.
                fragment.issuerImage?.setImageResource(R.drawable.payu_cards_placeholder)
            }
        }

        1 -> {
            val string = observed as String?
            val mReqId = AddCardFragment.DEFAULT_INT
            // A null message means there is no CVV error, so the default stroke is restored and
            // the error text hidden. A non-null message is shown with the error colour stroke.
            if (string == null) {
                ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cvvLayout)
                fragment.cvvErrorText?.visibility = View.GONE
            } else {
                ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cvvLayout, R.color.payu_color_de350b)
                fragment.cvvErrorText?.visibility = View.VISIBLE
                fragment.cvvErrorText?.text= string
            }
        }

        2 -> {
            val string1 = observed as Boolean?
            if (string1 != null) {
                // The bank-down flag is stored for every non-null value.
                fragment.cardViewModel?.isBankDown =string1
                val emi: EmiViewModel? = fragment.cardViewModel
                val hVar = emi?.bankDownCheckEnabled
                // The banner needs both the flag and bankDownCheckEnabled to be true. A false flag
                // stores the value but leaves the card field background and offer text as they
                // were.
                if (string1 && (hVar == true)) {
                    fragment.cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_red)
                    fragment.offerText?.text= fragment.resources.getString(R.string.payu_bankdown)
                    fragment.offerText?.visibility= View.VISIBLE
                    fragment.offerText?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.payu_color_de350b))
                }
            } else {
                val mReqId1 = AddCardFragment.DEFAULT_INT
            }
        }

        3 -> {
            val string2 = observed as Boolean
            val mReqId2 = AddCardFragment.DEFAULT_INT
            if (string2) {
                // True applies the configured primary colour, or one_payu_colorPrimary when the
                // config has none. False restores the default stroke. Cases 4, 5, 6 and 23 follow
                // the same pattern for their own layouts.
                ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cardNumberLayout, SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary)
            } else {
                ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cardNumberLayout)
            }
        }

        4 -> {
            val string3 = observed as Boolean
            val mReqId3 = AddCardFragment.DEFAULT_INT
            if (string3) {
                ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.nameOnCardRow, SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary)
            } else {
                ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.nameOnCardRow)
            }
        }

        5 -> {
            val string4 = observed as Boolean
            val mReqId4 = AddCardFragment.DEFAULT_INT
            if (string4) {
                ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.expiryLayout, SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary)
                // A true value also hides the expiry error. A false value changes only the stroke
                // and leaves the error text as it is.
                fragment.expiryErrorText?.visibility= View.GONE
            } else {
                ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.expiryLayout)
            }
        }

        6 -> {
            val string5 = observed as Boolean
            val mReqId5 = AddCardFragment.DEFAULT_INT
            if (string5) {
                ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cvvLayout, SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary)
                // Same as case 5, but for the CVV field: true hides the CVV error, and false
                // leaves it untouched.
                fragment.cvvErrorText?.visibility= View.GONE
            } else {
                ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.cvvLayout)
            }
        }

        7 -> {
            val string6 = observed as Boolean
            val mReqId6 = AddCardFragment.DEFAULT_INT
            if (string6) {
                ViewUtils.enableView(fragment.payButton)
            } else {
                ViewUtils.disableView(fragment.payButton)
            }
        }

        8 -> {
            val string7 = observed as Boolean
            val mReqId7 = AddCardFragment.DEFAULT_INT
            if (string7) {
                // Only true clears the expiry input; false does nothing.
                fragment.expiryEdit?.text?.clear()
            }
        }

        9 -> {
            // The value is a colour resource id, not a colour. ContextCompat resolves it before it
            // is applied.
            val cardViewModel = observed as Int
            fragment.offerText?.setTextColor(ContextCompat.getColor(fragment.requireContext(), cardViewModel))
        }

        10 -> {
            val mKeyboardVisible = observed as Boolean
            val mRequestId = AddCardFragment.DEFAULT_INT
            if (mKeyboardVisible) {
                // The returned listener is kept in layoutListener so the false branch can remove
                // that same instance. The false branch always removes the listener stored most
                // recently.
                fragment.layoutListener = ViewUtils.attachViewTreeListener(fragment.addCardLayout, fragment.transparentOverlay)
                fragment.transparentOverlay?.visibility= View.VISIBLE
                // While the overlay is shown, the scroll view's touches go to
                // ScrollLockTouchListener(2). The false branch clears that touch listener again.
                fragment.scrollView?.setOnTouchListener(ScrollLockTouchListener(2))
            } else {
                ViewUtils.removeViewTreeListener(fragment.layoutListener, fragment.addCardLayout)
                fragment.transparentOverlay?.visibility= View.GONE
                fragment.scrollView?.setOnTouchListener(null)
            }
        }

        11 -> {
            // A null value is stored as is. Case 21 forwards this field to updateAmounts.
            fragment.zeroAmount = observed as Double?
        }


        12 -> {
            val string8 = observed as ToolTipModel?
            val indexOfFirstEligibleEmiOption = AddCardFragment.DEFAULT_INT
            // Null tooltip models are ignored, so nothing is shown.
            if (string8 != null) {
                    ViewUtils.showTextToolTip(fragment.requireActivity(), fragment.expiryTooltipIcon, null, string8)
            }
        }

        13 -> {
            val toolTipModel = observed as ToolTipModel?
            val indexOfFirstEligibleEmiOption2 = AddCardFragment.DEFAULT_INT
            if (toolTipModel != null) {
                    ViewUtils.showImageToolTip(fragment.requireActivity(), fragment.cvvTooltipIcon, null, toolTipModel)
            }
        }

        14 -> {
            val string9 = observed as String?
            fragment.cardNumberLabel?.text = string9
        }

        15 -> {
            val string10 = observed as Int
            val mActivity = AddCardFragment.DEFAULT_INT

            // The sheet is only created while the fragment is attached and its activity is neither
            // finishing nor destroyed.
            if (fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                // The sheet is kept in consentBottomSheet so case 16 can dismiss it later. The
                // fragment is registered as its listener after show.
                fragment.consentBottomSheet = RoundedCornerBottomSheet.newInstance(string10)
                fragment.consentBottomSheet?.show(fragment.requireActivity().supportFragmentManager, fragment.consentBottomSheet?.tag)
                fragment.consentBottomSheet?.setListener(fragment)
            }
        }

        16 -> {
            val string11 = observed as Boolean
            val mActivity1 = AddCardFragment.DEFAULT_INT
            if (string11) {
                // If no sheet was stored by case 15, the safe call makes this a no-op.
                fragment.consentBottomSheet?.dismiss()
            }
        }

        17 -> {
            val string12 = observed as String?
            fragment.selectInstallmentText?.text = string12
        }

        18 -> {
            observed as String?
            val mRequestCode = AddCardFragment.DEFAULT_INT
        }

        19 -> {
            val positionProvider = observed as Boolean?
            fragment.emiTenuresAdapter?.setSelectedPosition(-1)
            fragment.selectInstallmentText?.text= fragment.requireContext().getText(R.string.payu_select_installment)
        }

        20 -> {
            val string13 = observed as Boolean
            val indexOfFirstEligibleEmiOption1 = AddCardFragment.DEFAULT_INT
            if (string13) {
                fragment.emiInterestText?.visibility= View.VISIBLE
            } else {
                fragment.emiInterestText?.visibility= View.GONE
            }
        }

        21 -> {
            val string14 = observed as Double?
            fragment.zeroDouble = string14
            val isSumOfOfferInfos = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null
            if (isSumOfOfferInfos) {
                // Payable amount after the instant discount of the selected offer
                var amount: Double? = null
                // Example: a payment amount of 1000 with a total instant discount of 100 gives
                // 900. That 900 is passed with the zero amount and the EMI amount.
                amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(
                    InternalConfig.selectedOfferInfo?.totalInstantDiscount!!
                )
                fragment.offerViewModel?.updateAmounts(amount, fragment.zeroAmount, string14, isSumOfOfferInfos = true)
            } else {
                // Without an instant discount, no first amount is passed, so updateAmounts uses
                // its own default for it.
                fragment.offerViewModel?.updateAmounts(zeroAmount = fragment.zeroAmount, emiAmount = string14, isSumOfOfferInfos = false)
            }
        }

        22 -> {
            val textOnMoreEmiOptions = observed as String?
            fragment.emiInterestText?.text = textOnMoreEmiOptions
        }

        23 -> {
            val mAlertDialog = observed as Boolean
            val mViewModel = AddCardFragment.DEFAULT_INT
            if (mAlertDialog) {
                ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.emiInstallmentLayout, SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary)
                // The text colours are only set while the fragment still has a context. The stroke
                // above uses requireContext regardless.
                if (fragment.context != null) {
                    fragment.selectInstallmentText?.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(),
                            R.color.payu_color_0d1b2e
                        ))
                    fragment.totalAmountText?.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(),
                            R.color.payu_color_0d1b2e
                        ))
                }
            } else {
                ViewUtils.updateStrokeColor(fragment.requireContext(), fragment.emiInstallmentLayout)
            }
        }

        24 -> {
            val mFailureListener = observed as Boolean
            val mRequestId1 = AddCardFragment.DEFAULT_INT
            if (mFailureListener) {
                // Only true hides the soft keyboard; false leaves it as it is.
                ViewUtils.hideSoftKeyboard(fragment.activity)
            }
        }

        25 -> {
            val string15 = observed as String?
            if (string15 != null) {
                if (fragment.cardViewModel?.paymentOption?.cardBinInfo == null) {
                    // Bin info is created when missing, so the category always has a place to go.
                    // A null category leaves the bin info unchanged.
                    fragment.cardViewModel?.paymentOption?.cardBinInfo = CardBinInfo()
                }
                fragment.cardViewModel?.paymentOption?.cardBinInfo?.cardCategory = string15
            }
            AddCardFragment.DEFAULT_INT
        }

        26 -> {
            val string16 = observed as CardType?
            if (string16 != null) {
                if (fragment.cardViewModel?.paymentOption?.cardBinInfo == null) {
                    // Same as case 25, but for the card type.
                    fragment.cardViewModel?.paymentOption?.cardBinInfo = CardBinInfo()
                }
                fragment.cardViewModel?.paymentOption?.cardBinInfo?.cardType = string16
            }
            AddCardFragment.DEFAULT_INT
        }

        27 -> {
            val occurred = observed as Boolean
            val mReturnUrl = AddCardFragment.DEFAULT_INT
            if (occurred) {
                fragment.consentText?.visibility= View.VISIBLE
            } else {
                fragment.consentText?.visibility= View.GONE
            }
        }

        28 -> {
             val bool = observed as Boolean
             val mRequestId2 = AddCardFragment.DEFAULT_INT
             val animationDuration = fragment.debounceDelayMs
             // True shows the name-on-card layout and fades it in. The fade lasts debounceDelayMs,
             // the same value the fade-out uses.
             if (bool) {
                 fragment.nameOnCardLayout?.visibility = View.VISIBLE
                 val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
                 fadeIn.interpolator = DecelerateInterpolator()
                 fadeIn.duration = animationDuration
                 fragment.nameOnCardLayout?.animation = fadeIn
             } else {
                 // The fade-out runs only when the layout is visible and isSwitchChecked is still
                 // false. Setting isSwitchChecked to true blocks further fade-outs until something
                 // resets it.
                 if (fragment.nameOnCardLayout?.visibility == View.VISIBLE && !fragment.isSwitchChecked) {
                     fragment.isSwitchChecked = true
                     val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
                     fadeOut.interpolator = AccelerateInterpolator()
                     fadeOut.duration = animationDuration
                     fragment.nameOnCardLayout?.animation = fadeOut

                     // The listener receives the fade-out's animation callbacks.
                     fadeOut.setAnimationListener(FragmentAnimationListener(fragment,0))

                 }
            }
        }

        else -> {
            val mIsShowingPwb = observed as Boolean
            AddCardFragment.DEFAULT_INT
            // Every case number not listed above lands here, and true shows the progress dialog
            // while false hides it.
            if (mIsShowingPwb) {
                ViewUtils.showProgressDialog(fragment.context)
            } else {
                ViewUtils.hideProgressDialog()
            }
        }
        }
    }
}
