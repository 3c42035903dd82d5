/*
 * Fetches a wallet's bank cards with a GET request, decodes the JSON reply in two passes and
 * publishes a successful list to creditCardListLD. The first pass reads only the shared code and
 * message. That code then decides whether to parse the typed list, show a toast, or post an
 * app-wide LiveEventBus signal such as dismiss-progress, login, maintenance or block. Any path
 * that ends without a successful result leaves creditCardListLD unchanged.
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
import com.rentavel.hunterwallet.model.CreditCardModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ListResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil
import java.nio.charset.Charset

/**
 * Suspends until the reply is handled and returns nothing; callers learn the outcome only through
 * creditCardListLD, toasts and bus events.
 */
internal suspend fun HunterVM.loadCreditCardList(walletId: String) {
    // Stays null unless a branch below assigns it, and null means nothing is published.
    var resultRes: ListResultModel<CreditCardModel>? = null
    // Only the catch sets this flag, so the dismiss signal after the try fires for exceptions.
    var error = false
    try {
        val params = mutableListOf(
            Pair("walletId", walletId),
        )
        "/user/v1/bankcard".let {
            val request =
                RequestUtil.getRequest(it, RequestUtil.HTTP_GET, params, false)
            // Suspends the coroutine until the body is read; request or network failures throw
            // into the catch below.
            val js = request.awaitString(Charset.defaultCharset())

            Log.e("fuel", request.toString())
            Log.e("fuel", js.toString())

            // This pass reads only the common fields, so the code can be checked before the body
            // is decoded as a typed list.
            val tempRes: BaseResultModel =
                Gson().fromJson(js, object : TypeToken<BaseResultModel>() {}.type)
            // Codes above this bound skip the switch entirely: the dialog is dismissed and the
            // server's own message is shown unchanged.
            if (tempRes.code > 20100000) {
                // 直接提示伺服器回傳的訊息
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.context, (tempRes.message))
            } else {
                when (tempRes.code) {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime, so
                    // Gson builds CreditCardModel items rather than untyped maps.
                    ResponseCode.SERVER_SUCCESS -> resultRes = Gson().fromJson(
                        js,
                        object : TypeToken<ListResultModel<CreditCardModel>>() {}.type
                    )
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
                    // The version-update notice goes through the separate system event bus, not
                    // LiveEventBus, before the dialog is dismissed.
                    ResponseCode.SERVER_501 -> {
                        EventBusInstance.getSystemEventBus()
                            .post(VersionUpdateEvent())
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    // This branch and the block branch post only their own signal and do not
                    // dismiss the progress dialog.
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
                    // Does nothing, so this code leaves no result and creditCardListLD is not
                    // updated.
                    ResponseCode.NO_PHONE_VERIFY -> {
                    }
                    else -> {
                        // Other codes reuse the first-pass object as the result, and the final
                        // check still gates publishing on isSuccess.
                        resultRes = tempRes as ListResultModel<CreditCardModel>?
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

    // Publishes only when a result exists and its isSuccess flag holds. LiveData's setValue must
    // run on the main thread, so this coroutine must resume there.
    if (resultRes != null && resultRes!!.isSuccess) {
        // callback
        @Suppress("UNCHECKED_CAST")
        (creditCardListLD as MutableLiveData<ListResultModel<CreditCardModel>?>).value = resultRes
    }
}

/**
 * Body of HunterVM.getCreditCardList, which passes itself as vm.
 */
internal suspend fun doGetCreditCardList(walletId: String, vm: HunterVM) = vm.loadCreditCardList(walletId)
