/*
 * Runs the checkout screen's payment-option list. onCreateView inflates the layout, caches its
 * views into nullable fields and binds the fragment to an OfferViewModel2 scoped to the host
 * activity, so every fragment of that activity sees the same instance. Each live-data or event
 * stream of that view model is passed to a_2.r together with this fragment, an integer key and
 * viewLifecycleOwner. Clicks and adapter callbacks mostly forward to the view model instead of
 * changing views here. The quick-options list is the exception: showOptionsWithToggle and
 * showQuickOptions size and relabel it in this class. Before asking the view model to validate an
 * offer, each validate overload stores the caller's result listener in a field.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_common.a_2
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.UPIOption
import com.payu.ui.ViewIds
import com.payu.ui.LayoutIds
import com.payu.ui.StringIds
import com.payu.ui.model.adapters.QuickOptionsAdapter
import com.payu.ui.model.listeners.BottomSheetValidateApiListener
import com.payu.ui.model.listeners.BottomSheetValidateResultListener
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnOtherPaymentOptionsAdapterListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.OfferViewModel2

/**
 * Serves as its own click handler and as the listener for bottom-sheet validation, quick-option
 * adapter, offer-apply and other-options adapter callbacks. Adapters and bottom sheets given this
 * fragment therefore call back into the overrides below.
 */
class PaymentOptionFragment : Fragment(), View.OnClickListener , BottomSheetValidateApiListener, QuickOptionsAdapter.OnQuickOptionAdapterListener,
    OfferApplyListener, OnOtherPaymentOptionsAdapterListener {
    /**
     * Assigned in onCreateView from the activity's ViewModelProvider and null until then, which is
     * why every use below goes through a safe call.
     */
    var checkoutViewModel: OfferViewModel2? = null
    var checkoutOptionsLayout: ConstraintLayout? = null
    var otherOptionsLayout: ConstraintLayout? = null
    var quickOptionLayout: ConstraintLayout? = null
    var offerDetails: TextView? = null
    var offerDiscount: TextView? = null
    var removeOfferButton: TextView? = null
    var offerTitle: TextView? = null
    var changeOfferLayout: ConstraintLayout? = null
    var unlockSavedOptionsLayout: ConstraintLayout? = null
    var savedOptionsResultLayout: ConstraintLayout? = null
    var unlockSavedOptionsResultText: TextView? = null
    var globalVaultPhoneNumber: TextView? = null
    var viewAllButton: TextView? = null
    var quickOptionsRecycler: RecyclerView? = null
    var otherOptionsRecycler: RecyclerView? = null
    var quickOptions = ArrayList<PaymentMode>()
    val otherOptions = ArrayList<PaymentMode>()
    var lastActionTime: Long? = null
    val fragmentTag = "PaymentOptionFragment"
    var recommendedOptionsRecycler: RecyclerView? = null
    val recommendedOptions = ArrayList<PaymentMode>()
    var globalVaultTitleLayout: RelativeLayout? = null
    var recommendedOptionLayout: ConstraintLayout? = null
    var globalVaultLinkedLayout: ConstraintLayout? = null
    /**
     * Replaced by the ValidateOfferResultListener overload of validate on each call. This class
     * only stores it and never reads it back.
     */
    var validateOfferListener: ValidateOfferResultListener? = null
    /**
     * Replaced by the BottomSheetValidateResultListener overload of validate on each call, even
     * when the payment option is null. This class only stores it.
     */
    var bottomSheetValidateListener: BottomSheetValidateResultListener? = null
    var siSummaryTitle: TextView? = null
    var retryCount: Int = DEFAULT_INDEX
    var manageOptionsIcon: ImageView? = null
    var globalVaultInfoIcon: ImageView? = null
    var quickOptionsAdapter: QuickOptionsAdapter? = null
    var maxVisibleOptions = DEFAULT_INDEX
    var isGlobalVaultUnlocked = false
    var isOptionsExpanded = false
    /**
     * Recomputed on each View All click from the button's current label, so it follows the text on
     * screen and is not a separately tracked toggle.
     */
    var isViewAllShown = false

    companion object {
        /**
         * Initial value for retryCount and maxVisibleOptions.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // attaching here as well would add it twice.
        val layout = inflater.inflate(LayoutIds.checkout_payment_options, container, false)
        val scrollView = layout.findViewById<ScrollView>(ViewIds.svCheckoutOptions)
        val savedCards = layout.findViewById<ConstraintLayout>(ViewIds.ll_quick_options)
        quickOptionLayout = layout.findViewById<ConstraintLayout>(ViewIds.rlQuickOptionLayout)
        savedOptionsResultLayout = layout.findViewById<ConstraintLayout>(ViewIds.llSavedOptionsGlobalVaultResult)
        otherOptionsLayout = layout.findViewById<ConstraintLayout>(ViewIds.ll_other_options)
        unlockSavedOptionsLayout = layout.findViewById<ConstraintLayout>(ViewIds.clUnlockSavedOptions)
        quickOptionsRecycler = layout.findViewById<RecyclerView>(ViewIds.rv_quick_options)
        // The horizontal manager set here lasts only until the first showQuickOptions call, which
        // swaps in a vertical one.
        quickOptionsRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        otherOptionsRecycler = layout.findViewById<RecyclerView>(ViewIds.rv_other_options)
        otherOptionsRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        globalVaultInfoIcon = layout.findViewById<ImageView>(ViewIds.tvGvUnlockSavedOptionsResultInfo)
        globalVaultInfoIcon?.setOnClickListener(this)
        val globalVaultSettingsIcon = layout.findViewById<ImageView>(ViewIds.ivGvSettings)
        globalVaultSettingsIcon?.setOnClickListener(this)
        globalVaultTitleLayout = layout.findViewById<RelativeLayout>(ViewIds.rlGlobalVaultTitle)
        unlockSavedOptionsResultText = layout.findViewById<TextView>(ViewIds.tvUnlockSavedOptionsResult)
        checkoutOptionsLayout = layout.findViewById<ConstraintLayout>(ViewIds.rlCheckoutOptions)
        viewAllButton = layout.findViewById<TextView>(ViewIds.tvViewAll)
        viewAllButton?.setOnClickListener(this)
        // Hidden from the start, and no code in this class makes it visible again.
        checkoutOptionsLayout?.visibility = View.GONE
        siSummaryTitle = layout.findViewById<TextView>(ViewIds.tv_si_summary_title)
        offerTitle = layout.findViewById<TextView>(ViewIds.tvOfferTitle)
        offerDetails = layout.findViewById<TextView>(ViewIds.tvOfferDetails)
        offerDiscount = layout.findViewById<TextView>(ViewIds.tvOfferDisc)
        removeOfferButton = layout.findViewById<TextView>(ViewIds.tvRemoveOfferButton)
        changeOfferLayout = layout.findViewById<ConstraintLayout>(ViewIds.changeOfferOption)
        removeOfferButton?.setOnClickListener(this)
        recommendedOptionsRecycler = layout.findViewById<RecyclerView>(ViewIds.rvrecommendedoptions)
        globalVaultPhoneNumber = layout.findViewById<TextView>(ViewIds.tvGlobalVaultPhoneNumber)
        globalVaultPhoneNumber?.setOnClickListener(this)
        recommendedOptionLayout = layout.findViewById<ConstraintLayout>(ViewIds.inrecommendedoption)
        recommendedOptionLayout?.setOnClickListener(this)
        offerDetails?.setOnClickListener(this)

        recommendedOptionsRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        globalVaultLinkedLayout = layout.findViewById<ConstraintLayout>(ViewIds.phonesettinglayout)
        manageOptionsIcon = layout.findViewById<ImageView>(ViewIds.ivManageOption)
        // Unlike the other icons, this click goes through a MultiActionClickListener built with
        // this fragment and 0, not straight to onClick.
        manageOptionsIcon?.setOnClickListener(MultiActionClickListener(this, 0))
        // Get the activity-scoped view model
        val checkoutViewModel2 = activity?.let {
            // When the fragment has no activity the elvis branch throws, so the view is never
            // built without a shared view model.
            ViewModelProvider(
                it,
            )[OfferViewModel2::class.java]
        } ?: throw Exception("Invalid Activity")
        this.checkoutViewModel = checkoutViewModel2
        checkoutViewModel2.setScreenName("L1 Checkout Screen")
        // Register this fragment's observers on the view model's live data
        checkoutViewModel?.quickOptionsLiveData?.let {
            // The keys passed across these calls run from 0 to 20, each used once for 21 streams.
            // A stream whose property is null on the view model is skipped by its let and never
            // registered.
            a_2.r(this, 0, it, viewLifecycleOwner)
        }
        checkoutViewModel?.globalVaultPhoneNumberLiveData?.let {
            a_2.r(this, 11, it, viewLifecycleOwner)
        }
        checkoutViewModel?.updatedQuickOptionsLiveData?.let {
            a_2.r(this, 13, it, viewLifecycleOwner)
        }
        checkoutViewModel?.globalVaultUnlockedLiveData?.let {
            a_2.r(this, 14, it, viewLifecycleOwner)
        }
        checkoutViewModel?.customerPaymentInfoLiveData?.let {
            a_2.r(this, 15, it, viewLifecycleOwner)
        }
        checkoutViewModel?.unlockSavedOptionsVisibleLiveData?.let {
            a_2.r(this, 16, it, viewLifecycleOwner)
        }
        checkoutViewModel?.unlockResultMessageLiveData?.let {
            a_2.r(this, 17, it, viewLifecycleOwner)
        }
        checkoutViewModel?.displayQuickOptionsLiveData?.let {
            a_2.r(this, 18, it, viewLifecycleOwner)
        }
        checkoutViewModel?.offerTitleLiveData?.let {
            a_2.r(this, 19, it, viewLifecycleOwner)
        }
        checkoutViewModel?.offerDiscountLiveData?.let {
            a_2.r(this, 20, it, viewLifecycleOwner)
        }
        checkoutViewModel?.bottomSheetValidationLiveData?.let {
            a_2.r(this, 1, it, viewLifecycleOwner)
        }
        checkoutViewModel?.offerValidationLiveData?.let {
            a_2.r(this, 2, it, viewLifecycleOwner)
        }
        checkoutViewModel?.refreshOffersEvent?.let {
            a_2.r(this, 3, it, viewLifecycleOwner)
        }
        checkoutViewModel?.changeOfferButtonEvent?.let {
            a_2.r(this, 4, it, viewLifecycleOwner)
        }
        checkoutViewModel?.enableOptionsEvent?.let {
            a_2.r(this, 5, it, viewLifecycleOwner)
        }
        checkoutViewModel?.validateOfferEvent?.let {
            a_2.r(this, 6, it, viewLifecycleOwner)
        }
        checkoutViewModel?.removeOfferEvent?.let {
            a_2.r(this, 7, it, viewLifecycleOwner)
        }
        checkoutViewModel?.offerNotAvailableEvent?.let {
            a_2.r(this, 8, it, viewLifecycleOwner)
        }
        checkoutViewModel?.cvvVisibilityEvent?.let {
            a_2.r(this, 9, it, viewLifecycleOwner)
        }
        checkoutViewModel?.offerResetEvent?.let {
            a_2.r(this, 10, it, viewLifecycleOwner)
        }
        checkoutViewModel?.screenStateLiveData?.let {
            a_2.r(this, 12, it, viewLifecycleOwner)
        }
        return layout
    }

    override fun onClick(view : View?) {
        when (view?.id){
            ViewIds.tvViewAll -> {
                    // requireActivity throws when detached, and a destroyed or finishing activity
                    // should not be redrawn, so all three checks come before any requireActivity
                    // call.
                    if(activity != null && requireActivity().isDestroyed.not() && requireActivity().isFinishing.not()) {
                        // If the button reads the View All string, the user is asking to expand,
                        // so isViewAllShown becomes true. Any other label, such as View Less,
                        // collapses the list.
                        isViewAllShown = viewAllButton?.text.toString() == context?.getString(
                            StringIds.payu_view_all
                        )

                        // Redraws from the view model's current list. If no value has been posted
                        // yet, nothing changes. The cast assumes the stored list is an ArrayList.
                        checkoutViewModel?.quickOptionsLiveData?.value?.let {
                            showOptionsWithToggle(
                                it as ArrayList<PaymentMode>, isViewAllShown
                            )
                        }


                        AnalyticsUtils.logCheckoutL1CTAClickEvent(
                            requireActivity().applicationContext, "View All", "Quick Options"
                        )
                    }
                // This sits outside the activity guard, so the change-offer view is hidden on
                // every View All click even when the redraw is skipped.
                checkoutViewModel?.showChangeOfferView(false)

                }
            ViewIds.tvOfferDetails -> {
                checkoutViewModel?.showOfferDetails(true)
            }
            ViewIds.tvRemoveOfferButton -> {
                // Clears the globally held offer choice before the view model is told, so the view
                // model's removal does not see a stale selection.
                InternalConfig.setUserSelectedOfferInfo(null)
                checkoutViewModel?.showChangeOfferView(false)
                checkoutViewModel?.removeSelectedOffer()
            }
            // Opens the global vault info sheet by posting its layout id with a null second
            // element.
            ViewIds.tvGvUnlockSavedOptionsResultInfo -> (checkoutViewModel?.bottomSheetLiveData?.setValue(Pair(LayoutIds.global_vault_info_bottomsheet,null)))
            ViewIds.tvGlobalVaultPhoneNumber, ViewIds.ivGvSettings -> {
                checkoutViewModel?.let {
                    // Marks the logout view state before the logout bottom sheet is requested, so
                    // the sheet opens with that state already set.
                    it.updateViewState(isGlobalVaultLogout = true)
                    it.bottomSheetLiveData?.setValue(Pair(LayoutIds.global_vault_logout_bottomsheet,null))
                }
            }
        }
    }

    override fun onItemClick(paymentMode: PaymentMode) {
        checkoutViewModel?.onQuickOptionSelected(paymentMode)
    }

    /**
     * The checkbox state is inverted before it is wrapped in the event. A checked box (true) posts
     * Event(false).
     */
    override fun removeOffer(checkBoxState: Boolean) {
        checkoutViewModel?.removeOfferEvent?.value =  Event(checkBoxState.not())
    }

    override fun otherOptionSelected(paymentMode: PaymentMode) {
        checkoutViewModel?.onOtherOptionSelected(paymentMode)
    }

    /**
     * With 2 or fewer options the whole list is shown and the button is hidden. With 5 options and
     * isViewAllShown false, the first 2 are shown and the button reads View All. With
     * isViewAllShown true, all 5 are shown and it reads View Less.
     */
    fun showOptionsWithToggle(list: ArrayList<PaymentMode>, isViewAllShown: Boolean) {
        if (list.size <= 2) {
            showQuickOptions(list)
            viewAllButton?.visibility = View.GONE
            return
        }
        if (isViewAllShown) {
            showQuickOptions(list)
            viewAllButton?.text = context?.getString(StringIds.payu_view_less)
            viewAllButton?.visibility = View.VISIBLE
        } else {
            // subList is only a view of the caller's list, so it is copied into a new ArrayList
            // before being handed to the adapter.
            showQuickOptions(ArrayList(list.subList(0, 2)))
            viewAllButton?.text = context?.getString(StringIds.payu_view_all)
            viewAllButton?.visibility = View.VISIBLE
        }
    }

    fun showQuickOptions(list: ArrayList<PaymentMode>) {
        // Showing any quick options hides the unlock-saved-options prompt.
        unlockSavedOptionsLayout?.visibility = View.GONE
        quickOptionLayout?.visibility = View.VISIBLE
        // A new vertical layout manager replaces the existing one on every call, including the
        // horizontal one set in onCreateView.
        quickOptionsRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter1 = quickOptionsAdapter
        // The first call creates the adapter with this fragment as its listener. Later calls reuse
        // it and only swap its list, so the adapter keeps its listener across redraws.
        if (adapter1 == null) {
            quickOptionsAdapter = QuickOptionsAdapter(list, this)
        } else {
            adapter1.setQuickOptionList(list)
        }
        quickOptionsRecycler?.adapter = quickOptionsAdapter
    }

    override fun setSelectedPaymentMode(paymentMode: PaymentMode) {
        checkoutViewModel?.selectedPaymentMode = paymentMode
    }

    override fun showOfferNotAvailableSnackBar() {
        // Does nothing unless there is both a view model and a currently selected offer, so the
        // reset events are not posted when no offer was applied.
        if (checkoutViewModel == null || InternalConfig.getSelectedOfferInfo() == null) return
        checkoutViewModel?.let {
            // Posts three events: offer-not-available with false, offer reset with true and a null
            // companion, and offer removal with false.
            it.offerNotAvailableEvent.value = Event(false)
            it.offerResetEvent.value = Pair(Event(true),null)
            it.removeOfferEvent.value = Event(false)
        }
    }

    override fun showOfferView(show: Boolean) {
        checkoutViewModel?.showChangeOfferView(show)
    }

    /**
     * Stores the listener before the null check, so a null option still replaces the listener but
     * triggers no validation.
     */
    override fun validate(paymentOption: PaymentOption?, validateResultListener: BottomSheetValidateResultListener) {
        bottomSheetValidateListener = validateResultListener
        if (paymentOption != null) {
            val pgName = Utils.getValueFromPaymentOption(
                "pg", paymentOption.otherParams as HashMap<String, Any?>
            ) as String?
            var bankCode = Utils.getValueFromPaymentOption(
                "bankCode", paymentOption.otherParams as HashMap<String, Any?>
            ) as String?
            val upiOption = paymentOption as? UPIOption
            // The comparison is case-sensitive because ignoreCase is false. When the option is not
            // a UPIOption, upiOption is null, the comparison is false and the bankCode from
            // otherParams is kept. Only a UPIOption whose category is exactly INTENT sends its
            // appName as the bank code.
            if (upiOption?.category.equals("INTENT", false)) {
                bankCode = upiOption?.appName
            }
            // The raw pg value is mapped to an offer category before validation, and validation
            // runs on the mapped category, not the pg name itself.
            val mappedPgName = Utils.getCategoryForOffer(pgName)
            checkoutViewModel?.validateOfferForCategory(mappedPgName, bankCode)
        }
    }
    override fun validate(paymentOption: PaymentOption, validateResultListener: ValidateOfferResultListener) {
        validateOfferListener = validateResultListener

        // The cast here is the safe as?, so otherParams that are not a HashMap are passed as null.
        // The other overload uses a plain cast instead.
        val pgName = Utils.getValueFromPaymentOption(
            "pg", paymentOption.otherParams as? HashMap<String, Any?>
        ) as String?
        val bankCode = Utils.getValueFromPaymentOption(
            "bankCode", paymentOption.otherParams as? HashMap<String, Any?>
        ) as String?
        val mappedPgName = Utils.getCategoryForOffer(pgName)
        checkoutViewModel?.validateOfferForCategory(mappedPgName, bankCode)
    }

    override fun validateOffer() {
        checkoutViewModel?.validateSelectedOffer()
    }

    override fun updateSelectedPaymentOption(selectedPaymentOption: PaymentOption) {
        checkoutViewModel?.let {
            // Writes the option to both the live data, for any registered observer, and the plain
            // field, for direct reads.
            it.selectedPaymentOptionLiveData.value = selectedPaymentOption
            it.selectedPaymentOption = selectedPaymentOption
        }
    }
}
