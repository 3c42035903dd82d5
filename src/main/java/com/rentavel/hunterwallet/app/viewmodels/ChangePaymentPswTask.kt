/*
 * Sends a change of payment password, encoding the new and old passwords with PasswordUtil and a
 * key from SecretKeys, and then acts on the server's reply. The flow matches ChangeMobileTask. It
 * builds form pairs, waits for the body on Dispatchers.IO and parses a BaseResultModel. Its code
 * then leads to toasts, bus events or a kept result. Only success and unlisted codes reach
 * SecurityVM.changePaymentPswLD, and every other outcome is reported through toasts and
 * LiveEventBus keys.
 */
package com.rentavel.hunterwallet.app.viewmodels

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
import kotlinx.coroutines.Dispatchers
import java.nio.charset.Charset

/**
 * Holds the raw passwords until execute encodes them, plus the SecurityVM that receives the
 * outcome.
 */
class ChangePaymentPswTask(
    private val password: String,
    private val oldPassword: String,
    private val vm: SecurityVM
) {
    suspend fun execute() {
        // Stays null unless the reply is success or an unlisted code; only then is
        // changePaymentPswLD updated at the end.
        var finalResult: Any? = null

        // Both fields go through the same encoding call with the same key, so the raw strings
        // never enter params.
        val params: MutableList<Pair<String, String>> = mutableListOf(
            Pair("password", PasswordUtil.getEncodePassword(password, SecretKeys.getPaymentPSWKey("env_prd"))),
            Pair("oldPassword", PasswordUtil.getEncodePassword(oldPassword, SecretKeys.getPaymentPSWKey("env_prd")))
        )

        try {
            val apiPath = "/user/v1/user/payment/password"

            val fuelInstance =
                RequestUtil.getRequest(apiPath, RequestUtil.HTTP_POST, params, true)

            // Suspends while Fuel performs the POST on Dispatchers.IO; network and HTTP errors
            // throw into the catch below.
            val result = fuelInstance.awaitString(Charset.defaultCharset(), Dispatchers.IO)

            Log.e("fuel", fuelInstance.url.toString())
            Log.e("fuel", result)

            val resultBaseBean = Gson().fromJson<BaseResultModel>(result, object : TypeToken<BaseResultModel>() {}.type)
            // Server messages for codes above 20100000 are toasted as is: 20100001 closes the
            // dialog and shows message, while exactly 20100000 goes to the switch.
            if (resultBaseBean.code > 20100000) {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.getContext(), resultBaseBean.message)
            } else {
                // SYSTEM_MAINTAIN, BLOCK_USER and NO_PHONE_VERIFY do not dismiss the progress
                // dialog from here, unlike the other error branches.
                when (resultBaseBean.code) {
                    ResponseCode.SERVER_SUCCESS -> {
                        // Parses the body again with the shared ChangePaymentPswResult token,
                        // yielding the same content as resultBaseBean.
                        finalResult = Gson().fromJson<BaseResultModel>(result, ChangePaymentPswResult.type)
                    }
                    ResponseCode.SERVER_201 -> {
                        // apiPath is fixed above, so this check always passes and the failure
                        // toast appears.
                        if (apiPath != "/user/v1/qrlogin/status") {
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(
                                HunterWalletApplication.getContext(),
                                R.string.action_fail
                            )
                        }
                    }
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        // Posts K_NEED_TO_LOGIN after closing the dialog; no result is published.
                        LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                    }
                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.action_fail
                        )
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SERVER_501 -> {
                        // Goes to the system event bus rather than LiveEventBus.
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
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.params_error
                        )
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.params_missing
                        )
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    // This code triggers no toast, no dismissal and no published result.
                    ResponseCode.NO_PHONE_VERIFY -> {
                    }
                    else -> {
                        // Unlisted codes of 20100000 or below are published like success, so
                        // observers must check code.
                        finalResult = resultBaseBean
                    }
                }
            }
        } catch (e: Exception) {
            // Failures in the request, the parsing or the bus calls all end here with the generic
            // toast and a dismissed dialog, and finalResult stays null.
            e.printStackTrace()
            AppUtil.showToast(
                HunterWalletApplication.getContext(),
                R.string.action_fail
            )
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)

        }

        finalResult?.let {
            // Setting LiveData.value needs the main thread, so execute must be called from the
            // main dispatcher; the cast holds because only BaseResultModel values are stored.
            vm.changePaymentPswLD.value = it as BaseResultModel
        }

    }
}

/**
 * Body of SecurityVM.changePaymentPsw, which passes itself as vm.
 */
internal suspend fun changePaymentPswBody(password: String, oldPassword: String, vm: SecurityVM) = ChangePaymentPswTask(password, oldPassword, vm).execute()
