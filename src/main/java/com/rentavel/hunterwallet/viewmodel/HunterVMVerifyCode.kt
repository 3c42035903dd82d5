/*
 * Sends a phone verification request for a wallet and turns the server's reply into UI events or a
 * result. verifyCode builds the form parameters, runs the POST on the IO dispatcher and parses the
 * body as BaseResultModel. It then branches on the code: codes above 20100000 toast the server's
 * message, known codes post event-bus signals (dismiss dialog, login, maintain, block, version
 * update) or toasts, and success or unlisted codes become the result. Only a non-null result
 * reaches verifyCodeLD, so failures leave its last value untouched.
 */
package com.rentavel.hunterwallet.viewmodel

import android.util.Log


import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.fuel.core.response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.R

import java.nio.charset.Charset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.rentavel.hunterwallet.viewmodel.verifyCode as verifyCodeExt

suspend fun HunterVM.verifyCode(walletId: String, mobile: String, country: String, captcha: String) {
    val params = mutableListOf<Pair<String, String?>>().apply {
        add(Pair("walletId", walletId))
        // The number and country travel as one field, e.g. mobile "123456" and country "44" become
        // "123456(44)".
        add(Pair("mobile", mobile +"(" +country + ")"))
        add(Pair("captcha", captcha))

    }
    // Stays null unless a branch assigns it, and null means the LiveData is not updated.
    var returnModel:BaseResultModel? = null
    try {
        // The path is kept next to the request so it can be logged and compared against in the
        // branches below.
        val apiRequestPair =
            Pair("/user/v1/mobile/verify", RequestUtil.getRequest("/user/v1/mobile/verify", RequestUtil.HTTP_POST, params, false))
        // Only the network call moves to the IO dispatcher; parsing and the LiveData write run on
        // the caller's context, and setting LiveData.value needs the main thread.
        val responseBody = withContext(Dispatchers.IO) {
            // third is the result; get() throws when the request failed, which lands in the catch
            // block.
            apiRequestPair.second.response(StringDeserializer(Charset.defaultCharset())).third.get()
        }

        Log.e("fuel", apiRequestPair.first)
        Log.e("fuel", responseBody)
        val baseModel = Gson().fromJson<BaseResultModel>(
            responseBody,
            object : TypeToken<BaseResultModel>() {}.type
        )
        when {
            // This threshold is checked before any known code, e.g. 20100001 shows the server's
            // own message rather than a mapped string.
            baseModel.code > 20100000 -> {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.getContext(), baseModel.message)
            }
            else -> {
                when (baseModel.code) {
                    ResponseCode.SERVER_SUCCESS -> {
                        returnModel =  Gson().fromJson<BaseResultModel>(
                            responseBody,
                            object : TypeToken<BaseResultModel>() {}.type
                        )
                    }

                    ResponseCode.SERVER_201 -> {
                        if (apiRequestPair.first == "/user/v1/qrlogin/status") {
                        } else {
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(
                                HunterWalletApplication.getContext(),
                                R.string.action_fail
                            )
                        }

                    }

                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        // A 401 closes the dialog and also signals that the user must log in
                        // again.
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

                    // Maintenance and blocked-user replies post their signal without dismissing
                    // the progress dialog.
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

                    ResponseCode.NO_PHONE_VERIFY -> {
                        //do nothing.
                    }

                    else -> {
                        // Other codes at or below the threshold are passed on as the result so the
                        // observer can inspect them.
                        returnModel = baseModel
                    }
                }
            }
        }


    } catch (e: Exception) {
        // Any exception in the request, parsing or branching shows a generic failure and closes
        // the dialog, and no result is published.
        e.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
    }

    returnModel?.let {
        verifyCodeLD.value = it
    }
}

/**
 * Body of HunterVM.verifyCode. The alias reaches the extension; the same-named member
 * would win over it and recurse.
 */
internal suspend fun doVerifyCode(walletId: String, mobile: String, country: String, captcha: String, vm: HunterVM) =
    vm.verifyCodeExt(walletId, mobile, country, captcha)
