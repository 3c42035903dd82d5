/*
 * Requests an SMS captcha for a wallet's phone, then checks the captcha the user enters, blocking
 * the calling thread until each POST finishes. Both methods send form pairs, parse the reply once
 * as a BaseResultModel to read its code, and then pick a branch. Error codes become toasts and
 * LiveEventBus or EventBus posts, such as closing the progress dialog, login, maintenance, block
 * or version update. Only a reply whose isSuccess() passes reaches smsCodeLD or verifyCodeLD, and
 * each method writes only its own LiveData.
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
import com.rentavel.hunterwallet.model.TransactionTokenModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ObjectResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil
import kotlinx.coroutines.runBlocking
import java.nio.charset.Charset

class PhoneVerifyVM : ViewModel() {

    /**
     * Set only when getSmsCode's reply passes isSuccess(). Failures never reach it, so observers
     * learn of them only through toasts and bus events.
     */
    var smsCodeLD: MutableLiveData<BaseResultModel> = MutableLiveData()
    /**
     * Holds verifyCode's typed reply with its TransactionTokenModel, under the same success-only
     * rule as smsCodeLD.
     */
    var verifyCodeLD: MutableLiveData<ObjectResultModel<TransactionTokenModel>> = MutableLiveData()


    /**
     * runBlocking throws InterruptedException if the waiting thread is interrupted, and this
     * declares it for Java callers. The request, the parse and the dispatch all finish before the
     * method returns.
     */
    @Throws(InterruptedException::class)
    fun getSmsCode(walletId: String, mobile: String?, country: String?) = runBlocking {
        var resultType: BaseResultModel? = null
        try {
            val path = "/user/v1/mobile/captcha"
            val list: MutableList<Pair<String, Any?>> = mutableListOf(
                    "walletId" to walletId
            )
            // Mobile and country are joined into one value, so mobile 12345 with country 1 gives
            // 12345(1). A null country is written by the template as the text null. A null mobile
            // drops the pair, and the country is then not sent.
            mobile?.let { list.add("mobile" to "$mobile($country)") }


            val request = RequestUtil.getRequest(path, RequestUtil.HTTP_POST, list, false)

            // awaitString suspends until the body arrives and throws on a network or HTTP failure,
            // which lands in the catch block below.
            val responseString: String = request.awaitString(Charset.defaultCharset())

            Log.e("fuel", request.toString())
            Log.e("fuel", responseString)

            // This first parse only reads code and message to choose a branch. The typed parse
            // happens in the success branch.
            val baseResultModel: BaseResultModel = Gson().fromJson(responseString,
                    object : TypeToken<BaseResultModel>() {}.type)

            // Codes above this range carry a message to show as is
            if (baseResultModel.code > 20100000) {
                // For example, code 20100001 takes this branch and shows the server's own text,
                // while 20100000 falls through to the when below. In this branch the LiveData is
                // left untouched.
                LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)
            } else {
                when (baseResultModel.code) {
                    ResponseCode.SERVER_SUCCESS -> {
                        // Only this branch and the else branch set resultType, so every other code
                        // leaves smsCodeLD unchanged.
                        resultType = Gson().fromJson(responseString, SmsCodeTypeToken().type)
                    }

                    //All kind of failed request
                    ResponseCode.SERVER_201 -> {
                        if (path != "/user/v1/qrlogin/status") {
                            LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        }
                    }

                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get<Any>("K_NEED_TO_LOGIN").post(1)
                    }

                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.SERVER_501 -> {
                        EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                        LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    // The maintenance and block codes post their events without closing the
                    // progress dialog, unlike most error branches.
                    ResponseCode.SYSTEM_MAINTAIN -> {
                        LiveEventBus.get<Any>("K_MAINTAIN").post(1)
                    }

                    ResponseCode.BLOCK_USER -> {
                        LiveEventBus.get<Any>("K_BLOCK").post(1)
                    }

                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                        LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                        LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    // This code is consumed silently: there is no toast, no event and no dialog
                    // dismissal, and resultType stays null.
                    ResponseCode.NO_PHONE_VERIFY -> {
                    }

                    else -> {
                        resultType = baseResultModel
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
            LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
        }
        // Setting LiveData.value requires the main thread, so both methods must be called from it.
        if (resultType != null && resultType!!.isSuccess()) {
            smsCodeLD.value = resultType
        }

    }


    /**
     * Follows the same flow as getSmsCode, with the captcha added to the form and a typed parse of
     * the success reply. The request and the response are not logged here.
     */
    @Throws(InterruptedException::class)
    fun verifyCode(walletId: String, mobile: String?, country: String?, captcha: String) = runBlocking {
        // Typed as Any? because the success branch stores an ObjectResultModel while the else
        // branch stores a plain BaseResultModel.
        var resultType: Any? = null
        try {
            val path = "/user/v1/mobile/verify"
            val list: MutableList<Pair<String, Any?>> = mutableListOf(
                    "walletId" to walletId,
                    "captcha" to captcha
            )
            mobile?.let { list.add("mobile" to "$mobile($country)") }


            val request = RequestUtil.getRequest(path, RequestUtil.HTTP_POST, list, false)

            val responseString: String = request.awaitString(Charset.defaultCharset())

            val baseResultModel: BaseResultModel = Gson().fromJson(responseString,
                    object : TypeToken<BaseResultModel>() {}.type)

            // Codes above this range carry a message to show as is
            if (baseResultModel.code > 20100000) {
                LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)
            } else {
                when (baseResultModel.code) {
                    ResponseCode.SERVER_SUCCESS -> {
                        resultType = Gson().fromJson<ObjectResultModel<TransactionTokenModel>>(responseString,
                                VerifyCodeTypeToken().type)
                    }

                    //All kind of failed request
                    ResponseCode.SERVER_201 -> {
                        if (path != "/user/v1/qrlogin/status") {
                            LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        }
                    }

                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get<Any>("K_NEED_TO_LOGIN").post(1)
                    }

                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.SERVER_501 -> {
                        EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                        LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.SYSTEM_MAINTAIN -> {
                        LiveEventBus.get<Any>("K_MAINTAIN").post(1)
                    }

                    ResponseCode.BLOCK_USER -> {
                        LiveEventBus.get<Any>("K_BLOCK").post(1)
                    }

                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                        LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                        LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }

                    ResponseCode.NO_PHONE_VERIFY -> {
                    }

                    else -> {
                        resultType = baseResultModel
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
            LiveEventBus.get<Any>("K_DISMISS_PROGRESS_DIALOG").post(1)
        }
        // A value from the else branch is published only if it is also an ObjectResultModel at
        // runtime. A null or any other type fails the safe cast and is dropped.
        if ((resultType as? ObjectResultModel<*>)?.isSuccess() == true) {
            // The type argument is erased at runtime, so this cast cannot check for
            // TransactionTokenModel.
            @Suppress("UNCHECKED_CAST")
            verifyCodeLD.value = resultType as ObjectResultModel<TransactionTokenModel>
        }

    }

}
