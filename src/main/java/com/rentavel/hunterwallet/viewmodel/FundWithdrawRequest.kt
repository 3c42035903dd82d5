/*
 * Sends a withdrawal to the server as a suspending extension on HunterVM, then routes the reply by
 * its code. The request takes the current wallet id plus the fields of a WithdrawRequestModel. It
 * is awaited as a string and parsed as BaseResultModel. Codes above 20100000 end the call early
 * with the server's message. Listed codes trigger toasts or LiveEventBus events and yield null,
 * and only a non-null model is published to withdrawLD.
 */
package com.rentavel.hunterwallet.viewmodel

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
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.model.WithdrawRequestModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil
import java.nio.charset.Charset

suspend fun HunterVM.fundWithdrawRequest(
    withdrawRequestModel: WithdrawRequestModel
) {
    // Stays null for each handled error code and for any exception, so the final check leaves
    // withdrawLD unchanged in those cases.
    var result: BaseResultModel? = null
    try {
        val param = mutableListOf<Pair<String, Any?>>().apply {
            // The wallet id is read from ActionMediator, not from the model, which supplies only
            // the withdrawal fields.
            add("walletId" to ActionMediator.get(HunterWalletApplication.context).walletId)
            add("captcha" to withdrawRequestModel.verifyCode)
            add("crypto" to withdrawRequestModel.crypto)
            add("chainType" to withdrawRequestModel.chain)
            add("address" to withdrawRequestModel.address)
            add("quantity" to withdrawRequestModel.quantity)
            add("chargeQuantity" to withdrawRequestModel.charge)
        }
        val path = "/crypto/v1/withdraw"
        val request = RequestUtil.getRequest(path, RequestUtil.HTTP_POST, param, false)
        // Suspends until the whole body is read and decoded with the platform default charset; a
        // failed request throws into the catch below.
        val resultString = request.awaitString(Charset.defaultCharset())
        Log.e("fuel", request.toString())
        Log.e("fuel", resultString)
        // This first parse only reads code and message; the success branch parses the same string
        // a second time.
        val baseResultModel: BaseResultModel =
            Gson().fromJson(resultString, object : TypeToken<BaseResultModel>() {}.type)
        // codes above this range carry a server message to show as is
        if (baseResultModel.code > 20100000) {
            // Example: a code of 20100001 dismisses the dialog, shows the server text and returns,
            // so neither the when nor withdrawLD is reached.
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(HunterWalletApplication.context, baseResultModel.message)
            return
        }
        // Any code not listed falls to else and keeps the first parsed model, so it is published
        // to withdrawLD just like a success.
        result = when (baseResultModel.code) {
            ResponseCode.SERVER_SUCCESS -> {
                Gson().fromJson<BaseResultModel>(resultString, object : TypeToken<BaseResultModel>() {}.type)
            }
            ResponseCode.SERVER_201 -> {
                val outsideLink = "/user/v1/qrlogin/status"
                // Here path is always the withdraw path, so this test always holds and a 201
                // always dismisses the dialog and toasts.
                if (path != outsideLink) {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
                }
                null
            }
            ResponseCode.SERVER_401 -> {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                null
            }
            ResponseCode.SERVER_500 -> {
                AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                null
            }
            ResponseCode.SERVER_501 -> {
                EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                null
            }
            // The maintenance and blocked-user branches post their own event but do not post the
            // dismiss event.
            ResponseCode.SYSTEM_MAINTAIN -> {
                LiveEventBus.get("K_MAINTAIN").post(1)
                null
            }
            // Yields null with no toast, dismissal or event.
            ResponseCode.NO_PHONE_VERIFY ->
                null
            ResponseCode.BLOCK_USER -> {
                LiveEventBus.get("K_BLOCK").post(1)
                null
            }
            ResponseCode.PARAMS_ERROR -> {
                AppUtil.showToast(HunterWalletApplication.context, R.string.params_error)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                null
            }
            ResponseCode.PARAMS_MISSING -> {
                AppUtil.showToast(HunterWalletApplication.context, R.string.params_missing)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                null
            }
            else -> baseResultModel
        }
    } catch (e: Exception) {
        // Any exception from the request or from parsing ends here with result still null, so the
        // user sees only the toast and the dismissal.
        e.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
    }
    if (result != null) {
        withdrawLD.value = result
    }
}

/**
 * Body of HunterVM.fundWithdraw, which passes itself as vm.
 */
internal suspend fun doFundWithdraw(withdrawRequestModel: WithdrawRequestModel, vm: HunterVM) = vm.fundWithdrawRequest(withdrawRequestModel)
