/*
 * Shows the screen where the user types a phone number or VPA for a wallet, UPI, EMI or BNPL
 * payment option, verifies it and pays. onCreate reads the PaymentModel from the arguments.
 * onCreateView then binds the views, gets an activity-scoped OfferViewModel2 and a fragment-scoped
 * PaymentOptionViewModel built from that model, and mirrors the view model's LiveData onto the
 * views. User actions flow the other way: clicks and focus changes call into the view models, and
 * the pay click writes the typed number into the payment option and hands the resulting model to
 * SdkUiInitializer.apiLayer. The phone-hint picker opens when the view model's hint request count
 * reaches two, and its result comes back through onActivityResult.
 */
package com.payu.ui.view.fragments

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.base.models.WalletOption
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.HorizontalAdapter
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.OfferViewModel2
import com.payu.ui.viewmodel.PaymentOptionViewModel
import com.payu.ui.viewmodel.ViewModelFactory
import java.util.ArrayList

/**
 * The fragment is its own click and focus listener, so onClick and onFocusChange dispatch on the
 * view id. onCreateView wires it only to the verify, pay, offer-details and remove-offer views and
 * to the phone field.
 */
class WalletFragment : Fragment(), View.OnClickListener, View.OnFocusChangeListener {

    companion object {
        const val unusedStaticInt = 0
    }

    /**
     * Request code passed to startIntentSenderForResult in requestPhoneHint and matched in
     * onActivityResult to recognise the hint picker's result.
     */
    val hintRequestCode = 1000
    /**
     * Read from the fragment arguments in onCreate. onCreateView uses it for the offer amount, for
     * the screen name and as the only entry of the bundle given to ViewModelFactory. It stays null
     * when there are no arguments or no paymentModel entry.
     */
    var paymentModel: PaymentModel? = null
    /**
     * Created in onCreateView only while the activity is neither finishing nor destroyed. Every
     * later use is a safe call, so when it stays null the observers, clicks and hint handling do
     * nothing.
     */
    var walletViewModel: PaymentOptionViewModel? = null
    var walletName: TextView? = null
    var phoneNumberLabel: TextView? = null
    var verifyNumber: TextView? = null
    var verifiedText: TextView? = null
    var offerAppliedView: TextView? = null
    var footerWalletName: TextView? = null
    var payButton: Button? = null
    var walletFooterLayout: LinearLayout? = null
    var walletIcon: ImageView? = null
    var phoneNumberRow: View? = null
    var phoneEditText: EditText? = null
    var verifyProgressBar: ProgressBar? = null
    var verifiedIcon: ImageView? = null
    /**
     * Last hint text received from phoneHintText, with null stored as an empty string.
     */
    var phoneNumberHint: String = ""
    var siSummaryTitle: TextView? = null
    var siSummaryTitleLayout: ConstraintLayout? = null
    /**
     * Obtained from the activity's ViewModelProvider rather than this fragment's. It therefore
     * outlives this view and is the same instance for any caller that asks that provider for
     * OfferViewModel2.
     */
    var offerViewModel: OfferViewModel2? = null
    var offerTitle: TextView? = null
    var offerDetails: TextView? = null
    var removeOfferButton: TextView? = null
    var changeOfferLayout: ConstraintLayout? = null
    /**
     * Assigned only near the end of onCreateView, inside walletViewModel?.run, so it stays null
     * when the view model was not created.
     */
    var recyclerView: RecyclerView? = null
    var offerDiscountText: TextView? = null
    var saveCardLayout: RelativeLayout? = null
    var saveCardCheckBox: CheckBox? = null
    /**
     * Replaced in onCreateView by the view model's offers list, which is the list handed to
     * HorizontalAdapter.
     */
    var offerList = ArrayList<Any>()
    var gpayMessageLayout: RelativeLayout? = null
    var consentText: TextView? = null

    /**
     * Passes the application context, not the fragment's context, to
     * NetworkManager.registerReceiver, then shows the no-internet snack bar on the activity. It
     * uses requireContext and requireActivity, so it throws if called while the fragment is
     * detached.
     */
    fun showNoInternetSnackBar() {
        val applicationContext = requireContext().applicationContext
        NetworkManager.registerReceiver(applicationContext)
        ViewUtils.showSnackBar(
            requireContext().resources.getString(StringIds.payu_no_internet_connection),
            DrawableIds.payu_no_internet,
            requireActivity()
        )
    }

    /**
     * Starts the Google Play services hint picker for phone numbers; the chosen number arrives in
     * onActivityResult under hintRequestCode. Does nothing when walletViewModel is null or the
     * fragment has no context. A SendIntentException is only printed, which leaves the pay-click
     * state as it was.
     */
    fun requestPhoneHint() {
        walletViewModel?.let {
            this.getContext()?.let { ctx ->
                val request = HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .build()
                val hintPicker = Credentials.getClient(
                    ctx,
                    CredentialsOptions.Builder().forceEnableSaveDialog().build()
                ).getHintPickerIntent(request)
                try {
                    startIntentSenderForResult(
                        hintPicker.intentSender,
                        hintRequestCode, null, 0, 0, 0, null
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }

        }


    }

    /**
     * Handles only the hint picker result. With RESULT_OK and data, a Credential with a non-empty
     * id goes to onPhoneHintSelected; an OK result with no credential or an empty id changes
     * nothing. Any other result, such as a cancelled picker, clears isPayBtnClicked and sets
     * payBtnClickedState to false, which resets the view model's pay-click state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            hintRequestCode -> {
                walletViewModel?.let {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        // Reads the Credential parcelable from the result intent by its extra key.
                        val cre: Credential? =
                            data.getParcelableExtra("com.google.android.gms.credentials.Credential")
                        if (cre != null && cre.id.isNotEmpty()) {
                            walletViewModel?.onPhoneHintSelected(cre.id)
                        }

                    } else {
                        walletViewModel?.apply {
                            isPayBtnClicked = false
                            payBtnClickedState.value = false
                        }
                    }
                }

            }
            else -> {}
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Verify first tries to move focus to the phone row. With a connection it clears any
            // snack bar and asks the view model to verify the raw field text. Without a connection
            // it only shows the no-internet snack bar.
            ViewIds.tvVerifyNumber -> {
                phoneNumberRow?.requestFocus()
                if (ViewUtils.isInternetAvailable(requireContext())) {
                    ViewUtils.dismissSnackBar()
                    walletViewModel?.verifyPhoneNumber(phoneEditText?.text.toString())
                } else {
                    showNoInternetSnackBar()
                }

            }

            // Pay without a connection only shows the snack bar, and the button stays enabled.
            // With a connection the click is logged, the typed number is written into the payment
            // option, and the button is disabled at the end.
            ViewIds.btnPay -> {
                if (ViewUtils.isInternetAvailable(this.requireContext())) {
                    ViewUtils.dismissSnackBar()
                    walletViewModel?.run {
                        paymentOption?.let { option ->
                            if (this@WalletFragment.activity != null && !requireActivity().isFinishing) {
                                AnalyticsUtils.logMakePaymentEvent(
                                    requireActivity().applicationContext,
                                    option,
                                    "L3 ${option.paymentType}",
                                    "New VPA"
                                )
                            }
                        }
                    }
                    walletViewModel?.run {
                        // The untrimmed text is kept for the '@' test below, while the trimmed
                        // copy is the value stored on the option.
                        val walletNumber = phoneEditText?.text.toString()
                        val shouldSaveCard = saveCardCheckBox?.isChecked ?: false
                        // When MultipleClickHandler rejects the click, no payment state is
                        // updated, but the button is still disabled further down.
                        if (MultipleClickHandler.isSafeOnClickListener()) {
                            val phoneNumber = walletNumber.trim()
                            if (paymentOption != null) {
                                var paymentModel1: PaymentModel?
                                when (paymentType) {
                                    PaymentType.WALLET -> {
                                        val walletOption = paymentOption as WalletOption
                                        walletOption.phoneNumber = phoneNumber
                                        SdkUiInitializer.apiLayer?.updatePaymentState(
                                            Utils.getPaymentModel(walletOption, paymentFlowState),
                                            ViewUtils.getToolbar(
                                                application,
                                                walletOption.additionalCharge
                                            )
                                        )
                                    }
                                    PaymentType.UPI -> {
                                        val upiOption = paymentOption
                                        if (upiOption is UPIOption) {
                                            upiOption.shouldSaveCard = shouldSaveCard
                                            // An '@' anywhere in the text marks it as a VPA:
                                            // "name@bank" is stored as vpa. "9876543210" is stored
                                            // as phoneNumber, and otherParams is replaced by a new
                                            // map holding only the fixed bankCode and pg entries.
                                            // The VPA path leaves otherParams as it was.
                                            if (walletNumber.contains('@')) {
                                                upiOption.vpa = phoneNumber
                                            } else {
                                                val paramsMap = HashMap<String, String?>()
                                                paramsMap["bankCode"] = "TEZOMNI"
                                                paramsMap["pg"] = "UPI"
                                                upiOption.phoneNumber = phoneNumber
                                                upiOption.otherParams = paramsMap
                                            }
                                            SdkUiInitializer.apiLayer?.updatePaymentState(
                                                Utils.getPaymentModel(upiOption, paymentFlowState),
                                                ViewUtils.getToolbar(
                                                    application,
                                                    upiOption.additionalCharge
                                                )
                                            )
                                        } else {
                                            // When the type is UPI but the option is not a
                                            // UPIOption, nothing is sent and an error message is
                                            // shown instead.
                                            showErrorMessage(application.getString(StringIds.payu_please_try_another_payment))
                                        }
                                    }
                                    PaymentType.EMI -> {
                                        val emiOption = paymentOption as EMIOption
                                        emiOption.phoneNumber = phoneNumber
                                        SdkUiInitializer.apiLayer?.updatePaymentState(
                                            Utils.getPaymentModel(emiOption, paymentFlowState),
                                            ViewUtils.getToolbar(
                                                application,
                                                emiOption.additionalCharge
                                            )
                                        )
                                    }
                                    PaymentType.BNPL -> {
                                        paymentOption?.phoneNumber = phoneNumber
                                        // Unlike the other branches, BNPL updates the payment
                                        // state only when getPaymentModel returns a non-null
                                        // model.
                                        paymentModel1 = paymentOption?.let {
                                            Utils.getPaymentModel(
                                                it,
                                                paymentFlowState
                                            )
                                        }
                                        if (paymentModel1 != null) {
                                            SdkUiInitializer.apiLayer?.updatePaymentState(
                                                paymentModel1,
                                                ViewUtils.getToolbar(
                                                    application,
                                                    paymentOption?.additionalCharge
                                                )
                                            )
                                        }
                                    }
                                    else -> {}
                                }
                            } else {
                                // No payment option: the paymentOptionMissing observer registered
                                // in onCreateView re-enables the pay button that is disabled just
                                // below.
                                paymentOptionMissing.value = true
                            }
                        }
                    }
                    // Runs after every connected click, whatever the branch above did. The button
                    // becomes enabled again only through isPayButtonEnabled or
                    // paymentOptionMissing.
                    view?.let { it ->
                        it.isEnabled = false
                    }
                } else {
                    showNoInternetSnackBar()
                }

            }

            ViewIds.tvOfferDetails -> {
                offerViewModel?.showOfferDetails(true)
            }

            // Remove-offer asks the offer view model to hide the change-offer view, behind the
            // same multiple-click check as pay.
            ViewIds.tvRemoveOfferButton -> {
                if (MultipleClickHandler.isSafeOnClickListener())
                    offerViewModel?.showChangeOfferView(false)
            }

            else -> {}
        }
    }

    /**
     * Runs before onCreateView, which reads paymentModel; a missing argument leaves it null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            paymentModel = getParcelable("paymentModel")
        }
    }

    /**
     * The order of steps here matters. walletViewModel must be created before the observers are
     * registered, and because every observer registration is a safe call, all of them are skipped
     * when the view model is null.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView: View = inflater.inflate(LayoutIds.fragment_wallet, container, false)
        walletName = rootView.findViewById(ViewIds.tvWalletName)
        phoneNumberLabel = rootView.findViewById(ViewIds.tvPhoneNumberLabel)
        verifyNumber = rootView.findViewById(ViewIds.tvVerifyNumber)
        verifiedText = rootView.findViewById(ViewIds.tvVerifiedText)
        offerAppliedView = rootView.findViewById(ViewIds.tvOfferAppliedView)
        footerWalletName = rootView.findViewById(ViewIds.tvFooterWalletName)
        payButton = rootView.findViewById(ViewIds.btnPay)
        walletFooterLayout = rootView.findViewById(ViewIds.llWalletFooter)
        walletIcon = rootView.findViewById(ViewIds.ivWallet)
        val switchSaveWallet: SwitchCompat? = rootView.findViewById(ViewIds.switchSaveWallet)
        verifyProgressBar = rootView.findViewById(ViewIds.pbVerify)
        verifiedIcon = rootView.findViewById(ViewIds.ivVerified)
        phoneNumberRow = rootView.findViewById(ViewIds.rlPhoneNumber)
        phoneEditText = rootView.findViewById(ViewIds.etPhone)
        siSummaryTitle = rootView.findViewById(ViewIds.tv_si_summary_title)
        siSummaryTitleLayout = rootView.findViewById(ViewIds.tv_si_summary_title_layout)
        offerTitle = rootView.findViewById(ViewIds.tvOfferTitle)
        offerDetails = rootView.findViewById(ViewIds.tvOfferDetails)
        removeOfferButton = rootView.findViewById(ViewIds.tvRemoveOfferButton)
        changeOfferLayout = rootView.findViewById(ViewIds.changeOfferOption)
        offerDiscountText = rootView.findViewById(ViewIds.tvOfferDisc)
        saveCardLayout = rootView.findViewById(ViewIds.rlSwitchSaveCard)
        saveCardCheckBox = rootView.findViewById(ViewIds.switchSaveCard)

        removeOfferButton?.setOnClickListener(this)
        offerDetails?.setOnClickListener(this)
        // Focus changes of the phone field reach onFocusChange, which forwards them to the view
        // model.
        phoneEditText?.onFocusChangeListener = this
        verifyNumber?.setOnClickListener(this@WalletFragment)
        payButton?.setOnClickListener(this@WalletFragment)
        gpayMessageLayout = rootView.findViewById(ViewIds.rlGpayMessage)

        // Tints the pay button with the SDK config's primary colour, falling back to a colour
        // resource, and sets its text colour from the config's base text colour.
        requireContext().let {
            ViewUtils.updateBackgroundColor(
                it,
                payButton,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                ColorIds.one_payu_colorPrimary
            )
        }
        ViewUtils.updateButtonTextColor(
            payButton,
            SdkUiInitializer.apiLayer?.config?.baseTextColor
        )
        // Verify is enabled only while the field holds non-blank text: "98" enables it, while ""
        // or "   " disables it.
        phoneEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                verifyNumber?.isEnabled = !s.isNullOrBlank()
            }
        })
        consentText = rootView.findViewById(ViewIds.tv_consent_text)

        // Throws when the fragment has no activity. Otherwise the activity's provider returns the
        // same OfferViewModel2 instance on every call.
        offerViewModel = (activity?.run {
            ViewModelProvider(this).get(OfferViewModel2::class.java)
        } ?: throw Exception("Invalid Activity"))

        // With a selected offer that has a discounted total, that total is sent with the option's
        // charge and GST as an offer-selected amount. Otherwise only the charge and GST are
        // passed, and the other parameters keep their defaults.
        if (InternalConfig.selectedOfferInfo?.totalDiscountedAmount != null) {
            offerViewModel?.updateTotalAmount(
                InternalConfig.selectedOfferInfo?.totalDiscountedAmount,
                paymentModel?.paymentOption?.additionalCharge,
                paymentModel?.paymentOption?.gst,
                isOfferSelected = true
            )
        } else {
            offerViewModel?.updateTotalAmount(
                additionalCharge = paymentModel?.paymentOption?.additionalCharge,
                gst = paymentModel?.paymentOption?.gst
            )
        }
        // The factory receives a map that holds paymentModel under "paymentModel", or an empty map
        // when paymentModel is null.
        val bundle = HashMap<String, Any>()
        paymentModel?.let {
            bundle["paymentModel"] = it
        }
        // Skipped while the activity is finishing or destroyed, which leaves walletViewModel null.
        if (!this.requireActivity().isFinishing && !requireActivity().isDestroyed) {

            val factory = ViewModelFactory(this.requireActivity().application, bundle)
            walletViewModel = ViewModelProvider(
                this,
                factory
            ).get(PaymentOptionViewModel::class.java)
        }
        // The screen name uses the same "L3 " prefix as the pay analytics event.
        offerViewModel?.setCurrentScreen("L3 ${paymentModel?.paymentOption?.paymentType}")
        // Focus starts on the phone field, and the next line also tells the view model directly
        // that the field has focus.
        phoneEditText?.requestFocus()
        walletViewModel?.onPhoneFocusChanged(true)

        // Observers use viewLifecycleOwner, so they are removed with the view and receive values
        // only once the view lifecycle is started, after onCreateView returns. Null icon resources
        // are ignored.
        walletViewModel?.walletIconResource?.observe(viewLifecycleOwner) {
            it?.let { resource -> walletIcon?.setImageResource(resource) }
        }
        walletViewModel?.phoneNumberLabelText?.observe(viewLifecycleOwner) {
            phoneNumberLabel?.text = it
        }
        walletViewModel?.isVerifyNumberVisible?.observe(viewLifecycleOwner) {
            verifyNumber?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        walletViewModel?.isVerifyProgressVisible?.observe(viewLifecycleOwner) {
            verifyProgressBar?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        walletViewModel?.isVerifiedIconVisible?.observe(viewLifecycleOwner) {
            verifiedIcon?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // The hint picker opens each time the count is emitted with a value of two or more; lower
        // values and null do nothing.
        walletViewModel?.phoneHintRequestCount?.observe(viewLifecycleOwner) {
            it?.let {
                if (it >= 2) {
                    requestPhoneHint()
                }
            }
        }
        walletViewModel?.phoneErrorText?.observe(viewLifecycleOwner) {
            phoneEditText?.error = it
        }
        // A null value leaves the button's enabled state unchanged.
        walletViewModel?.isPayButtonEnabled?.observe(viewLifecycleOwner) {
            when (it) {
                true -> payButton?.isEnabled = true
                false -> payButton?.isEnabled = false
                else -> {}
            }
        }
        walletViewModel?.phoneHintText?.observe(viewLifecycleOwner) {
            phoneNumberHint = it ?: ""
            phoneEditText?.hint = phoneNumberHint
        }
        // The pair's first value names the wallet in the header and footer. The second fills the
        // phone field, and the cursor moves to its end, so a ten-character number gets selection
        // 10.
        walletViewModel?.walletDetails?.observe(viewLifecycleOwner) { pair ->
            walletName?.text = pair.first
            footerWalletName?.text = pair.first
            phoneEditText?.let {
                it.setText(pair.second)
                it.setSelection(pair.second.length)
            }
        }
        walletViewModel?.verifiedMessage?.observe(viewLifecycleOwner) {
            verifiedText?.text = it
        }
        walletViewModel?.isVerifiedTextVisible?.observe(viewLifecycleOwner) {
            verifiedText?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        walletViewModel?.offerAppliedText?.observe(viewLifecycleOwner) {
            offerAppliedView?.text = it
        }
        walletViewModel?.isOfferAppliedVisible?.observe(viewLifecycleOwner) {
            offerAppliedView?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        walletViewModel?.isWalletFooterVisible?.observe(viewLifecycleOwner) {
            walletFooterLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        walletViewModel?.isPhoneNumberVisible?.observe(viewLifecycleOwner) {
            phoneNumberRow?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        walletViewModel?.siSummaryText?.observe(viewLifecycleOwner) {
            siSummaryTitle?.text = it
        }
        // Clearing focus makes the phone field report focus loss through onFocusChange once the
        // pay click state turns true.
        walletViewModel?.payBtnClickedState?.observe(viewLifecycleOwner) {
            if (it == true) {
                phoneEditText?.clearFocus()
            }
        }
        walletViewModel?.isSiSummaryVisible?.observe(viewLifecycleOwner) {
            siSummaryTitleLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        walletViewModel?.offerTitleText?.observe(viewLifecycleOwner) {
            offerTitle?.text = it
        }
        walletViewModel?.offerDetailsText?.observe(viewLifecycleOwner) {
            offerDetails?.text = it
        }
        walletViewModel?.offerDiscountMessage?.observe(viewLifecycleOwner) {
            offerDiscountText?.text = it
        }
        walletViewModel?.isChangeOfferVisible?.observe(viewLifecycleOwner) {
            changeOfferLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        walletViewModel?.isRemoveOfferVisible?.observe(viewLifecycleOwner) {
            removeOfferButton?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        walletViewModel?.isGpayMessageVisible?.observe(viewLifecycleOwner) {
            gpayMessageLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        walletViewModel?.consentMessage?.observe(viewLifecycleOwner) {
            consentText?.text = it
        }
        walletViewModel?.isConsentVisible?.observe(viewLifecycleOwner) {
            consentText?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // These values are delivered only after onCreateView returns, so a value held in
        // isSaveCardChecked or isSaveCardVisible replaces the quick-pay defaults set below.
        walletViewModel?.isSaveCardChecked?.observe(viewLifecycleOwner) {
            saveCardCheckBox?.isChecked = it == true
        }
        walletViewModel?.isSaveCardVisible?.observe(viewLifecycleOwner) {
            saveCardLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        offerViewModel?.payButtonText?.observe(viewLifecycleOwner) {
            payButton?.text = it
        }
        // recyclerView is still null when this observer is registered, but the lambda reads the
        // field only when it runs, after recyclerView is assigned below.
        offerViewModel?.isOfferListVisible?.observe(viewLifecycleOwner) {
            recyclerView?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        walletViewModel?.paymentOptionMissing?.observe(viewLifecycleOwner) {
            // The pay button was disabled on click; enable it again when no option could be used
            if (it == true) {
                payButton?.isEnabled = true
            }
        }
        walletViewModel?.verifyButtonText?.observe(viewLifecycleOwner) {
            verifyNumber?.text = it
        }
        walletViewModel?.isPhoneInputEnabled?.observe(viewLifecycleOwner) {
            phoneEditText?.isEnabled = it == true
        }
        walletViewModel?.isSaveCardEnabled?.observe(viewLifecycleOwner) {
            saveCardCheckBox?.isEnabled = it == true
        }

        // The save option is shown and pre-checked only when both quick-pay flags are on and
        // Utils.isSiTxn() is false; otherwise it is hidden and unchecked. The checkbox state is
        // read on pay as shouldSaveCard, which only the UPI branch uses.
        if (InternalConfig.isQuickPayEnabled && InternalConfig.isQuickPayBottomSheetEnabled && !Utils.isSiTxn()) {
            saveCardLayout?.visibility = View.VISIBLE
            saveCardCheckBox?.isChecked = true
        } else {
            saveCardLayout?.visibility = View.GONE
            saveCardCheckBox?.isChecked = false
        }
        // Offers are shown in a horizontal list, and picking one calls the view model's
        // selectOffer. The list starts hidden until isOfferListVisible emits true.
        walletViewModel?.run {
            offerList = offers
            recyclerView = rootView.findViewById(ViewIds.list)
            recyclerView?.layoutManager =
                LinearLayoutManager(this@WalletFragment.context, RecyclerView.HORIZONTAL, false)
            recyclerView?.adapter = HorizontalAdapter(
                offerList
            ) {
                selectOffer(it)
            }
            recyclerView?.visibility = View.GONE
        }
        return rootView
    }

    /**
     * Only the phone field's focus changes are forwarded; changes on any other view are ignored.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (view?.id) {
            ViewIds.etPhone -> {
                walletViewModel?.onPhoneFocusChanged(hasFocus)
            }
            else -> {}
        }
    }

}
