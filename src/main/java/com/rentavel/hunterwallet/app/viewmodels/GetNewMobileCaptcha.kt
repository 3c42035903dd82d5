/*
 * Asks the server to send a captcha to a mobile number and hands an accepted reply to the
 * SecurityVM. getNewMobileCaptcha posts type, subType and mobile to the captcha path and parses
 * the reply with Gson. It then either shows the server message, maps a known response code to a
 * toast or LiveEventBus event, or stores the model in vm.newMobileCaptchaLD. Most failure branches
 * post K_DISMISS_PROGRESS_DIALOG so that a progress dialog shown by the caller can close.
 * getNewMobileCaptchaBody only forwards its arguments.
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

/**
 * Must be called from a coroutine because awaitString suspends; it returns nothing and reports its
 * outcome only through vm.newMobileCaptchaLD or the events posted below.
 */
suspend fun getNewMobileCaptcha(subType:String, mobileNumber:String, vm:SecurityVM){
    // The type field is fixed to mobile, while subType and the number come from the caller.
    val list = mutableListOf(
        Pair("type","mobile"),
        Pair("subType",subType),
        Pair("mobile",mobileNumber))
    val path = "/user/v1/user/captcha"
    // The try expression yields the model to publish, or null when a branch has already told the
    // user the outcome.
    val resultModel: BaseResultModel? = try {
        val request = RequestUtil.getRequest(path, RequestUtil.HTTP_POST, list, true)
        val response = request.awaitString()
        Log.e("fuel",request.toString())
        Log.e("fuel",response)
        // This first parse uses a generic token only to read code and message before a branch is
        // chosen.
        val model: BaseResultModel = Gson().fromJson(response, object :
            TypeToken<BaseResultModel>() {}.type)
        // Codes above this threshold come with a message from the server
        if(model.code>20100000){
            // The return below leaves the whole function, not just the try. For example, code
            // 20100001 shows its message and stops here, and newMobileCaptchaLD keeps its old
            // value.
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(HunterWalletApplication.context,model.message)
            return
        }
        // Each listed code triggers its own UI reaction and yields null; codes not listed fall to
        // else and are published unchanged.
        when(model.code){
            ResponseCode.SERVER_SUCCESS->{
                // On success the raw response is parsed a second time with
                // NewMobileCaptchaTypeToken, which also targets BaseResultModel.
                Gson().fromJson<BaseResultModel>(response, NewMobileCaptchaTypeToken().type)
            }
            ResponseCode.SERVER_201->{
                if(path=="/user/v1/qrlogin/status"){
                    null
                }else{
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
                    null
                }
            }
            ResponseCode.SERVER_401->{
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                // A 401 closes the dialog and asks K_NEED_TO_LOGIN listeners to send the user to
                // login.
                LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                null
            }
            ResponseCode.SERVER_500->{
                AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                null
            }
            ResponseCode.SERVER_501->{
                // The update notice goes through EventBusInstance.systemEventBus rather than
                // LiveEventBus.
                EventBusInstance.systemEventBus.post(VersionUpdateEvent())
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                null
            }
            ResponseCode.SYSTEM_MAINTAIN->{
                // The maintenance and block branches post only their own event, with no dismiss
                // event.
                LiveEventBus.get("K_MAINTAIN").post(1)
                null
            }
            ResponseCode.BLOCK_USER->{
                LiveEventBus.get("K_BLOCK").post(1)
                null
            }
            ResponseCode.PARAMS_ERROR->{
                AppUtil.showToast(HunterWalletApplication.context, R.string.params_error)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                null
            }
            ResponseCode.PARAMS_MISSING->{
                AppUtil.showToast(HunterWalletApplication.context, R.string.params_missing)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                null
            }
            ResponseCode.NO_PHONE_VERIFY->{
                // This code gets no toast and no event, and nothing is published.
                null
            }
            else->{
                model
            }
        }
    } catch (e: Exception) {
        // Request, network and parsing exceptions all end here with a generic failure toast and a
        // dismiss event.
        e.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.context, R.string.action_fail)
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
        null
    }
    // Only a non-null model reaches the LiveData, so observers see successes and unlisted codes,
    // never the handled failures.
    resultModel?.let {
        vm.newMobileCaptchaLD.value = resultModel
    }
}

/**
 * Body of SecurityVM.getNewMobileCaptcha, which passes itself as vm.
 */
internal suspend fun getNewMobileCaptchaBody(subType: String, mobileNumber: String, vm: SecurityVM) =
    getNewMobileCaptcha(subType, mobileNumber, vm)
