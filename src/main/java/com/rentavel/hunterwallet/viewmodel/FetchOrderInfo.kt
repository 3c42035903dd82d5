/*
 * Loads one order by its number with a GET request from inside a coroutine, then turns the
 * server's status code into UI events or a published result. The reply is first parsed as a plain
 * BaseResultModel just to read its code. Only the success code triggers a second, typed parse into
 * an order model. Error codes post LiveEventBus events such as dismissing the progress dialog,
 * asking for login, maintenance or block, or show a toast. At the end the result is written to
 * atmRecordLD, but only when it is a successful ObjectResultModel.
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
import com.rentavel.hunterwallet.model.ATMOrderModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ObjectResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil
import java.nio.charset.Charset

/**
 * Holds the parsed result and stays null on every error path, so the final check leaves
 * atmRecordLD untouched.
 */
internal suspend fun HunterVM.fetchOrderInfo(orderNo: String) {
    var value: Any? = null

    try {
        val paramList = mutableListOf(Pair("orderNo", orderNo))
        val url = "/order/v1/order"
        // Builds a GET to the order endpoint with orderNo as its only parameter.
        val r = RequestUtil.getRequest(url, RequestUtil.HTTP_GET, paramList, true)
        // Suspends until the body arrives and decodes it with the platform default charset; a
        // failed request throws into the catch block below.
        val it = r.awaitString(Charset.defaultCharset())
        Log.e("fuel", r.toString())
        Log.e("fuel", it)
        // 错误码处理
        val resp = Gson().fromJson<BaseResultModel>(
            it,
            object : TypeToken<BaseResultModel>() {}.type
        )
        // Codes above 20100000 are business errors whose text comes from the server: for example,
        // 20100005 shows resp.message as a toast, closes the progress dialog and leaves value
        // null.
        if (resp.code > 20100000) {
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(HunterWalletApplication.getContext(), resp.message)
        } else {
            when {
                // Parses the same JSON again with the typed token so its data holds an
                // ATMOrderModel rather than an untyped map.
                resp.code == ResponseCode.SERVER_SUCCESS -> {
                    value =
                        Gson().fromJson<ObjectResultModel<ATMOrderModel>>(
                            it,
                            OrderInfoTypeToken().type
                        )
                }
                resp.code == ResponseCode.SERVER_201 -> {
                    // url is the fixed order path, so this comparison is always true here and the
                    // toast is always shown.
                    if (url != "/user/v1/qrlogin/status") {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    }
                }
                resp.code == ResponseCode.SERVER_401 -> {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                }
                resp.code == ResponseCode.SERVER_500 -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }
                resp.code == ResponseCode.SERVER_501 -> {
                    EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }
                resp.code == ResponseCode.SYSTEM_MAINTAIN -> {
                    LiveEventBus.get("K_MAINTAIN").post(1)
                }
                resp.code == ResponseCode.BLOCK_USER -> {
                    LiveEventBus.get("K_BLOCK").post(1)
                }
                resp.code == ResponseCode.PARAMS_ERROR -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }
                resp.code == ResponseCode.PARAMS_MISSING -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }
                // Nothing is done and value stays null.
                resp.code == ResponseCode.NO_PHONE_VERIFY -> {
                }
                else -> {
                    // Keeps the untyped envelope; it reaches atmRecordLD only if it passes the
                    // ObjectResultModel and isSuccess check below.
                    value = resp
                }
            }
        }
    } catch (e: Exception) {
        // Catches network, charset and JSON errors alike and reports them all with the same
        // generic failure toast.
        e.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
    }

    // The safe cast makes null or a non-ObjectResultModel skip publishing. Assigning
    // LiveData.value must happen on the main thread, so the caller's coroutine has to resume
    // there.
    if ((value as? ObjectResultModel<*>)?.isSuccess == true) {
        (atmRecordLD as MutableLiveData<Any?>).value = value
    }
}

/**
 * Body of HunterVM.getOrderInfo, which passes itself as vm.
 */
internal suspend fun doGetOrderInfo(orderNo: String, vm: HunterVM) = vm.fetchOrderInfo(orderNo)
