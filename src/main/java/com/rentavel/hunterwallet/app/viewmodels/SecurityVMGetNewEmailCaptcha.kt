/*
 * Asks the captcha endpoint to email a code to a given address and stores the decoded reply in
 * newEmailCaptchaLD. The request carries type email, the caller's subType and the address; the
 * reply text is parsed into BaseResultModel and dispatched on its code. Codes above the threshold
 * show the server's own message. Known error codes show fixed strings or post LiveEventBus keys
 * for login, maintenance, blocking or dismissing the progress dialog. Success or unknown codes
 * become the stored result. The internal Body wrapper exposes the extension under a distinct name.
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
import com.rentavel.hunterwallet.app.viewmodels.getNewEmailCaptcha as getNewEmailCaptchaExt

/**
 * This must run in a coroutine. emailAddress is sent as given with no local check, so validation
 * rests on the server's reply code.
 */
suspend inline fun SecurityVM.getNewEmailCaptcha(subType: String, emailAddress: String) {
    // This remains null unless the success or fallback branch runs, which keeps newEmailCaptchaLD
    // untouched on errors.
    var data: BaseResultModel? = null
    val url = "/user/v1/user/captcha"
    try {
        val requestArray = mutableListOf<Pair<String, Any?>>(
            "type" to "email",
            "subType" to subType,
            "email" to emailAddress
        )

        val request = RequestUtil.getRequest(url, RequestUtil.HTTP_POST, requestArray, true)
        // Suspends for the response; network or HTTP errors throw here and are handled by the
        // catch block.
        val result = request.awaitString()

        Log.e("fuel", request.toString())
        Log.e("fuel", result)
        val typeOfT: Type = object : TypeToken<BaseResultModel>() {
        }
            .type
        // Gson returns null for an empty body, so the code read that follows throws and is caught
        // below.
        val successResponse = Gson().fromJson<BaseResultModel>(result, typeOfT)
        // Codes above this threshold carry a server message to show directly
        if (successResponse.code > 20100000) {
            // A reply with code 20100005 shows its message here; 20100000 or lower goes on to the
            // when.
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(HunterWalletApplication.context, successResponse.message)
        } else {
            when (successResponse.code) {
                ResponseCode.SERVER_SUCCESS -> {
                    // The body is parsed a second time, giving data a new object with the same
                    // content as successResponse.
                    data = Gson().fromJson<BaseResultModel>(
                        result,
                        object : TypeToken<BaseResultModel>() {}
                            .type
                    )
                }
                ResponseCode.SERVER_201 -> {
                    // With url fixed to the captcha path this comparison is always true, so a 201
                    // always dismisses and shows a toast.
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
                // Neither this branch nor BLOCK_USER dismisses the progress dialog.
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
                // No toast, no dismiss and no result: data stays null.
                ResponseCode.NO_PHONE_VERIFY -> {
                }
                else -> {
                    // Unlisted codes at or below the threshold are stored as the result.
                    data = successResponse
                }
            }
        }
    } catch (e: Exception) {
        // Catches failures from the request, parsing or a null response, leaving data null.
        e.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
    }

    // The null check skips the assignment on every failure path.
    if (data != null) {
        newEmailCaptchaLD.value = data
    }
}

/**
 * Body of SecurityVM.getNewEmailCaptcha. The alias reaches the extension; the same-named member
 * would win over it and recurse.
 */
internal suspend fun getNewEmailCaptchaBody(subType: String, emailAddress: String, vm: SecurityVM) =
    vm.getNewEmailCaptchaExt(subType, emailAddress)
