/*
 * Checks the QR login status for an auth code and publishes a successful result to the view
 * model's ATM login status LiveData. The request is built with the last getRequest flag set to
 * true and awaited on the IO dispatcher. Its body is parsed as a BaseResultModel to route on its
 * code, and for success it is parsed again through LoginCodeStatusTypeToken. Error codes raise
 * toasts or LiveEventBus signals and publish nothing.
 */
package com.rentavel.hunterwallet.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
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
import com.rentavel.hunterwallet.network.ObjectResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.rentavel.hunterwallet.viewmodel.checkLoginCodeStatus as checkLoginCodeStatusExt

/**
 * Extension on HunterVM, and authToken goes out as the code query value. The LiveData is set
 * directly at the end, so the call must resume on the main thread.
 */
suspend fun HunterVM.checkLoginCodeStatus(authToken : String){
    val path = "/user/v1/qrlogin/status"
    var model: Any? = null
    try
    {
        val request =
            RequestUtil.getRequest(path, RequestUtil.HTTP_GET, mutableListOf("code" to authToken), true)
        val resultString = withContext(Dispatchers.IO) {
            request.awaitString()
        }
        Log.e("fuel", resultString)
        val baseResultModel: BaseResultModel = Gson().fromJson(resultString, object : TypeToken<BaseResultModel>() {}.type)
        // Codes above 20100000 show the server's own message and return before the when. So
        // 20100001 ends here, but 20100000 does not.
        if (baseResultModel.code > 20100000)
        {
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)
            return
        }

        when (baseResultModel.code)
        {
            ResponseCode.SERVER_SUCCESS -> {
                model = Gson().fromJson(resultString, LoginCodeStatusTypeToken().type)
            }

            // Because path equals the compared string, this block never runs here. A 201 leaves
            // model null and causes no toast or dialog change.
            ResponseCode.SERVER_201 -> {
                // 201 is only silent for the QR login status request
                if (path != "/user/v1/qrlogin/status")
                {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                }
            }
            //需要登入
            ResponseCode.SERVER_401 -> {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
            }
            ResponseCode.SERVER_500 -> {
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            }
            //強制升級
            ResponseCode.SERVER_501 -> {
                EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            }
            //維護中
            ResponseCode.SYSTEM_MAINTAIN -> {
                LiveEventBus.get("K_MAINTAIN").post(1)
            }
            //block
            ResponseCode.BLOCK_USER -> {
                LiveEventBus.get("K_BLOCK").post(1)
            }
            ResponseCode.PARAMS_ERROR -> {
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            }
            ResponseCode.PARAMS_MISSING -> {
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            }
            // This branch is empty, so this code publishes nothing and shows no message.
            ResponseCode.NO_PHONE_VERIFY->{

            }
            else -> {
                // Unlisted codes keep the base model, but it is published below only if it is an
                // ObjectResultModel reporting success.
                model = baseResultModel
            }
        }
    }
    catch (e : Exception)
    {
        // Cancellation is rethrown so that a cancelled coroutine stops instead of showing the
        // failure toast and dismissing the dialog.
        if (e is CancellationException) throw e
        // Any other network or parse error leaves model null, so atmLoginStatusLD keeps its
        // previous value.
        e.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
    }

    // Only an ObjectResultModel whose isSuccess() is true is written to atmLoginStatusLD, and the
    // cast lets it be assigned as Any?.
    model?.let{
        @Suppress("UNCHECKED_CAST")
        if((it as? ObjectResultModel<*>)?.isSuccess() == true) (atmLoginStatusLD as MutableLiveData<Any?>).value = it
    }
}

/**
 * Body of HunterVM.checkLoginCodeStatus. The alias reaches the extension; the same-named member
 * would win over it and recurse.
 */
internal suspend fun doCheckLoginCodeStatus(authToken: String, vm: HunterVM) = vm.checkLoginCodeStatusExt(authToken)
