/*
 * Parses JSON into typed values, creating a new Gson for every call.
 */
package com.rentavel.hunterwallet.gson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtil {
    inline fun <reified T> String.toBeanList(): List<T> {
        // Only T's raw class is kept, so any nested generic arguments of T are lost.
        return Gson().fromJson(this, ParameterizedTypeImpl(T::class.java))
    }

    inline fun <reified T> toBean(json: String): T? {
        return Gson().fromJson(json, object : TypeToken<T>() {}.type)
    }
}
