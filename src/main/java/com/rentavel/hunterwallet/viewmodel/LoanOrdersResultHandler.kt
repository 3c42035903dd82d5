/*
 * Fuel response callback for the loan orders request, passed as a function value. It logs the
 * request and the result. A transport failure shows a generic toast. On success, handlerServerCode
 * is first given the chance to consume error codes, and otherwise the JSON is parsed with
 * LoanOrdersTypeToken and posted to the caller's LiveData.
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
import com.rentavel.hunterwallet.utils.AppUtil

class LoanOrdersResultHandler(
    private val resultLD: MutableLiveData<Any>
) : (Request, Response, Result<String, FuelError>) -> Unit {

    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        Log.e("fuel", request.toString())
        Log.e("fuel", result.toString())
        when (result) {
            is Result.Failure -> failure(result.getException())
            is Result.Success -> success(result.get())
        }
    }

    fun success(value: String) {
        // A true return means the server code was already handled, so nothing is posted.
        if (com.rentavel.hunterwallet.network.Response.handlerServerCode(value)) return
        val model = Gson().fromJson<Any>(
            value,
            LoanOrdersTypeToken().type
        )
        // postValue lets this run on Fuel's callback thread and hands the value to the main
        // thread.
        resultLD.postValue(model)
    }

    fun failure(error: FuelError) {
        // The error details are dropped and resultLD is not updated, so observers see no change.
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
    }
}
