/*
 * Sends a request to change the account's mobile number, carrying the new number and three
 * verification codes, and then acts on the server's reply. execute builds form pairs, waits for
 * the response body off the main thread, parses it into a BaseResultModel and branches on its
 * code. Some codes raise app-wide LiveEventBus events or toasts, while success and unlisted codes
 * are kept. Only a kept result reaches SecurityVM.changeMobileLD, so observers of that LiveData
 * never see the failures that toasts and bus events report.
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import java.nio.charset.Charset

/**
 * Holds the inputs of one change request and the SecurityVM that receives its outcome; the codes
 * are sent as given, with no checks here.
 */
class ChangeMobileTask(
    private val mobile: String,
    private val mobileVerifyCode: String,
    private val oldMobileVerifyCode: String,
    private val emailVerifyCode: String,
    private val vm: SecurityVM
) {
    suspend fun execute() {
        // Stays null unless the reply is success or an unlisted code; only then is changeMobileLD
        // updated at the end.
        var finalResult: Any? = null

        val params: MutableList<Pair<String, String>> = mutableListOf(
            Pair("mobile", mobile),
            Pair("mobileVerifyCode", mobileVerifyCode),
            Pair("oldMobileVerifyCode", oldMobileVerifyCode),
            Pair("emailVerifyCode", emailVerifyCode)
        )

        try {
            val apiPath = "/user/v1/user/mobile"

            val fuelInstance =
                RequestUtil.getRequest(apiPath, RequestUtil.HTTP_POST, params, true)

            // Suspends while Fuel runs the request on Dispatchers.IO and decodes the body with the
            // platform default charset; a network or HTTP error throws and is handled by the catch
            // below.
            val result = fuelInstance.awaitString(Charset.defaultCharset(), Dispatchers.IO)

            Log.e("fuel", fuelInstance.url.toString())
            Log.e("fuel", result)

            // A body that is not JSON of this shape makes Gson throw, which the catch turns into
            // the generic failure toast.
            val resultBaseBean = Gson().fromJson<BaseResultModel>(result, object : TypeToken<BaseResultModel>() {}.type)
            // Codes above 20100000 carry a server message shown as is: 20100001 dismisses the
            // progress dialog and toasts message, while exactly 20100000 falls through to the
            // switch.
            if (resultBaseBean.code > 20100000) {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.getContext(), resultBaseBean.message)
            } else {
                // Each branch decides on its own whether to dismiss the progress dialog;
                // SYSTEM_MAINTAIN, BLOCK_USER and NO_PHONE_VERIFY leave it showing from here.
                when (resultBaseBean.code) {
                    ResponseCode.SERVER_SUCCESS -> {
                        // Parses the same body a second time, giving a model with the same content
                        // as resultBaseBean, which is published below.
                        finalResult = Gson().fromJson<BaseResultModel>(result, object : TypeToken<BaseResultModel>() {}.type)
                    }
                    ResponseCode.SERVER_201 -> {
                        // apiPath is fixed above, so this comparison is always true and the
                        // failure toast is shown.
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
                        // Posts K_NEED_TO_LOGIN after closing the dialog; changeMobileLD is left
                        // untouched.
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
                        // Uses the system event bus from EventBusInstance, a separate channel from
                        // the LiveEventBus keys used elsewhere here.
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
                    // Nothing is shown, dismissed or published for this code.
                    ResponseCode.NO_PHONE_VERIFY -> {
                    }
                    else -> {
                        // Any code of 20100000 or below that is not listed is published like
                        // success, so observers must check code themselves.
                        finalResult = resultBaseBean
                    }
                }
            }
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation ends the call without the failure toast;
            // every other exception, from the request, parsing or the bus calls, gets the generic
            // toast.
            if (e is CancellationException) throw e
            e.printStackTrace()
            AppUtil.showToast(
                HunterWalletApplication.getContext(),
                R.string.action_fail
            )
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)

        }
        finalResult?.let {
            // LiveData.value must be set on the main thread and awaitString resumes in the
            // caller's context, so execute has to run on the main dispatcher; the cast cannot
            // fail, since only BaseResultModel values are stored.
            vm.changeMobileLD.value = it as BaseResultModel
        }

    }
}

/**
 * Body of SecurityVM.changeMobile, which passes itself as vm.
 */
internal suspend fun changeMobileBody(mobile: String, mobileVerifyCode: String, oldMobileVerifyCode: String, emailVerifyCode: String, vm: SecurityVM) =
    ChangeMobileTask(mobile, mobileVerifyCode, oldMobileVerifyCode, emailVerifyCode, vm).execute()
