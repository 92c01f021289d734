/*
 * Builds an EMI tenure payment screen whose layout and input handlers are chosen by the
 * PaymentState found in the fragment arguments. onCreate must run first: it reads emiList and
 * paymentState and creates the offer controller and filter helper. onCreateView then builds a
 * fragment-scoped CardTenureViewModel from those fields, gets an activity-scoped OfferViewModel2,
 * inflates the layout, binds the handlers that state needs and attaches views to the helpers. It
 * then passes view model streams to a_2.p with numeric indexes, or observes them with handler
 * observer classes. Clicks, the save-card switch and the bottom-sheet callbacks send user choices
 * back into the view models.
 */
package com.payu.ui.view.fragments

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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.w
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.b0
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_common.a_2
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentState
import com.payu.payuanalytics.analytics.network.AnalyticsTracker
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.CardTextWatcher
import com.payu.ui.view.activities.ActivityObserver
import com.payu.ui.view.fragments.handlers.CardInputFieldObserver
import com.payu.ui.view.fragments.handlers.CardMobileTenureHandler
import com.payu.ui.view.fragments.handlers.CardTenureHandler
import com.payu.ui.view.fragments.handlers.EmiAmountObserver
import com.payu.ui.view.fragments.handlers.EmiTenureController
import com.payu.ui.view.fragments.handlers.FormFieldObserver
import com.payu.ui.view.fragments.handlers.InputFieldObserver
import com.payu.ui.view.fragments.handlers.MobileTenureHandler
import com.payu.ui.view.fragments.handlers.OfferClickListener
import com.payu.ui.view.fragments.handlers.OfferStateObserver
import com.payu.ui.view.fragments.handlers.PanInputHandler
import com.payu.ui.view.fragments.handlers.StuntCardObserver
import com.payu.ui.view.fragments.handlers.TenureClickHandler
import com.payu.ui.view.fragments.handlers.UpdateFilterObserver
import com.payu.ui.view.fragments.handlers.UpdateOfferObserver
import com.payu.ui.view.fragments.handlers.ViewStateObserver
import com.payu.ui.viewmodel.CardTenureViewModel
import com.payu.ui.viewmodel.OfferViewModel2
import com.payu.ui.viewmodel.ViewModelFactory
import java.util.ArrayList

/**
 * Acts as its own click, checked-change, tenure-click and bottom-sheet listener, so onClick and
 * onCheckedChanged dispatch on view id and getInflatedView fills whatever layout the sheet
 * inflates.
 */
class EmiTenureFragment : b0(), View.OnClickListener, TenureClickHandler, RoundedCornerBottomSheet.OnBottomSheetListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Created in onCreateView through ViewModelFactory and scoped to this fragment; every handler
     * built there is constructed from this instance.
     */
    var viewModel: CardTenureViewModel? = null
    /**
     * These handlers stay null unless the PaymentState branch in onCreateView creates them, and
     * the observer blocks at the end of onCreateView are skipped for any that are null.
     */
    var cardTenureHandler: CardTenureHandler? = null
    var cardNumberTenureHandler:CardMobileTenureHandler? = null
    var mobileHandler: MobileTenureHandler? = null
    var analyticsHandler: AnalyticsTracker? = null
    var offerHandler: EmiTenureController? = null
    var panHandler: PanInputHandler? = null
    var payButton: Button? = null
    var transparentView: View? = null
    var emiIcon: ImageView? = null
    var offerViewModel: OfferViewModel2? = null
    var footerEmiName: TextView? = null
    var siSummaryTitleLayout: RelativeLayout? = null
    var siSummaryTitle: TextView? = null
    var offerFilterHelper : w? = null
    /**
     * Starts as an empty list, but onCreate replaces it with the "emiList" argument, which is null
     * when the arguments carry no such key; getInflatedView then skips the tenure list.
     */
    var emiList: ArrayList<EMIOption>? = ArrayList()
    var pendingEmiList: ArrayList<EMIOption>? = ArrayList()
    var emiTenuresAdapter: EmiTenuresAdapter? = null
    /**
     * Dismissed by handleBottomSheetClose; the bottom-sheet callbacks receive a sheet as a
     * parameter but do not store it in this field.
     */
    var bottomSheet: RoundedCornerBottomSheet? = null
    var emiSummary: ConstraintLayout? = null
    var emiSummaryProcessingFee: ConstraintLayout? = null
    var emiSummaryTitle: TextView? = null
    var emiSummaryProcessingFeeTitle: TextView? = null
    var savedCardNudgeIcon: ImageView? = null
    var rlSwitchSaveCard: ConstraintLayout? = null
    var addCardLayout: ConstraintLayout? = null
    var scrollViewAddCard: NestedScrollView? = null
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var saveCardNudgePayNowButton: Button? = null
    var continueWithoutSavingView: TextView? = null
    /**
     * Chooses the layout and handler set in onCreateView; any value other than the five handled
     * states, including null, leaves the fragment with no view.
     */
    var paymentState: PaymentState? = null
    /**
     * Read by getInflatedView: true turns the sheet's main button into a back button and hides the
     * continue-without-saving link.
     */
    var showBackButton: Boolean =false
    var saveCardSwitch: CheckBox? = null
    /**
     * Set by the EmiTenuresAdapter selection callback created in getInflatedView, so it holds the
     * last tenure tapped in the sheet.
     */
    var emiOption: EMIOption? = null

    companion object {
        /**
         * Used as the observer index for isPayButtonEnabled.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Runs before onCreateView, which depends on what is set here: emiList and paymentState feed
     * the view model factory map and the layout choice, and offerHandler and offerFilterHelper
     * receive views once a layout is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offerHandler = EmiTenureController(requireActivity())
        offerFilterHelper = w()
        // Gives the filter helper a reference back to this fragment before any offer views are
        // attached to it.
        offerFilterHelper?.a_3 = this
        arguments?.let {
            emiList = it.getParcelableArrayList("emiList")
            // The safe cast turns a missing key or a value of another type into null instead of
            // throwing, which later selects the else branch.
            paymentState = it.get("paymentState") as? PaymentState
        }
    }

    /**
     * Works in three phases: inflate a layout chosen by paymentState, attach its views to the
     * helpers and listeners, then subscribe to view model streams. It returns null for an
     * unhandled state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The activity-scoped provider shares OfferViewModel2 with other fragments of the same
        // activity; a fragment with no activity throws here before anything is inflated.
        val offerFactory = activity?.let {
            ViewModelProvider(it).get(OfferViewModel2::class.java)
        } ?: throw Exception("Invalid Activity")
        offerViewModel = offerFactory
        val map = hashMapOf<String, Any?>(
            "emiList" to emiList,
            "paymentState" to paymentState
        )
        // The map gives the factory the same emiList and paymentState this fragment holds. The
        // provider is keyed on this fragment, so a later onCreateView reuses the existing view
        // model and the factory is not used again.
        val factory = ViewModelFactory(requireActivity().application, map)
        viewModel = ViewModelProvider(this, factory).get(CardTenureViewModel::class.java)
        // Worked case: CARD_NUMBER inflates fragment_cardnum_mobile_tenure and creates the card,
        // mobile and analytics handlers. cardNumberTenureHandler and panHandler stay null, so
        // their observer blocks below do nothing.
        val inflatedView = when (paymentState) {
            PaymentState.CARD_DETAILS -> {
                inflater.inflate(LayoutIds.fragment_card_tenure, container, false).apply {
                    cardTenureHandler = viewModel?.let { CardTenureHandler(it) }
                    // The flag differs by state: CARD passes true, while CARD_DETAILS, CARD_NUMBER
                    // and CARD_MOBILE pass false.
                    cardTenureHandler?.bindView(this, false)
                    cardNumberTenureHandler = viewModel?.let { CardMobileTenureHandler(it) }
                    cardNumberTenureHandler?.bindView(this)
                }
            }

            PaymentState.CARD_NUMBER -> {
                inflater.inflate(LayoutIds.fragment_cardnum_mobile_tenure, container, false)
                    .apply {
                        cardTenureHandler = viewModel?.let { CardTenureHandler(it) }
                        cardTenureHandler?.bindView(this, false)
                        mobileHandler = viewModel?.let { MobileTenureHandler(it) }
                        mobileHandler?.bindView(this)
                        // The tracker gets the inflated view first and the context after; the
                        // CARD_NUMBER, CARD_MOBILE and MOBILE branches all keep this order.
                        analyticsHandler = viewModel?.let { AnalyticsTracker(it) }
                        analyticsHandler?.attachView(this)
                        analyticsHandler?.setContext(requireContext())
                    }
            }

            PaymentState.CARD_MOBILE -> {
                inflater.inflate(LayoutIds.fragment_card_mobile_tenure, container, false).apply {
                    cardTenureHandler = viewModel?.let { CardTenureHandler(it) }
                    cardTenureHandler?.bindView(this, false)
                    analyticsHandler = viewModel?.let { AnalyticsTracker(it) }
                    analyticsHandler?.attachView(this)
                    analyticsHandler?.setContext(requireContext())
                    mobileHandler = viewModel?.let { MobileTenureHandler(it) }
                    mobileHandler?.bindView(this)
                    cardNumberTenureHandler = viewModel?.let { CardMobileTenureHandler(it) }
                    cardNumberTenureHandler?.bindView(this)
                }
            }

            PaymentState.MOBILE -> {
                inflater.inflate(LayoutIds.fragment_mobile_pan_tenure, container, false).apply {
                    analyticsHandler = viewModel?.let { AnalyticsTracker(it) }
                    analyticsHandler?.attachView(this)
                    analyticsHandler?.setContext(requireContext())

                    mobileHandler = viewModel?.let { MobileTenureHandler(it) }
                    mobileHandler?.bindView(this)

                    // Only the MOBILE layout gets a PAN handler. Its input, label and error views
                    // are looked up on this layout, and findViewById returns null for an id the
                    // layout lacks.
                    panHandler = PanInputHandler(viewModel).also { handler ->
                        handler.panNumberInput = findViewById<EditText>(ViewIds.etPanNumber)
                        handler.panNumberField = findViewById<EditText>(ViewIds.etPanNumber)
                        handler.panNumberLabel = findViewById<TextView>(ViewIds.tvPanNumberLabel)
                        val panInput = handler.panNumberInput
                        if (panInput != null) {
                            // The watcher is built only when the PAN field exists, and the safe
                            // call on the next line skips attaching it otherwise.
                            handler.panTextWatcher = CardTextWatcher(panInput, 6, '\u0000', handler)
                        }
                        panInput?.addTextChangedListener(handler.panTextWatcher)
                        handler.panErrorText = findViewById<TextView>(ViewIds.tvErrorPan)
                    }
                }
            }

            PaymentState.CARD -> {
                inflater.inflate(LayoutIds.fragment_cardnum_tenure, container, false)
                    .apply {
                        cardTenureHandler = viewModel?.let { CardTenureHandler(it) }
                        cardTenureHandler?.bindView(this, true)
                    }
            }

            else -> null
        }
        // Skipped when no layout was inflated; the helpers then keep their earlier views while the
        // observer setup below still runs.
        inflatedView?.let { rootView ->
            offerFilterHelper?.apply {
                b_2 = rootView.findViewById<ConstraintLayout>(ViewIds.removeOfferToolbar)
                c_2 = rootView.findViewById<TextView>(ViewIds.tvOfferTitle)
                d = rootView.findViewById<TextView>(ViewIds.tvOfferDetails)
                e_2 = rootView.findViewById<TextView>(ViewIds.tvOfferDisc)
                val removeOfferButton = rootView.findViewById<TextView>(ViewIds.tvRemoveOfferButton)
                f_2 = removeOfferButton
                // The remove button and the offer details text get OfferClickListener instances
                // with indexes 0 and 1, so taps on them go to those listeners, not to this
                // fragment's onClick.
                removeOfferButton?.setOnClickListener(OfferClickListener(this, 0))
                (d as TextView?)?.setOnClickListener(OfferClickListener(this, 1))
            }
            // Inside apply, this is the controller, so emiCard's click and focus listeners are the
            // controller itself. Its viewModel comes from the fragment field, which must already
            // be created above.
            offerHandler?.apply {
                emiText = rootView.findViewById(ViewIds.tvTotalAmountDisplay)
                emiContainer = rootView.findViewById(ViewIds.rlEmiTenuresLayout)
                emiCard = rootView.findViewById(ViewIds.rlEmiInstallment)
                emiHint = rootView.findViewById(ViewIds.tvEmiInterest)
                installmentText = rootView.findViewById(ViewIds.tvSelectInstallment)
                installmentLabel = rootView.findViewById(ViewIds.tvSelectEmiInstallment)
                tenureLabel = rootView.findViewById(ViewIds.tvNoCostEmi)
                tenureValue = rootView.findViewById(ViewIds.tvEmiCashBackText)
                emiCard?.setOnClickListener(this)
                viewModel = this@EmiTenureFragment.viewModel
                emiCard?.onFocusChangeListener = this
            }
            siSummaryTitleLayout = rootView.findViewById(ViewIds.tv_si_summary_title_layout)
            siSummaryTitle = rootView.findViewById(ViewIds.tv_si_summary_title)
            emiIcon = rootView.findViewById(ViewIds.ivEmiIcon)
            footerEmiName = rootView.findViewById(ViewIds.tvFooterEmiName)
            emiSummary = rootView.findViewById(ViewIds.emiSummary)
            emiSummaryProcessingFee = rootView.findViewById(ViewIds.emiSummaryProcessingFee)
            // Both summary containers hold a child with the id tv_emi_summary_title, so each title
            // is looked up inside its own container rather than on rootView.
            emiSummaryTitle = emiSummary?.findViewById(ViewIds.tv_emi_summary_title)
            emiSummaryProcessingFeeTitle =
                emiSummaryProcessingFee?.findViewById(ViewIds.tv_emi_summary_title)
            val emiDetailsBtn = rootView.findViewById<TextView>(ViewIds.tvOfferDetails)
            val offerNameTextView = rootView.findViewById<TextView>(ViewIds.tvOfferTitle)
            payButton = rootView.findViewById(ViewIds.btnPay)
            transparentView = rootView.findViewById(ViewIds.transparentView)
            scrollViewAddCard = rootView.findViewById(ViewIds.scrollViewAddCard)
            addCardLayout = rootView.findViewById(ViewIds.llAddCard)
            saveCardSwitch = rootView.findViewById(ViewIds.switchSaveCard)
            // The pay button, overlay and saved-card nudge icon go to onClick, and the save-card
            // switch goes to onCheckedChanged.
            payButton?.setOnClickListener(this)
            transparentView?.setOnClickListener(this)
            savedCardNudgeIcon = rootView.findViewById(ViewIds.ivSavedCardNudge)
            rlSwitchSaveCard = rootView.findViewById(ViewIds.rlSwitchSaveCard)
            savedCardNudgeIcon?.setOnClickListener(this)
            saveCardSwitch?.setOnCheckedChangeListener(this)
            // Colours come from the optional SDK config; the null-safe chain passes null when no
            // API layer or config is set, alongside ColorIds.one_payu_colorPrimary.
            ViewUtils.updateBackgroundColor(requireContext(), payButton, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorIds.one_payu_colorPrimary)
            ViewUtils.updateButtonTextColor(payButton,SdkUiInitializer.apiLayer?.config?.baseTextColor)
        }

        // Each live data is routed to this fragment's observer for the given index.
        viewModel?.isPayButtonEnabled?.let {
            a_2.p(this, DEFAULT_INDEX, it, viewLifecycleOwner)
        }
        viewModel?.payButtonText?.let {
            a_2.p(this, 11, it, viewLifecycleOwner)
        }
        viewModel?.showProgress?.let {
            a_2.p(this, 22, it, viewLifecycleOwner)
        }
        viewModel?.showErrorBottomSheet?.let {
            a_2.p(this, 23, it, viewLifecycleOwner)
        }
        viewModel?.isBreFailed?.let {
            a_2.p(this, 24, it, viewLifecycleOwner)
        }
        viewModel?.userDetails?.let {
            // userDetails, bottomSheetLayout and emiBankName use the host context as lifecycle
            // owner, so they stay subscribed for the host's lifecycle rather than this view's. The
            // cast requires that context to be a LifecycleOwner.
            a_2.p(this, 25, it, context as LifecycleOwner)
        }
        viewModel?.bottomSheetLayout?.let {
            a_2.p(this, 26, it, context as LifecycleOwner)
        }
        viewModel?.emiBankName?.let {
            a_2.p(this, 27, it, context as LifecycleOwner)
        }
        viewModel?.emiBankName?.let {
            a_2.p(this, 28, it, context as LifecycleOwner)
        }
        viewModel?.errorMessage?.let {
            a_2.p(this, 29, it, viewLifecycleOwner)
        }
        // Across these calls the indexes run from 0 through 29, each used once, with
        // isPayButtonEnabled on DEFAULT_INDEX.
        viewModel?.amountText?.let {
            a_2.p(this, 1, it, viewLifecycleOwner)
        }
        viewModel?.emiSummaryText?.let {
            a_2.p(this, 2, it, viewLifecycleOwner)
        }
        viewModel?.processingFeeText?.let {
            a_2.p(this, 3, it, viewLifecycleOwner)
        }
        // These two streams come from the activity-scoped offer view model rather than the tenure
        // view model.
        offerViewModel?.offerUpdated?.let {
            a_2.p(this, 4, it, viewLifecycleOwner)
        }
        offerViewModel?.selectedOffer?.let {
            a_2.p(this, 5, it, viewLifecycleOwner)
        }
        viewModel?.offerText?.let {
            a_2.p(this, 6, it, viewLifecycleOwner)
        }
        viewModel?.siSummaryText?.let {
            a_2.p(this, 7, it, viewLifecycleOwner)
        }
        viewModel?.isEmiSummaryVisible?.let {
            a_2.p(this, 8, it, viewLifecycleOwner)
        }
        viewModel?.isProcessingFeeVisible?.let {
            a_2.p(this, 9, it, viewLifecycleOwner)
        }
        viewModel?.isSiSummaryVisible?.let {
            a_2.p(this, 10, it, viewLifecycleOwner)
        }
        viewModel?.emiIconResource?.let {
            a_2.p(this, 12, it, viewLifecycleOwner)
        }
        viewModel?.footerEmiText?.let {
            a_2.p(this, 13, it, viewLifecycleOwner)
        }
        viewModel?.scrollToPayButton?.let {
            a_2.p(this, 14, it, viewLifecycleOwner)
        }
        viewModel?.isOverlayVisible?.let {
            a_2.p(this, 15, it, viewLifecycleOwner)
        }
        viewModel?.offerApplied?.let {
            a_2.p(this, 16, it, viewLifecycleOwner)
        }
        viewModel?.showLoader?.let {
            a_2.p(this, 17, it, viewLifecycleOwner)
        }
        viewModel?.isSaveCardNudgeShown?.let {
            a_2.p(this, 18, it, viewLifecycleOwner)
        }
        viewModel?.isSaveCardVisible?.let {
            a_2.p(this, 19, it, viewLifecycleOwner)
        }
        viewModel?.isBottomSheetShown?.let {
            a_2.p(this, 20, it, viewLifecycleOwner)
        }
        viewModel?.snackBarMessage?.let { a_2.p(this, 21, it, viewLifecycleOwner) }
        // Expiry and CVV streams are observed with the activity as owner. Each observer gets the
        // handler plus an index that is distinct within its class, while cardHint and hideOverlay
        // go to ActivityObserver instances that receive no handler.
        cardNumberTenureHandler?.let { handler ->
            val fragmentActivity = requireActivity()
            val handlerViewModel = handler.viewModel
            handlerViewModel.expiryDate.observe(fragmentActivity, FormFieldObserver(fragmentActivity, handler, 0))
            handlerViewModel.expiryDateError.observe(fragmentActivity, FormFieldObserver(fragmentActivity, handler, 1))
            handlerViewModel.cvvLength.observe(fragmentActivity, InputFieldObserver(handler, 0))
            handlerViewModel.cvvError.observe(fragmentActivity, InputFieldObserver(handler, 1))
            handlerViewModel.cvvHint.observe(fragmentActivity, InputFieldObserver(handler, 2))
            handlerViewModel.expiryHint.observe(fragmentActivity, FormFieldObserver(fragmentActivity, handler, 2))
            handlerViewModel.isExpiryValid.observe(fragmentActivity, FormFieldObserver(fragmentActivity, handler, 3))
            handlerViewModel.cardHint.observe(fragmentActivity, ActivityObserver(3))
            handlerViewModel.isCvvValid.observe(fragmentActivity, FormFieldObserver(fragmentActivity, handler, 4))
            handlerViewModel.cvvIcon.observe(fragmentActivity, FormFieldObserver(fragmentActivity, handler, 5))
            handlerViewModel.hideOverlay.observe(fragmentActivity, ActivityObserver(2))
        }
        // Card and offer observers need the tenure view model, so they are registered only when it
        // exists.
        viewModel?.let { tenureViewModel ->
            cardTenureHandler?.let { handler ->
                val context = requireContext()
                val handlerViewModel = handler.viewModel
                val owner = context as LifecycleOwner
                handlerViewModel.cardName.observe(owner, StuntCardObserver(handler, 0))
                handlerViewModel.updatedEMI.observe(owner, CardInputFieldObserver(handler, context, 0))
                handlerViewModel.updatedEMI2.observe(owner, StuntCardObserver(handler, 1))
                handlerViewModel.invalidInput.observe(owner, StuntCardObserver(handler, 2))
                // isCardValid uses the two-argument CardInputFieldObserver constructor, with
                // context first, unlike the indexed form used for updatedEMI and historyOfCard.
                handlerViewModel.isCardValid.observe(owner, CardInputFieldObserver(context, handler))
                handlerViewModel.cardHint.observe(owner, StuntCardObserver(handler, 3))
                handlerViewModel.cardStored.observe(owner, StuntCardObserver(handler, 4))
                handlerViewModel.historyOfCard.observe(owner, CardInputFieldObserver(handler, context, 2))
            }
            // Several streams are observed twice with different indexes: cardNumber with 0 and 9,
            // cardNumberError with 2 and 8, and updatedEMIPlans with 3 and 7. Each change reaches
            // both observers.
            offerHandler?.let { controller ->
                val context = requireContext()
                val cardNumber = tenureViewModel.cardNumber
                cardNumber?.observe(context as LifecycleOwner, UpdateOfferObserver(controller, 0))
                val isInputValid = tenureViewModel.isInputValid
                // isInputValid and isMultiOffer both use UpdateFilterObserver, with context and
                // controller passed in opposite order.
                isInputValid?.observe(context as LifecycleOwner, UpdateFilterObserver(context, controller))
                val cardNumberError = tenureViewModel.cardNumberError
                cardNumberError?.observe(context as LifecycleOwner, UpdateOfferObserver(controller, 2))
                val updatedEMIPlans = tenureViewModel.updatedEMIPlans
                updatedEMIPlans?.observe(context as LifecycleOwner, UpdateOfferObserver(controller, 3))
                tenureViewModel.selectedTenure?.observe(context as LifecycleOwner, UpdateOfferObserver(controller, 4))
                tenureViewModel.userDetails?.observe(context as LifecycleOwner, UpdateOfferObserver(controller, 5))
                tenureViewModel.emiPlanHistory?.observe(context as LifecycleOwner, UpdateOfferObserver(controller, 6))
                updatedEMIPlans?.observe(context as LifecycleOwner, UpdateOfferObserver(controller, 7))
                cardNumberError?.observe(context as LifecycleOwner, UpdateOfferObserver(controller, 8))
                cardNumber?.observe(context as LifecycleOwner, UpdateOfferObserver(controller, 9))
                tenureViewModel.isMultiOffer?.observe(context as LifecycleOwner, UpdateFilterObserver(controller, context))
                tenureViewModel.offerKey?.observe(context as LifecycleOwner, UpdateOfferObserver(controller, 1))
            }
            offerViewModel?.let { offerModel ->
                offerFilterHelper?.let {
                    val context = requireContext()
                    // selectedOffer is also passed to a_2.p with index 5 above; this second
                    // observer receives the offer filter helper.
                    offerModel.selectedOffer.observe(context as LifecycleOwner, OfferStateObserver(it, context, 0))
                }
            }
        }
        // Runs for CARD_NUMBER, CARD_MOBILE and MOBILE, the states that create a mobile handler.
        mobileHandler?.let { handler ->
            val context = requireContext()
            val handlerViewModel = handler.viewModel
            val owner = context as LifecycleOwner
            handlerViewModel.mobileNumber.observe(owner, EmiAmountObserver(handler, 0))
            handlerViewModel.mobileNumberError.observe(owner, EmiAmountObserver(handler, 1))
        }
        // Only the MOBILE state creates a PAN handler. Its view model reference is nullable, so
        // each stream is skipped when it is absent.
        panHandler?.let { handler ->
            val context = requireContext()
            val handlerViewModel = handler.viewModel
            handlerViewModel?.panNumber?.observe(context as LifecycleOwner, ViewStateObserver(handler, 0))
            handlerViewModel?.panNumberError?.observe(context as LifecycleOwner, ViewStateObserver(handler, 1))
            handlerViewModel?.panValidationState?.observe(context as LifecycleOwner, OfferStateObserver(handler, context, 1))
        }
        // Null when paymentState matched none of the handled states.
        return inflatedView
    }

    /**
     * Handles the click events for different views within the fragment.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?)  {
        // Dispatches on the clicked view's id; a null view or an unlisted id does nothing.
        when (view?.id) {
            ViewIds.btnPay -> {
                // Runs only when MultipleClickHandler.isSafeOnClickListener returns true;
                // otherwise the tap is ignored.
                if (MultipleClickHandler.isSafeOnClickListener()) {
                    ViewUtils.hideSoftKeyboard(requireActivity())
                    // The switch state is copied into the payment option before branching, so the
                    // view model sees the current choice even if onCheckedChanged never fired.
                    saveCardSwitch?.isChecked?.let { isChecked ->
                        viewModel?.paymentOption?.shouldSaveCard = isChecked
                    }
                    // Worked case: a visible save-card row with the switch off goes to
                    // validateCard, while a hidden row or a switch that is on goes to proceed.
                    // With no switch in the layout, isChecked == false is false, so proceed runs.
                    if (rlSwitchSaveCard?.visibility == View.VISIBLE && saveCardSwitch?.isChecked == false) {
                        viewModel?.validateCard()
                    } else {
                        viewModel?.proceed()
                    }
                }
            }

            ViewIds.tvRemoveOfferButton -> {
                if (MultipleClickHandler.isSafeOnClickListener()) {
                    // Order: close the change-offer view, clear the offer, then mark no offer as
                    // applied.
                    offerViewModel?.showChangeOfferView(false)
                    viewModel?.clearOffer()
                    viewModel?.updateOfferState(false)
                }
            }

            ViewIds.transparentView -> {
                viewModel?.apply {
                    // Tapping the overlay hides it and sets hideOverlay to true.
                    isOverlayVisible.value = false
                    hideOverlay.value = true
                }
            }

            ViewIds.tvOfferDetails -> {
                offerViewModel?.toggleOfferDetails(true)
            }

            ViewIds.ivSavedCardNudge -> {
                // Both shown flags are set before bottomSheetLayout, which is registered at index
                // 26, receives the save-card nudge layout id.
                viewModel?.apply {
                    isSaveCardNudgeShown.value = true
                    isBottomSheetShown.value = true
                    bottomSheetLayout.value = LayoutIds.save_card_nudge_bottomsheet
                }
            }
        }
    }

    /**
     * Dismisses the stored bottomSheet field and does nothing when it is null.
     */
    override fun handleBottomSheetClose() {
        bottomSheet?.dismiss()
    }

    /**
     * Fills a bottom sheet's inflated view: first the tenure list when emiList has items, then the
     * save-card nudge buttons. Views missing from that layout come back null and their setup is
     * skipped.
     */
    override fun getInflatedView(view: View, bottomSheet: RoundedCornerBottomSheet) {
        emiList?.takeIf { it.isNotEmpty() }?.let { emis ->
            val recyclerView = view.findViewById<RecyclerView>(ViewIds.rvEmiTenures)
            view.findViewById<ImageView>(ViewIds.ivCloseIcon)?.setOnClickListener { handleBottomSheetClose() }
            recyclerView?.layoutManager = LinearLayoutManager(context)
            // An existing adapter gets the new list. When the field is null, a new adapter is
            // created whose selection callback stores the tapped option in emiOption.
            emiTenuresAdapter
                ?.setList(emis)
                ?: run { emiTenuresAdapter = EmiTenuresAdapter(emis) { selectedEmi -> emiOption = selectedEmi } }
            // Set after the adapter has been updated or created above.
            recyclerView?.adapter = emiTenuresAdapter
        }
        saveCardNudgePayNowButton = view.findViewById(ViewIds.btnSaveCardNudgePayNow)
        continueWithoutSavingView = view.findViewById(ViewIds.tvContinueWithoutSaving)
        ViewUtils.updateBackgroundColor(requireContext(), saveCardNudgePayNowButton, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorIds.one_payu_colorPrimary)
        ViewUtils.updateButtonTextColor(saveCardNudgePayNowButton,SdkUiInitializer.apiLayer?.config?.baseTextColor)

        // In both branches every button only closes the sheet; the branches differ in the button
        // text and in whether the continue link is shown.
        if (showBackButton) {
            saveCardNudgePayNowButton?.setText(resources.getString(StringIds.payu_back))
            continueWithoutSavingView?.visibility = View.GONE
            saveCardNudgePayNowButton?.setOnClickListener { handleBottomSheetClose() }
        } else {
            saveCardNudgePayNowButton?.setText(resources.getString(StringIds.payu_save_card_and_pay))
            saveCardNudgePayNowButton?.setOnClickListener { handleBottomSheetClose() }
            continueWithoutSavingView?.setOnClickListener { handleBottomSheetClose() }
        }
    }

    /**
     * Handles only the save-card switch: each toggle shows a snackbar for the new state and writes
     * it to the payment option, the same field onClick refreshes before paying.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (button?.id == ViewIds.switchSaveCard) {
            if (!isChecked) {
                ViewUtils.showSnackBar(getString(StringIds.payu_this_card_will_not_be_saved), DrawableIds.payu_cards_placeholder, activity)
            } else {
                ViewUtils.showSnackBar(getString(StringIds.payu_this_card_will_be_saved), DrawableIds.payu_cards_placeholder, activity)
            }
            viewModel?.paymentOption?.shouldSaveCard = isChecked
        }
    }

    override fun bottomSheetAttach() {
    }

    override fun bottomSheetDetach() {
    }

}
