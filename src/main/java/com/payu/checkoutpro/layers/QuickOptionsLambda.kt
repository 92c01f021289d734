/*
 * Runs one of five behaviours chosen by switchIndex when invoked. Branches 0 and 1 patch one entry
 * of the shared CheckoutProUtils.paymentModes list using a PayuResponse. They then wrap the whole
 * list in a QuickOptionsModel inside a PayUApiResponse and call that response's listener with it.
 * Branch 2 passes a View to callback, branch 3 returns callback's result as text, and any other
 * index treats the input as a Throwable. Branches 0 and 1 do nothing when paymentModes is null or
 * empty, or when it has no mode of the wanted type.
 */
package com.payu.checkoutpro.layers

import android.view.View
import com.payu.base.models.PayUApiResponse
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.utils.CheckoutProUtils
import com.payu.india.Model.PayuResponse
import kotlin.reflect.g0
import kotlin.reflect.jvm.internal.impl.types.b0

class QuickOptionsLambda(val switchIndex: Int, val callback: (Any?) -> Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (switchIndex) {
        0 -> {
            p1 as PayuResponse?
            // Loop on all available Payment Option
            CheckoutProUtils.paymentModes?.let { paymentModes ->
                // Check if payment mode type is CLOSED LOOP WALLET
                if (paymentModes.isNotEmpty()) {
                    // Only the first closed-loop wallet mode is handled; any later ones are left
                    // untouched.
                    val paymentMode =
                        paymentModes.firstOrNull { it.type == PaymentType.CLOSED_LOOP_WALLET }
                    // Only a Closed Loop Wallet option sends its data to the UI
                    if (paymentMode != null) {

                        // The mode's first option is reused when it is a SodexoCardOption;
                        // otherwise a fresh one is used, so an empty or differently typed list
                        // still yields an option to fill.
                        CheckoutProUtils.sodexoOption =
                            if (!paymentMode.optionDetail.isNullOrEmpty()) paymentMode.optionDetail!![0] as? SodexoCardOption
                                ?: SodexoCardOption() else SodexoCardOption()
                        CheckoutProUtils.sodexoOption.fetchedStatus = 0
                        if (p1?.rewardInfo?.balance.isNullOrEmpty().not()) {
                            p1?.rewardInfo?.balance?.toDoubleOrNull()?.run {
                                CheckoutProUtils.sodexoOption.balance =
                                    p1?.rewardInfo?.balance!!
                                CheckoutProUtils.sodexoOption.fetchedStatus = 1
                            }
                        }
                        // The mode's options are replaced by a one-element list holding the shared
                        // sodexoOption, which drops any other options it had.
                        paymentMode.optionDetail =
                            ArrayList<PaymentOption>().apply {
                                add(
                                    CheckoutProUtils.sodexoOption
                                )
                            }
                        paymentModes[paymentModes.indexOf(paymentMode)] = paymentMode

                        // The model carries the whole shared list, not just the updated mode.
                        @Suppress("UNCHECKED_CAST")
                        val response = PayUApiResponse(
                            callback as (QuickOptionsModel) -> Unit,
                            false,
                            QuickOptionsModel().apply {
                                setQuickOptionsList(CheckoutProUtils.paymentModes)
                            }
                        )
                        g0.c = response
                        val listener = response.listener
                        g0.e = listener
                        // g0.e is set only for the duration of the listener call and reset to null
                        // right after it.
                        listener?.invoke(response.response)
                        g0.e = null
                    }
                }
            }
            Unit
        }
        1-> {
            p1 as PayuResponse?
            CheckoutProUtils.paymentModes?.let { paymentModes ->
                if (paymentModes.isNotEmpty()) {
                    paymentModes.firstOrNull { it.type == PaymentType.SODEXO }?.let {
                        // Unlike branch 0, the SODEXO mode is not patched in place; it is replaced
                        // by a new mode built from the response.
                        paymentModes[paymentModes.indexOf(it)] =
                            CheckoutProUtils.createSodexoMode(p1)

                        @Suppress("UNCHECKED_CAST")
                        val response = PayUApiResponse(
                            callback as (QuickOptionsModel) -> Unit,
                            false,
                            QuickOptionsModel().apply {
                                setQuickOptionsList(CheckoutProUtils.paymentModes)
                            }
                        )
                        g0.c = response
                        val listener = response.listener
                        g0.e = listener
                        listener?.invoke(response.response)
                        g0.e = null
                    }
                }
            }
            Unit
        }
        // Whatever callback returns is discarded; this branch always yields Unit.
        2 -> { callback.invoke(p1 as View?); Unit }
        // The callback's result is returned as its toString text.
        3 -> {
            callback.invoke(
                p1 as b0?
            ).toString() }
        else -> { kotlin.runCatching { (callback.invoke(p1 as Throwable) as Throwable).let { if (p1.message != it.message && it.message != p1.toString()) null else it } }.getOrNull() }
    }
}
