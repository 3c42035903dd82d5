/*
 * Fuel response callback for the loan settings request. It logs the exchange and sends a failure
 * to a generic toast. On success, after handlerServerCode has had the chance to consume the status
 * code, it parses the JSON into a ListResultModel of LoanSettingAssetModel through
 * LoanSettingTypeToken. The parsed model is posted to the LiveData injected by the caller.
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
import com.rentavel.hunterwallet.model.LoanSettingAssetModel
import com.rentavel.hunterwallet.network.ListResultModel
import com.rentavel.hunterwallet.utils.AppUtil

class LoanSettingResultHandler(
    private val resultLD: MutableLiveData<Any>
) : (Request, Response, Result<String, FuelError>) -> Unit {

    /**
     * Fuel calls this with the request, the response and a Result; only the Result decides which
     * branch runs.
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
            Gson().fromJson<ListResultModel<LoanSettingAssetModel>>(
                value,
                LoanSettingTypeToken().type
            )
        // postValue is used because this callback may run off the main thread; observers receive
        // the list model asynchronously.
        resultLD.postValue(model)
    }

    fun failure(error: FuelError) {
        // The FuelError is not inspected or logged here, and resultLD keeps its previous value.
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
    }
}
