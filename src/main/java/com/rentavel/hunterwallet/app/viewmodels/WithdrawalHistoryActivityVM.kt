/*
 * Loads one page of withdrawal history from the server and publishes it to observers through
 * LiveData. getWithdrawHistory starts a coroutine on the view model's own main-dispatcher scope
 * and sends a GET with the page number and size. It parses the body once as a generic result to
 * read its code, then maps that code either to a fully parsed list page or to toasts and event-bus
 * posts. Only a successful list page reaches withdrawHistoryLD, and failures leave it unchanged.
 * Several failure branches post a dismiss-progress-dialog event, so the screen can stop its
 * loading state even when no data arrives.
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
import com.rentavel.hunterwallet.config.Urls
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.model.WithdrawHistoryModel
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

/**
 *WithdrawalHistoryActivityVM
 *
 *@brief 提币记录页面的viewModel
 *@see ViewModel
 *
 */
class WithdrawalHistoryActivityVM : ViewModel() {

    /**
     * Holds only the latest successful page, and each successful call replaces the previous value
     * rather than adding to it, so an observer that shows several pages has to merge them itself.
     */
    var withdrawHistoryLD: MutableLiveData<ListResultModel<WithdrawHistoryModel>> =
        MutableLiveData()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later calls to
     * getWithdrawHistory can still start.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Cancels the scope before the view model goes away, so a request still in flight cannot write
     * to withdrawHistoryLD or post events afterwards.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    /**
     * Call on the main thread. The request runs in a coroutine on the main dispatcher, so the
     * final `value =` assignment stays on the main thread.
     */
    fun getWithdrawHistory(pageNumber: Int, pageSize: Int) {
        scope.launch {
            // The server expects the keys pageNo and pageSize, so pageNumber 2 with pageSize 20 is
            // sent as pageNo=2 and pageSize=20.
            val paramListResult = mutableListOf(
                Pair("pageNo", pageNumber.toString()),
                Pair("pageSize", pageSize.toString())
            )
            val url = Urls.WITHDRAW_HISTORY
            // Stays null unless the code branch below assigns it. It is typed Any? because the
            // branch can yield a list page, the plain base result, or null.
            var resultModel: Any? = null
            try {
                val request = RequestUtil.getRequest(url, RequestUtil.HTTP_GET, paramListResult, true)
                // Suspends until the body is read and decodes it with the platform default
                // charset. A request or HTTP failure throws here and goes to the catch block.
                val responseString = request.awaitString(Charset.defaultCharset())
                Log.e("fuel", request.toString())
                Log.e("fuel", responseString)
                // This first parse reads only the shared envelope, code and message; on success
                // the same string is parsed a second time with the full list type.
                val baseResult: BaseResultModel =
                    Gson().fromJson(responseString, object : TypeToken<BaseResultModel>() {}.type)
                // Codes strictly above 20100000 are handled before the when. For example, 20100001
                // shows the server's own message, while BLOCK_USER (200101) and NO_PHONE_VERIFY
                // (501002) are smaller and go to the when.
                if (baseResult.code > 20100000) {
                    // business error codes: show the server's message
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.getContext(), baseResult.message)
                } else {
                    // Every branch that yields null leaves the LiveData untouched. Codes not
                    // listed fall to else and return the base result itself.
                    resultModel = when (baseResult.code) {
                        // The anonymous TypeToken subclass keeps the generic argument at runtime,
                        // so Gson builds WithdrawHistoryModel items instead of untyped maps.
                        ResponseCode.SERVER_SUCCESS -> Gson().fromJson<ListResultModel<WithdrawHistoryModel>>(
                            responseString,
                            object : TypeToken<ListResultModel<WithdrawHistoryModel>>() {}.type
                        )
                        ResponseCode.SERVER_201 -> {
                            if (url != Urls.ATM_LOGIN_STATUS) {
                                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                            }
                            null
                        }
                        // Login is handled by posting K_NEED_TO_LOGIN, and this view model does no
                        // navigation itself.
                        ResponseCode.SERVER_401 -> {
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                            null
                        }
                        ResponseCode.SERVER_500 -> {
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            null
                        }
                        ResponseCode.SERVER_501 -> {
                            // A low app version is reported on EventBusInstance's system bus, not
                            // on LiveEventBus like the other branches.
                            EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            null
                        }
                        // Unlike most branches, neither the maintenance branch nor the
                        // blocked-user branch posts a dismiss-progress event.
                        ResponseCode.SYSTEM_MAINTAIN -> {
                            LiveEventBus.get("K_MAINTAIN").post(1)
                            null
                        }
                        ResponseCode.BLOCK_USER -> {
                            LiveEventBus.get("K_BLOCK").post(1)
                            null
                        }
                        ResponseCode.PARAMS_ERROR -> {
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            null
                        }
                        ResponseCode.PARAMS_MISSING -> {
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            null
                        }
                        // A missing phone verification produces no toast and no event, only a null
                        // result.
                        ResponseCode.NO_PHONE_VERIFY -> null
                        else -> baseResult
                    }
                }
            } catch (e: Exception) {
                // Also catches Gson parse errors and anything thrown inside the branches above.
                // All of these end with the generic failure toast and a dismiss event.
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            }
            // A null or non-list result gives null from the safe cast and is then dropped by the check below.
            val historyResult = resultModel as? ListResultModel<WithdrawHistoryModel>
            // Besides the type check, the page must also pass the model's own isSuccess().
            if (historyResult != null && historyResult.isSuccess()) {
                withdrawHistoryLD.value = historyResult
            }
        }
    }

}
