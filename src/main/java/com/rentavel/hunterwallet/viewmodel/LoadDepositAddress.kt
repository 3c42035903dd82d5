/*
 * Requests the deposit address for a chain and asset, decodes the JSON reply in two passes and
 * publishes a successful result to depositAddressLD. The first pass reads only the shared code and
 * message. That code then decides whether to parse the typed object, show a toast, or post an
 * app-wide LiveEventBus signal such as dismiss-progress, login, maintenance or block. Any path
 * that ends without a successful result leaves depositAddressLD unchanged.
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
import com.rentavel.hunterwallet.model.DepositAddressModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ObjectResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil
import java.nio.charset.Charset

/**
 * Suspends until the reply is handled and returns nothing; the address reaches callers only
 * through depositAddressLD, while failures surface as toasts and bus events.
 */
internal suspend fun HunterVM.loadDepositAddress(chain: String, asset: String) {
    // Stays null unless a branch below assigns it, and null means nothing is published.
    var resultRes: ObjectResultModel<DepositAddressModel>? = null
    // Only the catch sets this flag, so the trailing dismiss signal fires for exceptions.
    var error = false
    try {
        // The asset argument is sent under the crypto key, alongside chain.
        val params = mutableListOf(
            Pair("chain", chain),
            Pair("crypto", asset),
        )
        "/crypto/v1/crypto/deposit/address".let {
            val request =
                RequestUtil.getRequest(it, RequestUtil.HTTP_GET, params, true)
            // Suspends until the body is read; request or network failures throw into the catch
            // below.
            val js = request.awaitString(Charset.defaultCharset())

            Log.e("fuel", request.toString())
            Log.e("fuel", js.toString())

            // This pass reads only the common fields, so the code can be checked before decoding
            // the address payload.
            val tempRes: BaseResultModel =
                Gson().fromJson(js, object : TypeToken<BaseResultModel>() {}.type)
            // Codes above this bound bypass the switch: the dialog is dismissed and the server's
            // message is shown as sent.
            if (tempRes.code > 20100000) {
                // 直接提示伺服器回傳的訊息
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.context, (tempRes.message))
            } else {
                when (tempRes.code) {
                    // DepositAddressTypeToken carries the full generic type, so Gson builds a
                    // DepositAddressModel payload instead of untyped maps.
                    ResponseCode.SERVER_SUCCESS -> resultRes = Gson().fromJson(js, DepositAddressTypeToken().type)
                    ResponseCode.SERVER_201 -> {
                        if (it == "/user/v1/qrlogin/status") {
                            // QR Login 狀態查詢不提示
                        } else {
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
                        }
                    }

                    // Posts both the dismiss and the login signal, and shows no toast.
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                    }
                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    // The version-update notice goes through the separate system event bus before
                    // the dialog is dismissed.
                    ResponseCode.SERVER_501 -> {
                        EventBusInstance.getSystemEventBus()
                            .post(VersionUpdateEvent())
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    // This branch and the block branch post only their own signal and leave the
                    // progress dialog open here.
                    ResponseCode.SYSTEM_MAINTAIN -> {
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
                        AppUtil.showToast(
                            HunterWalletApplication.context,
                            R.string.params_missing
                        )
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    // Does nothing, so this code produces no result and depositAddressLD is not
                    // updated.
                    ResponseCode.NO_PHONE_VERIFY -> {
                    }
                    else -> {
                        // Other codes reuse the first-pass object as the result, and publishing
                        // still depends on isSuccess below.
                        resultRes = tempRes as ObjectResultModel<DepositAddressModel>?
                    }
                }

            }
        }
    } catch (e: Exception) {
        // Any exception from the request, the parsing or the cast ends here and becomes a generic
        // failure toast.
        e.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
        error = true
    }

    // Dismissing here keeps the dialog from staying open when an exception skipped the branch that
    // would have closed it.
    if (error) {
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
    }

    // Publishes only when a result exists and reports isSuccess. setValue requires the main
    // thread, so this coroutine must resume there.
    if (resultRes != null && resultRes!!.isSuccess) {
        // callback
        @Suppress("UNCHECKED_CAST")
        (depositAddressLD as MutableLiveData<ObjectResultModel<DepositAddressModel>?>).value = resultRes
    }
}

/**
 * Body of HunterVM.getDepositAddress, which passes itself as vm.
 */
internal suspend fun doGetDepositAddress(chain: String, asset: String, vm: HunterVM) = vm.loadDepositAddress(chain, asset)
