package com.rentavel.hunterwallet.gson

import com.google.gson.Gson

/**
 * The one Gson shared by the stores, caches and webservice classes. Gson is thread-safe, so the
 * same instance serves every thread.
 */
object GsonInstance {
    private val gson = Gson()

    @JvmStatic
    fun get(): Gson {
        return gson
    }
}
