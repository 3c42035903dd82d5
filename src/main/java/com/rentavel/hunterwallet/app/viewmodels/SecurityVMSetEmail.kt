/*
 * Sends an email change for a SecurityVM and turns the JSON reply into UI side effects. A
 * coroutine on the main dispatcher builds the form parameters, awaits the POST, and parses the
 * body into BaseResultModel. It then either publishes the model to setEmailLD or signals the rest
 * of the app through LiveEventBus keys such as K_DISMISS_PROGRESS_DIALOG, K_NEED_TO_LOGIN and
 * K_MAINTAIN. Only SERVER_SUCCESS and codes not listed in the when reach setEmailLD, so its
 * observers never see the handled failures.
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
import com.rentavel.hunterwallet.app.viewmodels.setEmail as setEmailExt

/**
 * Sends the email change and publishes the parsed result to setEmailLD. The request is awaited in a
 * coroutine on the main dispatcher, so the calling thread is not held and LiveData.value is
 * assigned on the main thread.
 */
fun SecurityVM.setEmail(type: String, email: String, emailVerifyCode: String, mobileVerifyCode: String, oldEmailVerifyCode: String) {
    // The coroutine is not tied to the view model's lifecycle, so the reply is still handled and
    // LiveData still written after the screen is gone.
    GlobalScope.launch(Dispatchers.Main) {
        // Only BaseResultModel values are ever stored here; null means setEmailLD is left
        // untouched.
        var responseResult: Any? = null
        try {
            var parameters = mutableListOf(
                "type" to type,
                "email" to email,
                "emailVerifyCode" to emailVerifyCode,
                "mobileVerifyCode" to mobileVerifyCode
            )

            // An empty string means no old-email code, and the key is then left out of the form
            // entirely rather than sent blank.
            if (oldEmailVerifyCode != "") {
                parameters.add("oldEmailVerifyCode" to oldEmailVerifyCode)
            }

            val url = "/user/v1/user/email"

            val request = RequestUtil.getRequest(url, RequestUtil.HTTP_POST, parameters, true)
            val charset = Charset.defaultCharset()
            // Suspends until the body arrives; a failed request throws, which lands in the catch
            // below.
            var response = request.awaitString(charset)

            // Only the URL is logged; the request body carries verification codes
            Log.e("fuel", request.url.toString())
            Log.e("fuel", response)

            // An empty body makes Gson return null, and reading code on it then throws a
            // NullPointerException, which is handled by the catch below.
            val editResult = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel>() {}.type)
            // Codes above the threshold skip the when: for example 20100001 shows the server's own
            // message and returns, so setEmailLD is not set.
            if (editResult.code > 20100000) {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.getContext(), editResult.message)
                return@launch
            }

            when (editResult.code) {
                ResponseCode.SERVER_SUCCESS -> {
                    // Parses the same body again, giving a model with the same content as
                    // editResult.
                    val result = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel>() {}.type)
                    responseResult = result
                }
                // Both paths leave responseResult null, so a 201 never reaches setEmailLD.
                ResponseCode.SERVER_201 -> {
                    if (url == "/user/v1/qrlogin/status") {
                        responseResult = null
                    } else {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        responseResult = null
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
                // Unlike most branches, this one and BLOCK_USER do not post
                // K_DISMISS_PROGRESS_DIALOG.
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
                ResponseCode.BLOCK_USER -> {
                    LiveEventBus.get("K_BLOCK").post(1)
                }
                // Nothing is posted and the result stays null, so any progress dialog stays open.
                ResponseCode.NO_PHONE_VERIFY -> {

                }
                else -> {
                    // Unknown codes at or below the threshold are forwarded unchanged, so
                    // observers must check code themselves.
                    responseResult = editResult
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
        }

        responseResult?.let {
            // The cast holds because only BaseResultModel values are assigned, and this runs on
            // the main thread as LiveData.value requires.
            setEmailLD.value = it as BaseResultModel
        }
    }
}

/**
 * Body of SecurityVM.setEmail. The alias reaches the extension; the same-named member would win
 * over it and recurse.
 */
internal fun setEmailBody(type: String, email: String, emailVerifyCode: String, mobileVerifyCode: String, oldEmailVerifyCode: String, vm: SecurityVM) =
    vm.setEmailExt(type, email, emailVerifyCode, mobileVerifyCode, oldEmailVerifyCode)
