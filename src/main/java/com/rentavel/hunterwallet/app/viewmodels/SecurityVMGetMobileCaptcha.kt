/*
 * Requests an SMS captcha from the user captcha endpoint and hands the decoded reply to
 * mobileCaptchaLD. The extension posts type mobile with the caller's subType, reads the body as
 * text, parses it into BaseResultModel and branches on its code. Error codes raise toasts or post
 * LiveEventBus keys that other screens listen for. Success and unlisted codes become the result.
 * Only a non-null result reaches mobileCaptchaLD, so observers see nothing on failure.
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
import java.lang.reflect.Type
import com.rentavel.hunterwallet.app.viewmodels.getMobileCaptcha as getMobileCaptchaExt

/**
 * This is inline and suspending, so it must run inside a coroutine; every outcome is reported
 * through side effects rather than a return value.
 */
suspend inline fun SecurityVM.getMobileCaptcha(subType: String) {
    // Only the success and fallback branches set this; it stays null on every error path.
    var data: BaseResultModel? = null
    val url = "/user/v1/user/captcha"
    try {
        val requestArray = mutableListOf<Pair<String, Any?>>(
            "type" to "mobile",
            "subType" to subType
        )
        val request = RequestUtil.getRequest(url, RequestUtil.HTTP_POST, requestArray, true)
        // Suspends until the body arrives; a transport or HTTP failure throws here and lands in
        // the catch block.
        val result = request.awaitString()

        Log.e("fuel", request.toString())
        Log.e("fuel", result)
        val typeOfT: Type = object : TypeToken<BaseResultModel>() {
        }
            .type
        // An empty body makes Gson return null, and reading code below then throws into the catch
        // block.
        val successResponse = Gson().fromJson<BaseResultModel>(result, typeOfT)
        // Codes above this threshold carry a server message to show directly
        if (successResponse.code > 20100000) {
            // For example, code 20100001 takes this branch, while 20100000 falls through to the
            // when below.
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(HunterWalletApplication.context, successResponse.message)
        } else {
            when (successResponse.code) {
                ResponseCode.SERVER_SUCCESS -> {
                    data = Gson().fromJson<BaseResultModel>(
                        result,
                        object : TypeToken<BaseResultModel>() {}
                            .type
                    )
                }
                ResponseCode.SERVER_201 -> {
                    // url is fixed to the captcha path, so this test always passes and a 201
                    // always dismisses the dialog and shows a toast.
                    if (url != "/user/v1/qrlogin/status") {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
                    }
                }
                ResponseCode.SERVER_401 -> {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                }
                ResponseCode.SERVER_500 -> {
                    AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }
                ResponseCode.SERVER_501 -> {
                    EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }
                // The maintenance and blocked-user branches post no dismiss event, unlike the
                // other error branches.
                ResponseCode.SYSTEM_MAINTAIN -> {
                    LiveEventBus.get("K_MAINTAIN").post(1)
                }
                ResponseCode.BLOCK_USER -> {
                    LiveEventBus.get("K_BLOCK").post(1)
                }
                ResponseCode.PARAMS_ERROR -> {
                    AppUtil.showToast(
                        HunterWalletApplication.context,
                        R.string.params_error
                    )
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }
                ResponseCode.PARAMS_MISSING -> {
                    AppUtil.showToast(
                        HunterWalletApplication.context,
                        R.string.params_missing
                    )
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }
                // Leaves data null and posts nothing, so there is no toast, no dismiss and no
                // update.
                ResponseCode.NO_PHONE_VERIFY -> {
                }
                else -> {
                    // Any code that is not listed and not above the threshold is treated as a
                    // usable result.
                    data = successResponse
                }
            }
        }
    } catch (e: Exception) {
        // Any exception from the request, the parsing or a null response ends here with data still
        // null.
        e.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
    }

    if (data != null) {
        mobileCaptchaLD.value = data
    }
}

/**
 * Body of SecurityVM.getMobileCaptcha. The alias reaches the extension; the same-named member
 * would win over it and recurse.
 */
internal suspend fun getMobileCaptchaBody(subType: String, vm: SecurityVM) = vm.getMobileCaptchaExt(subType)
