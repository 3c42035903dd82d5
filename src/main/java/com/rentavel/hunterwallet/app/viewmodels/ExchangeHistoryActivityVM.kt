/*
 * Loads one page of the user's exchange history and publishes it through historyLD. getHistory
 * sends a GET with the page number and size, awaits the body on Dispatchers.IO and reads the
 * response code from a BaseResultModel parse. Only the success code leads to a second parse as a
 * ListResultModel of ExchangeHistoryModel. Other codes and any thrown exception turn into toasts
 * or LiveEventBus signals, and historyLD is not touched. onCleared cancels the scope, so nothing
 * launched here outlives the ViewModel.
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
import com.rentavel.hunterwallet.model.ExchangeHistoryModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ListResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ExchangeHistoryActivityVM: ViewModel() {
    /**
     * SupervisorJob isolates each request's failure from the rest of the scope; Main lets the
     * coroutine update the UI-facing LiveData and show toasts without switching threads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCleared() {
        // Cancelling before super.onCleared stops pending requests, so no toast or LiveData write
        // happens after the ViewModel is gone.
        scope.cancel()
        super.onCleared()
    }

    /**
     * Runs in a coroutine on the main dispatcher and returns at once; only the network read runs
     * on Dispatchers.IO. Results arrive through historyLD, not the return value.
     */
    fun getHistory(pageNo: Int, pageSize: Int) = scope.launch {
        // Holds either the parsed list result or, for unhandled codes, the base result
        var result: Any? = null
        // Any exception from the request or either Gson parse is handled by the catch below, not
        // passed to the caller.
        try {
            val params = mutableListOf<Pair<String, String>>()
            // Numbers become strings by concatenation; for example, pageNo 3 and pageSize 10 send
            // "3" and "10".
            params.add(Pair("pageNo", "" + pageNo))
            params.add(Pair("pageSize", "" + pageSize))
            val url = "/crypto/v1/crypto/exchange/history"
            val request = RequestUtil.getRequest(url, RequestUtil.HTTP_GET, params, true)
            // The coroutine suspends here while the body is read off the main thread, then
            // continues on Main.
            val body = request.awaitString(Charset.defaultCharset(), Dispatchers.IO)
            Log.e("fuel", request.toString())
            Log.e("fuel", body)
            // The envelope is parsed first so the code decides which type the body is parsed as.
            val baseResult: BaseResultModel = Gson().fromJson(body, object : TypeToken<BaseResultModel>() {}.type)
            // Any code greater than 20100000 is handled here with the server's message and never
            // reaches the when branches.
            if (baseResult.code > 20100000) {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.getContext(), baseResult.message)
            } else {
                when (baseResult.code) {
                    ResponseCode.SERVER_SUCCESS -> {
                        // Re-parsing with the full TypeToken gives ExchangeHistoryModel items
                        // instead of untyped maps.
                        result = Gson().fromJson<ListResultModel<ExchangeHistoryModel>>(body,
                            object : TypeToken<ListResultModel<ExchangeHistoryModel>>() {}.type)
                    }
                    ResponseCode.SERVER_501 -> { // 501 due update
                        // The version update event goes to the system event bus, separate from the
                        // LiveEventBus keys used elsewhere.
                        EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SYSTEM_MAINTAIN -> { // 502 maintain
                        // The maintenance and block branches post their own key without dismissing
                        // the progress dialog.
                        LiveEventBus.get("K_MAINTAIN").post(1)
                    }
                    ResponseCode.SERVER_500 -> { // 500
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.BLOCK_USER -> { // 200101
                        LiveEventBus.get("K_BLOCK").post(1)
                    }
                    ResponseCode.PARAMS_ERROR -> { // 500100
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.PARAMS_MISSING -> { // 500101
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.NO_PHONE_VERIFY -> { //501002
                    }
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                    }
                    ResponseCode.SERVER_201 -> {
                        if (url == "/user/v1/qrlogin/status") {
                        } else {
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        }
                    }
                    else -> {
                        // For codes not listed above, the envelope is kept; it is published below
                        // only if it is itself a ListResultModel.
                        result = baseResult
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
        }
        // A null result leaves historyLD unchanged; setValue must run on the main thread, where
        // this coroutine runs.
        (result as? ListResultModel<ExchangeHistoryModel>)?.let {
            // Unlike the deposit screen, this has no isSuccess check, so any list result that
            // passes the cast is published.
            historyLD.value = it
        }
    }
    /**
     * Each successful call replaces the value, so observers see only the most recent page and must
     * combine pages themselves.
     */
    var historyLD: MutableLiveData<ListResultModel<ExchangeHistoryModel>> = MutableLiveData()
}
