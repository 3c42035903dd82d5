/*
 * Fetches one page of announcement history with an HTTP GET, decodes the JSON reply with Gson and
 * acts on its response code. The body is decoded twice: first as BaseResultModel to read the code,
 * then, only for SERVER_SUCCESS, as a ListResultModel of AnnounceModel. Failure codes become
 * toasts and LiveEventBus or system event bus signals. Only a success decode whose isSuccess() is
 * true is assigned to announceLD, and doGetAnnounceList just forwards to the extension function.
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
import com.rentavel.hunterwallet.model.AnnounceModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ListResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil

/**
 * Requests one page of the announcement history and publishes a successful result to announceLD.
 */
suspend fun HunterVM.loadAnnounceList(pageNo: Int, pageSize: Int) {
    // Typed Any? because the branches store different shapes (a decoded list, the bare envelope or
    // null); the check after the try block decides what is published.
    var result: Any? = null
    try {

        // Both numbers are sent as strings, e.g. pageNo 2 and pageSize 20 become the pairs
        // ("pageNo", "2") and ("pageSize", "20").
        val params : MutableList<Pair<String, Any?>> = mutableListOf()
        params.add(Pair("pageNo",pageNo.toString()))
        params.add(Pair("pageSize",pageSize.toString()))

        val api = "/system/v1/announce/history"
        val request = RequestUtil.getRequest(api, RequestUtil.HTTP_GET, params, false)

        // Suspends until the reply body arrives; any exception thrown here or during the Gson
        // decoding below ends up in the catch block, with result left null.
        val resultJsonString = request.awaitString()


        Log.e("fuel", request.toString())
        Log.e("fuel", resultJsonString)


        // Only the envelope is decoded first, so the code can be inspected before the reply is
        // decoded as the list type.
        val entity: BaseResultModel =
            Gson().fromJson(resultJsonString, object : TypeToken<BaseResultModel>() {}.type)
        // codes above this threshold carry a server message that is shown as-is
        if (entity.code > 20100000){
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(HunterWalletApplication.getContext(),entity.message)
        }else{
            // Codes at or below the threshold are matched to ResponseCode constants; only the
            // SERVER_SUCCESS branch stores a list that can reach announceLD.
            when (entity.code) {

                ResponseCode.SERVER_SUCCESS -> {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime, so
                    // Gson builds AnnounceModel elements instead of generic maps.
                    result =
                        Gson().fromJson<ListResultModel<AnnounceModel>>(
                            resultJsonString,
                            object : TypeToken<ListResultModel<AnnounceModel>>() {}.type
                        )
                }

                ResponseCode.SERVER_201 -> {
                    if (api == "/user/v1/qrlogin/status") {
                        result = null
                    } else {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.action_fail
                        )
                        result = null
                    }
                }

                // Leaves result null, so nothing is published; the progress dialog signal is
                // posted before the login signal.
                ResponseCode.SERVER_401 -> {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                }

                ResponseCode.SERVER_500 -> {
                    AppUtil.showToast(
                        HunterWalletApplication.getContext(),
                        R.string.action_fail
                    )
                    result = null
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }

                ResponseCode.SERVER_501 -> {
                    EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    result = null
                }

                // Unlike most failure branches, this one, BLOCK_USER and NO_PHONE_VERIFY do not
                // post K_DISMISS_PROGRESS_DIALOG.
                ResponseCode.SYSTEM_MAINTAIN -> {
                    LiveEventBus.get("K_MAINTAIN").post(1)
                    result = null
                }

                ResponseCode.BLOCK_USER -> {
                    LiveEventBus.get("K_BLOCK").post(1)
                }

                ResponseCode.PARAMS_ERROR -> {
                    AppUtil.showToast(
                        HunterWalletApplication.getContext(),
                        R.string.params_error
                    )
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }

                ResponseCode.PARAMS_MISSING -> {
                    AppUtil.showToast(
                        HunterWalletApplication.getContext(),
                        R.string.params_missing
                    )
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }

                ResponseCode.NO_PHONE_VERIFY -> {
                }

                else -> {
                    // Unknown codes keep the envelope, which was decoded as BaseResultModel, so
                    // the final check publishes it only if that object is a ListResultModel.
                    result = entity
                }
            }
        }
    } catch (e: Exception) {
        // Any exception from the request or decoding shows the generic failure toast and closes
        // the progress dialog; announceLD is left unchanged.
        e.printStackTrace()
        AppUtil.showToast(
            HunterWalletApplication.getContext(),
            R.string.action_fail
        )
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)

    }
    // Publishes only a ListResultModel whose isSuccess() is true; every other outcome leaves
    // announceLD as it was. The cast is unchecked for the element type, which rests on the
    // TypeToken used in the success branch.
    if (result != null && (result as? ListResultModel<AnnounceModel>)?.isSuccess() == true) {
        announceLD.value = result as ListResultModel<AnnounceModel>
    }
}

/**
 * Body of HunterVM.getAnnounceList, which passes itself as vm.
 */
internal suspend fun doGetAnnounceList(pageNo: Int, pageSize: Int, vm: HunterVM) = vm.loadAnnounceList(pageNo, pageSize)
