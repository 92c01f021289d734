/*
 * Shows a list of net-banking options in a RecyclerView and links it to two view models: an
 * OfferViewModel2 shared by the whole activity and an OfferViewModel owned by this fragment.
 * onCreate copies the fragment arguments into fields, and onViewCreated builds the adapter with
 * this fragment as its listeners, creates both view models from those fields and routes each
 * OfferViewModel LiveData event to a matching handler. The handlers mostly forward to a view
 * model, or to SdkUiInitializer.apiLayer for offer validation and payment-state updates. The
 * listener kept by validateOffer is the one that later receives validation results.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.CardOption
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.SelectedOfferInfo
import com.payu.base.models.UPIOption
import com.payu.ui.DrawableIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.NetBankingAdapter
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnBankAdapterListener
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.listeners.OnOfferDetailsListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.OfferViewModel
import com.payu.ui.viewmodel.OfferViewModel2
import com.payu.ui.viewmodel.ViewModelFactory

class NetBankingFragment : Fragment(), OnBankAdapterListener, OnOfferDetailsListener,
    OfferApplyListener, OnNetBankingAdapterListener {

    /**
     * Created in onViewCreated, so it is null before the view exists.
     */
    var adapter: NetBankingAdapter? = null
    val bankList: ArrayList<PaymentOption> = ArrayList()
    /**
     * Read from the "allBanksList" argument; given to OfferViewModel only when there are no
     * offers, and searched by addNewCard for a UPI collect option.
     */
    var allBanks: ArrayList<PaymentOption>? = null
    var recyclerView: RecyclerView? = null
    /**
     * When non-empty, OfferViewModel is built from these offers instead of from the payment state,
     * payment type and bank list.
     */
    var offers: ArrayList<SelectedOfferInfo>? = null
    var paymentType: PaymentType? = null
    var paymentState: PaymentState? = null
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity
     * shares this instance.
     */
    var viewModel: OfferViewModel2? = null
    /**
     * Scoped to this fragment and built by ViewModelFactory from the args map made in
     * onViewCreated.
     */
    var offerViewModel: OfferViewModel? = null
    /**
     * Stored by validateOffer so that results arriving later through offerValidationLiveData reach
     * the caller that asked for them.
     */
    var offerResultListener: ValidateOfferResultListener? = null
    var isSkuOffer = false
    var additionalCharge = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field keeps its default: nulls, false and 0.0.
        arguments?.let { it ->
            // the saved banks list is read but not kept
            it.getParcelableArrayList<PaymentOption>("savedBanksList")
            allBanks = it.getParcelableArrayList("allBanksList")

            offers = it.getParcelableArrayList("offersList")
            // The safe cast gives null instead of throwing when the stored value is missing or of
            // another type.
            paymentType = it.get("paymentType") as? PaymentType
            paymentState = it.get("paymentState") as? PaymentState
            // Bundle.getDouble gives 0.0 when the key is absent.
            additionalCharge =
                it.getDouble("additionalCharge")

            isSkuOffer = it.getBoolean("isSkuOffer")
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.fragment_net_banking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // findViewById may return null, so the layout manager is set through a safe call.
        recyclerView = view.findViewById<RecyclerView?>(ViewIds.nbRecyclerView).apply {
            this?.layoutManager = LinearLayoutManager(requireActivity())
        }
        // This fragment is passed three times because it implements each listener interface that
        // the adapter takes.
        adapter = NetBankingAdapter(paymentState, this, this, this)
        recyclerView?.adapter = adapter
        viewModel = ViewModelProvider(requireActivity()).get(OfferViewModel2::class.java)
            ?: throw Exception("Invalid Activity")
        val args = HashMap<String, Any?>()
        // For example, offers = null gives args {paymentState, paymentType, allBanksList}, each
        // added only if non-null, while one offer in the list gives args {offersList, isSkuOffer}
        // and nothing else.
        if (offers.isNullOrEmpty()) {
            paymentState?.apply { args["paymentState"] = this }
            paymentType?.apply { args["paymentType"] = this }
            allBanks?.apply { args["allBanksList"] = this }
        } else {
            offers?.apply {
                args["offersList"] = this
                args["isSkuOffer"] = isSkuOffer
            }
        }
        val factory = ViewModelFactory(requireActivity().application, args)
        // The factory is used only when this fragment has no OfferViewModel yet; after the view is
        // recreated, the existing instance and its original args are kept.
        offerViewModel = ViewModelProvider(this, factory).get(OfferViewModel::class.java)
        // With paymentType null the template still builds a string, giving "L2 null" or "L3 null".
        if (offerViewModel?.isSKUItemEnable == true) viewModel?.setCurrentLevel("L3 ${paymentType?.name}") else viewModel?.setCurrentLevel("L2 ${paymentType?.name}")

        // Every observer is bound to viewLifecycleOwner, so it stops getting events once the view
        // is destroyed.
        offerViewModel?.creditedValueLiveData?.observe(viewLifecycleOwner) { changeCreditedValue(it) }
        offerViewModel?.showSkuBottomSheetLiveData?.observe(viewLifecycleOwner) { showSkuBottomSheet(it) }
        offerViewModel?.clearFocusLiveData?.observe(viewLifecycleOwner) { clearFocus(it) }
        offerViewModel?.showTenureViewLiveData?.observe(viewLifecycleOwner) { showTenureView(it) }
        offerViewModel?.hideBottomSheetLiveData?.observe(viewLifecycleOwner) { hideBottomSheet() }
        offerViewModel?.addNewCardLiveData?.observe(viewLifecycleOwner) { addNewCard() }
        offerViewModel?.snackBarLiveData?.observe(viewLifecycleOwner) { showSnackBar(it, null, null) }
        offerViewModel?.emiSelectedLiveData?.observe(viewLifecycleOwner) { emiSelected(it, true) }
        offerViewModel?.changeOfferViewLiveData?.observe(viewLifecycleOwner) { showChangeOfferView(it, false) }
        offerViewModel?.removeOfferLiveData?.observe(viewLifecycleOwner) {
            removeOffer(it)
        }
        offerViewModel?.itemSelectedLiveData?.observe(viewLifecycleOwner) { itemSelected(it, false, false) }
        offerViewModel?.itemUnSelectedLiveData?.observe(viewLifecycleOwner) { itemUnSelected(it) }
        viewModel?.offerRemovedLiveData?.observe(viewLifecycleOwner) { removeOffer() }
        viewModel?.offerUpdatedLiveData?.observe(viewLifecycleOwner) { updateOffer() }
        offerViewModel?.applyOfferLiveData?.observe(viewLifecycleOwner) { applyOffer(it) }
        // Requests are dropped until validateOffer has stored a result listener.
        offerViewModel?.validateOfferLiveData?.observe(viewLifecycleOwner) { paymentOption ->
            offerResultListener?.let { listener -> validateOffer(paymentOption, listener) }
        }
        offerViewModel?.removeOffersLiveData?.observe(viewLifecycleOwner) { removeOffers() }
        offerViewModel?.refreshViewLiveData?.observe(viewLifecycleOwner) { refreshView(it) }
        offerViewModel?.cardTypeLiveData?.observe(viewLifecycleOwner) { showCardType(it) }
        offerViewModel?.overlayLiveData?.observe(viewLifecycleOwner) { showOverlay(it) }
        // Only content that the Event wrapper has not handled yet is passed to the listener.
        offerViewModel?.offerValidationLiveData?.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { validateLiveOfferResult(it) }
        }
        viewModel?.showOfferLiveData?.observe(viewLifecycleOwner) { showOffer(it) }
    }

    override fun updateOffer() {
        viewModel?.updateOffer()
    }

    override fun updateSelectedOfferForUserSelected() {
        viewModel?.updateSelectedOfferForUserSelected()
    }

    /**
     * Stores the listener, then writes the option into both view models and into the shared
     * selectedOptionLiveData before checking anything, so the selection is kept even when
     * validation is skipped.
     */
    override fun validateOffer(
        paymentOption: PaymentOption,
        offersResultListener: ValidateOfferResultListener
    ) {
        this.offerResultListener = offersResultListener
        offerViewModel?.selectedPaymentOption = paymentOption
        viewModel?.selectedOptionLiveData?.value = paymentOption
        viewModel?.selectedPaymentOption = paymentOption
        offerViewModel?.let {
            // The result is reset to false before the early return, so an EMI option, a null
            // option or an SI transaction ends with a false result and no API call.
            it.offerResultLiveData?.value = Event(false)
            val selectedOption = it.selectedPaymentOption
            if (selectedOption == null || selectedOption.paymentType == PaymentType.EMI || Utils.isSiTxn()) {
                return
            }
            // Marks a validation as running before the asynchronous request; OfferViewModel is
            // passed to the API as the callback target.
            it.offerValidationLiveData.value = Event(true)
            // If no "bankCode" value is found, Kotlin's toString on null gives the text "null",
            // which is what gets sent.
            var cardNumber: String? =
                Utils.getValueFromPaymentOption(
                    "bankCode",
                    it.selectedPaymentOption?.otherParams as? HashMap<String, Any?>
                ).toString()
            var paymentCode: String? = it.selectedPaymentOption?.paymentType?.name

            paymentCode = Utils.getCategoryForOffer(paymentCode)

            val selected = (it.selectedPaymentOption as? UPIOption)
            // A case-sensitive match; when the option is not a UPIOption, selected is null and the
            // nullable equals returns false.
            if (selected?.category.equals("INTENT", false)) {
                cardNumber = selected?.appName
                paymentCode = (PaymentType.UPI.name)
            }

            // No request is made when getCategoryForOffer returns null.
            if (paymentCode != null) {
                SdkUiInitializer.apiLayer?.validateOfferDetails(paymentCode, null, cardNumber, null, it)
            }
        }
    }


    /**
     * Records which section the selection came from, recomputes the payable amount and may open
     * the SKU bottom sheet.
     */
    override fun itemSelected(
        paymentOption: PaymentOption,
        isSeamlessNbMapped: Boolean,
        isOtherSection: Boolean
    ) {
        if (isOtherSection) {
            offerViewModel?.isSeamlessMappedForOther = true
        } else {
            offerViewModel?.isSeamlessMappedForBanks = true
        }
        viewModel?.let {

            // The base amount is the payment amount minus any total instant discount, for example
            // "1000" with a 50.0 discount gives 950.0; a missing charge or GST counts as 0.0.
            it.updatePaymentAmount(
                (SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                    ?.minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0)),
                paymentOption.additionalCharge
                    ?: 0.0,
                paymentOption.gst ?: 0.0,
                Utils.isEnachPayment(paymentOption.paymentType),
                true
            )
        }
        val bankCode = Utils.getValueFromPaymentOption(
            "bankCode",
            paymentOption.otherParams as? HashMap<String, Any?>
        ).toString()

        // Only these two exact bank codes open the SKU bottom sheet.
        if (bankCode == "TWID" || bankCode == "OLAM") {
            viewModel?.showSkuBottomSheet(isSeamlessNbMapped)
        }
    }

    /**
     * Clears the flag for one section only; the selection and amount are reset only once neither
     * section has a selection.
     */
    override fun itemUnSelected(isOtherSection: Boolean) {
        if (isOtherSection) {
            offerViewModel?.isSeamlessMappedForOther = false
        } else {
            offerViewModel?.isSeamlessMappedForBanks = false
        }
        // For example, with a bank and an "other" option both flagged, unselecting the other keeps
        // the bank flag true, so nothing is reset; if offerViewModel is null both comparisons fail
        // and nothing is reset either.
        if (offerViewModel?.isSeamlessMappedForBanks == false &&
            offerViewModel?.isSeamlessMappedForOther == false) {
            offerViewModel?.selectedPaymentOption = null
            viewModel?.selectedOptionLiveData?.value = null
            viewModel?.selectedPaymentOption = null
            // The second argument is true only when a selected offer carries an instant discount.
            viewModel?.resetPaymentAmount(
                Utils.isEnachPayment(paymentType),
                InternalConfig.selectedOfferInfo?.totalInstantDiscount != null
            )
        }
    }

    /**
     * Does nothing unless the option has an option list and is an EMIOption.
     */
    override fun emiSelected(paymentOption: PaymentOption, shoulShowTenureView: Boolean) {
        paymentOption.optionList?.let {
            (paymentOption as? EMIOption)?.apply {
                // A bank option updates the payment state directly, while any other EMI option
                // opens its own option list.
                if (this.isBankOption) {
                    val applicationCtx = requireActivity()
                    if (shoulShowTenureView) {
                        viewModel?.tenureViewVisibleLiveData?.value = true
                    }
                    SdkUiInitializer.apiLayer?.let { it ->
                        it.updatePaymentState(
                            Utils.getPaymentModel(paymentOption, PaymentFlowState().apply {
                                // The label is needed because inside apply a bare paymentState
                                // would mean PaymentFlowState's own property.
                                paymentState = this@NetBankingFragment.paymentState
                            }),
                            ViewUtils.getToolbar(applicationCtx.applicationContext, paymentOption.additionalCharge)
                        )
                    }
                } else {
                    viewModel?.showOptionList(this.optionList, PaymentType.EMI)
                }
            }
        }
    }

    private fun applyOffer(any: Any?) {
        // no implementation
    }

    /**
     * Marks the adapter's offers as updated, drops the user-selected offer and hides the
     * change-offer view.
     */
    override fun removeOffers() {
        adapter!!.setOfferUpdated(true)
        InternalConfig.userSelectedOfferInfo = null
        viewModel?.showChangeOfferView(false, false)
    }

    override fun removeOffer(shouldRemoveUserSelectedOffer : Boolean) {
        offerViewModel?.removeOffer(shouldRemoveUserSelectedOffer)
    }

    /**
     * The action runs only when the activity's search field exists and had focus, so a field
     * without focus leaves the action unrun.
     */
    override fun clearFocus(action: () -> Unit) {
        this.requireActivity().apply {
            findViewById<EditText>(ViewIds.search_src_text)?.apply {
                if (hasFocus()) {
                    clearFocus()
                    action()
                }
            }
        }
    }

    /**
     * False clears the change-offer view; true clears the bottom-sheet-hidden value when the offer
     * view can be shown at once or no overlay is set, then always clears tenure visibility.
     */
    private fun showOffer(bool: Boolean) {
        if (!bool) {
            offerViewModel?.changeOfferViewLiveData?.value = null

        } else {
            if (InternalConfig.canShowOfferViewImmediate()) {
                viewModel?.bottomSheetHiddenLiveData?.value = null

            } else {
                if (offerViewModel?.showOverlay?.value == null) {
                    viewModel?.bottomSheetHiddenLiveData?.value = null

                }
            }
            offerViewModel?.tenureViewVisibleLiveData?.value = null
        }
    }

    private fun validateLiveOfferResult(bool: Boolean) {
        this.offerResultListener?.run {
            this.validateOfferResult(bool, null)
        }
    }

    /**
     * Validates offers for a card using the first six characters of its number after lowercasing
     * it and removing whitespace, so "4111 1111 1111 1111" becomes "411111".
     */
    private fun showCardType(obj: Any?) {
        SdkUiInitializer.apiLayer?.let { apiLayer ->
            Utils.getCategoryForOffer(offerViewModel?.selectedPaymentOption?.paymentType?.name)?.let { category ->
                val cardNumber = ((offerViewModel?.selectedPaymentOption) as CardOption).cardNumber?.lowercase()?.replace("\\s".toRegex(),"")?.substring(0,6)
                // A blank prefix sends no request and leaves the validation state unchanged.
                if (cardNumber?.isNotBlank() == true) {
                    offerViewModel?.offerValidationLiveData?.value = Event(true)
                    apiLayer.validateOfferDetails(
                        category,
                        cardNumber,
                        Utils.getValueFromPaymentOption("bankCode", offerViewModel?.selectedPaymentOption?.otherParams as? HashMap<String, Any?>).toString(),
                        null,
                        offerViewModel!!
                    )
                }
            }
        }
    }

    override fun getCurrentFocus(): View? {
        return requireActivity().currentFocus
    }

    override fun showChangeOfferView(flag: Boolean, showView: Boolean ) {
        viewModel?.showChangeOfferView(flag, showView)
    }

    override fun showSkuBottomSheet(isOtherOption: Boolean) {
        viewModel?.showSkuBottomSheet(isOtherOption)
    }

    private fun showTenureView(isOtherOption: Boolean) {
        // The tenure view is shown only for options outside the "other" section.
        viewModel?.tenureViewVisibleLiveData?.value = !isOtherOption
    }

    override fun hideBottomSheet() {
        viewModel?.bottomSheetHiddenLiveData?.value = true
    }

    override fun isActivityAlive(): Boolean {
        // requireActivity throws if the fragment is not attached, so this must be called while
        // attached.
        return !requireActivity().isFinishing && !requireActivity().isDestroyed
    }

    /**
     * Opens WalletFragment for a UPI collect option found in allBanks, or shows a snackbar when
     * there is none.
     */
    override fun addNewCard() {
        val upiCollectPaymentOption = Utils.getUpiCollectPaymentOption(allBanks)
        if (upiCollectPaymentOption is UPIOption) {
            PaymentFlowState().apply {
                // With allBanks null no fragment is loaded, but the analytics event below is still
                // logged.
                allBanks?.let { banks ->
                    val isUpiPaymentAvailable = Utils.isPaymentOptionAvailable(banks, "UPI")
                    val isMobilePaymentAvailable = Utils.isPaymentOptionAvailable(banks, "TEZOMNI")
                    // This is PaymentFlowState's property, not the fragment field: UPI plus
                    // TEZOMNI gives VpaAndMobileEligibility, UPI alone gives VPAEligibility, and
                    // every other case gives MobileEligibility.
                    paymentState = if (isUpiPaymentAvailable && isMobilePaymentAvailable)
                        PaymentState.VpaAndMobileEligibility
                    else if (isUpiPaymentAvailable) PaymentState.VPAEligibility
                    else PaymentState.MobileEligibility
                    val paymentModel: PaymentModel? = Utils.getPaymentModel(upiCollectPaymentOption, this)
                    WalletFragment().also { fragment ->
                        val bundle = Bundle()
                        bundle.putParcelable("paymentModel", paymentModel)
                        fragment.arguments = bundle
                        viewModel?.loadFragment(fragment, "WalletFragment", PaymentType.UPI)
                    }
                }
            }
            AnalyticsUtils.logL2ClickEvents(
                requireContext(), PaymentType.UPI, "Other"
            )
        } else {
            ViewUtils.showSnackBar(
                context?.getString(StringIds.payu_please_try_another_payment),
                DrawableIds.payu_upi,
                requireActivity()
            )
        }
    }

    private fun refreshView(any: Any?) {
    }

    /**
     * Stores the option in the shared view model and posts true to the SKU bottom-sheet event only
     * for EMI options.
     */
    private fun showOverlay(paymentOption: PaymentOption) {
        viewModel?.selectedPaymentOption = paymentOption
        offerViewModel?.showSkuBottomSheetLiveData?.value = paymentOption.paymentType == PaymentType.EMI
    }

    private fun changeCreditedValue(message: String) {
        viewModel?.updateCreditedValue(message)
    }

    override fun showSnackBar(message: String?, icon: Int?, toastDuration: Int?) {
        ViewUtils.showSnackBar(message, icon,requireActivity())
    }

    /**
     * Acts only on an auto-applied offer while no payment option is selected.
     */
    override fun removeOffer() {
        val selectedOfferInfo =
            InternalConfig.selectedOfferInfo
        if (selectedOfferInfo != null && selectedOfferInfo.isAutoApply && !InternalConfig.isPaymentOptionSelected) {
            // A user-selected offer is restored and the change-offer view shown; otherwise the
            // view is hidden and offers are reloaded for this payment type, which is skipped when
            // paymentType is null.
            if (InternalConfig.userSelectedOfferInfo != null) {
                viewModel?.updateSelectedOfferForUserSelected()
                viewModel?.showChangeOfferView(true)
            } else {
                viewModel?.showChangeOfferView(false)
                paymentType?.let {
                    offerViewModel?.refreshOffers(it)
                }
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
