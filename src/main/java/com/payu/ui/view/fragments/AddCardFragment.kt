/*
 * Collects a new card's details (number, expiry, CVV, name, mobile, and gift voucher or Bajaj
 * numbers) and hands them to a CardViewModel for validation and payment. Each input gets a
 * CardTextWatcher that calls back into onError with the field's layout id. onError writes the text
 * into CardViewModel, which validates it and publishes LiveData that onCreateView subscribes to. A
 * pay click either opens a save-card nudge or runs showPayAction, which copies the entered values
 * into a Sodexo, normal or EMI payment object and starts payment. The EMI switch resets the view
 * model's EMI state and refetches charges, and re-filters offers in the activity-shared
 * OfferViewModel.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.CardScheme
import com.payu.base.models.EMIOption
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.cardscanner.PayU
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.MonitoringEditText
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.CardTextWatcher
import com.payu.ui.view.activities.ActivityObserver
import com.payu.ui.viewmodel.CardViewModel
import com.payu.ui.viewmodel.EmiViewModel
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.OfferViewModel
import com.payu.ui.viewmodel.ViewModelFactory
import java.util.ArrayList
import java.util.HashMap

class AddCardFragment : Fragment(), StatusCallback, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener,
    RoundedCornerBottomSheet.OnBottomSheetListener, MonitoringEditText.OnMonitorListener {
    /**
     * Read from the "paymentOption" argument in onCreate. When it is a SavedCardOption, its number
     * supplies the last four digits shown in last4DigitsText.
     */
    var paymentOption: PaymentOption? = null
    /**
     * Scoped to this fragment and created partway through onCreateView. It stays null until then,
     * so any earlier call made on it through ?. is skipped.
     */
    var cardViewModel: CardViewModel? = null
    /**
     * Obtained from the activity's ViewModelProvider, so offer state is shared with the activity
     * rather than owned by this fragment.
     */
    var offerViewModel: OfferViewModel? = null
    val expiryMaxLength = 5
    val cardWidth = 3
    /**
     * Separator given to the expiry watcher. The card-number watcher instead takes the first
     * character of cardViewModel.cardNumberSeparator.
     */
    val separatorChar = '/'
    val debounceDelayMs = 500L
    var isViewInitialized = false
    /**
     * View references from here down are bound in onCreateView and stay null until it runs.
     */
    var nameOnCardEdit: EditText? = null
    var bajajCardNumberEdit: EditText? = null
    var mobileNumberEdit: EditText? = null
    var giftVoucherEdit: MonitoringEditText? = null
    var cardNumberEdit: MonitoringEditText? = null
    var expiryEdit: EditText? = null
    var cvvEdit: EditText? = null
    var last4DigitsText: TextView? = null
    var expiryErrorText: TextView? = null
    var cvvErrorText: TextView? = null
    var cardNumberLabel: TextView? = null
    var selectInstallmentText: TextView? = null
    var offerTitleText: TextView? = null
    var offerDetailsText: TextView? = null
    var offerDiscountText: TextView? = null
    var offerRemoveText: TextView? = null
    var amountText: TextView? = null
    var totalAmountText: TextView? = null
    var siSummaryTitle: TextView? = null
    var emiInterestText: TextView? = null
    var noCostEmiText: TextView? = null
    var emiSummaryTitle: TextView? = null
    var emiProcessingFeeTitle: TextView? = null
    var emiCashBackText: TextView? = null
    /**
     * Watchers are built and attached only in attachTextWatchers. Each one is given this fragment
     * as its callback, so it reports back through onError.
     */
    var nameTextWatcher: CardTextWatcher? = null
    var mobileTextWatcher: CardTextWatcher? = null
    var cardNumberTextWatcher: CardTextWatcher? = null
    var expiryTextWatcher: CardTextWatcher? = null
    var cvvTextWatcher: CardTextWatcher? = null
    var bajajCardTextWatcher: CardTextWatcher? = null
    var addCardLayout: ConstraintLayout? = null
    var nameOnCardLayout: ConstraintLayout? = null
    var cardNumberLayout: ConstraintLayout? = null
    var expiryLayout: ConstraintLayout? = null
    var cvvLayout: ConstraintLayout? = null
    var emiInstallmentLayout: ConstraintLayout? = null
    var emiSummaryLayout: ConstraintLayout? = null
    var emiProcessingFeeLayout: ConstraintLayout? = null
    var siSummaryLayout: ConstraintLayout? = null
    var offerText: TextView? = null
    var addNewCardText: TextView? = null
    var payButton: Button? = null
    var payProgressBar: ProgressBar? = null
    /**
     * A click on this overlay hides both tooltips by setting isToolTipVisible to false and
     * hideToolTip to true.
     */
    var transparentOverlay: View? = null
    var scrollView: NestedScrollView? = null
    var emiTenuresLayout: ConstraintLayout? = null
    var saveCardNudgePayButton: Button? = null
    var continueWithoutSavingText: TextView? = null
    var changeOfferLayout: ConstraintLayout? = null
    var saveCardSwitchLayout: ConstraintLayout? = null
    var payButtonLayout: ConstraintLayout? = null
    var consentText: TextView? = null
    var cameraImage: ImageView? = null
    var emiSwitch: SwitchCompat? = null
    var emiSwitchGroup: Group? = null
    var giftVoucherIssuerImage: ImageView? = null
    var nfcImage: ImageView? = null
    var expiryTooltipIcon: ImageView? = null
    var cvvTooltipIcon: ImageView? = null
    /**
     * Its checked state becomes cardOption's save-card flag on every pay click. While the box and
     * its layout are visible and it is unchecked, pay opens the save-card nudge instead of paying.
     */
    var saveCardCheckBox: CheckBox? = null
    /**
     * Mirrors the EMI switch and is set in onCheckedChanged before the view model state is reset.
     */
    var isEmiSwitchOn = false

    var issuerImage: ImageView? = null
    var nameOnCardRow: View? = null
    /**
     * Tenures shown in the EMI bottom sheet and passed to OfferFilterManager when the EMI switch
     * changes. getInflatedView skips the list when this is null or empty.
     */
    var emiTenuresList: ArrayList<EMIOption>? = null
    /**
     * Created once by getInflatedView. Later sheets call setList on it, so the same adapter and
     * its listener are reused.
     */
    var emiTenuresAdapter: EmiTenuresAdapter? = null
    /**
     * Entry flow, read from the "initiated_from" argument. "Sodexo", "GlobalVault" and
     * PaymentType.EMI.name change behaviour in onCreateView; "Cards" is the default when the
     * argument is absent.
     */
    var flowSource: String = "Cards"
    /**
     * Removed from addCardLayout's view tree in onDestroy.
     */
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var consentBottomSheet: RoundedCornerBottomSheet? = null
    /**
     * When true, the nudge sheet shows a Back button in place of save-and-pay and hides the
     * continue-without-saving text.
     */
    var isSaveCardNudgeMode = false
    var emiAmount: Double? = 0.0
    var zeroAmount: Double? = 0.0


    /**
     * Builds one CardTextWatcher per input field and attaches it to that field. monitoringEditText
     * is the field whose watcher is kept in cardNumberTextWatcher, and that same watcher instance
     * is attached to both cardNumberEdit and giftVoucherEdit. cardViewModel must already be set,
     * because its separator is read with !! and a null view model throws here. Any field that is
     * still null is skipped by ?. when listeners are added.
     */
    fun attachTextWatchers(monitoringEditText: MonitoringEditText?) {

        // cardNumberSeparator is a string. Only its first character reaches the watcher, while
        // showPayAction strips the whole string from the number.
        val numberSeparator = cardViewModel!!.cardNumberSeparator[0]
        cardNumberTextWatcher = CardTextWatcher(
            monitoringEditText,
            expiryMaxLength,
            numberSeparator,
            this
        )
        expiryTextWatcher =
            CardTextWatcher(expiryEdit, cardWidth, separatorChar, this)
        cvvTextWatcher =
            CardTextWatcher(cvvEdit, 6, '\u0000', this)
        nameTextWatcher =
            CardTextWatcher(nameOnCardEdit, 6, '\u0000', this)
        mobileTextWatcher =
            CardTextWatcher(mobileNumberEdit, 6, '\u0000', this)
        bajajCardTextWatcher =
            CardTextWatcher(bajajCardNumberEdit, 6, '\u0000', this)

        cardNumberEdit?.addTextChangedListener(cardNumberTextWatcher)
        expiryEdit?.addTextChangedListener(expiryTextWatcher)
        cvvEdit?.addTextChangedListener(cvvTextWatcher)
        nameOnCardEdit?.addTextChangedListener(nameTextWatcher)
        mobileNumberEdit?.addTextChangedListener(mobileTextWatcher)
        bajajCardNumberEdit?.addTextChangedListener(bajajCardTextWatcher)
        // The gift voucher field shares the card number watcher
        giftVoucherEdit?.addTextChangedListener(cardNumberTextWatcher)
    }

    /**
     * Receives a field's current text from its CardTextWatcher, keyed by the field's layout id,
     * and stores it in cardViewModel so validation runs there. Ids not listed are ignored, and
     * nothing happens while cardViewModel is null.
     */
    override fun onError(layoutId: Int, message: String) {
        when (layoutId) {
            R.id.et_add_card -> {
                cardViewModel?.onCardNumberChanged(message)
            }

            // Expiry and CVV follow the same sequence: store the raw text, hide the tooltip, run
            // the validator, then publish the resulting status on that field's LiveData.
            R.id.etExpiry -> {
                cardViewModel?.apply {
                    isExpiryCardValid = message
                    hideToolTip.setValue(true)
                    validateExpiry()
                    expiryData.setValue(expiryStatus)
                }
            }

            R.id.etCvv -> {
                cardViewModel?.apply {
                    cvvCard = message
                    hideToolTip.setValue(true)
                    validateCvv()
                    cvvData.setValue(cvvStatus)
                }
            }

            // Name validity comes from Utils.isValidNameOnCard, and then the whole card form is
            // revalidated.
            R.id.etNameOnCard -> {
                cardViewModel?.apply {
                    isValidName = Utils.isValidNameOnCard(message)
                    validateCardDetails()
                }
            }

            R.id.etMobileNumber -> {
                cardViewModel?.apply {
                    // Surrounding spaces are trimmed first. Blank input is marked invalid without
                    // calling Utils.isValidPhoneNumber.
                    val phoneNumber = message.trim()
                    isValidPhoneNumber = phoneNumber.isNotEmpty()
                            && Utils.isValidPhoneNumber(phoneNumber)
                    validateCardDetails()
                }
            }
            // Gift voucher input is prefixed with the digits shown in last4DigitsText before
            // validation. For example, "5678" shown and "1234" typed gives "56781234".
            R.id.etAddCardGv -> {
                cardViewModel?.onCardNumberChanged("${last4DigitsText?.text}$message")
            }
        }
    }

    /**
     * Starts payment for the entered card. When online, it copies the expiry, the number without
     * separators and the CVV from cardViewModel into sodexoCardOption if the detected scheme is
     * SODEXO, otherwise into cardOption. It then logs analytics and fills the SI card fields.
     * Finally it either moves an EMI transaction to tenure eligibility or calls makePayment. When
     * offline, it only registers the network receiver and shows a no-internet snackbar.
     */
    fun showPayAction() {
        if (ViewUtils.isInternetAvailable(requireContext())) {
            ViewUtils.dismissSnackBar()
            // The trimmed name is set on cardOption in every branch, including the Sodexo one.
            cardViewModel?.cardOption?.setNameOnCard(nameOnCardEdit?.text.toString().trim())
            cardViewModel?.also { cardViewModel ->
                cardViewModel.shouldShowPayProgressBar.setValue(Event(true))

                val cardInfo = cardViewModel.cardSchemeInfo.value
                // The scheme read here decides which option object is filled. The non-EMI branch
                // below reads it again to choose what to pay with.
                val isSodexo = cardInfo == CardScheme.SODEXO
                val sodexoConvenienceFee = cardViewModel.sodexoConvenienceFee
                val sodexoCardOption = cardViewModel.sodexoCardOption
                val savedCardOption = cardViewModel.cardOption
                val context = cardViewModel.context


                if (isSodexo) { // Sodexo card
                    with(sodexoCardOption) {
                        isNewCard = true
                        expiryMonth = cardViewModel.expiryMonth
                        expiryYear = cardViewModel.expiryYear
                        // replace with ignoreCase true removes every occurrence of the separator.
                        // For a separator of " ", the text "4111 1111 1111 1111" becomes
                        // "4111111111111111".
                        cardNumber = cardViewModel.cardNumber.replace(
                            cardViewModel.cardNumberSeparator,
                            "",
                            true
                        )
                        cvv = cardViewModel.cvvCard
                        paymentType = PaymentType.SODEXO
                        // The value of sodexoConvenienceFee becomes the bin info's additional
                        // charge. Nothing is set when cardBinInfo is null.
                        cardBinInfo?.additionalCharge = sodexoConvenienceFee.value
                    }
                    AnalyticsUtils.logSaveCard(context, "L3 Sodexo")
                    AnalyticsUtils.logMakePaymentEvent(
                        context.applicationContext,
                        cardViewModel.sodexoCardOption
                    )

                } else {
                    with(savedCardOption) { // Normal card
                        expiryMonth = cardViewModel.expiryMonth
                        expiryYear = cardViewModel.expiryYear
                        cardNumber = cardViewModel.cardNumber.replace(
                            cardViewModel.cardNumberSeparator,
                            "",
                            true
                        )
                        cvv = cardViewModel.cvvCard
                        paymentType = PaymentType.CARD
                        cardBinInfo?.additionalCharge = sodexoConvenienceFee.value
                    }

                }
                AnalyticsUtils.logSaveCard(context, "L3 Cards")
                AnalyticsUtils.logMakePaymentEvent(
                    context.applicationContext,
                    savedCardOption
                )

                // Skipped when getPayUSIParams returns null. Otherwise ccCategory and ccCardType
                // are filled from cardOption's bin info.
                CardViewModel.getPayUSIParams()?.apply {
                    ccCategory = savedCardOption.cardBinInfo?.cardType?.name
                    ccCardType = savedCardOption.cardBinInfo?.cardCategory
                }

                // An EMI payment copies the card values from cardOption into emiTransaction and
                // does not call makePayment here. Instead the API layer is asked to move to the
                // next payment state, with a toolbar built from the transaction's
                // additionalCharge. The branch does nothing when emiTransaction is null, for
                // example right after the EMI switch was toggled.
                if (cardViewModel.isPayUsingEmi) { // EMI Payment
                    cardViewModel.emiTransaction?.apply {
                        cardNumber = savedCardOption.cardNumber
                        cardBinInfo = savedCardOption.cardBinInfo
                        cvv = savedCardOption.cvv
                        expiryMonth = savedCardOption.expiryMonth
                        expiryYear = savedCardOption.expiryYear

                        // A fresh PaymentFlowState marks the next step as CardTenureEligibility.
                        val paymentFlowState = PaymentFlowState()
                        paymentFlowState.paymentState = PaymentState.CardTenureEligibility

                        SdkUiInitializer.getApiLayer()?.updatePaymentState(
                            Utils.getPaymentModel(
                                this,
                                paymentFlowState
                            ),
                            ViewUtils.getToolbar(
                                cardViewModel.context, additionalCharge
                            )
                        )
                    }
                } else {
                    // A non-EMI payment goes through makePayment with whichever option object was
                    // filled above.
                    if (cardViewModel.cardSchemeInfo.value == CardScheme.SODEXO) {
                        cardViewModel.makePayment(sodexoCardOption)
                    } else {
                        cardViewModel.makePayment(savedCardOption)
                    }
                }
            }
        } else {
            // Offline path: the network receiver is registered and the no-internet snackbar is
            // shown. No payment object is touched.
            NetworkManager.registerReceiver(requireContext().applicationContext)
            ViewUtils.showSnackBar(
                resources.getString(R.string.payu_no_internet_connection),
                R.drawable.payu_no_internet,
                activity
            )
        }
    }

    /**
     * Wires up a bottom sheet after RoundedCornerBottomSheet inflates it. It sets the close icon,
     * the pay amount label, the EMI tenure list when tenures exist, and the nudge buttons styled
     * with the configured colours. A given sheet layout may lack some of these ids, so each use
     * goes through ?.
     */
    override fun getInflatedView(view: View, rcb: RoundedCornerBottomSheet) {
        // Close icon click listener
        view.findViewById<ImageView>(R.id.ivCloseIcon)
            ?.setOnClickListener(AddCardClickListener(this, 0))
        // amount text in button
        amountText = view.findViewById(R.id.tvAmount)
        // The amount string is parsed to Double and back to a string before formatting. For
        // example, "1500" reaches formatAmount as "1500.0".
        amountText?.text = context?.getString(
            R.string.payu_pay_amount,
            Utils.formatAmount(
                SdkUiInitializer.getApiLayer()?.payUPaymentParams?.amount?.toDoubleOrNull()
                    .toString()
            )
        )

        if (!emiTenuresList.isNullOrEmpty()) {
            // recycler view initialisation and setting data and listener
            val recyclerView = view.findViewById<RecyclerView>(R.id.rvEmiTenures)
            recyclerView?.layoutManager = LinearLayoutManager(context)

            // The adapter is built once with an EmiTenureListener. Later sheets only swap in the
            // current list.
            if (emiTenuresAdapter == null) {
                emiTenuresAdapter = EmiTenuresAdapter(emiTenuresList, EmiTenureListener(this, 0))
            } else {
                emiTenuresList?.let { emiTenuresAdapter?.setList(it) }
            }
            recyclerView?.adapter = emiTenuresAdapter
        }
        saveCardNudgePayButton = view.findViewById(R.id.btnSaveCardNudgePayNow)
        continueWithoutSavingText = view.findViewById(R.id.tvContinueWithoutSaving)
        ViewUtils.updateBackgroundColor(
            requireContext(),
            saveCardNudgePayButton,
            SdkUiInitializer.getApiLayer()?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )

        ViewUtils.updateButtonTextColor(
            saveCardNudgePayButton,
            SdkUiInitializer.getApiLayer()?.config?.baseTextColor
        )
        // Handle Pay Button
        if (isSaveCardNudgeMode) {
            // In nudge mode the button becomes Back and uses click index 1. Otherwise it is
            // save-and-pay (index 2), with continue-without-saving on index 3. Index 0 is the
            // close icon.
            saveCardNudgePayButton?.text = resources.getString(R.string.payu_back)
            // Hide Continue Without Saving
            continueWithoutSavingText?.visibility = View.GONE
            // Set click listener for Back
            saveCardNudgePayButton?.setOnClickListener(AddCardClickListener(this, 1))
        } else {
            saveCardNudgePayButton?.text = resources.getString(R.string.payu_save_card_and_pay)
            saveCardNudgePayButton?.setOnClickListener(AddCardClickListener(this, 2))
            continueWithoutSavingText?.setOnClickListener(AddCardClickListener(this, 3))
        }
    }

    /**
     * Handles the save-card and EMI switches. The save-card branch swaps the header text, shows a
     * snackbar and sets the save flag on sodexoCardOption and emiTransaction; cardOption's flag is
     * set from the check box on each pay click instead. The EMI branch resets all EMI selection
     * state, then either requests charges or restores the default, and re-filters offers.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val id = buttonView?.id
        if (id == R.id.switchSaveCard) {
            // The if-expression both updates addNewCardText and yields the snackbar message.
            val message = if (!isChecked) {
                addNewCardText?.text = resources.getString(R.string.payu_enter_card_details)

                resources.getString(R.string.payu_this_card_will_not_be_saved)
            } else {
                addNewCardText?.text = resources.getString(R.string.payu_add_new_card)
                resources.getString(R.string.payu_this_card_will_be_saved)

            }
            ViewUtils.showSnackBar(
                message,
                R.drawable.payu_cards_placeholder,
                activity
            )
            cardViewModel?.sodexoCardOption?.setShouldSaveCard(isChecked)
            cardViewModel?.emiTransaction?.setShouldSaveCard(isChecked)
        } else if (id == R.id.switchEmiLayout) {
            isEmiSwitchOn = isChecked
            cardViewModel?.apply {
                // Selection is cleared both globally and in the view model, so an installment
                // chosen before the switch changed no longer counts as selected.
                InternalConfig.setPaymentOptionSelected(false)
                isPaymentOptionSelected = false
                shouldShowEmiBreakUp.setValue(isChecked)

                emiDuration.setValue(
                    context.getString(R.string.payu_select_installment)
                )
                currentTransactionInfo.setValue(null)
                isPayUsingEmi = isChecked
                // Drops the current EMI transaction. Until a new one is set, showPayAction's EMI
                // branch does nothing.
                emiTransaction = null
                emiFilterStatus.setValue(Event(false))
                canCallUpgradeAPI.setValue(false)
                emiTenureDetails.setValue(null)
                isEMIShown = false

                if (isChecked) {
                    hideViewAndShowOther.setValue(emiViewState)
                    // A missing or non-numeric amount becomes 0.0 in the charge request.
                    val amount =
                        SdkUiInitializer.getApiLayer()?.payUPaymentParams?.amount?.toDoubleOrNull()
                            ?: 0.0
                    // Charges are requested for the tenures that EmiViewModel derives from this
                    // view model. The request is posted on fetchEmiCharges rather than sent from
                    // here.
                    val emiTenures = EmiViewModel.getEmiTenures(this)
                    val requestEmiCharge = CalculateEmiRequest(
                        emiTenures = emiTenures,
                        transactionAmount = amount
                    )
                    fetchEmiCharges.setValue(requestEmiCharge)
                } else {
                    // Switching off clears the payment mode specs and key info, then falls back to
                    // the default EMI selection.
                    paymentModeSpecs.setValue(null)
                    paymentModeKeyInfo.setValue(null)

                    selectDefaultEmi()
                }

                // The form is revalidated after the reset so it matches the new switch state. The
                // stored interest charge is then cleared.
                validateCardDetails()
                InternalConfig.setInterestCharged(null)

            }

            // Offers are re-filtered for the new EMI choice, the change-offer view is hidden and
            // any offer the user picked is cleared.
            offerViewModel?.let {
                OfferFilterManager.handlePayUsingEMI(
                    isChecked,
                    emiTenuresList,
                    it
                )
                it.showChangeOfferView(false)
                InternalConfig.setUserSelectedOfferInfo(null)

            }
            // Turning the switch off also clears the tenure selected for the pay view and disables
            // the EMI options.
            if (!isChecked) {
                cardViewModel?.apply {
                    selectedEmiPositionViewPay = null
                    disableEMIOptions()
                }

            }
        }
    }

    /**
     * Routes clicks by view id. Every click is ignored whenever
     * MultipleClickHandler.isSafeOnClickListener returns false.
     */
    override fun onClick(v: View?) {
        if (MultipleClickHandler.isSafeOnClickListener()) {
            val id = v?.id
            when (id) {
                // Pay hides the keyboard and copies the check box state onto cardOption. The !!
                // means this branch expects saveCardCheckBox to be bound.
                R.id.btnPay -> {
                    val currentActivity =
                        requireActivity()
                    ViewUtils.hideSoftKeyboard(
                        currentActivity
                    )
                    cardViewModel?.cardOption?.setShouldSaveCard(saveCardCheckBox!!.isChecked)
                    // Saving the card is offered but the box is unchecked
                    if (saveCardSwitchLayout?.visibility == View.VISIBLE &&
                        saveCardCheckBox?.visibility == View.VISIBLE &&
                        saveCardCheckBox?.isChecked == false
                    ) {
                        // Opens the save-card nudge instead of paying, so no payment starts from
                        // this click.
                        cardViewModel?.openSaveCardNudge()
                    } else {
                        showPayAction()
                    }
                }

                // The expiry and CVV tooltip icons each ask the view model to show their own
                // tooltip.
                R.id.ivToolTipExpiry -> {
                    cardViewModel?.showExpiryToolTip()
                }

                R.id.transparentView -> {
                    cardViewModel?.apply {
                        isToolTipVisible.setValue(false)
                        hideToolTip.setValue(true)

                    }
                }

                R.id.ivToolTipCvv -> {
                    cardViewModel?.showCvvToolTip()
                }

                // Removing an offer hides the change-offer view, clears the user-picked offer and
                // tells cardViewModel it is no longer selected.
                R.id.tvRemoveOfferButton -> {
                    offerViewModel?.showChangeOfferView(false)
                    InternalConfig.setUserSelectedOfferInfo(null)
                    cardViewModel?.removeOffer()
                    cardViewModel?.setOfferSelected(false)
                }

                R.id.tvOfferDetails -> {
                    offerViewModel?.showOfferDetails(true)
                }

                // Opens the save-card nudge sheet by setting its opened and visible flags, then
                // its layout id on bottomSheetLayout.
                R.id.ivSavedCardNudge -> {
                    cardViewModel?.let { viewModel ->
                        viewModel.saveCardNudgeOpened.setValue(true)
                        viewModel.saveCardNudgeVisible.setValue(true)
                        viewModel.bottomSheetLayout.setValue(R.layout.save_card_nudge_bottomsheet)

                    }
                }

                // The layout is made focusable in touch mode only long enough to call
                // requestFocus. This moves focus off the text fields, and the flag is restored so
                // later taps do not focus the layout. The tenure sheet is then requested and the
                // installment field validated.
                R.id.rlEmiInstallment -> {
                    emiInstallmentLayout?.apply {
                        // Move the focus away from the input fields
                        isFocusableInTouchMode = true
                        requestFocus()
                        isFocusableInTouchMode = false
                    }
                    cardViewModel?.bottomSheetLayout?.setValue(R.layout.layout_emi_tenure)
                    cardViewModel?.validateInstallmentField()
                }
                // The scanner opens only when the com.payu.cardscanner.PayU class is present.
                // onCreateView hides the camera icon otherwise.
                R.id.iv_camera_image -> {
                    if (Utils.isSdkAvailable("com.payu.cardscanner.PayU")) {
                        PayU.openScanner(requireContext(), CardScannerCallback())
                    }
                }
                // The soft keyboard is hidden whichever branch runs. The NFC impression is logged
                // only in the else branch.
                R.id.iv_nfc_image -> {
                    val isDeviceSupports = com.android.installreferrer.api.a_2.e(activity)
                    ViewUtils.hideSoftKeyboard(activity)
                    if (!isDeviceSupports) {
                        com.android.installreferrer.api.a_2.b(activity)

                    } else {
                        AnalyticsUtils.logNFCImpression(activity as Context, "NFC Page Opened")
                        com.android.installreferrer.api.a_2.i(
                            activity,
                            com.google.android.gms.measurement.internal.y(this, 15)
                        )

                    }
                }
            }
        }
    }


    /**
     * Reads the entry flow and payment option from the fragment arguments. flowSource keeps
     * "Cards" when there are no arguments or no "initiated_from" entry.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (requireArguments()["initiated_from"] != null) {
                flowSource = requireArguments().getString("initiated_from").toString()

            }
            // getParcelable returns null when the key is absent, which leaves paymentOption null.
            paymentOption =
                requireArguments().getParcelable("paymentOption")
        }
        NfcAdapter.getDefaultAdapter(activity)
    }


    /**
     * Inflates the add-card layout, binds the views and listeners, obtains both view models,
     * configures the flow, attaches the text watchers and subscribes to LiveData. Order matters:
     * offerViewModel must exist before the screen name is set. cardViewModel must be created
     * before attachTextWatchers, which dereferences it with !!.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root: View = inflater.inflate(R.layout.add_card_layout, container, false)
        consentText = root.findViewById(R.id.tv_consent_text)
        cardNumberEdit = root.findViewById(R.id.et_add_card)
        bajajCardNumberEdit = root.findViewById(R.id.et_bajaj_card_no)
        cardNumberLayout = root.findViewById(R.id.rlCardNumber)
        cvvLayout = root.findViewById(R.id.rlCvv)
        expiryEdit = root.findViewById(R.id.etExpiry)
        nameOnCardEdit = root.findViewById(R.id.etNameOnCard)
        expiryLayout = root.findViewById(R.id.rlExpiry)
        saveCardCheckBox = root.findViewById(R.id.switchSaveCard)
        emiSwitch = root.findViewById(R.id.switchEmiLayout)
        cvvEdit = root.findViewById(R.id.etCvv)
        cvvTooltipIcon = root.findViewById(R.id.ivToolTipCvv)
        issuerImage = root.findViewById(R.id.iv_issuer_image)
        cameraImage = root.findViewById(R.id.iv_camera_image)
        cameraImage?.setOnClickListener(this)
        expiryTooltipIcon = root.findViewById(R.id.ivToolTipExpiry)
        expiryErrorText = root.findViewById(R.id.tvErrorExpiry)
        cvvErrorText = root.findViewById(R.id.tvErrorCvv)
        offerText = root.findViewById(R.id.tvOfferText)
        addNewCardText = root.findViewById(R.id.tvAddNewCard)
        payButtonLayout = root.findViewById(R.id.payButtonLayout)
        // The pay button and its progress bar live inside payButtonLayout, so they are looked up
        // there.
        payButton = payButtonLayout?.findViewById(R.id.btnPay)
        payProgressBar = payButtonLayout?.findViewById(R.id.cpbProgressBarBtn)
        transparentOverlay = root.findViewById(R.id.transparentView)
        addCardLayout = root.findViewById(R.id.llAddCard)
        scrollView = root.findViewById(R.id.scrollViewAddCard)
        emiInstallmentLayout = root.findViewById(R.id.rlEmiInstallment)
        emiTenuresLayout = root.findViewById(R.id.rlEmiTenuresLayout)
        cardNumberLabel = root.findViewById(R.id.tvCardNumberLabel)

        mobileNumberEdit = root.findViewById(R.id.etMobileNumber)
        // The mobile field is prefilled with the phone number from the payment params when there
        // is one.
        mobileNumberEdit?.setText(
            SdkUiInitializer.getApiLayer()?.payUPaymentParams?.phone
        )

        nameOnCardLayout = root.findViewById(R.id.llNameOnCard)
        siSummaryTitle = root.findViewById(R.id.tv_si_summary_title)
        siSummaryLayout = root.findViewById(R.id.siSummary)
        offerTitleText = root.findViewById(R.id.tvOfferTitle)
        offerDetailsText = root.findViewById(R.id.tvOfferDetails)
        offerDiscountText = root.findViewById(R.id.tvOfferDisc)
        offerRemoveText = root.findViewById(R.id.tvRemoveOfferButton)

        changeOfferLayout = root.findViewById(R.id.changeOfferOption)
        totalAmountText = root.findViewById(R.id.tvTotalAmountDisplay)

        saveCardSwitchLayout = root.findViewById(R.id.rlSwitchSaveCard)

        selectInstallmentText = root.findViewById(R.id.tvSelectInstallment)


        emiInterestText = root.findViewById(R.id.tvEmiInterest)
        noCostEmiText = root.findViewById(R.id.tvNoCostEmi)
        emiSummaryLayout = root.findViewById(R.id.emiSummary)
        emiProcessingFeeLayout = root.findViewById(R.id.emiSummaryProcessingFee)
        // Both summaries use the same title id, so each title is looked up inside its own layout
        // to get two distinct views.
        emiSummaryTitle = emiSummaryLayout?.findViewById(R.id.tv_emi_summary_title)
        emiProcessingFeeTitle = emiProcessingFeeLayout?.findViewById(R.id.tv_emi_summary_title)
        emiCashBackText = root.findViewById(R.id.tvEmiCashBackText)
        offerRemoveText?.setOnClickListener(this)
        transparentOverlay?.setOnClickListener(this)
        payButton?.setOnClickListener(this)
        expiryTooltipIcon?.setOnClickListener(this)
        cvvTooltipIcon?.setOnClickListener(this)
        cardNumberEdit?.onFocusChangeListener = this
        mobileNumberEdit?.onFocusChangeListener = this
        bajajCardNumberEdit?.onFocusChangeListener = this
        cardNumberEdit?.setOnMonitorListener(this)
        expiryEdit?.onFocusChangeListener = this
        cvvEdit?.onFocusChangeListener = this
        nameOnCardEdit?.onFocusChangeListener = this
        saveCardCheckBox?.setOnCheckedChangeListener(this)
        // this@AddCardFragment is needed because this inside apply refers to the switch.
        emiSwitch?.apply {
            setOnCheckedChangeListener(this@AddCardFragment)
        }

        emiInstallmentLayout?.setOnClickListener(this)
        nameOnCardRow = root.findViewById(R.id.rlNameOnCard)


        ViewUtils.updateBackgroundColor(
            requireContext(),
            payButton,
            SdkUiInitializer.getApiLayer()?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )

        ViewUtils.updateButtonTextColor(
            payButton,
            SdkUiInitializer.getApiLayer()?.config?.baseTextColor
        )
        giftVoucherEdit = root.findViewById(R.id.etAddCardGv)
        last4DigitsText = root.findViewById(R.id.last4digitCards)
        // Takes the last four digits of a saved card. For example, "1234567812345678" has 16
        // digits, giving substring(12, 16) = "5678". Numbers of four digits or fewer leave the
        // text as it was.
        val cardNumber = (paymentOption as? SavedCardOption)?.cardNumber
        val digitCount = cardNumber?.length ?: 0
        if (digitCount > 4) {
            val last4Digits = cardNumber?.substring(digitCount - 4, digitCount)
            last4DigitsText?.text = last4Digits
        }

        giftVoucherIssuerImage = root.findViewById(R.id.iv_issuer_image_gv)
        giftVoucherEdit?.onFocusChangeListener = this
        giftVoucherEdit?.setOnMonitorListener(this)
        emiSwitchGroup = root.findViewById(R.id.rlSwitchEmi)

        val ivSavedCardNudge = root.findViewById<ImageView?>(R.id.ivSavedCardNudge)
        ivSavedCardNudge?.setOnClickListener(this)

        // The camera icon is hidden when the card scanner class is absent, matching the check in
        // onClick.
        if (!Utils.isSdkAvailable("com.payu.cardscanner.PayU")) {
            cameraImage?.visibility = View.GONE
        }

        paymentOption?.let {
            SdkUiInitializer.getApiLayer()?.getImageForPaymentOption(
                ImageParam(
                    it,
                    true,
                    R.drawable.payu_cards_placeholder
                ),
                com.google.android.material.floatingactionbutton.j(this, 12)
            )
        }


        // GlobalVault shows the last-four text that onError prepends to gift voucher input.
        if (flowSource == "GlobalVault") {
            last4DigitsText?.visibility = View.VISIBLE
        }
        offerDetailsText?.setOnClickListener(this)
        nfcImage = root.findViewById<ImageView?>(R.id.iv_nfc_image)
        nfcImage?.setOnClickListener(this)
        // The NFC icon starts hidden even though its click listener is set.
        nfcImage?.visibility = View.GONE

        // Throws when the fragment has no activity.
        offerViewModel =
            activity?.let { ViewModelProvider(it).get(OfferViewModel::class.java) }
                ?: throw Exception("Invalid Activity")

        // An empty extra map is handed to ViewModelFactory.
        val hashMap = HashMap<String, Any>()
        cardNumberEdit?.requestFocus()
        cardViewModel?.setCardNumberFocus(true)
        cardNumberEdit?.let {
            ViewUtils.showSoftKeyboard(
                it
            )
        }
        giftVoucherEdit?.requestFocus()
        cardViewModel?.setCardNumberFocus(true)
        giftVoucherEdit?.let {
            ViewUtils.showSoftKeyboard(
                it
            )
        }

        // Fragment-scoped, so it is kept across configuration changes for this fragment.
        // Everything below relies on it being set.
        cardViewModel =
            ViewModelProvider(this, ViewModelFactory(requireActivity().application, hashMap)).get(
                CardViewModel::class.java
            )



        // initiatedFrom picks the mode. Sodexo sets sodexoStatusData and the Sodexo custom note.
        // GlobalVault sets visibleData to true and any other flow sets it to false; both of those
        // use the card custom note.
        cardViewModel?.apply {
            initiatedFrom = flowSource
            if (initiatedFrom.isNotEmpty() && initiatedFrom == "Sodexo") {
                sodexoStatusData.value = true
                customNoteData.value = Utils.getCustomeNoteDetails(
                    PaymentType.SODEXO,
                    SdkUiInitializer.getApiLayer()?.config?.customNoteDetails
                )
            } else if (initiatedFrom.isNotEmpty() && initiatedFrom == "GlobalVault") {
                visibleData.value = true
                customNoteData.value = Utils.getCustomeNoteDetails(
                    PaymentType.CARD,
                    SdkUiInitializer.getApiLayer()?.config?.customNoteDetails
                )
            } else {
                visibleData.value = false
                customNoteData.value = Utils.getCustomeNoteDetails(
                    PaymentType.CARD,
                    SdkUiInitializer.getApiLayer()?.config?.customNoteDetails
                )
            }
        }
        // Normal cards start as not saved and Sodexo cards as saved. The check box and the
        // save-card switch change these later.
        cardViewModel?.cardOption?.setShouldSaveCard(false)
        cardViewModel?.sodexoCardOption?.setShouldSaveCard(true)

        // The screen name is the flow plus a level suffix. For example, "Cards" gives "CardsL3 "
        // and the EMI flow gives "EMIL4 ".
        if (flowSource == PaymentType.EMI.name) {
            offerViewModel?.setScreenName(flowSource + "L4 ")
        } else {
            offerViewModel?.setScreenName(flowSource + "L3 ")
        }
        // GlobalVault monitors the gift voucher field and other flows the card number field. Both
        // fields still get the card-number watcher attached.
        if (flowSource == "GlobalVault") {
            attachTextWatchers(giftVoucherEdit)
        } else {
            attachTextWatchers(cardNumberEdit)
        }

        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 0, it.cardSchemeInfo, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 11, it.sodexoConvenienceFee, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 21, it.cardIssuerData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 2, it.bajajCardData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 13, it.bajajCardErrorData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 24, it.hideViewAndShowOther, viewLifecycleOwner)
        }
        // Observers registered with viewLifecycleOwner stop receiving updates when the view is
        // destroyed. They are registered again on the next onCreateView.
        cardViewModel?.let {
            it.cardTypeData.observe(viewLifecycleOwner, AddCardObserver(this, 1))
        }
        cardViewModel?.let {
            it.emiTenureListData.observe(viewLifecycleOwner, AddCardObserver(this, 2))
        }
        cardViewModel?.let {
            it.customNoteData.observe(viewLifecycleOwner, AddCardObserver(this, 3))
        }
        cardViewModel?.let {
            it.nameOnCardLayoutData.observe(viewLifecycleOwner, AddCardObserver(this, 4))
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 1, it.cardNumberErrorData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 2, it.nameOnCardErrorData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 3, it.cardNumberLengthData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 4, it.nameOnCardFocused, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 5, it.expiryErrorData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 6, it.cvvErrorData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 7, it.cvvLengthData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 8, it.mobileNumberErrorData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 9, it.cardScannerData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 10, it.isToolTipVisible, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 12, it.offerTextData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 13, it.offerVisibilityData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            it.hideToolTip.observe(viewLifecycleOwner, ActivityObserver(1))
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 14, it.payButtonStateData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 15, it.bottomSheetLayout, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 16, it.emiLayoutData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 17, it.emiDuration, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 18, it.emiTenuresData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 19, it.saveCardLayoutData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 20, it.emiSwitchData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 22, it.currentTransactionInfo, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 23, it.emiInterestData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 24, it.saveCardNudgeOpened, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 25, it.globalVaultCardData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 26, it.mobileNumberLayoutData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 27, it.mobileNumberProgressData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 28, it.sodexoStatusData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.n(this, 29, it.toolbarData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 0, it.progressDialogData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 1, it.siDetailsData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 3, it.cvvData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 4, it.expiryData, viewLifecycleOwner)
        }
        offerViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 5, it.offerSelectedData, viewLifecycleOwner)
        }
        offerViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 6, it.offerListData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 7, it.cardNumberLabelData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 8, it.giftVoucherErrorData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 9, it.visibleData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 10, it.giftVoucherIssuerData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 11, it.giftVoucherLayoutData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 12, it.shouldShowEmiBreakUp, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 14, it.emiCashBackData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 15, it.emiFilterStatus, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 16, it.errorMessageData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 17, it.snackBarData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 18, it.saveCardNudgeData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 19, it.saveCardNudgeVisible, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 20, it.paymentStateData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 21, it.emiSummaryData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 22, it.fetchEmiCharges, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 23, it.canCallUpgradeAPI, context as LifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 25, it.paymentModeSpecs, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 26, it.paymentModeKeyInfo, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 27, it.emiTenureDetails, context as LifecycleOwner)
        }
        offerViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 28, it.offerValidationData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            com.google.android.gms.internal.mlkit_vision_common.a_2.w(this, 29, it.emiProcessingFeeData, viewLifecycleOwner)
        }
        cardViewModel?.let {
            // The progress Event raised in showPayAction reaches the view through this observer.
            it.shouldShowPayProgressBar.observe(viewLifecycleOwner, AddCardObserver(this, 0))
        }
        return root
    }

    /**
     * Removes layoutListener from addCardLayout's view tree when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ViewUtils.removeViewTreeListener(layoutListener, addCardLayout)
    }

    /**
     * Forwards focus changes to cardViewModel by field id. The mobile, Bajaj and gift voucher
     * fields also use this listener but match no branch, so their focus changes are ignored.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {

            // The connectivity check runs on both gaining and losing focus, so the snackbar can
            // also appear as the user leaves the field.
            R.id.et_add_card -> {
                if (!ViewUtils.isInternetAvailable(requireContext())) {
                    NetworkManager.registerReceiver(requireContext().applicationContext)
                    ViewUtils.showSnackBar(
                        resources.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        activity
                    )
                }
                cardViewModel?.setCardNumberFocus(hasFocus)
            }
            R.id.etCvv -> {
                cardViewModel?.setCvvFocus(hasFocus)
            }

            R.id.etExpiry -> {
                cardViewModel?.setExpiryFocus(hasFocus)
            }
            R.id.etNameOnCard -> {

                // Name focus is posted straight to the nameOnCardFocused LiveData rather than
                // through a setter.
                cardViewModel?.nameOnCardFocused?.setValue(hasFocus)

            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the fragment pauses.
        ViewUtils.hideSoftKeyboard(activity)
    }

    override fun onTextPaste() {
        // After a paste the cursor is moved to the end of cardNumberEdit's text. Only
        // cardNumberEdit is moved, whichever monitored field reported the paste.
        cardNumberEdit?.let { it.setSelection(it.text.length) }
    }

    /**
     * No work is done when the sheet attaches, detaches or closes.
     */
    override fun bottomSheetAttach() {

    }

    override fun bottomSheetDetach() {

    }

    override fun handleBottomSheetClose() {

    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
