package com.rentavel.hunterwallet.network

open class BaseResultModel(var code: Int, var message: String, var total: Int) {
    fun isSuccess(): Boolean {
        return code == 200
    }
    val isSuccess: Boolean @JvmName("isSuccessValue") get() = isSuccess()

}
