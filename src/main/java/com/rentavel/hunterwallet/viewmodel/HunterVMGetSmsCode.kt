/*
 * Requests an SMS verification code for a wallet's mobile number and publishes the parsed reply to
 * smsCodeLD on the HunterVM. The reply is first read as BaseResultModel to get its code. Codes
 * above 20100000 only show the server message, while the listed codes trigger toasts or
 * LiveEventBus and system event bus signals. SERVER_SUCCESS reparses the body with
 * GetSmsCodeTypeToken. Unlike the record list call, unknown codes are published too, without a
 * toast.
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
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil

import java.nio.charset.Charset
import com.rentavel.hunterwallet.viewmodel.getSmsCode as getSmsCodeExt

/**
 * Must run in a coroutine on the main thread, since it ends by assigning smsCodeLD.value.
 */
internal suspend inline fun HunterVM.getSmsCode(
    walletId: String,
    mobile: String,
    country: String,
) {
    // Null on exceptions and on codes whose branch leaves it unset, which skips the LiveData
    // update.
    var responseModelData: BaseResultModel? = null
    val apiPath = "/user/v1/mobile/captcha"

    // Number and country are joined into one field: mobile "123" with country "US" is sent as
    // "123(US)".
    val params: MutableList<Pair<String, String>> = mutableListOf(
        "walletId" to walletId,
        "mobile" to "$mobile($country)"
    )

    try {
        // Sent as POST with the last flag false, where the record list call uses GET with true.
        val request = RequestUtil.getRequest(apiPath, RequestUtil.HTTP_POST, params, false)
        // Suspends for the body; network and JSON errors jump to the catch block.
        val responseString = request.awaitString(Charset.defaultCharset())
        Log.e("fuel", request.toString())
        Log.e("fuel", responseString)
        val result: BaseResultModel = Gson().fromJson(
            responseString,
            object : TypeToken<BaseResultModel>() {}.type
        )

        // Codes above this range carry a message from the server that is shown as is
        if (result.code > 20100000) {
            LiveEventBus
                .get("K_DISMISS_PROGRESS_DIALOG")
                .post(1)
            AppUtil.showToast(HunterWalletApplication.getContext(), result.message)
        } else {
            when (result.code) {
                ResponseCode.SERVER_SUCCESS -> {
                    // Reparses with GetSmsCodeTypeToken, which also yields a BaseResultModel.
                    responseModelData = Gson().fromJson(
                        responseString,
                        GetSmsCodeTypeToken().type
                    )
                }
                ResponseCode.SERVER_201 -> {
                    if (apiPath != "/user/v1/qrlogin/status") {
                        LiveEventBus
                            .get("K_DISMISS_PROGRESS_DIALOG")
                            .post(1)
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    }
                }
                ResponseCode.SERVER_401 -> {
                    LiveEventBus
                        .get("K_DISMISS_PROGRESS_DIALOG")
                        .post(1)
                    LiveEventBus
                        .get("K_NEED_TO_LOGIN")
                        .post(1)
                }
                ResponseCode.SERVER_500 -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    LiveEventBus
                        .get("K_DISMISS_PROGRESS_DIALOG")
                        .post(1)
                }
                ResponseCode.SERVER_501 -> {
                    EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                    LiveEventBus
                        .get("K_DISMISS_PROGRESS_DIALOG")
                        .post(1)
                }
                // These two codes post their own key and leave the progress dialog open here.
                ResponseCode.SYSTEM_MAINTAIN -> {
                    LiveEventBus
                        .get("K_MAINTAIN")
                        .post(1)
                }
                ResponseCode.BLOCK_USER -> {
                    LiveEventBus
                        .get("K_BLOCK")
                        .post(1)
                }
                ResponseCode.PARAMS_ERROR -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                    LiveEventBus
                        .get("K_DISMISS_PROGRESS_DIALOG")
                        .post(1)
                }
                ResponseCode.PARAMS_MISSING -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                    LiveEventBus
                        .get("K_DISMISS_PROGRESS_DIALOG")
                        .post(1)
                }
                // Ignored: nothing is shown and nothing is published.
                ResponseCode.NO_PHONE_VERIFY -> {
                }
                else -> {
                    // Unknown codes are stored as is, with no toast or dialog dismissal, so
                    // observers of smsCodeLD see the raw code.
                    responseModelData = result
                }
            }
        }
    } catch (exception: Exception) {
        // Any failure shows the generic toast, closes the dialog and publishes nothing.
        exception.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
        LiveEventBus
            .get("K_DISMISS_PROGRESS_DIALOG")
            .post(1)
    }

    // Any non-null model is published, successful or not, since there is no isSuccess check here.
    responseModelData?.let {
        smsCodeLD.value = it
    }
}

/**
 * Body of HunterVM.getSmsCode. The alias reaches the extension; the same-named member
 * would win over it and recurse.
 */
internal suspend fun doGetSmsCode(walletId: String, mobile: String, country: String, vm: HunterVM) = vm.getSmsCodeExt(walletId, mobile, country)
