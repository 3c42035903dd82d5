/*
 * Fetches the withdraw configuration for one asset and hands it to the view model's
 * withdrawConfigLD. load() sends a GET with the asset as the crypto parameter and parses the body
 * once as BaseResultModel to read its code. Only on the success code does it parse the body again
 * into the config type. Every other outcome becomes toasts or bus posts, and only a
 * ListResultModel whose isSuccess() is true reaches the LiveData.
 */
package com.rentavel.hunterwallet.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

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
import com.rentavel.hunterwallet.network.ListResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil

import java.nio.charset.Charset

/**
 * Holds the asset to query and the HunterVM whose withdrawConfigLD receives the result.
 */
class WithdrawConfigRequest(
    private val asset: String,
    private val vm: HunterVM,
) {

    suspend fun load() {
        // Set only on the success parse, the unknown-code branch and the explicit nulls, so errors
        // and exceptions publish nothing.
        var resultModel : Any? = null
        try {
            val params: MutableList<Pair<String, Any?>> = mutableListOf()
            params.add("crypto" to asset)
            val url = "/crypto/v1/crypto/withdraw/config"
            val request = RequestUtil.getRequest(url, RequestUtil.HTTP_GET, params, true)
            // Suspends until the body arrives and decodes it with the platform default charset;
            // network failures throw into the catch below.
            val resultString = request.awaitString(Charset.defaultCharset())
            Log.e("fuel", request.toString())
            Log.e("fuel", resultString)
            // This first pass only supplies code and message for routing.
            val responseToBeanMap: BaseResultModel =
                Gson().fromJson(resultString, object : TypeToken<BaseResultModel>() {}.type)

            // Codes above this range carry a message from the server that is shown as is
            if (responseToBeanMap.code > 20100000 ){

                // For example, 20100001 takes this branch and shows the server's text, while
                // 20100000 itself falls through to the when below; neither publishes anything.
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.context, responseToBeanMap.message)
            } else {

                when (responseToBeanMap.code) {
                    ResponseCode.SERVER_SUCCESS -> {
                        // The token supplies the full generic type to Gson; the check after the
                        // try still decides whether the value is published.
                        resultModel = Gson().fromJson(resultString, WithdrawConfigTypeToken().type)
                    }
                    ResponseCode.SERVER_201 -> {
                        if (url == "/user/v1/qrlogin/status") {
                            resultModel = null
                        } else {
                            // The progress dialog is closed, a generic failure toast is shown, and
                            // nothing is published.
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
                            resultModel = null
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
                        EventBusInstance.systemEventBus.post(VersionUpdateEvent())
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SYSTEM_MAINTAIN -> {
                        // The maintenance and block branches post only their own keys; no dismiss
                        // is posted on these two paths.
                        LiveEventBus.get("K_MAINTAIN").post(1)
                    }
                    ResponseCode.BLOCK_USER -> {
                        LiveEventBus.get("K_BLOCK").post(1)
                    }
                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(HunterWalletApplication.context, R.string.params_error)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(HunterWalletApplication.context, R.string.params_missing)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    // No action is taken, and resultModel stays null.
                    ResponseCode.NO_PHONE_VERIFY -> {
                    }
                    else -> {
                        // Unknown codes keep the base model, which passes the final check only if
                        // it is a ListResultModel reporting success.
                        resultModel = responseToBeanMap
                    }
                }

            }
        } catch (e: Exception) {
            // Any exception from the request, the decoding or either Gson parse ends here.
            e.printStackTrace()
            AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
        }
        // LiveData's setValue must run on the main thread, so load() has to be called on the main
        // dispatcher; the unchecked cast assumes withdrawConfigLD is a MutableLiveData.
        if ((resultModel as? ListResultModel<*>)?.isSuccess() == true) {
            (vm.withdrawConfigLD as MutableLiveData<Any?>).value = resultModel
        }
    }

}

/**
 * Body of HunterVM.getWithdrawConfig, which passes itself as vm.
 */
internal suspend fun doGetWithdrawConfig(asset: String, vm: HunterVM) = WithdrawConfigRequest(asset, vm).load()
