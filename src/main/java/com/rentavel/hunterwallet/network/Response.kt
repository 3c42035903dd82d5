/*
 * Turns HTTP requests built by RequestUtil into parsed results and app-wide side effects. Each
 * entry point builds the request, reads the body as a string and parses it with Gson.
 * requestServer posts a typed model to a LiveData, and requestServerSave caches the raw body in
 * preferences. requestData and requestPrivateChain suspend and return the parsed object. Server
 * status codes, read through BaseResultModel, become toasts, event-bus posts such as dismissing a
 * progress dialog or forcing login, or a null result.
 */
package com.rentavel.hunterwallet.network

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.github.kittinunf.fuel.coroutines.awaitString
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.PrefsUtil
import java.nio.charset.Charset

object Response {

    inline fun <reified T> requestServer(
        url: String, httpType: Int, needToken: Boolean,
        paramsList: List<Pair<String, String>>, resultLD: MutableLiveData<T>
    ) {
        val request = RequestUtil.getRequest(url, httpType, paramsList, needToken)

        // The callback runs asynchronously, so the typed result reaches observers through
        // postValue instead of a return value.
        request.responseString { _, _, result ->
            Log.e("fuel",request.toString())
            Log.e("fuel",result.toString())
            when (result) {
                is Result.Failure -> {
                    // A transport failure only shows a toast; resultLD gets no value, so observers
                    // see no update.
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                }
                is Result.Success -> {
                    val data = result.get()
                    // The body is parsed twice: first as BaseResultModel to check the code, then
                    // as T only when handlerServerCode returns false.
                    if (!handlerServerCode(data)) {
                        val baseResultModel =
                            Gson().fromJson<T>(data, object : TypeToken<T>() {}.type)
                        resultLD.postValue(baseResultModel)
                    }
                }
            }
        }
    }

    /**
     * @return Boolean 是否已处理该返回码（true 时不再继续执行）
     */
    fun handlerServerCode(data: String): Boolean {
        // true means the code was handled and the caller stops. It starts true, so a body that
        // fails to parse also counts as handled and yields no model.
        var needToContinue = true
        try {
            val baseResultModel =
                Gson().fromJson<BaseResultModel>(
                    data,
                    object : TypeToken<BaseResultModel>() {}.type
                )
            // Only SERVER_500 and SERVER_501 are intercepted; every other code lets the caller
            // parse and deliver its own model.
            when (baseResultModel.code) {
                ResponseCode.SERVER_500 -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                }
                ResponseCode.SERVER_501 -> {
                    EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                }
                else -> {
                    needToContinue = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return needToContinue
    }

    fun requestServerSave(
        url: String, httpType: Int, needToken: Boolean,
        paramsList: List<Pair<String, String>>, cacheKey: String
    ) {
        val request = RequestUtil.getRequest(url, httpType, paramsList, needToken)

        request.responseString { _, _, result ->
            Log.e("fuel",request.toString())
            Log.e("fuel",result.toString())
            when (result) {
                is Result.Failure -> {
                }
                is Result.Success -> {
                    // A Failure result falls through with nothing done, leaving any value already
                    // cached under cacheKey in place.
                    val data = result.get()
                    // A parse error becomes null, so the isSuccess check below fails and nothing
                    // is written.
                    val baseResultModel = try {
                        Gson().fromJson<BaseResultModel>(data, object : TypeToken<BaseResultModel>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if(baseResultModel?.isSuccess == true) {
                        // The raw JSON string is stored rather than a model, so a reader can later
                        // parse it into whatever type it needs.
                        PrefsUtil(HunterWalletApplication.getContext()).saveJson(cacheKey,data)
                        Log.e("saveJson",data)
                    }

                }
            }
        }
    }

    /**
     * Request URL Server then return Model object
     */
    suspend inline fun <reified T> requestData(
        url: String,
        httpType: Int,
        needToken: Boolean,
        paramsList: List<Pair<String, String>>
    ): Any? {
        // The result is Any?, so callers must check its type: T on SERVER_SUCCESS, the
        // BaseResultModel itself for unlisted codes, or null after a handled error.
        try {
            val request = RequestUtil.getRequest(url, httpType, paramsList, needToken)

            // Suspends until the body arrives; network errors throw here and land in the catch
            // below.
            val result = request.awaitString(Charset.defaultCharset())

            Log.e("fuel", request.toString())
            Log.e("fuel", result)
            val baseResultModel =
                Gson().fromJson<BaseResultModel>(result, object : TypeToken<BaseResultModel>() {}.type)

            // This check runs before the when, so any code above 20100000 shows the server's own
            // message and returns null. For example, 20100005 never reaches the when, even if it
            // equals a listed constant.
            if (baseResultModel.code > 20100000){
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)
                return null
            }
            // Most error branches post K_DISMISS_PROGRESS_DIALOG so a spinner shown by the caller
            // is closed; SYSTEM_MAINTAIN, BLOCK_USER and NO_PHONE_VERIFY do not post it.
            when (baseResultModel.code) {
                ResponseCode.SERVER_SUCCESS -> {
                    return Gson().fromJson<T>(
                        result,
                        object : TypeToken<T>() {}.type
                    )
                }
                ResponseCode.SERVER_201 -> {
                    // For the QR-login status url, SERVER_201 returns null silently; any other url
                    // dismisses the dialog and shows a failure toast.
                    if (url != "/user/v1/qrlogin/status") {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    }
                    return null
                }
                ResponseCode.SERVER_401 -> {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                    return null
                }
                ResponseCode.SERVER_500 -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    return null
                }
                ResponseCode.SERVER_501 -> {
                    EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    return null
                }
                ResponseCode.SYSTEM_MAINTAIN -> {
                    LiveEventBus.get("K_MAINTAIN").post(1)
                    return null
                }
                ResponseCode.BLOCK_USER -> {
                    LiveEventBus.get("K_BLOCK").post(1)
                    return null
                }
                ResponseCode.PARAMS_ERROR -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    return null
                }
                ResponseCode.PARAMS_MISSING -> { // 参数缺失
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    return null
                }
                ResponseCode.NO_PHONE_VERIFY -> { // 不执行任何方法，直接返回 null
                    return null
                }
                else -> {
                    // Unlisted codes return the base model so the caller can inspect its code and
                    // message itself.
                    return baseResultModel
                }
            }
        } catch (e: Exception) {
            // Network, parse and type errors all end here with one generic toast and a dialog
            // dismissal.
            e.printStackTrace()
            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
        }
        return null
    }

    /**
     * 发送给节点 然后把节点返回的结果 转成对应的T model
     */
    suspend inline fun <reified T> requestPrivateChain(
        methodName: String,
        vararg params: String
    ): Any? {
        try {
            // The request is built from a method name and string params, and no status code is
            // checked afterwards.
            val request = RequestUtil.getRequestForMultiChain(methodName, *params)

            Log.e("fuel_pc", request.toString())
            val result = request.awaitString(Charset.defaultCharset())
            Log.e("fuel_pc", result)

            // The whole node reply is parsed directly into T; any error is only printed and null
            // is returned, with no toast or event.
            return Gson().fromJson<T>(
                result,
                object : TypeToken<T>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
