/*
 * Posts a crypto withdrawal and publishes the parsed reply to securityVM.withdrawLD. The request
 * model's fields become form pairs sent through RequestUtil, the body is parsed as
 * BaseResultModel, and its code chooses a branch. Error codes end in a toast or a LiveEventBus
 * signal such as K_DISMISS_PROGRESS_DIALOG rather than a result, and only SERVER_SUCCESS or an
 * unmatched code reaches withdrawLD.
 */
package com.rentavel.hunterwallet.app.viewmodels

import android.util.Log


import com.github.kittinunf.fuel.coroutines.awaitString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.model.WithdrawRequestModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil

suspend fun fundWithdraw(fundWithdrawReqModel: WithdrawRequestModel, securityVM: SecurityVM) {
    val params = mutableListOf(
        Pair(
            "verifyCode",
            fundWithdrawReqModel.verifyCode
        ),
        Pair(
            "crypto",
            fundWithdrawReqModel.crypto
        ),
        Pair(
            "chain",
            fundWithdrawReqModel.chain
        ),
        Pair(
            "address",
            fundWithdrawReqModel.address
        ),
        Pair(
            "quantity",
            fundWithdrawReqModel.quantity
        ),
        Pair(
            "charge",
            fundWithdrawReqModel.charge
        )
    )

    // emailVerifyCode is added only when non-empty, so a withdrawal without an email check omits
    // the key rather than posting a blank value.
    if (fundWithdrawReqModel.emailVerifyCode != "") {
        params.add(
            Pair(
                "emailVerifyCode",
                fundWithdrawReqModel.emailVerifyCode
            )
        )
    }


    // Stays null on every branch that returns early or only reports an error, which is how the
    // last step knows to leave withdrawLD alone.
    var fundWithdrawResultBean: BaseResultModel? = null
    try {
        val url = "/crypto/v1/withdraw"
        val request = RequestUtil.getRequest(url, RequestUtil.HTTP_POST, params, true)
        // awaits the response body as a string on Dispatchers.IO
        val response = request.awaitString()
        Log.e("fuel", request.toString())
        Log.e("fuel", response)

        // Malformed JSON throws here and goes to the catch below; a body that parses to null fails
        // on the code read and goes there too.
        val resultModel = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel>() {}.type)

            // Any code above 20100000, for example 20100001, dismisses the progress dialog, toasts
            // the server's own message and returns before the when, so no ResponseCode branch sees
            // it.
            if (resultModel.code > 20100000) {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(
                    HunterWalletApplication.getContext(),
                    resultModel.message
                )
                return
            }

            when (resultModel.code) {
                // A success reply is parsed a second time from the same body, this time with
                // FundWithdrawResult.type.
                ResponseCode.SERVER_SUCCESS -> {
                    // success
                    fundWithdrawResultBean = Gson().fromJson(response, FundWithdrawResult.type)
                }

                ResponseCode.SERVER_501 -> {
                    EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    return
                }

                // This branch and BLOCK_USER post only their own event and send no dismissal of
                // the progress dialog.
                ResponseCode.SYSTEM_MAINTAIN -> {
                    LiveEventBus.get("K_MAINTAIN").post(1)
                    return
                }

                ResponseCode.BLOCK_USER -> {

                    LiveEventBus.get("K_BLOCK").post(1)
                    return
                }

                // After the toast and dismissal, control leaves the when with a null bean, so
                // nothing is published.
                ResponseCode.PARAMS_ERROR -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }

                ResponseCode.PARAMS_MISSING -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }

                ResponseCode.NO_PHONE_VERIFY -> {
                }

                ResponseCode.SERVER_401 -> {
                    // Token 不可用或者信息已过期
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    LiveEventBus.get("K_NEED_TO_LOGIN")
                        .post(1)
                    return
                }

                // url is always /crypto/v1/withdraw here, so the qrlogin comparison is always true
                // and the failure toast always shows.
                ResponseCode.SERVER_201 -> {
                    // 失败
                    if (url != "/user/v1/qrlogin/status") {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    }
                }

                ResponseCode.SERVER_500 -> {
                    // 服务器错误
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }

                else -> {
                    // A code that matches no branch and is not above 20100000 is passed to
                    // withdrawLD unchanged.
                    fundWithdrawResultBean = resultModel
                }
            }

    } catch (fuelError: Exception) {
        // An exception from the request, the await or the parsing ends in the generic failure
        // toast and a dismissal, with nothing published.
        fuelError.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
        return
    }

    // LiveData.value may only be set on the main thread, so callers must run this in a main-thread
    // coroutine; awaitString returns to the caller's context after its IO work.
    fundWithdrawResultBean?.let {
        securityVM.withdrawLD.value = it
    }
}

/**
 * Body of SecurityVM.fundWithdraw, which passes itself as vm.
 */
internal suspend fun fundWithdrawBody(withdrawRequestModel: WithdrawRequestModel, vm: SecurityVM) = fundWithdraw(withdrawRequestModel, vm)
