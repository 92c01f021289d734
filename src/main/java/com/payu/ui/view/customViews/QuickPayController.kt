/*
 * Shows the quick-pay bottom sheet and turns taps in it into view-model events and SDK payment
 * calls. getInflatedView wires one of two layouts, chosen by confirmMode: a yes/no confirmation,
 * or a list of paymentOptions bound to a QuickPayAdapter. That adapter calls back into
 * makePayment, otherOptionClicked, showOfferView and validate. QuickPayObserver reads and changes
 * this controller's sheets, adapter, backStack and currentFragment, so those fields are shared
 * state between the two classes. makePayment and validate skip their SDK calls until viewModel has
 * been assigned.
 */
package com.payu.ui.view.customViews

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentOption
import com.payu.custombrowser.DialogKeyListener
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.OnQuickOptionAdapterListener
import com.payu.ui.model.adapters.QuickPayAdapter
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.BottomSheetViewModel
import com.payu.ui.viewmodel.Event
import java.util.HashMap
import java.util.Stack

class QuickPayController(val activity: FragmentActivity, val paymentOptions: ArrayList<PaymentOption>) : RoundedCornerBottomSheet.OnBottomSheetListener, OnQuickOptionAdapterListener, ValidateOfferResultListener {

    /**
     * The millisecond suffix gives controllers created in different milliseconds different tags.
     */
    val tag = "${QuickPayController::class.java.getSimpleName()}${System.currentTimeMillis()}"
    var viewModel: BottomSheetViewModel? = null
    var validateOfferListener: ValidateOfferResultListener? = null
    var sheetDialog: RoundedCornerBottomSheet? = null
    var sheetFragment: RoundedCornerBottomSheet? = null
    /**
     * QuickPayObserver kind 5 sets this to true just before it shows sheetFragment, so the next
     * inflation wires the confirmation buttons instead of the list.
     */
    var confirmMode = false
    var quickPayAdapter: QuickPayAdapter? = null
    /**
     * QuickPayObserver pushes a FragmentModel here when it adds a fragment and pops one in its
     * Boolean branch.
     */
    val backStack = Stack<FragmentModel>()
    var currentFragment: Fragment? = null

    override fun bottomSheetAttach() {}
    override fun bottomSheetDetach() {}
    override fun handleBottomSheetClose() {}

    override fun getInflatedView(view: View, bottomSheetFragment: RoundedCornerBottomSheet) {
        if(confirmMode){
            // The No button takes the primary colour and base text colour from the apiLayer
            // config, with R.color.one_payu_colorPrimary also passed for the background.
            val btnNo = view.findViewById<Button>(R.id.btnNo); ViewUtils.updateBackgroundColor(activity, btnNo, SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary); ViewUtils.updateButtonTextColor(btnNo, SdkUiInitializer.apiLayer?.config?.baseTextColor)
            // Each control gets its own action code: 0 for the close icon, 1 for No and 2 for Yes.
            btnNo?.setOnClickListener(SheetActionClickListener(this, 1))
            view.findViewById<TextView>(R.id.tvYes)?.setOnClickListener(SheetActionClickListener(this, 2))
        } else { val recyclerView = view.findViewById<View>(R.id.rv_main) as RecyclerView; val closeIcon = view.findViewById<View>(R.id.ivClose) as ImageView; bottomSheetFragment.setCancelable(false); bottomSheetFragment.dialog?.setOnKeyListener(DialogKeyListener(this, 2))
            // The adapter receives this controller, so row taps come back through the
            // OnQuickOptionAdapterListener methods below.
            quickPayAdapter = QuickPayAdapter(paymentOptions, this); recyclerView.adapter = quickPayAdapter; recyclerView.layoutManager = LinearLayoutManager(recyclerView.context); closeIcon.setOnClickListener(SheetActionClickListener(this, 0))
        }
    }

    override fun makePayment(paymentOption: PaymentOption, position: Int) {
        AnalyticsUtils.logProceedToPayFromQuickPay(activity, position, "${paymentOption.paymentType}", paymentOption.bankName)
        // Without a viewModel no payment state is sent, but the analytics log and the dismiss
        // still happen.
        if(viewModel != null){ paymentOption.setQuickPayTxn(true); SdkUiInitializer.apiLayer?.updatePaymentState(Utils.getPaymentModel(paymentOption, null), ViewUtils.getToolbar(activity, paymentOption.additionalCharge)) }
        sheetDialog?.dismiss()
    }

    /**
     * The Event wrapper lets the observer act on the value when it arrives instead of reading
     * stored state.
     */
    override fun otherOptionClicked() { AnalyticsUtils.logOtherFromQuickPay(activity); viewModel?.otherOptionsEvent?.setValue(Event(true)) }
    override fun showOfferView(showOfferView: Boolean) { viewModel?.showOfferViewEvent?.setValue(Event(true)) }
    override fun validate(paymentOption: PaymentOption, validateOfferListener: ValidateOfferResultListener) {
        // The listener is kept so QuickPayObserver kind 0 can later call
        // onValidateOfferResponse(true) on it.
        this.validateOfferListener = validateOfferListener
        // The string template turns a null lookup into the text "null" rather than null. If no
        // category maps from the payment type, category stays null and nothing below runs.
        val bankCode = "${Utils.getValueFromPaymentOption("bankCode", paymentOption.otherParams as? HashMap<*, *>)}"; val category = Utils.getCategoryForOffer(paymentOption.paymentType?.name)
        // A local copy allows the smart cast to non-null that the mutable property would not
        // allow.
        val viewModel = this.viewModel
        if(viewModel != null && category != null){ viewModel.showLoader.setValue(Event(true)); SdkUiInitializer.apiLayer?.validateOfferDetails(category, null, bankCode, null, viewModel) }
    }

    /**
     * Results from other validators are ignored here.
     */
    override fun onValidateOfferResponse(validateOffer: Boolean) {}
}
