/*
 * Fetches the storage configuration and submits identity-verification details to the backend,
 * blocking the calling thread for each request and publishing results through LiveData. Each
 * method builds a parameter list, sends it through RequestUtil, reads the body as a string, and
 * parses it first as BaseResultModel to read the status code. Codes above 20100000 show the
 * server's message. Known codes map to toasts and app-wide LiveEventBus signals such as closing
 * the progress dialog, asking for login, maintenance or blocking. A success response is parsed
 * again with a typed token. Only a non-null result is written to the method's LiveData, so on
 * failure observers get no update and must rely on the bus events.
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
import com.rentavel.hunterwallet.model.AWSConfigModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ObjectResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil
import java.nio.charset.Charset
import kotlinx.coroutines.runBlocking

class ProofOfIdentityActivityVM: ViewModel() {

    /**
     * Receives only the data part of a successful storage-config response; nothing is posted when
     * the request fails.
     */
    var storageConfigLD: MutableLiveData<AWSConfigModel> = MutableLiveData()
    /**
     * Receives the whole parsed model for the upload, both on success and for any status code that
     * no branch handles, so observers must check its code themselves.
     */
    var uploadVerifyLD: MutableLiveData<BaseResultModel> = MutableLiveData()

    /**
     * Requests the storage configuration with type=1 as a GET; runBlocking holds the calling
     * thread until the response is parsed and any LiveData update is done.
     */
    fun getStorageConfig() {
        runBlocking {
            var configRes: Any? = null
            try {
                val url = "/user/v1/storage/config"
                var paramsPair = mutableListOf<Pair<String, String>>()
                paramsPair.add(Pair("type", "1"))
                var request = RequestUtil.getRequest(url, RequestUtil.HTTP_GET, paramsPair, true)
                // Suspends until the whole body is read; a failed request throws and lands in the
                // catch block below, which shows a generic failure toast.
                val deferred: String = request.awaitString(Charset.defaultCharset())
                Log.e("fuel", request.toString())
                Log.e("fuel", deferred)
                // The body is parsed loosely first only to read code and message; the typed parse
                // happens later, in the success branch.
                var baseModel: BaseResultModel = Gson().fromJson(deferred, object : TypeToken<BaseResultModel>() {}.type)
                // Codes above this threshold carry a message from the server to show as is
                if (baseModel.code > 20100000) {
                    // Example: a code of 20100001 takes this branch and toasts baseModel.message,
                    // while 20100000 itself falls through to the when below.
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.getContext(), baseModel.message)
                } else {
                    // Codes at or below the threshold are matched here; each error branch leaves
                    // configRes null so the LiveData stays untouched, and any unmatched code
                    // stores the raw model.
                    when (baseModel.code) {
                        ResponseCode.SERVER_SUCCESS -> {
                            configRes = Gson().fromJson(deferred, StorageConfigTypeToken().type)
                        }
                        ResponseCode.SERVER_201 -> {
                            // The QR login status poll treats 201 as "no result yet"
                            if (url == "/user/v1/qrlogin/status") {
                                configRes = null
                            } else {
                                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                                configRes = null
                            }
                        }
                        // An expired session gets no toast; the login prompt is left to whatever
                        // observes K_NEED_TO_LOGIN.
                        ResponseCode.SERVER_401 -> {
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                        }
                        ResponseCode.SERVER_500 -> {
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }
                        ResponseCode.SERVER_501 -> {
                            // Version updates go through the separate system event bus, not
                            // LiveEventBus.
                            EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }
                        // This branch and the next two post no K_DISMISS_PROGRESS_DIALOG event.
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
                        // Does nothing at all: no toast, no event and no LiveData update.
                        ResponseCode.NO_PHONE_VERIFY -> {}
                        else -> configRes = baseModel
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            }

            // The is-check drops null results from the error branches; the generic argument is
            // erased at runtime, so it matches any ObjectResultModel.
            if (configRes is ObjectResultModel<*>) {
                // Unchecked cast; its element type rests on StorageConfigTypeToken having parsed
                // data as AWSConfigModel.
                var configResCast: ObjectResultModel<AWSConfigModel> = configRes as ObjectResultModel<AWSConfigModel>
                // LiveData.value may only be set on the main thread, and runBlocking keeps this on
                // the caller's thread, so both public methods must be called from the main thread.
                storageConfigLD.value = configResCast.data
            }
        }
    }

    /**
     * Submits identity details as seven form pairs in a POST; the parameter keys differ from the
     * argument names (name becomes userName, number cardNumber, picture cardPicture, address
     * residenceAddress), and every value is sent as given.
     */
    fun uploadVerifyInfo(name: String, number: String, picture: String, cardHoldPicture: String, residenceCountry: String, address: String, residenceAddressProof: String) {
        runBlocking {
            var resultRes: Any? = null
            try {
                val url = "/user/v1/user/identity"
                var paramsPair = mutableListOf<Pair<String, String>>()
                paramsPair.add(Pair("userName", name))
                paramsPair.add(Pair("cardNumber", number))
                paramsPair.add(Pair("cardPicture", picture))
                paramsPair.add(Pair("cardHoldPicture", cardHoldPicture))
                paramsPair.add(Pair("residenceCountry", residenceCountry))
                paramsPair.add(Pair("residenceAddress", address))
                paramsPair.add(Pair("residenceAddressProof", residenceAddressProof))
                var request = RequestUtil.getRequest(url, RequestUtil.HTTP_POST, paramsPair, true)
                val deferred: String = request.awaitString(Charset.defaultCharset())
                Log.e("fuel", url)
                Log.e("fuel", deferred)
                var baseModel: BaseResultModel = Gson().fromJson(deferred, object : TypeToken<BaseResultModel>() {}.type)
                // Codes above this threshold carry a message from the server to show as is
                if (baseModel.code > 20100000) {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.getContext(), baseModel.message)
                } else {
                    when (baseModel.code) {
                        ResponseCode.SERVER_SUCCESS -> {
                            // UploadVerifyTypeToken also targets BaseResultModel, so this second
                            // parse yields the same shape as baseModel.
                            resultRes = Gson().fromJson(deferred, UploadVerifyTypeToken().type)
                        }
                        ResponseCode.SERVER_201 -> {
                            // The QR login status poll treats 201 as "no result yet"
                            if (url == "/user/v1/qrlogin/status") {
                                resultRes = null
                            } else {
                                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                                resultRes = null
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
                        ResponseCode.NO_PHONE_VERIFY -> {}
                        else -> resultRes = baseModel
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            }

            // Both assigning branches store a BaseResultModel, so this cast holds; when an error
            // branch leaves the result null, observers get no update.
            if (resultRes != null) {
                uploadVerifyLD.value = resultRes as BaseResultModel
            }
        }
    }

}
