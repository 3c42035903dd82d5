/*
 * Submits a new payment password for a SecurityVM and routes the server's reply to either LiveData
 * or app-wide events. The request is built, awaited and parsed inside one main-dispatcher
 * coroutine. The numeric code in the BaseResultModel then picks the reaction: a toast, an event on
 * LiveEventBus or the system event bus, or publication to setPaymentPasswordLD. Parse and network
 * failures fall into a single catch that toasts action_fail and dismisses the progress dialog.
 */
package com.rentavel.hunterwallet.app.viewmodels

import android.util.Log
import com.github.kittinunf.fuel.coroutines.awaitString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.rentavel.hunterwallet.app.viewmodels.setPaymentPassword as setPaymentPasswordExt

/**
 * Sends the new payment password with its verification code and posts the parsed result to
 * setPaymentPasswordLD. The call returns at once; the reply is handled on the main thread, where the
 * LiveData.value write must run.
 */
fun SecurityVM.setPaymentPassword(password: String, verifyCode: String, emailVerifyCode: String) {
    // Launched in GlobalScope, so the work outlives the view model and no caller can cancel it.
    GlobalScope.launch(Dispatchers.Main) {
        // Stays null on every path except SERVER_SUCCESS and unlisted codes, and null skips the
        // LiveData write at the end.
        var responseResult: Any? = null
        try {
            var parameters = mutableListOf(
                "password" to password,
                "verifyCode" to verifyCode
            )

            // The email code is optional; an empty value omits the emailVerifyCode key instead of
            // sending an empty field.
            if (emailVerifyCode != "") {
                parameters.add("emailVerifyCode" to emailVerifyCode)
            }

            val url = "/user/v1/user/payment/password"

            val request = RequestUtil.getRequest(url, RequestUtil.HTTP_POST, parameters, true)
            // The body is decoded with the platform default charset.
            val charset = Charset.defaultCharset()
            var response = request.awaitString(charset)

            // Only the URL is logged; the request body carries the payment password
            Log.e("fuel", request.url.toString())
            Log.e("fuel", response)

            // A non-JSON body throws here; an empty one yields null, and the .code read below then
            // throws. Either way the catch handles it.
            val editResult = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel>() {}.type)
            // Any code past the threshold, for example 20100002, is treated as a server-worded
            // error: its message is toasted and the coroutine ends before the when runs.
            if (editResult.code > 20100000) {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.getContext(), editResult.message)
                return@launch
            }

            when (editResult.code) {
                ResponseCode.SERVER_SUCCESS -> {
                    val result = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel>() {}.type)
                    responseResult = result
                }
                // Whichever branch runs, the result stays null, so setPaymentPasswordLD is not
                // notified for a 201.
                ResponseCode.SERVER_201 -> {
                    if (url == "/user/v1/qrlogin/status") {
                        responseResult = null
                    } else {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        responseResult = null
                    }
                }
                // Asks the app to log in again; the result stays null, so the LiveData keeps its
                // old value.
                ResponseCode.SERVER_401 -> {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                }
                ResponseCode.SERVER_500 -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }

                // Posts on the separate system event bus rather than LiveEventBus.
                ResponseCode.SERVER_501 -> {
                    EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }
                ResponseCode.SYSTEM_MAINTAIN -> {
                    LiveEventBus.get("K_MAINTAIN").post(1)
                }
                ResponseCode.PARAMS_ERROR -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }
                ResponseCode.PARAMS_MISSING -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }
                // No dismiss event is posted here, so a shown progress dialog is left for the
                // K_BLOCK handler.
                ResponseCode.BLOCK_USER -> {
                    LiveEventBus.get("K_BLOCK").post(1)
                }
                // A silent branch: no toast, no event and no LiveData update.
                ResponseCode.NO_PHONE_VERIFY -> {

                }
                else -> {
                    // Codes not matched above pass through as-is, so setPaymentPasswordLD may
                    // carry non-success results.
                    responseResult = editResult
                }
            }
        } catch (e: Exception) {
            // Also catches the null-model and parse exceptions raised above, not only network
            // errors.
            e.printStackTrace()
            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
        }

        responseResult?.let {
            // All stored values are BaseResultModel, so the cast cannot fail, and the main
            // dispatcher makes the direct value assignment valid.
            setPaymentPasswordLD.value = it as BaseResultModel
        }
    }
}

/**
 * Body of SecurityVM.setPaymentPassword. The alias reaches the extension; the same-named member
 * would win over it and recurse.
 */
internal fun setPaymentPasswordBody(password: String, verifyCode: String, emailVerifyCode: String, vm: SecurityVM) =
    vm.setPaymentPasswordExt(password, verifyCode, emailVerifyCode)
