/*
 * Fetches one announcement's details by id and hands them to announceDetailLD for an observing
 * screen. getAnnounceDetail starts a coroutine that builds a GET request through RequestUtil,
 * awaits the body as a string and parses it once as BaseResultModel to read the code. Success and
 * unlisted codes are parsed again into ObjectResultModel<AnnounceDetailModel> with
 * AnnounceDetailResultToken. Other codes instead post LiveEventBus or system-bus events and show
 * toasts. Only a parsed result reaches the LiveData, so on any failure it keeps its previous
 * value.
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
import com.rentavel.hunterwallet.model.AnnounceDetailModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ObjectResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AnnounceDetailActivityVM: ViewModel() {

    /**
     * Writes go through value, not postValue, which works because the coroutine runs on
     * Dispatchers.Main.
     */
    var announceDetailLD = MutableLiveData<ObjectResultModel<AnnounceDetailModel>>()

    fun getAnnounceDetail(id: String) {
        // The request runs in a coroutine on the main dispatcher without holding the caller.
        // announceDetailLD.value is set directly at the end, on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val params = mutableListOf("id" to id)
            val url = "/system/v1/announce"
            // Every error branch leaves this null, and the check after the try block publishes
            // only when it is non-null.
            var resultObj: Any? = null
            try {
                val request = RequestUtil.getRequest(url, RequestUtil.HTTP_GET, params, false)
                val result = request.awaitString()
                Log.e("fuel", request.toString())
                Log.e("fuel", result)
                // This first parse reads only the envelope's code and message, so the payload's
                // type does not matter yet.
                val baseResult = Gson().fromJson<BaseResultModel>(result, object : TypeToken<BaseResultModel>() {}.type)
                // Codes above this threshold carry a message that is shown to the user as is
                if (baseResult.code > 20100000) {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.getContext(), baseResult.message)
                } else {
                    when (baseResult.code) {
                        // The else branch parses the payload the same way, so any code not listed
                        // here is treated like success.
                        ResponseCode.SERVER_SUCCESS -> resultObj = Gson().fromJson<ObjectResultModel<AnnounceDetailModel>>(result, AnnounceDetailResultToken().type)
                        ResponseCode.SERVER_201 -> {
                            // url is always the announce path in this method, so this test always
                            // passes and the failure toast always shows.
                            if (url != "/user/v1/qrlogin/status") {
                                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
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
                        // Maintenance and blocked-user codes only post their event and do not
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
                        // This code is ignored: no event, no toast, and resultObj stays null.
                        ResponseCode.NO_PHONE_VERIFY -> {
                        }
                        else -> resultObj = Gson().fromJson<ObjectResultModel<AnnounceDetailModel>>(result, AnnounceDetailResultToken().type)
                    }
                }
            } catch (e: Exception) {
                // Network, parse and cast errors all end up here, so resultObj stays null and
                // nothing is published.
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            }
            if(resultObj != null){
                // The cast holds because both branches that assign resultObj parse with
                // AnnounceDetailResultToken.
                @Suppress("UNCHECKED_CAST")
                announceDetailLD.value = resultObj as ObjectResultModel<AnnounceDetailModel>
            }
        }
    }

}
