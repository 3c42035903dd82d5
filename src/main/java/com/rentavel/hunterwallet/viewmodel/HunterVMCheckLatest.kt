/*
 * Asks the server about the current app version and publishes a successful answer to the view
 * model's version LiveData. Only the request waits on the IO dispatcher. Gson then reads the body
 * as a BaseResultModel to route on its code, and for success reads it again as
 * ObjectResultModel<VersionModel>. Other codes end in toasts or LiveEventBus signals, such as
 * dismissing the progress dialog or needing login, and publish nothing.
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
import com.rentavel.hunterwallet.model.VersionModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ObjectResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.rentavel.hunterwallet.viewmodel.checkLatest as checkLatestExt

/**
 * Extension on HunterVM. The version is sent as the code query value, with type fixed to 1. The
 * LiveData is set directly at the end, so the call must resume on the main thread.
 */
suspend fun HunterVM.checkLatest(version : Int){
    val path = "/system/v1/version"
    var model: Any? = null
    try
    {
        val request =
            RequestUtil.getRequest(path, RequestUtil.HTTP_GET, mutableListOf("type" to "1", "code" to version.toString()), false)
        // After this block the code resumes on the caller's dispatcher, so parsing and the
        // LiveData write below run there.
        val resultString = withContext(Dispatchers.IO) {
            request.awaitString()
        }
        Log.e("fuel", request.toString())
        Log.e("fuel", resultString)
        val baseResultModel: BaseResultModel = Gson().fromJson(resultString, object : TypeToken<BaseResultModel>() {}.type)
        // Codes above 20100000 carry their own server message. For example, 20100001 shows that
        // text and returns at once, while 20100000 itself still reaches the when below.
        if (baseResultModel.code > 20100000)
        {
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)
            return
        }

        when (baseResultModel.code)
        {
            ResponseCode.SERVER_SUCCESS -> {
                model = Gson().fromJson(resultString, object : TypeToken<ObjectResultModel<VersionModel>>() {}.type)
            }

            // Here path is the version path, so this check holds and a 201 always dismisses the
            // dialog and shows the failure toast.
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
        // Network, parse or cast errors all end here with a toast and a dialog dismissal. The
        // model stays null, so nothing is published.
        e.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
    }
    // Only an ObjectResultModel whose isSuccess() is true reaches versionModelLD, and the cast
    // lets it be assigned as Any?.
    model?.let{
        @Suppress("UNCHECKED_CAST")
        if((it as? ObjectResultModel<*>)?.isSuccess() == true) (versionModelLD as MutableLiveData<Any?>).value = it
    }
}

/**
 * Body of HunterVM.checkLatest. The alias reaches the extension; the same-named member
 * would win over it and recurse.
 */
internal suspend fun doCheckLatest(version: Int, vm: HunterVM) = vm.checkLatestExt(version)
