/*
 * Posts a selling request for an order to /crypto/v1/selling and routes the server's reply either
 * to atmSellLD or to signals shown to the user. The plain password never enters the form, because
 * PasswordUtil encodes it with a key from SecretKeys before the request is built. The reply is
 * parsed with Gson and branches on its code. Codes above 20100000 show the server message, named
 * error codes post toasts or LiveEventBus keys, and success or an unlisted code is stored.
 * doAtmSelling reaches this extension through its import alias.
 */
package com.rentavel.hunterwallet.viewmodel

import android.util.Log
import com.github.kittinunf.fuel.coroutines.awaitString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.util.PasswordUtil
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.resources.SecretKeys
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.viewmodel.atmSelling as atmSellingExt

suspend fun HunterVM.atmSelling(orderNo: String, password: String) {
    // The password is swapped for its encoded form before it joins the list, so only that encoded
    // text is sent.
    val params = mutableListOf(
        "orderNo" to orderNo,
        "password" to PasswordUtil.getEncodePassword(password, SecretKeys.getPaymentPSWKey("env_prd"))
    )
    // Set only on success or for an unlisted code; otherwise it stays null and atmSellLD is left
    // untouched.
    var hmm: BaseResultModel? = null
    try {
        val path = "/crypto/v1/selling"
        val request = RequestUtil.getRequest(path, RequestUtil.HTTP_POST, params, true)
        // Suspends the caller until the full body has been read; a failed request throws into the
        // catch below.
        val body = request.awaitString()
        // Only method and url are logged; the request itself carries the encoded password
        Log.e("fuel", "${request.method} ${request.url}")
        Log.e("fuel", body)
        val model: BaseResultModel = Gson().fromJson(body, object : TypeToken<BaseResultModel>() {}.type)
        // For example, code 20100005 closes the dialog and shows model.message, while 20100000
        // falls through to the when.
        if (model.code > 20100000) {
            // Codes in this range carry a message meant for the user
            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(HunterWalletApplication.getContext(), model.message)
        } else {
            hmm = when (model.code) {
                // A second Gson pass with the named token gives the stored value, separate from
                // the model used for branching.
                ResponseCode.SERVER_SUCCESS -> Gson().fromJson(body, HunterVMAtmSellingTypeToken().type)
                ResponseCode.SERVER_201 -> {
                    if (path != "/user/v1/qrlogin/status") {
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    }
                    null
                }
                ResponseCode.SERVER_401 -> {
                    LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    LiveEventBus.get<Int>("K_NEED_TO_LOGIN").post(1)
                    null
                }
                ResponseCode.SERVER_500 -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    null
                }
                // The version update event goes to the system event bus, not LiveEventBus, and the
                // dialog is then closed.
                ResponseCode.SERVER_501 -> {
                    EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                    LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    null
                }
                // Maintenance and block post only their own keys and leave the progress dialog
                // open for their observers to handle.
                ResponseCode.SYSTEM_MAINTAIN -> {
                    LiveEventBus.get<Int>("K_MAINTAIN").post(1)
                    null
                }
                ResponseCode.BLOCK_USER -> {
                    LiveEventBus.get<Int>("K_BLOCK").post(1)
                    null
                }
                ResponseCode.PARAMS_ERROR -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                    LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    null
                }
                ResponseCode.PARAMS_MISSING -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                    LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    null
                }
                // Silent branch: no toast, no event and no stored value.
                ResponseCode.NO_PHONE_VERIFY -> null
                else -> model
            }
        }
    } catch (e: Exception) {
        // Every Exception lands here, so a request failure or unparsable JSON ends with the
        // failure toast and a closed dialog.
        e.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
    }
    // Observers of atmSellLD get a new value only when a result was produced.
    if (hmm != null)
        atmSellLD.value = hmm
}


/**
 * A named subclass, so Gson reads BaseResultModel from its generic superclass when parsing the
 * success reply.
 */
class HunterVMAtmSellingTypeToken : TypeToken<BaseResultModel>()

/**
 * Body of HunterVM.atmSelling. The alias reaches the extension; the same-named member
 * would win over it and recurse.
 */
internal suspend fun doAtmSelling(orderNo: String, password: String, vm: HunterVM) = vm.atmSellingExt(orderNo, password)
