/*
 * Fetches one page of location service entries for a wallet and label, as a suspending extension
 * on HunterVM. Ids and paging go out as string parameters on a GET. The body is first parsed as
 * BaseResultModel to read its code. Only a success code is parsed again as
 * ListResultModel<ATMInfoModel>. Error codes become toasts and LiveEventBus events, as in the
 * withdraw helper, and atmListLD is set only for a ListResultModel whose isSuccess() holds.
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
import com.rentavel.hunterwallet.model.ATMInfoModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ListResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil
import java.nio.charset.Charset

suspend fun HunterVM.getATMListRequest(
    walletId: String,
    labelId: Long,
    pageNumber: Int,
    pageSize: Int
    ) {
    // Typed Any because the branches yield a ListResultModel, a BaseResultModel or null, and the
    // final type check tells them apart.
    var result: Any? = null
    try {
        val param = mutableListOf<Pair<String, Any?>>().apply {
            add("walletId" to walletId)
            // All numbers are sent as strings, so a labelId of 3 and a pageNumber of 1 go out as
            // "3" and "1".
            add("labelId" to labelId.toString())
            add("pageNo" to pageNumber.toString())
            add("pageSize" to pageSize.toString())
        }
        val path =
            "/location/v1/service/search"
        val request = RequestUtil.getRequest(path, RequestUtil.HTTP_GET, param, false)
        val resultString = request.awaitString(Charset.defaultCharset())
        Log.e("fuel", request.toString())
        Log.e("fuel", resultString)
        val baseResultModel: BaseResultModel =
            Gson().fromJson(resultString, object : TypeToken<BaseResultModel>() {}.type)
        // codes above this range carry a server message to show as is
        if (baseResultModel.code > 20100000) {
            // Example: a code of 20100005 shows the server message and returns before the when,
            // which leaves atmListLD unchanged.
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(HunterWalletApplication.context, baseResultModel.message)
            return
        }
        // A code not listed falls to else and keeps the BaseResultModel, which reaches atmListLD
        // only if it also passes the ListResultModel check below.
        result = when (baseResultModel.code) {
            ResponseCode.SERVER_SUCCESS -> {
                // This is the only branch that builds a ListResultModel, so it is the only normal
                // path to atmListLD.
                Gson().fromJson<ListResultModel<ATMInfoModel>>(
                    resultString,
                    object : TypeToken<ListResultModel<ATMInfoModel>>() {}.type
                )
            }
            ResponseCode.SERVER_201 -> {
                val outsideLink = "/user/v1/qrlogin/status"
                // Here path is always the search path, so a 201 always dismisses the dialog and
                // toasts.
                if (path != outsideLink) {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
                }
                null
            }
            ResponseCode.SERVER_401 -> {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                null
            }
            ResponseCode.SERVER_500 -> {
                AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                null
            }
            ResponseCode.SERVER_501 -> {
                EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                null
            }
            ResponseCode.SYSTEM_MAINTAIN -> {
                LiveEventBus.get("K_MAINTAIN").post(1)
                null
            }
            // Yields null with no toast, dismissal or event.
            ResponseCode.NO_PHONE_VERIFY ->
                null
            ResponseCode.BLOCK_USER -> {
                LiveEventBus.get("K_BLOCK").post(1)
                null
            }
            ResponseCode.PARAMS_ERROR -> {
                AppUtil.showToast(HunterWalletApplication.context, R.string.params_error)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                null
            }
            ResponseCode.PARAMS_MISSING -> {
                AppUtil.showToast(HunterWalletApplication.context, R.string.params_missing)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                null
            }
            else -> baseResultModel
        }
    } catch (e: Exception) {
        // Network and parse failures end here with result null, so the final check skips
        // atmListLD.
        e.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
    }
    // The cast is unchecked because of type erasure. isSuccess() then drops any page whose own
    // status is not success, and no toast is shown for it.
    if (result is ListResultModel<*> && (result as ListResultModel<ATMInfoModel>).isSuccess()) {
        atmListLD.value = result
    }
}

/**
 * Body of HunterVM.getATMList, which passes itself as vm.
 */
internal suspend fun doGetATMList(walletId: String, labelId: Long, pageNumber: Int, pageSize: Int, vm: HunterVM) =
    vm.getATMListRequest(walletId, labelId, pageNumber, pageSize)
