/*
 * Fuel response handler that parses a loan order detail reply into
 * ObjectResultModel<LoanOrderDetailModel> and posts it to the LiveData given at construction. A
 * transport failure shows an action-failed toast; a success body is first checked by
 * HunterResponse.handlerServerCode, and only when that returns false is it parsed with
 * LoanOrderDetailType and posted.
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
import com.rentavel.hunterwallet.model.LoanOrderDetailModel
import com.rentavel.hunterwallet.network.ObjectResultModel
import com.rentavel.hunterwallet.network.Response as HunterResponse
import com.rentavel.hunterwallet.utils.AppUtil

class LoanOrderDetailCallback(
    private val resultLD: MutableLiveData<Any>
) : (Request, Response, Result<String, FuelError>) -> Unit {

    override fun invoke(request: Request, response: Response, result: Result<String, FuelError>) {
        Log.e("fuel", request.toString())
        Log.e("fuel", result.toString())
        when (result) {
            is Result.Failure -> {
                AppUtil.showToast(
                    HunterWalletApplication.getContext(),
                    R.string.action_fail
                )
            }
            is Result.Success -> {
                val data = result.get()
                // A true return leaves resultLD without a new value, so observers see nothing for
                // this request.
                if (HunterResponse.handlerServerCode(data)) {
                    // server code already handled by handlerServerCode
                } else {
                    val resultModel = Gson().fromJson<ObjectResultModel<LoanOrderDetailModel>>(data, LoanOrderDetailType().type)
                    // postValue works from any thread and hands the model to observers on the main
                    // thread.
                    resultLD.postValue(resultModel)
                }
            }
        }
    }
}
