/*
 * Acts as a Fuel response handler for setting the default credit card, passed where a (Request,
 * Response, Result) function is expected. A failed request shows the generic failure toast. A
 * successful body is first checked by network.Response.handlerServerCode; only when that returns
 * false is the body parsed into a BaseResultModel and posted to resultLD.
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

class HunterVMSetCreditCardDefaultRequestServerCallback(
    private val resultLD: MutableLiveData<Any>
) : (Request, Response, Result<String, FuelError>) -> Unit {

    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        Log.e("fuel", request.toString())
        Log.e("fuel", result.toString())
        when (result) {
            is Result.Failure -> {
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
            }
            is Result.Success -> {
                val json = result.get()
                // A true result means handlerServerCode dealt with the code itself, so nothing is
                // posted; postValue lets this run off the main thread.
                if (!com.rentavel.hunterwallet.network.Response.handlerServerCode(json)) {
                    val type = HunterVMSetCreditCardDefaultRequestServerType().type

                    val data: Any? = Gson().fromJson(json, type)
                    resultLD.postValue(data)
                }
            }
        }
    }
}
