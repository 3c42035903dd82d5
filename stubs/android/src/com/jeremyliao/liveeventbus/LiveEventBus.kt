// Stand-in for the static facade com.jeremyliao.liveeventbus.LiveEventBus of io.github.jeremyliao:live-event-bus-x 1.8.0
// (served, but its class has only the generic get(key), which Kotlin can't call without type arguments).
// It replaces the AAR's own LiveEventBus class and delegates to the served LiveEventBusCore.
package com.jeremyliao.liveeventbus

import com.jeremyliao.liveeventbus.core.Config
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.jeremyliao.liveeventbus.core.Observable

object LiveEventBus {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String): Observable<T> = LiveEventBusCore.get().with(key, Any::class.java) as Observable<T>

    /** The form Kotlin picks for get(key) without type arguments. */
    @JvmStatic
    @JvmName("getUntyped")
    fun get(key: String): Observable<Any> = LiveEventBusCore.get().with(key, Any::class.java)

    @JvmStatic
    fun config(): Config = LiveEventBusCore.get().config()
}
