/*
 * Fuel response callback for the loan status request. A transport failure shows a toast. Otherwise
 * handlerServerCode screens the reply, and an unhandled reply is parsed with LoanStatusTypeToken
 * into a bare BaseResultModel, which carries no data payload. That model is posted to the LiveData
 * supplied by the caller.
 */
package com.rentavel.hunterwallet.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.utils.AppUtil

class LoanStatusResultHandler(
    private val resultLD: MutableLiveData<Any>
) : (Request, Response, Result<String, FuelError>) -> Unit {

    /**
     * The raw request and result are logged before dispatching to success or failure.
     */
    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        Log.e("fuel", request.toString())
        Log.e("fuel", result.toString())
        when (result) {
            is Result.Failure -> failure(result.getException())
            is Result.Success -> success(result.get())
        }
    }

    fun success(value: String) {
        // 错误码处理
        if (com.rentavel.hunterwallet.network.Response.handlerServerCode(value)) return

        // 返回正常值 value 代表 JSON串
        val model =
            Gson().fromJson<BaseResultModel>(
                value,
                LoanStatusTypeToken().type
            )
        // Posts the envelope, so observers must read its code and message to learn the status.
        resultLD.postValue(model)
    }

    fun failure(error: FuelError) {
        // Only a generic toast is shown; observers of resultLD are not notified of the failure.
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
    }
}
