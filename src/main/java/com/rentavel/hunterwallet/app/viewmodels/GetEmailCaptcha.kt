/*
 * Asks the server to send an email captcha and publishes the parsed reply to vm.emailCaptchaLD.
 * The pairs type=email and the caller's subType are posted through RequestUtil, and the body is
 * parsed as BaseResultModel. Its code then either yields a result or ends in a toast and
 * LiveEventBus signals. Only SERVER_SUCCESS or an unmatched code reaches emailCaptchaLD.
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
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil

suspend fun getEmailCaptcha(emailCaptchaType: String, vm: SecurityVM) {
    // type is fixed to email, and subType is passed through unchecked, so an empty subType is
    // still sent.
    val params = mutableListOf(
        Pair(
            "type",
            "email"
        ),
        Pair(
            "subType",
            emailCaptchaType
        )
    )
    // Non-null only after the success branch or the pass-through else branch; every other path
    // leaves it null.
    var emailCaptchaResultBean: BaseResultModel? = null
    try {
        val url = "/user/v1/user/captcha"
        val request = RequestUtil.getRequest(url, RequestUtil.HTTP_POST, params, true)
        // awaits the response body as a string on Dispatchers.IO
        val response = request.awaitString()
        Log.e("fuel", request.toString())
        Log.e("fuel", response)

        // A parse failure, or a null result read for its code, throws into the catch below.
        val resultModel = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel>() {}.type)

            // A code above 20100000, such as 20100005, dismisses the dialog, toasts the server's
            // message and returns before any ResponseCode branch.
            if (resultModel.code > 20100000) {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(
                    HunterWalletApplication.getContext(),
                    resultModel.message
                )
                return
            }

            when (resultModel.code) {
                // The same body is parsed again with EmailCaptchaResultType, which also targets
                // BaseResultModel, so the two models carry the same fields.
                ResponseCode.SERVER_SUCCESS -> {

                    // success
                    emailCaptchaResultBean = Gson().fromJson(response, EmailCaptchaResultType().type)

                }

                ResponseCode.SERVER_501 -> {
                    EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    return
                }

                // Maintenance and BLOCK_USER return after their own event and send no dismissal of
                // the progress dialog.
                ResponseCode.SYSTEM_MAINTAIN -> {
                    LiveEventBus.get("K_MAINTAIN").post(1)
                    return
                }

                ResponseCode.BLOCK_USER -> {

                    LiveEventBus.get("K_BLOCK").post(1)
                    return
                }

                ResponseCode.PARAMS_ERROR -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }

                ResponseCode.PARAMS_MISSING -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }

                // Takes no action, so neither emailCaptchaLD nor the progress dialog changes for
                // this code.
                ResponseCode.NO_PHONE_VERIFY -> {
                }

                ResponseCode.SERVER_401 -> {
                    // Token 不可用或者信息已过期
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    LiveEventBus.get("K_NEED_TO_LOGIN")
                        .post(1)
                    return
                }

                // url is always the captcha path here, so the qrlogin check always passes and the
                // failure toast always shows.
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
                    // Unmatched codes at or below 20100000 reach emailCaptchaLD as parsed.
                    emailCaptchaResultBean = resultModel
                }
            }

    } catch (fuelError: Exception) {
        // Network, await and parse exceptions all end in the generic failure toast and a
        // dismissal.
        fuelError.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
        return
    }

    // Sets LiveData.value, so this must run on the main thread.
    emailCaptchaResultBean?.let {
        vm.emailCaptchaLD.value = it
    }
}

/**
 * Body of SecurityVM.getEmailCaptcha, which passes itself as vm.
 */
internal suspend fun getEmailCaptchaBody(subType: String, vm: SecurityVM) = getEmailCaptcha(subType, vm)
