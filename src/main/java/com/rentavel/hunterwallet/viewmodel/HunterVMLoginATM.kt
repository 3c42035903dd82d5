/*
 * Sends an auth token as the code parameter in a POST to /user/v1/qrlogin/login and hands the
 * parsed reply to HunterVM.atmLoginConfirmLD. The reply is parsed through ResultType, screened
 * against codes above 20100000, and then dispatched on ResponseCode values. Each failure path
 * signals through LiveEventBus or a toast and returns before the LiveData is set. Exceptions are
 * caught, so callers see no throw from this function.
 */
package com.rentavel.hunterwallet.viewmodel

import android.util.Log

import com.github.kittinunf.fuel.coroutines.awaitString
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil


import com.google.gson.reflect.TypeToken

import java.nio.charset.Charset
import com.rentavel.hunterwallet.viewmodel.loginATM as loginATMExt

suspend fun HunterVM.loginATM(authToken: String) {
    // Null on every early return or caught exception, so atmLoginConfirmLD only changes for
    // success or an unlisted code.
    var result: Any? = null
    val params = mutableListOf(
        Pair("code", authToken)
    )
    val reqUrl = "/user/v1/qrlogin/login"
    try {
        // The fourth argument is true here and false in the withdraw captcha request; the token
        // travels in params.
        val request = RequestUtil.getRequest(reqUrl, RequestUtil.HTTP_POST, params, true)
        val string = request.awaitString(Charset.defaultCharset())
        Log.e("fuel", reqUrl)
        val bean = Gson().fromJson<BaseResultModel>(string, ResultType().type)
        // Server codes above 20100000 carry their own text: 20100005 toasts bean.message and
        // returns, while 20100000 goes on to the when.
        if (bean.code > 20100000) {
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(
                HunterWalletApplication.getContext(),
                bean.message
            )
            return
        }
        // SERVER_SUCCESS parses the body a second time, and codes absent from this list pass the
        // first bean through unchanged.
        result = when (bean.code) {
            ResponseCode.SERVER_SUCCESS -> Gson().fromJson<BaseResultModel>(string, object : TypeToken<BaseResultModel>() {}.type)
            ResponseCode.SERVER_201 -> {
                // reqUrl is the login path, so this is false and a 201 dismisses the dialog,
                // toasts action_fail and returns.
                if (reqUrl == "/user/v1/qrlogin/status") {
                    null
                } else {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(
                        HunterWalletApplication.getContext(),
                        R.string.action_fail
                    )
                    return
                }
            }
            ResponseCode.SERVER_401 -> {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                // The dialog is dismissed before the login request is posted, so the two events
                // arrive in that order.
                LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                return
            }
            ResponseCode.SERVER_500 -> {
                AppUtil.showToast(
                    HunterWalletApplication.getContext(),
                    R.string.action_fail
                )
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                return
            }
            ResponseCode.SERVER_501 -> {
                EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                return
            }
            // No dismiss is posted for maintenance, block or NO_PHONE_VERIFY, nor on the success
            // path.
            ResponseCode.SYSTEM_MAINTAIN -> {
                LiveEventBus.get("K_MAINTAIN").post(1)
                return
            }
            ResponseCode.BLOCK_USER -> {
                LiveEventBus.get("K_BLOCK").post(1)
                return
            }
            ResponseCode.PARAMS_ERROR -> {
                AppUtil.showToast(
                    HunterWalletApplication.getContext(),
                    R.string.params_error
                )
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                return
            }
            ResponseCode.PARAMS_MISSING -> {
                AppUtil.showToast(
                    HunterWalletApplication.getContext(),
                    R.string.params_missing
                )
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                return
            }
            ResponseCode.NO_PHONE_VERIFY -> {
                return
            }
            else -> bean
        }
    } catch (ex: Exception) {
        // Request, await and parse failures all land here, and a null bean from Gson fails at
        // bean.code; result stays null.
        ex.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
    }
    // Setting LiveData.value requires the main thread, and the cast holds because both possible
    // results are BaseResultModel.
    result?.let {
        atmLoginConfirmLD.value = it as BaseResultModel
    }
}

/**
 * Body of HunterVM.loginATM. The alias reaches the extension; the same-named member
 * would win over it and recurse.
 */
internal suspend fun doLoginATM(authToken: String, vm: HunterVM) = vm.loginATMExt(authToken)
