/*
 * Fetches one page of order history and publishes it to atmRecordListLd on the HunterVM. The reply
 * is parsed twice: first as BaseResultModel to read its code, then, only on SERVER_SUCCESS, with
 * RecordListTypeToken. Every other outcome is handled through toasts, LiveEventBus keys or the
 * system event bus. The LiveData changes only when the stored value is a ListResultModel whose
 * isSuccess() is true.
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
import com.rentavel.hunterwallet.viewmodel.getRecordList as getRecordListExt

/**
 * Inline suspend extension that must run in a coroutine on the main thread, because it ends by
 * assigning LiveData.value.
 */
internal suspend inline fun HunterVM.getRecordList(
    offset: Int,
    limit: Int,
    type: String?
) {
    // Stays null on exceptions and on codes whose branch leaves it unset, so nothing is published
    // for them.
    var responseModelData: Any? = null
    val apiPath = "/order/v1/order/history"

    // The offset argument is sent under the pageNo key; getRecordList(2, 20, null) sends pageNo=2,
    // pageSize=20 and no type.
    val params: MutableList<Pair<String, String>> = mutableListOf(
        "pageNo" to offset.toString(),
        "pageSize" to limit.toString(),
    )

    // A null type leaves the filter key out entirely rather than sending an empty value.
    type?.let {
        params.add("type" to it)
    }

    try {
        val request = RequestUtil.getRequest(apiPath, RequestUtil.HTTP_GET, params, true)
        // Suspends until the body arrives; network errors here and JSON errors below jump to the
        // catch block.
        val responseString = request.awaitString(Charset.defaultCharset())
        Log.e("fuel", request.toString())
        Log.e("fuel", responseString)
        // The first pass reads only the shared code and message, so the branch is chosen before
        // the list type is parsed.
        val result: BaseResultModel = Gson().fromJson(
            responseString,
            object : TypeToken<BaseResultModel>() {}.type
        )

        // Codes above this range carry a message from the server that is shown as is
        if (result.code > 20100000) {
            LiveEventBus
                .get("K_DISMISS_PROGRESS_DIALOG")
                .post(1)
            AppUtil.showToast(HunterWalletApplication.getContext(), result.message)
        } else {
            when (result.code) {
                ResponseCode.SERVER_SUCCESS -> {
                    // Reparses the same string with RecordListTypeToken; this is the value
                    // expected to reach the LiveData as a successful list.
                    responseModelData = Gson().fromJson(
                        responseString,
                        RecordListTypeToken().type
                    )
                }
                ResponseCode.SERVER_201 -> {
                    if (apiPath != "/user/v1/qrlogin/status") {
                        LiveEventBus
                            .get("K_DISMISS_PROGRESS_DIALOG")
                            .post(1)
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    }
                }
                // An expired session closes the progress dialog and then signals K_NEED_TO_LOGIN.
                ResponseCode.SERVER_401 -> {
                    LiveEventBus
                        .get("K_DISMISS_PROGRESS_DIALOG")
                        .post(1)
                    LiveEventBus
                        .get("K_NEED_TO_LOGIN")
                        .post(1)
                }
                ResponseCode.SERVER_500 -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    LiveEventBus
                        .get("K_DISMISS_PROGRESS_DIALOG")
                        .post(1)
                }
                ResponseCode.SERVER_501 -> {
                    EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                    LiveEventBus
                        .get("K_DISMISS_PROGRESS_DIALOG")
                        .post(1)
                }
                // The maintenance and blocked-user codes post only their own key and leave the
                // progress dialog open here.
                ResponseCode.SYSTEM_MAINTAIN -> {
                    LiveEventBus
                        .get("K_MAINTAIN")
                        .post(1)
                }
                ResponseCode.BLOCK_USER -> {
                    LiveEventBus
                        .get("K_BLOCK")
                        .post(1)
                }
                ResponseCode.PARAMS_ERROR -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                    LiveEventBus
                        .get("K_DISMISS_PROGRESS_DIALOG")
                        .post(1)
                }
                ResponseCode.PARAMS_MISSING -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                    LiveEventBus
                        .get("K_DISMISS_PROGRESS_DIALOG")
                        .post(1)
                }
                // Does nothing: no toast, no dismissal, and responseModelData stays null.
                ResponseCode.NO_PHONE_VERIFY -> {
                }
                else -> {
                    // Stores the base model; it is published below only if it is a ListResultModel
                    // reporting success.
                    responseModelData = result
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                }
            }
        }
    } catch (exception: Exception) {
        // Any exception, including a failed second parse after a success code, shows the generic
        // toast and publishes nothing.
        exception.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
        LiveEventBus
            .get("K_DISMISS_PROGRESS_DIALOG")
            .post(1)
    }

    (responseModelData as? ListResultModel<*>)?.let { data ->
        if (!data.isSuccess()) {
            // Unsuccessful lists are dropped, so observers keep the previous value.
            return@let
        }

        (atmRecordListLd as MutableLiveData<ListResultModel<*>>).value = data
    }
}

/**
 * Body of HunterVM.getRecordList. The alias reaches the extension; the same-named member
 * would win over it and recurse.
 */
internal suspend fun doGetRecordList(offset: Int, limit: Int, type: String?, vm: HunterVM) = vm.getRecordListExt(offset, limit, type)
