/*
 * Receives eligibility results and routes them by kind. Kind 0 treats owner as a
 * PaymentOptionFragment and reports a VerificationResult. Any other kind treats owner as a
 * PaymentMode, updates that mode's BNPL eligibility and asks for a refresh. owner and
 * bottomSheetViewModel are typed Any and cast per kind, so a mismatched pairing fails at the cast.
 */
package com.payu.ui.view.fragments

import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.BnplOption
import com.payu.base.models.PaymentMode
import com.payu.ui.R
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.VerificationResult
import com.payu.ui.model.utils.Utils
import com.payu.ui.viewmodel.BottomSheetViewModel
import com.payu.ui.viewmodel.Event

class EligibilityCallback(val kind: Int, val owner: Any, val bottomSheetViewModel: Any) : VerifyServiceListener {
    override fun eligibilityDetails(apiResponse: ApiResponse) { when(kind) { 0 -> {
        // Only the first option in the list is examined.
        val bnplOption = apiResponse.paymentOptionList?.get(0) as BnplOption
        // A null isEligible counts as not eligible and replaces errorMessage with the localized
        // error.
        if(bnplOption.isEligible != true) apiResponse.errorMessage = (owner as PaymentOptionFragment).requireContext().getString(R.string.payu_mobile_not_eligible_error)
        (bottomSheetViewModel as VerificationResultListener).onResult(VerificationResult(bnplOption.isEligible == true, apiResponse.errorMessage, apiResponse.successMessage))
    }
    else -> { val paymentMode = owner as PaymentMode; val eligibilityDetails = Utils.getEligibilityDetails(apiResponse, paymentMode.type)
        (bottomSheetViewModel as BottomSheetViewModel)
        // Eligibility means getEligibilityDetails returned null, so any returned details mark the
        // first option as not eligible. The refresh runs only when optionDetail is non-null.
        paymentMode.optionDetail?.let { (it[0] as BnplOption).isEligible = eligibilityDetails == null; bottomSheetViewModel.refreshOptionsEvent.setValue(Event(true)) } }
    } }
}
