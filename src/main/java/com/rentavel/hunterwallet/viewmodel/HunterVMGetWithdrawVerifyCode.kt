/*
 * Requests a withdrawal captcha for one wallet with a GET to /crypto/v1/withdraw/captcha and hands
 * the parsed reply to HunterVM.withdrawVerifyLD. The body is parsed once through ResultType to
 * read its code. That code is checked first against the range above 20100000 and then against
 * ResponseCode values. Failure outcomes are reported through LiveEventBus keys and toasts, and
 * each of them returns before the LiveData is touched.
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
import com.rentavel.hunterwallet.viewmodel.getWithdrawVerifyCode as getWithdrawVerifyCodeExt

suspend fun HunterVM.getWithdrawVerifyCode(walletId: String) {
    // Stays null after every early return and after a caught exception, so only the success or the
    // unlisted-code branch reaches the LiveData.
    var result: Any? = null
    val params = mutableListOf(
        Pair("walletId", walletId)
    )
    val reqUrl = "/crypto/v1/withdraw/captcha"
    try {
        val request = RequestUtil.getRequest(reqUrl, RequestUtil.HTTP_GET, params, false)
        // Suspends until the body arrives and decodes it with the platform default charset;
        // anything thrown here lands in the catch below.
        val string = request.awaitString(Charset.defaultCharset())
        Log.e("fuel", reqUrl)
        val bean = Gson().fromJson<BaseResultModel>(string, ResultType().type)
        // Codes above 20100000 show the server's own message: 20100001 toasts bean.message and
        // returns, while 20100000 falls through to the when.
        if (bean.code > 20100000) {
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(
                HunterWalletApplication.getContext(),
                bean.message
            )
            return
        }
        // Listed codes return early, except SERVER_SUCCESS, which parses the body again, and a 201
        // for the status path, which yields null; unlisted codes keep the first bean.
        result = when (bean.code) {
            ResponseCode.SERVER_SUCCESS -> Gson().fromJson<BaseResultModel>(string, object : TypeToken<BaseResultModel>() {}.type)
            ResponseCode.SERVER_201 -> {
                // reqUrl here is the captcha path, so this comparison is false and a 201 takes the
                // failure branch.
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
            // The maintenance, block and NO_PHONE_VERIFY branches post no
            // K_DISMISS_PROGRESS_DIALOG, unlike the other failure branches.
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
        // A failure in building the request, the await or Gson parsing ends here, including a null
        // bean that throws at bean.code; result stays null.
        ex.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
    }
    // Both non-null results are BaseResultModel, so the cast holds; assigning LiveData.value needs
    // the main thread, which the calling coroutine must provide.
    result?.let {
        withdrawVerifyLD.value = it as BaseResultModel
    }
}

/**
 * Body of HunterVM.getWithdrawVerifyCode. The alias reaches the extension; the same-named member
 * would win over it and recurse.
 */
internal suspend fun doGetWithdrawVerifyCode(walletId: String, vm: HunterVM) = vm.getWithdrawVerifyCodeExt(walletId)
