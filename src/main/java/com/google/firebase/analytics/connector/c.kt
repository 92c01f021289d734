/*
 * Forwards an event to measurementApi.a.zzz only when the origin is not contained in
 * internal.a_2.b and both internal.a_2 checks accept the name, params and origin. Events with
 * origin "clx" and name "_ae" first get a "_r" value of 1 added to their params.
 */
package com.google.firebase.analytics.connector

import android.os.Bundle
import com.google.android.gms.measurement.api.a_2
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.i

class c(measurementApi: a_2) : b {
    @JvmField
    val measurementApi: a_2

    init {
        i.i(measurementApi)
        this.measurementApi = measurementApi
        ConcurrentHashMap<Any, Any>()
    }

    companion object {
        @Volatile
        @JvmField
        var instance: c? = null
    }

    fun logEvent(
        origin: String?,
        name: String?,
        params: Bundle?
    ) {
        if (!com.google.firebase.analytics.connector.internal.a_2.b.contains(origin) &&
            com.google.firebase.analytics.connector.internal.a_2.b(name, params) &&
            com.google.firebase.analytics.connector.internal.a_2.a(origin, name, params)
        ) {
            // The "_r" entry is written into the caller's own Bundle before it is forwarded, so
            // the caller sees the added key afterwards.
            if ("clx" == origin && "_ae" == name) {
                params!!.putLong(
                    "_r",
                    1L
                )
            }

            measurementApi.a.zzz(
                origin,
                name,
                params
            )
        }
    }
}
