/*
 * Posts authToken to the logout endpoint and hands the parsed reply to vm.atmLogoutLD.
 * invokeSuspend wraps requestAndHandle, which awaits the POST, parses the body into a
 * BaseResultModel and maps the server code either to a UI side effect with a null result or to a
 * returned model. Side effects are toasts, LiveEventBus keys such as K_DISMISS_PROGRESS_DIALOG or
 * K_NEED_TO_LOGIN, and a VersionUpdateEvent. Only a non-null model is stored on vm, so failures
 * reach the UI only through those events and toasts.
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

/**
 * Holds the token and the target view model for one logout call; doLogoutATM builds a fresh
 * instance for each call.
 */
class HunterVMLogoutATMCoroutine(
	private val authToken: String, private val vm: HunterVM
) {

    /**
     * Any exception from the request, the read or the Gson parse becomes the generic failure toast
     * plus a dialog dismissal, and yields null so vm is left untouched.
     */
    suspend fun invokeSuspend() {
        val baseResultModel = try {
            requestAndHandle()
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)

            null
        }

        // A null result means the outcome was already reported, so nothing is written; codes not
        // listed in the when below still arrive here.
        baseResultModel?.let {
            vm.atmLogoutLD.value = baseResultModel
        }

    }

    private suspend fun requestAndHandle(): BaseResultModel? {
        val params = mutableListOf<Pair<String, String>>()
        params += Pair("code", authToken)

        val path = "/user/v1/qrlogin/logout"
        val request = RequestUtil.getRequest(path, RequestUtil.HTTP_POST, params, true)

        val charset = Charset.defaultCharset()
        // Suspends until the body is read in the platform default charset; an empty body makes
        // Gson return null, which fails at the non-null assignment and lands in invokeSuspend's
        // catch.
        val json = request.awaitString(charset)
        Log.e("fuel", json)

        val baseResultModel: BaseResultModel =
            Gson().fromJson(json, object : TypeToken<BaseResultModel>() {}.type)

        //check code in next block

        if (baseResultModel.code > 20100000) {
            // Any code above 20100000, e.g. 20100001, shows the server's own message and returns
            // before the when, so such codes never reach its branches.
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)

            return null
        }

        // Every listed code returns null after its side effect; any other code at or below
        // 20100000 falls to else and is returned as parsed.
        when (baseResultModel.code) {

            //200 為成功
            ResponseCode.SERVER_SUCCESS -> {

                val type = object : TypeToken<BaseResultModel>() {}.type

                return Gson().fromJson<BaseResultModel>(json, type)
            }

            //201 is silent only for the status path
            ResponseCode.SERVER_201 -> {
                when (path) {
                    "/user/v1/qrlogin/status" -> {
                        return null
                    }
                    else -> {
                        // For this request a 201 dismisses the dialog and shows the generic
                        // failure toast.
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)

                        return null
                    }
                }

            }

            //Dismiss the dialog and go to the login page
            ResponseCode.SERVER_401 -> {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                LiveEventBus.get("K_NEED_TO_LOGIN").post(1)

                return null
            }

            //伺服器內部錯誤
            ResponseCode.SERVER_500 -> {
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)

                return null
            }

            //強制更新APP
            ResponseCode.SERVER_501 -> {
                // The forced update goes through the system event bus rather than LiveEventBus,
                // then the dialog is closed.
                EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                return null
            }
            //系統正在進行維護
            ResponseCode.SYSTEM_MAINTAIN -> {
                // Maintenance and block codes post only their own key, with no toast and no dialog
                // dismissal.
                LiveEventBus.get("K_MAINTAIN").post(1)
                return null
            }

            //被封鎖
            ResponseCode.BLOCK_USER -> {
                LiveEventBus.get("K_BLOCK").post(1)
                return null
            }

            //參數錯誤
            ResponseCode.PARAMS_ERROR -> {
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                return null
            }

            //參數缺失
            ResponseCode.PARAMS_MISSING -> {
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                return null
            }

            ResponseCode.NO_PHONE_VERIFY -> {
                return null
            }

            else -> return baseResultModel

        }

    }
}

/**
 * Body of HunterVM.logoutATM, which passes itself as vm.
 */
internal suspend fun doLogoutATM(authToken: String, vm: HunterVM) = HunterVMLogoutATMCoroutine(authToken, vm).invokeSuspend()
