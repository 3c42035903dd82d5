/*
 * Requests one page of crypto deposit history and publishes a successful list result to depositLD
 * on the HunterVM. The reply is read as a string, parsed once as BaseResultModel to read code and
 * message, and parsed again with DepositHistoryType only on SERVER_SUCCESS. Failure codes are
 * reported through toasts, LiveEventBus keys or the system event bus and leave the LiveData
 * untouched. doGetDepositHistory forwards offset and limit to this extension on the given view
 * model.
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

import kotlinx.coroutines.Dispatchers

/**
 * fetch Crypto Deposit History
 *
 * @param offset Int
 * @param limit Int
 */
suspend fun HunterVM.fetchDepositHistory(offset: Int, limit: Int) {
    val path = "/crypto/v1/crypto/deposit/history"
    // Both numbers are sent unchanged as strings: offset 0 and limit 20 give pageNo=0 and
    // pageSize=20.
    val params = mutableListOf(
        Pair("pageNo", offset.toString()),
        Pair("pageSize", limit.toString())
    )
    var result: Any? = null
    try {
        val request = RequestUtil.getRequest(path, RequestUtil.HTTP_GET, params, true)
        val charset = Charset.defaultCharset()
        // Suspends until the body is fully read and decoded with the default charset; the network
        // wait runs on Dispatchers.IO, then execution returns to the caller's dispatcher.
        val data = request.awaitString(charset, Dispatchers.IO)
        Log.e("fuel", request.toString())
        Log.e("fuel", data)
        // Only code and message are needed here; if the typed parse in the success branch fails,
        // the exception goes to the catch below.
        val baseModel = Gson().fromJson<BaseResultModel>(data, object : TypeToken<BaseResultModel>() {}.type)
        // Runs before the when, so code 20100001 shows the server's own message and dismisses the
        // dialog, while 20100000 is still matched against the ResponseCode values.
        if (baseModel.code > 20100000) {
            // codes above this range carry their own message for the user
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(HunterWalletApplication.getContext(), baseModel.message)
        } else {
            // Most failure branches close the progress dialog via K_DISMISS_PROGRESS_DIALOG;
            // SYSTEM_MAINTAIN, BLOCK_USER and NO_PHONE_VERIFY do not, and none of them sets a
            // result.
            when (baseModel.code) {
                ResponseCode.SERVER_SUCCESS -> {
                    result = Gson().fromJson<Any>(data, DepositHistoryType().type)
                }
                ResponseCode.SERVER_201 -> {
                    if (path == "/user/v1/qrlogin/status") {
                        result = null
                    } else {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        result = null
                    }
                }
                ResponseCode.SERVER_401 -> {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                }
                ResponseCode.SERVER_500 -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }
                ResponseCode.SERVER_501 -> {
                    EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }
                ResponseCode.SYSTEM_MAINTAIN -> {
                    LiveEventBus.get("K_MAINTAIN").post(1)
                }
                ResponseCode.BLOCK_USER -> {
                    LiveEventBus.get("K_BLOCK").post(1)
                }
                ResponseCode.PARAMS_ERROR -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }
                ResponseCode.PARAMS_MISSING -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }
                ResponseCode.NO_PHONE_VERIFY -> {
                }
                else -> {
                    // Any unlisted code keeps the BaseResultModel; it is published only if it also
                    // passes the ListResultModel check below.
                    result = baseModel
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
    }
    // LiveData's value setter must run on the main thread, so this must be called from the main
    // dispatcher; results that are not a successful ListResultModel are not published.
    if (result != null && (result as? ListResultModel<*>)?.isSuccess() == true) {
        (depositLD as MutableLiveData<Any?>).value = result
    }
}

/**
 * Body of HunterVM.getDepositHistory, which passes itself as vm.
 */
internal suspend fun doGetDepositHistory(offset: Int, limit: Int, vm: HunterVM) = vm.fetchDepositHistory(offset, limit)
