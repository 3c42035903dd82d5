/*
 * Describes the generic type List<clz> for reflection, so Gson can parse a JSON array into
 * elements of a class known only at runtime.
 */
package com.rentavel.hunterwallet.gson

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(val clz: Class<*>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(clz)
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return MutableList::class.java
    }

}
