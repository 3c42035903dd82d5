/*
 * Loads one page of withdraw history for a wallet and publishes it to the view model's
 * withdrawHistoryLD. load() sends walletId, pageNo and pageSize as GET parameters and reads the
 * response code from a BaseResultModel parse. On the success code it parses the body again into
 * ListResultModel<WithdrawHistoryModel> through WithdrawHistoryTypeToken. Error codes and
 * exceptions become toasts and event posts, and the LiveData is set only when the parsed page
 * reports isSuccess().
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
 * pageNumber and pageSize are sent exactly as given, with no range check in this class.
 */
class WithdrawHistoryRequest(
    private val walletId : String,
    private val pageNumber : Int,
    private val pageSize : Int,
    private val vm: HunterVM,
) {

    suspend fun load() {
        // Stays null unless the success parse or the unknown-code branch assigns it, so every
        // error path leaves the LiveData untouched.
        var resultModel : Any? = null
        try {
            val params: MutableList<Pair<String, Any?>> = mutableListOf()
            params.add("walletId" to walletId)
            params.add("pageNo" to pageNumber.toString())
            params.add("pageSize" to pageSize.toString())
            val url = "/crypto/v1/crypto/withdraw/history"
            val request = RequestUtil.getRequest(url, RequestUtil.HTTP_GET, params, false)
            // Suspends until the response body arrives; a transport failure throws into the catch.
            val resultString = request.awaitString(Charset.defaultCharset())
            Log.e("fuel", request.toString())
            Log.e("fuel", resultString)
            // Read only for code and message; the typed page is parsed after the code is known.
            val responseToBeanMap: BaseResultModel =
                Gson().fromJson(resultString, object : TypeToken<BaseResultModel>() {}.type)

            // Codes above this range carry a message from the server that is shown as is
            if (responseToBeanMap.code > 20100000 ){

                // For example, 20100002 lands here and the server's own message is toasted, while
                // 20100000 goes on to the when.
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.context, responseToBeanMap.message)
            } else {

                when (responseToBeanMap.code) {
                    ResponseCode.SERVER_SUCCESS -> {
                        // The result is a ListResultModel<WithdrawHistoryModel>, published only if
                        // its isSuccess() returns true.
                        resultModel = Gson().fromJson(resultString, WithdrawHistoryTypeToken().type)
                    }
                    ResponseCode.SERVER_201 -> {
                        if (url == "/user/v1/qrlogin/status") {
                            resultModel = null
                        } else {
                            // A failure toast is shown after the dialog is dismissed, and no page
                            // is published.
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
                            resultModel = null
                        }
                    }
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        // The dialog is dismissed before the login request is posted.
                        LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                    }
                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SERVER_501 -> {
                        // A version update is signalled on the system event bus, not through
                        // LiveEventBus.
                        EventBusInstance.systemEventBus.post(VersionUpdateEvent())
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SYSTEM_MAINTAIN -> {
                        // Maintenance and block post only their own keys and leave the progress
                        // dialog alone.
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
                    // Nothing happens here, and the history LiveData keeps its previous value.
                    ResponseCode.NO_PHONE_VERIFY -> {
                    }
                    else -> {
                        // The base model is kept, but it reaches the LiveData only if it is a
                        // ListResultModel reporting success.
                        resultModel = responseToBeanMap
                    }
                }

            }
        } catch (e: Exception) {
            // Covers network, decoding and Gson errors alike with one generic failure toast and a
            // dismiss.
            e.printStackTrace()
            AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
        }
        // Each successful page replaces the LiveData value rather than adding to it; setValue must
        // run on the main thread.
        if (resultModel != null && (resultModel as? ListResultModel<*>)?.isSuccess() == true) {
            (vm.withdrawHistoryLD as MutableLiveData<Any?>).value = resultModel
        }
    }

}

/**
 * Body of HunterVM.getWithdrawHistory, which passes itself as vm.
 */
internal suspend fun doGetWithdrawHistory(walletId: String, pageNumber: Int, pageSize: Int, vm: HunterVM) =
    WithdrawHistoryRequest(walletId, pageNumber, pageSize, vm).load()
