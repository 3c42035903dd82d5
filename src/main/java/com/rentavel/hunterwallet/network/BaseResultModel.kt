/*
 * Base response envelope; isSuccess is true only when code equals ResponseCode.SERVER_SUCCESS.
 */
package com.rentavel.hunterwallet.network

import com.rentavel.hunterwallet.config.ResponseCode

open class BaseResultModel(var code: Int, var message: String, var total: Int) {
    fun isSuccess(): Boolean {
        return code == ResponseCode.SERVER_SUCCESS
    }
    /**
     * The JvmName keeps this getter from clashing with the isSuccess() function on the JVM.
     */
    val isSuccess: Boolean @JvmName("isSuccessValue") get() = isSuccess()

}
