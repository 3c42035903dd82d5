/*
 * Wraps four buyback server calls (config, place an order, cancel an order, paged history), each
 * publishing its parsed result into one LiveData field. Every method takes the same path: build
 * string parameters, send them through RequestUtil, await the raw body, parse it once as
 * BaseResultModel to read the code, then either react with a toast and app-wide LiveEventBus
 * signals or parse the body again into the typed result. Codes above 20100000 end the call early
 * with the server's own message. Handled error codes, early returns and exceptions leave the
 * LiveData untouched, so observers only see parsed results.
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
import com.rentavel.hunterwallet.model.RepurchaseConfigModel
import com.rentavel.hunterwallet.model.RepurchaseHistoryModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ListResultModel
import com.rentavel.hunterwallet.network.ObjectResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil
import kotlinx.coroutines.runBlocking

/**
 * Keeps no state besides the four LiveData fields; each call overwrites its field's value and
 * nothing resets it, so an observer that registers later still receives the last result published.
 */
class RepurchaseVM : ViewModel() {

    /**
     * Written only by getConfig, and only after a success code has been parsed into an
     * ObjectResultModel.
     */
    var repurchaseConfigLD = MutableLiveData<ObjectResultModel<RepurchaseConfigModel>>()
    /**
     * Written by repurchase for a success code and also for any code the when does not list, so
     * observers must check the code themselves before treating it as success.
     */
    var repurchaseLD = MutableLiveData<BaseResultModel>()
    /**
     * Written by cancelRepurchase under the same rule as repurchaseLD: success results and
     * unlisted codes both arrive here.
     */
    var cancelRepurchaseLD = MutableLiveData<BaseResultModel>()
    /**
     * Written only by getHistory, and only after a success code has been parsed into a
     * ListResultModel.
     */
    var repurchaseHistoryLD = MutableLiveData<ListResultModel<RepurchaseHistoryModel>>()

    /**
     * Sends walletId as the walletCode parameter in a GET and, on success, publishes the typed
     * config.
     */
    fun getConfig(walletId: String) {
        // runBlocking holds the calling thread until the response is parsed, and LiveData.value
        // must be set on the main thread, so this is meant to be called from it.
        runBlocking {
            // Typed Any? so each branch can store a different result type; if it is still null at
            // the end, nothing is published.
            var model: Any? = null
            val params = mutableListOf(Pair("walletCode", walletId))
            val url = "/crypto/v1/buyback/config"
            try {
                val request = RequestUtil.getRequest(url, RequestUtil.HTTP_GET, params, false)
                val result = request.awaitString()

                // Logs both the request and the raw response body at error level under the tag
                // fuel.
                Log.e("fuel", request.toString())
                Log.e("fuel", result)

                //先確認狀態碼有無需要額外處理
                val responseModel: BaseResultModel =
                    Gson().fromJson(result, object : TypeToken<BaseResultModel>() {}.type)
                // Worked example: a code of 20100001 shows the server's message, dismisses the
                // progress dialog and returns, while a code of 20100000 or lower falls through to
                // the when below.
                if (responseModel.code > 20100000) {
                    LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(
                        HunterWalletApplication.getContext(),
                        responseModel.message
                    )
                    // Returning from runBlocking also skips the publishing step at the end, so
                    // repurchaseConfigLD keeps whatever value it held before.
                    return@runBlocking
                }

                //按照不同的狀態碼來對應不同的轉換方式
                when (responseModel.code) {
                    // The same body is parsed a second time, now with the full generic type,
                    // because the first parse kept only the fields of BaseResultModel.
                    ResponseCode.SERVER_SUCCESS -> {
                        val beanType =
                            object : TypeToken<ObjectResultModel<RepurchaseConfigModel>>() {}.type
                        model = Gson().fromJson<ObjectResultModel<RepurchaseConfigModel>>(
                            result,
                            beanType
                        )
                    }

                    ResponseCode.SERVER_201 -> {
                        // url is this method's own path, so the comparison holds and the failure
                        // toast is shown.
                        if (url != "/user/v1/qrlogin/status") { // 掃碼登入狀態查詢不提示失敗
                            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG")
                                .post(1)
                            AppUtil.showToast(
                                HunterWalletApplication.getContext(),
                                R.string.action_fail
                            )
                        }
                    }

                    // No toast here; the dismiss signal goes out first, then the login signal for
                    // whatever observes K_NEED_TO_LOGIN.
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get<Int>("K_NEED_TO_LOGIN").post(1)
                    }

                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.action_fail
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    // Unlike most branches, this one posts no dismiss signal, so an open progress
                    // dialog is left to the K_MAINTAIN observer.
                    ResponseCode.SYSTEM_MAINTAIN -> {
                        LiveEventBus.get<Int>("K_MAINTAIN").post(1)
                    }

                    // The version update goes through a separate event bus from EventBusInstance
                    // rather than through LiveEventBus.
                    ResponseCode.SERVER_501 -> {
                        EventBusInstance.getSystemEventBus().post(
                            VersionUpdateEvent()
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    // Like the maintenance branch, this posts no dismiss signal.
                    ResponseCode.BLOCK_USER -> {
                        LiveEventBus.get<Int>("K_BLOCK").post(1)
                    }

                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.params_error
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.params_missing
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    // model stays null, so nothing is published and no dismiss signal is posted
                    // for this code.
                    ResponseCode.NO_PHONE_VERIFY -> {
                        // 不做處理
                    }

                    else -> {
                        // Any unlisted code keeps the bare BaseResultModel parsed above,
                        // without the typed payload, so nothing is published.
                        model = responseModel
                    }
                }
            } catch (e: Exception) {
                // Catches failures from the request, from awaitString and from either Gson parse;
                // model stays null, so after the toast and dismiss signal nothing is published.
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG")
                    .post(1)
            }

            // A null or bare model means the response was already handled above, so nothing is
            // published.
            if (model is ObjectResultModel<*>) {
                // The is check sees only the erased outer type, so the cast to the
                // RepurchaseConfigModel payload is unchecked and relies on the success branch
                // having used that type.
                repurchaseConfigLD.value = model as ObjectResultModel<RepurchaseConfigModel>
            }
        }
    }

    /**
     * Places a buyback order with a POST; all four values are sent as the given strings with no
     * local validation or formatting.
     */
    fun repurchase(walletId: String, crypto: String, quantity: String, unitPrice: String) {
        runBlocking {
            var model: Any? = null
            val params = mutableListOf(
                Pair("walletCode", walletId),
                Pair("crypto", crypto),
                Pair("quantity", quantity),
                Pair("unitPrice", unitPrice)
            )
            val url = "/crypto/v1/buyback"
            try {
                // This uses the same RequestUtil helper as the other calls, but with HTTP_POST
                // instead of HTTP_GET.
                val request = RequestUtil.getRequest(url, RequestUtil.HTTP_POST, params, false)
                val result = request.awaitString()

                Log.e("fuel", request.toString())
                Log.e("fuel", result)

                //先確認狀態碼有無需要額外處理
                val responseModel: BaseResultModel =
                    Gson().fromJson(result, object : TypeToken<BaseResultModel>() {}.type)
                // Same threshold as in getConfig: codes above 20100000 show the server's message
                // and return without publishing.
                if (responseModel.code > 20100000) {
                    LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(
                        HunterWalletApplication.getContext(),
                        responseModel.message
                    )
                    // Skips the publishing step, so repurchaseLD is not updated for these codes.
                    return@runBlocking
                }

                //按照不同的狀態碼來對應不同的轉換方式
                when (responseModel.code) {
                    // The success result is parsed as plain BaseResultModel, the same type already
                    // read into responseModel, since this call publishes only the code and
                    // message.
                    ResponseCode.SERVER_SUCCESS -> {
                        val beanType =
                            object : TypeToken<BaseResultModel>() {}.type
                        model = Gson().fromJson<BaseResultModel>(
                            result,
                            beanType
                        )
                    }

                    ResponseCode.SERVER_201 -> {
                        if (url != "/user/v1/qrlogin/status") { // 掃碼登入狀態查詢不提示失敗
                            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG")
                                .post(1)
                            AppUtil.showToast(
                                HunterWalletApplication.getContext(),
                                R.string.action_fail
                            )
                        }
                    }

                    // Same order as in getConfig: dismiss first, then signal that login is needed.
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get<Int>("K_NEED_TO_LOGIN").post(1)
                    }

                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.action_fail
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    // No dismiss signal is posted here, matching the other methods.
                    ResponseCode.SYSTEM_MAINTAIN -> {
                        LiveEventBus.get<Int>("K_MAINTAIN").post(1)
                    }

                    ResponseCode.SERVER_501 -> {
                        EventBusInstance.getSystemEventBus().post(
                            VersionUpdateEvent()
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.BLOCK_USER -> {
                        LiveEventBus.get<Int>("K_BLOCK").post(1)
                    }

                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.params_error
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.params_missing
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    // model stays null, so repurchaseLD is not updated and no dismiss signal is
                    // posted.
                    ResponseCode.NO_PHONE_VERIFY -> {
                        // 不做處理
                    }

                    else -> {
                        // Unlike in getConfig, this bare model is published, because the check at
                        // the end tests only for null.
                        model = responseModel
                    }
                }
            } catch (e: Exception) {
                // Any failure from the request or parsing lands here with model still null, so
                // repurchaseLD is not touched.
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG")
                    .post(1)
            }

            // A non-null model comes only from the success branch or the else branch, so both
            // reach repurchaseLD.
            if (model != null) {
                repurchaseLD.value = model as BaseResultModel
            }
        }
    }

    /**
     * Cancels an order with a DELETE; orderId goes into the path through
     * Urls.getCancelRepurchaseUrl, and walletId is sent as walletCode.
     */
    fun cancelRepurchase(walletId: String, orderId: String) {
        runBlocking {
            var model: Any? = null
            val params = mutableListOf(Pair("walletCode", walletId))
            val url = Urls.getCancelRepurchaseUrl(orderId)
            try {
                val request = RequestUtil.getRequest(url, RequestUtil.HTTP_DELETE, params, false)
                val result = request.awaitString()

                Log.e("fuel", request.toString())
                Log.e("fuel", result)

                //先確認狀態碼有無需要額外處理
                val responseModel: BaseResultModel =
                    Gson().fromJson(result, object : TypeToken<BaseResultModel>() {}.type)
                // Same early exit as the other methods for codes above 20100000.
                if (responseModel.code > 20100000) {
                    LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(
                        HunterWalletApplication.getContext(),
                        responseModel.message
                    )
                    return@runBlocking
                }

                //按照不同的狀態碼來對應不同的轉換方式
                when (responseModel.code) {
                    // The success body is parsed as ObjectResultModel wrapping BaseResultModel,
                    // and the cast at the end requires this object to be assignable to
                    // BaseResultModel.
                    ResponseCode.SERVER_SUCCESS -> {
                        val beanType =
                            object : TypeToken<ObjectResultModel<BaseResultModel>>() {}.type
                        model = Gson().fromJson<ObjectResultModel<BaseResultModel>>(
                            result,
                            beanType
                        )
                    }

                    ResponseCode.SERVER_201 -> {
                        // The result of this comparison depends on the path returned by
                        // Urls.getCancelRepurchaseUrl for the given orderId.
                        if (url != "/user/v1/qrlogin/status") { // 掃碼登入狀態查詢不提示失敗
                            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG")
                                .post(1)
                            AppUtil.showToast(
                                HunterWalletApplication.getContext(),
                                R.string.action_fail
                            )
                        }
                    }

                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get<Int>("K_NEED_TO_LOGIN").post(1)
                    }

                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.action_fail
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.SYSTEM_MAINTAIN -> {
                        LiveEventBus.get<Int>("K_MAINTAIN").post(1)
                    }

                    ResponseCode.SERVER_501 -> {
                        EventBusInstance.getSystemEventBus().post(
                            VersionUpdateEvent()
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.BLOCK_USER -> {
                        LiveEventBus.get<Int>("K_BLOCK").post(1)
                    }

                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.params_error
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.params_missing
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    // model stays null, so cancelRepurchaseLD is not updated.
                    ResponseCode.NO_PHONE_VERIFY -> {
                        // 不做處理
                    }

                    else -> {
                        // Published at the end just like a success result, since the final check
                        // is only for null.
                        model = responseModel
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG")
                    .post(1)
            }

            // Both the success branch and the else branch give a non-null model, so either one
            // reaches cancelRepurchaseLD.
            if (model != null) {
                cancelRepurchaseLD.value = model as BaseResultModel
            }
        }
    }

    /**
     * Fetches one page of buyback history; pageNo and pageSize are sent as decimal strings, so
     * page 2 with size 20 sends pageNo=2 and pageSize=20, with no range check here.
     */
    fun getHistory(walletId: String, pageNo: Int, pageSize: Int) {
        runBlocking {
            var model: Any? = null
            val params = mutableListOf(
                Pair("walletCode", walletId),
                Pair("pageNo", pageNo.toString()),
                Pair("pageSize", pageSize.toString())
            )
            val url = "/crypto/v1/buyback/history"
            try {
                val request = RequestUtil.getRequest(url, RequestUtil.HTTP_GET, params, false)
                val result = request.awaitString()

                Log.e("fuel", request.toString())
                Log.e("fuel", result)

                //先確認狀態碼有無需要額外處理
                val responseModel: BaseResultModel =
                    Gson().fromJson(result, object : TypeToken<BaseResultModel>() {}.type)
                // Codes above 20100000 return early, so the history LiveData keeps its previous
                // page.
                if (responseModel.code > 20100000) {
                    LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(
                        HunterWalletApplication.getContext(),
                        responseModel.message
                    )
                    return@runBlocking
                }

                //按照不同的狀態碼來對應不同的轉換方式
                when (responseModel.code) {
                    // Parsed as a ListResultModel of RepurchaseHistoryModel, the only type the
                    // check at the end accepts.
                    ResponseCode.SERVER_SUCCESS -> {
                        val beanType =
                            object : TypeToken<ListResultModel<RepurchaseHistoryModel>>() {}.type
                        model = Gson().fromJson<ListResultModel<RepurchaseHistoryModel>>(
                            result,
                            beanType
                        )
                    }

                    ResponseCode.SERVER_201 -> {
                        if (url != "/user/v1/qrlogin/status") { // 掃碼登入狀態查詢不提示失敗
                            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG")
                                .post(1)
                            AppUtil.showToast(
                                HunterWalletApplication.getContext(),
                                R.string.action_fail
                            )
                        }
                    }

                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get<Int>("K_NEED_TO_LOGIN").post(1)
                    }

                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.action_fail
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.SYSTEM_MAINTAIN -> {
                        LiveEventBus.get<Int>("K_MAINTAIN").post(1)
                    }

                    ResponseCode.SERVER_501 -> {
                        EventBusInstance.getSystemEventBus().post(
                            VersionUpdateEvent()
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.BLOCK_USER -> {
                        LiveEventBus.get<Int>("K_BLOCK").post(1)
                    }

                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.params_error
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.params_missing
                        )
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.NO_PHONE_VERIFY -> {
                        // 不做處理
                    }

                    else -> {
                        // This bare model fails the ListResultModel check at the end, so unlisted
                        // codes are not published.
                        model = responseModel
                    }
                }
            } catch (e: Exception) {
                // Failures leave model null and the history LiveData unchanged, after a toast and
                // a dismiss signal.
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG")
                    .post(1)
            }

            // The unchecked cast relies on the success branch having parsed the list payload as
            // RepurchaseHistoryModel, since the is check sees only the erased type.
            if (model is ListResultModel<*>) {
                repurchaseHistoryLD.value = model as ListResultModel<RepurchaseHistoryModel>
            }
        }
    }
}
