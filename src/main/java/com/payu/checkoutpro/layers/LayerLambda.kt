/*
 * Packs several callbacks into one Function1, with kind choosing the behaviour and layer, map and
 * callback holding the captured values in kind-specific types. Kind 0 deletes a saved payment
 * option once a non-null state string arrives. Kind 1 records a device id and starts a
 * GetPayUIdTask. Kinds 2 and up treat the argument as a Throwable. Every field is cast only at
 * call time, so a mismatch between kind and field types shows up as a ClassCastException when the
 * lambda is invoked.
 */
package com.payu.checkoutpro.layers

import app.util.text.ProcessingException
import app.util.text.Strings
import com.facebook.imagepipeline.nativecode.UndeliveredElements
import com.facebook.imageutils.ExceptionHandlers
import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.models.PaymentOption
import com.payu.checkoutpro.models.DeleteSavedOptionTask
import com.payu.checkoutpro.models.GetPayUIdTask
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.ChannelSymbols
import kotlinx.coroutines.channels.UndeliveredChannel

public class LayerLambda : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField
    public val kind: Int
    @JvmField
    public val layer: Any?
    @JvmField
    public val map: Any?
    @JvmField
    public val callback: Any?
    public constructor(layer: Any?, map: Any?, callback: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.layer = layer
        this.map = map
        this.callback = callback
    }
    /**
     * Builds the kind 1 form, with the api layer in layer, the request map in map and the result
     * callback in callback.
     */
    public constructor(map: HashMap<String, String>, payuUpiApiHandler: PayUbizApiLayer, onGetPayUId: Function1<Any?, Any?>) : this(
        payuUpiApiHandler, map, onGetPayUId, 1)
    public fun invoke(e1: Throwable?) {
        when (kind) {
            2 -> {
                 if (layer !== ChannelSymbols.EMPTY) {
                     (map as UndeliveredChannel).onUndeliveredElement
                     Strings.throwIfNotNull(callback)
                     throw NullPointerException()
                 }
                 return
            }
            else -> {
                 // For any kind other than 2, the handler is run on map; if that call returns a
                 // ProcessingException, it goes to the context's coroutine exception handler
                 // instead of escaping.
                 val handler = layer as Function1<Any?, Any?>
                 val context = callback as CoroutineContext
                 val processingException: ProcessingException? =
                     UndeliveredElements.callCatchingException(handler, map, null)
                 if (processingException != null) {
                     ExceptionHandlers.handleCoroutineException(context, processingException)
                 }
                 return
            }
        }
    }
    public override fun invoke(id: Any?): Any {
        when (kind) {
            0 -> {
                 // A null state skips the deletion, and this lambda then notifies no listener.
                 val state: String? = id as String?
                 if (state != null) {
                     val apiLayer = layer as PayUbizApiLayer
                     val params = apiLayer.payuBizparams
                     val payUPaymentParams = apiLayer.payUPaymentParams
                     val option = map as PaymentOption
                     val listener = callback as OnDeleteSavedOptionListener
                     apiLayer.executeTask(DeleteSavedOptionTask(params, payUPaymentParams, state, option, listener))
                 }
                 return Unit
            }
            1 -> {
                val deviceId: String? = id as String?
                val hashMap = map as HashMap<String, String>
                // The map is changed in place and then handed to the task; a null id is stored as
                // the text "null", because toString is called on the nullable value.
                hashMap.put("deviceId", deviceId.toString())
                val apiLayer = layer as PayUbizApiLayer
                apiLayer.payuBizparams.setDeviceDetails(deviceId)
                val context = apiLayer.context
                val params = apiLayer.payuBizparams
                val payUPaymentParams = apiLayer.payUPaymentParams
                val onGetPayUId = callback as Function1<Any?, Any?>
                // The task is kept on the api layer before it runs, so the layer holds the latest
                // one.
                apiLayer.getPayUIdTask = GetPayUIdTask(context, params, payUPaymentParams, hashMap, onGetPayUId)
                val task = apiLayer.getPayUIdTask
                if (task != null) {
                    apiLayer.executeTask(task)
                }
                return Unit
            }
            2 -> {
                 invoke(id as Throwable?)
                 return Unit
            }
            else -> {
                 invoke(id as Throwable?)
                 return Unit
            }
        }
    }
}
