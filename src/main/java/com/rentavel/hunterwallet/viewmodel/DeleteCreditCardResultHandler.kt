/*
 * Fuel callback for a credit card delete request. It logs the request and the result, and shows a
 * failure toast on a Fuel error without posting anything. On success the body goes first to the
 * shared server-code handler, and a parsed BaseResultModel is posted to the supplied LiveData only
 * when that handler returns false.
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

class DeleteCreditCardResultHandler(private val resultLD: MutableLiveData<Any?>) : (Request, Response, Result<String, FuelError>) -> Unit
{
    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>)
    {
        Log.e("fuel", request.toString())
        Log.e("fuel", result.toString())
        when (result)
        {
            is Result.Failure ->
            {
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
            }
            is Result.Success ->
            {
                val responseString = result.get()
                if (!com.rentavel.hunterwallet.network.Response.handlerServerCode(responseString))
                {
                    // postValue may be called from any thread and delivers the value to observers
                    // on the main thread.
                    resultLD.postValue(Gson().fromJson(responseString, DeleteCreditCardRequestServerToken().type))
                }
            }
        }
    }
}
