/*
 * Packs many unrelated actions into one Runnable. kind picks the branch, and payload and extra
 * carry values that the branch casts to the types it needs. Branches forward results to listeners,
 * fetch the advertising id, fill a card form after an NFC read, deliver a network response,
 * relaunch an activity with an OTP response, refresh checkout data, or tick a dialog's progress.
 * Apart from the default branch posting to the UI thread, the runnable never switches threads, so
 * the caller chooses one: kind 5 blocks, and the default branch runs until interrupted.
 */
package com.payu.checkoutpro.layers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.camera.core.NfcCallbacks
import androidx.camera.lifecycle.AdIdCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.measurement.internal.FragmentCallback
import com.google.android.material.textfield.UiRunnable
import com.payu.assetprovider.model.ImageDetails
import com.payu.base.listeners.BaseApiListener
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.DrawableType
import com.payu.base.models.ErrorResponse
import com.payu.base.models.GoogleAdIdInfo
import com.payu.base.models.PaymentModel
import com.payu.checkoutpro.models.ApiTask
import com.payu.checkoutpro.utils.ImageUtils
import com.payu.nfc.R
import com.payu.nfc.model.CardDetails
import com.payu.nfc.view.NFCActivity
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.`PayUNetworkHandler$networkCall$2`
import com.payu.otpassist.viewmodel.OtpAssistViewModel
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.AddCardFragment
import com.payu.ui.viewmodel.OfferViewModel2
import com.payu.ui.viewmodel.ViewModelCallback
import com.bridelia.gateway.android.sdk.dialog.BrideLiaPaymentDialogFragment
import java.io.IOException

public class LayerRunnable : Runnable {
    @JvmField
    public val kind: Int
    @JvmField
    public val `payload`: Any?
    @JvmField
    public val extra: Any?
    public constructor(kind: Int, payload: Any?, extra: Any?) : super() {
        this.kind = kind
        this.payload = payload
        this.extra = extra
    }
    /**
     * Builds the kind 5 form, with the callback as payload and the activity serving as the Context
     * in extra.
     */
    public constructor(activity: Activity, refreshTokenTask: AdIdCallback) : this(
        5, refreshTokenTask, activity)
    public override fun run(): Unit {
        when (kind) {
            0 -> {
                 PayUbizApiLayer.invokeCallback(payload as Function1<Any?, Any?>, extra as PayUbizApiLayer)
                 return
            }
            1 -> {
                 val listener = payload as OnFetchImageListener
                 val imageDetails = extra as ImageDetails
                 // The asset provider's drawable type is mapped to the base model's enum before
                 // the listener sees it.
                 val type: DrawableType = ImageUtils.convertDrawableType(imageDetails.drawableType)
                 val image = imageDetails.image
                 listener.onImageGenerated(com.payu.base.models.ImageDetails(type, image))
                 return
            }
            2 -> {
                 val task = payload as ApiTask
                 val payuPaymentOption = extra as PaymentModel
                 // Kinds 2, 3 and 4 follow the same pattern: if the task has no listener, the
                 // result is dropped without error.
                 val h: BaseTransactionListener? = task.listener
                 if (h != null) {
                     h.loadNextState(payuPaymentOption)
                 }
                 return
            }
            3 -> {
                 val task = payload as ApiTask
                 val errorResponse = extra as ErrorResponse
                 val h: BaseApiListener? = task.listener
                 if (h != null) {
                     h.onError(errorResponse)
                 }
                 return
            }
            4 -> {
                 val task = payload as ApiTask
                 val fragment = extra as Fragment
                 val h: BaseTransactionListener? = task.listener
                 if (h != null) {
                     h.loadNextState(fragment)
                 }
                 return
            }
            5 -> {
                 val context = extra as Context
                 val onGoogleAdIdFetched = payload as Function1<Any?, Any?>
                 try {
                     // getAdvertisingIdInfo blocks and must not run on the main thread. On success
                     // the callback gets the info and a true flag. Each of the three caught
                     // exceptions instead gives null info, false and the exception message.
                     val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                     onGoogleAdIdFetched(GoogleAdIdInfo(info, true, null))
                 } catch (e: IOException) {
                     val error: GoogleAdIdInfo = GoogleAdIdInfo(null, false, e.message)
                     onGoogleAdIdFetched(error)
                 } catch (e: GooglePlayServicesNotAvailableException) {
                     val error: GoogleAdIdInfo = GoogleAdIdInfo(null, false, e.message)
                     onGoogleAdIdFetched(error)
                 } catch (e: GooglePlayServicesRepairableException) {
                     val error: GoogleAdIdInfo = GoogleAdIdInfo(null, false, e.message)
                     onGoogleAdIdFetched(error)
                 }
                 return
            }
            6 -> {
                 val activity = payload as NFCActivity
                 val card = extra as CardDetails
                 activity.updateReadState(R.drawable.payu_nfc_success,
                     R.drawable.payu_nfc_reading_success_icon, R.string.payu_read_success_text,
                     false)
                 val holder: FragmentCallback? = NfcCallbacks.listener
                 if (holder != null) {
                     val expiryDate: String? = card.expiryDate
                     var year: String = ""
                     // Only a four-character expiry yields a year: "1228" gives "28". Any other
                     // length leaves the year empty, so the expiry field stays unfilled.
                     if (expiryDate != null && expiryDate.length == 4) {
                         year = expiryDate.substring(2, 4)
                     }
                     // The number and the expiry are written independently, so a read with a
                     // number but no usable expiry still fills the number.
                     val cardNumber: String = card.cardNumber
                     if (cardNumber.length > 0) {
                         val cardNumberView: TextView? = (holder.fragment as AddCardFragment).cardNumberView
                         cardNumberView?.setText(cardNumber)
                     }
                     val month: String = card.month
                     if (month.length > 0 && year.length > 0) {
                         val expiryView: TextView? = (holder.fragment as AddCardFragment).expiryView
                         expiryView?.setText("${month}/$year")
                     }
                     val fragmentActivity: FragmentActivity? = (holder.fragment as AddCardFragment).activity
                     // The impression is logged whenever a listener is registered, even if neither
                     // field was filled.
                     AnalyticsUtils.logNFCImpression(fragmentActivity as Context, "NFC Card Details Filled")
                 }
                 return
            }
            7 -> {
                 `PayUNetworkHandler$networkCall$2`.deliverResponse(payload as PayUAsyncTaskResponse,
                     extra as PayUNetworkData)
                 return
            }
            8 -> {
                 val viewModel = payload as OtpAssistViewModel
                 // The response is kept on the view model and also sent as the "response" extra of
                 // the relaunch intent.
                 val s = extra as String?
                 viewModel.response = s
                 val activity: FragmentActivity? = viewModel.activity
                 if (activity != null) {
                     val intent: Intent = Intent(activity, activity.javaClass)
                     // SINGLE_TOP with CLEAR_TOP brings an existing instance of this activity in
                     // the task to the front, where it gets the intent through onNewIntent rather
                     // than a new copy being created.
                     intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                     intent.putExtra("response", s)
                     val current: Activity? = viewModel.activity
                     if (current != null) {
                         current.startActivity(intent)
                     }
                 }
                 return
            }
            9 -> {
                 val checkoutActivity = payload as CheckoutActivity
                 val bundle = extra as Bundle?
                 val viewModel: OfferViewModel2? = checkoutActivity.viewModel
                 if (viewModel != null) {
                     viewModel.bundle = bundle
                     // Setting a fresh timestamp gives observers of refreshTimestamp a new value
                     // on each run.
                     viewModel.refreshTimestamp.setValue(System.currentTimeMillis())
                     SdkUiInitializer.getApiLayer()?.fetchConfig()
                     SdkUiInitializer.getApiLayer()?.fetchPaymentOptions(viewModel,
                         ViewModelCallback(viewModel, 9))
                 }
                 // The offer details fetch reads the view model again and passes it a callback of
                 // a different kind.
                 val offerViewModel: OfferViewModel2? = checkoutActivity.viewModel
                 if (offerViewModel != null) {
                     SdkUiInitializer.getApiLayer()?.fetchOfferDetails(ViewModelCallback(offerViewModel, 8))
                 }
                 return
            }
            else -> {
                // A null activity keeps the loop sleeping and counting, but posts nothing.
                val activity: Activity? = payload as FragmentActivity?
                val brideLiaPaymentDialogFragment = extra as BrideLiaPaymentDialogFragment
                // The loop ticks every 100 ms, posting a UI update and then counting the tick. Its
                // only exit is an interrupt during sleep, so whoever runs it must interrupt the
                // thread to stop it.
                while (true) {
                    try {
                        Thread.sleep(100)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return
                    }
                    activity?.runOnUiThread(UiRunnable(brideLiaPaymentDialogFragment, 19))
                    ++brideLiaPaymentDialogFragment.progressTicks
                }
            }
        }
    }
}
