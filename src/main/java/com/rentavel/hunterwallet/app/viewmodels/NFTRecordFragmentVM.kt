/*
 * Fetches NFT history records of a given type from "/crypto/v1/nft/history" and publishes them
 * through nftRecordLD. Each getNFTRecord call starts a new coroutine on the main dispatcher and
 * reads the response code from a BaseResultModel parse. It maps error codes to toasts and to posts
 * on LiveEventBus or the system event bus. Only a successful typed list result reaches the
 * LiveData, and every other outcome leaves its value as it was.
 */
package com.rentavel.hunterwallet.app.viewmodels

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.github.kittinunf.fuel.coroutines.awaitString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.model.NFTRecordModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ListResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil

import java.nio.charset.Charset

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NFTRecordFragmentVM : ViewModel() {

    /**
     * Holds the last successful record list, which failed calls do not clear. A null data field in
     * a successful response is published as null.
     */
    var nftRecordLD: MutableLiveData<List<NFTRecordModel>> = MutableLiveData()

    /**
     * The request runs in a coroutine on the main dispatcher, which suspends rather than holds the
     * thread while waiting. LiveData.value is set there, on the main thread.
     */
    fun getNFTRecord(type: String) { CoroutineScope(Dispatchers.Main).launch {
        // Holds the parsed list result, or the base model for unhandled codes
        var result: Any? = null

        try {
            val path = "/crypto/v1/nft/history"
            // type is the only request parameter and is sent as given, with no check for an empty
            // value.
            val paramList = mutableListOf<Pair<String, String>>(
                Pair("type", type)
            )

            val request = RequestUtil.getRequest(path, RequestUtil.HTTP_GET, paramList, true)
            // awaitString suspends until the body arrives and throws on a Fuel failure. The catch
            // turns that into a toast and a dialog dismissal and leaves result null.
            val responseString = request.awaitString(Charset.defaultCharset())

            Log.e("fuel", request.toString())
            Log.e("fuel", responseString)

            // Routing uses only code and message. The typed list is parsed from the same string,
            // and only for the success code.
            val baseResultModel: BaseResultModel = Gson().fromJson(responseString, object : TypeToken<BaseResultModel>() {}.type)

            // Codes above 20100000 skip the when and show the server's message directly.
            if (baseResultModel.code > 20100000) {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)
            } else {
                when (baseResultModel.code) {
                    ResponseCode.SERVER_SUCCESS -> result = Gson().fromJson<ListResultModel<NFTRecordModel>>(responseString, NFTRecordListResultTypeToken().type)
                    ResponseCode.SERVER_201 -> {
                        when  {
                            path == "/user/v1/qrlogin/status" -> {}
                            else -> {
                                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                            }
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
                    // These maintenance and block branches post only their own event and do not
                    // dismiss the progress dialog.
                    ResponseCode.SYSTEM_MAINTAIN -> LiveEventBus.get("K_MAINTAIN").post(1)
                    ResponseCode.BLOCK_USER -> LiveEventBus.get("K_BLOCK").post(1)
                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.NO_PHONE_VERIFY -> {}
                    else ->                         result = baseResultModel
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
        }

        // The type check guards the unchecked cast below, because for unlisted codes result holds
        // the base model instead of a list result.
        if (result is ListResultModel<*>) {
            val model = result as ListResultModel<NFTRecordModel>
            // A list result whose isSuccess is false leaves the LiveData unchanged.
            if (model.isSuccess) {
                nftRecordLD.value = model.data
            }
        }
    } }
}
