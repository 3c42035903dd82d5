/*
 * Runs the phone-number account requests (captcha, registration, login, password reset and user
 * info) and turns each reply into a LiveData value or an app-wide event. Every method launches a
 * coroutine in requestScope, waits for the body on the IO dispatcher, and parses it once as
 * BaseResultModel to read its code. Only on success does it parse the body again into the typed
 * model its LiveData holds. Failure codes go instead to toasts and to LiveEventBus keys such as
 * K_DISMISS_PROGRESS_DIALOG, K_NEED_TO_LOGIN, K_MAINTAIN and K_BLOCK, so a screen must observe
 * both the LiveData and those keys. Nothing serializes calls, so overlapping requests of one kind
 * each set their LiveData in the order they finish.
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
import com.rentavel.hunterwallet.app.cache.UserInfoCache
import com.rentavel.hunterwallet.app.util.PasswordUtil
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.model.RegisterModel
import com.rentavel.hunterwallet.model.UserInfoModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ObjectResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.resources.SecretKeys
import com.rentavel.hunterwallet.utils.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds one LiveData per request kind. A value is set only when a reply is kept as a result, so
 * most failures leave the LiveData untouched; getUserInfo is the exception, since it posts null.
 */
class UserVM: ViewModel() {

    /**
     * These are set only from coroutines in requestScope, which run on the main thread as
     * LiveData.setValue requires.
     */
    var captchaLD = MutableLiveData<BaseResultModel>()
    /**
     * Login replies are parsed into the same RegisterModel shape as registration replies, so
     * registerLD and loginLD share one element type.
     */
    var registerLD = MutableLiveData<ObjectResultModel<RegisterModel>>()
    var loginLD = MutableLiveData<ObjectResultModel<RegisterModel>>()
    var resetPswLD = MutableLiveData<BaseResultModel>()
    /**
     * Unlike the other LiveData fields, this one can be set to null, so observers must accept a
     * null value.
     */
    var getUserInfoLD = MutableLiveData<ObjectResultModel<UserInfoModel>>()

    /**
     * Because the scope uses Dispatchers.Main, the code after each network wait can call setValue
     * directly. SupervisorJob stops a failure that escapes one launch from cancelling the other
     * requests in flight.
     */
    private val requestScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * requestScope is not viewModelScope, so cancelling it here is the only thing that stops
     * requests still in flight when the ViewModel is cleared.
     */
    override fun onCleared() {
        requestScope.cancel()
        super.onCleared()
    }

    /**
     * captchaLD gets the reply only on SERVER_SUCCESS or on an unlisted code at or below 20100000.
     * Every other outcome is reported through toasts or events.
     */
    fun getCaptcha(type: String, mobile: String, ticket: String, randStr: String) {
        // The request runs in requestScope on the main thread without blocking it. Only the network
        // wait itself moves to the IO dispatcher.
        requestScope.launch {
            // Perform network requests here
            var result: BaseResultModel? = null

            val url = "/user/v1/captcha"

            val params = mutableListOf<Pair<String, String>>()
            params.add(Pair("type", type))
            params.add(Pair("mobile", mobile))
            params.add(Pair("ticket", ticket))
            params.add(Pair("randStr", randStr))

            try {
                // Every call in this class passes false as the last argument except getUserInfo,
                // which passes true.
                val request = RequestUtil.getRequest(url, RequestUtil.HTTP_POST, params, false)
                // awaitString throws when the request fails, and the catch below then handles it
                // the same way as a bad body.
                val response = withContext(Dispatchers.IO) { request.awaitString() }
                // Both lines log before parsing, so a body that Gson later rejects still appears
                // under the tag fuel.
                Log.e("fuel", request.toString())
                Log.e("fuel", response)

                // This first parse reads only the shared code and message, so one branch table can
                // serve every endpoint. Any typed parse happens later, inside the matching case.
                val baseResultModel: BaseResultModel = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel?>() {}.type)

                when(baseResultModel.code) {
                    ResponseCode.SERVER_SUCCESS -> {
                        // The captcha reply needs no richer type, so the success case parses it
                        // again as the same BaseResultModel.
                        result = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel?>() {}.type)
                    }
                    ResponseCode.SERVER_201 -> {
                        // Waiting for a QR login is not reported as a failure
                        if (url != "/user/v1/qrlogin/status") {
                            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        }
                    }
                    // The dialog is dismissed before the login request is posted. No LiveData
                    // value is set, so the screen relies on the K_NEED_TO_LOGIN observer.
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get<Int>("K_NEED_TO_LOGIN").post(1)
                    }
                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SERVER_501 -> {
                        // This event goes to EventBusInstance's system bus rather than
                        // LiveEventBus, so it needs a subscriber on that other bus.
                        EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SYSTEM_MAINTAIN -> {
                        // Unlike most failure cases, the maintenance and blocked-user cases post
                        // no K_DISMISS_PROGRESS_DIALOG. Whoever handles K_MAINTAIN or K_BLOCK must
                        // deal with any open dialog.
                        LiveEventBus.get<Int>("K_MAINTAIN").post(1)
                    }
                    ResponseCode.BLOCK_USER -> {
                        LiveEventBus.get<Int>("K_BLOCK").post(1)
                    }
                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    // Listing this code keeps it out of else, so it produces no toast, no event
                    // and no LiveData value.
                    ResponseCode.NO_PHONE_VERIFY -> {

                    }
                    else -> {
                        // For a code above 20100000, the server's own message becomes the toast.
                        // For example, 20100001 shows baseResultModel.message, while 20100000
                        // itself takes the result path.
                        if(baseResultModel.code > 20100000){
                            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)
                        }else {
                            // Any other unlisted code reaches captchaLD as a result even though it
                            // is not SERVER_SUCCESS, so observers should check the code.
                            result = baseResultModel
                        }
                    }
                }

            } catch (e: Exception) {
                // This catch covers failures from building the request, the network wait and
                // either Gson parse. The user sees action_fail, the dialog is dismissed, and
                // result stays null.
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
            }

            // Handle UI updates and interaction with ViewModel here
            result?.let { captchaLD.value = it }
        }
    }

    /**
     * Sends mobile, verifyCode and the password. The password field carries PasswordUtil's
     * encoding under the key SecretKeys returns for env_prd, not the typed text.
     */
    fun register(mobile: String, verifyCode: String, password: String) {
        requestScope.launch {
            // Perform network requests here
            var result: Any? = null

            val url = "/user/v1/register"

            val params = mutableListOf<Pair<String, String>>()
            params.add(Pair("mobile", mobile))
            // login and resetPassword encode the password the same way, so a change to the
            // encoding or the key must be made in all three methods.
            params.add(Pair("password", PasswordUtil.getEncodePassword(password, SecretKeys.getLoginPSWKey("env_prd"))))
            params.add(Pair("verifyCode", verifyCode))

            try {
                val request = RequestUtil.getRequest(url, RequestUtil.HTTP_POST, params, false)
                val response = withContext(Dispatchers.IO) { request.awaitString() }

                val baseResultModel: BaseResultModel = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel?>() {}.type)

                when(baseResultModel.code) {
                    ResponseCode.SERVER_SUCCESS -> {
                        // Success is the only case that builds an ObjectResultModel, and so the
                        // only case whose value the cast below passes to registerLD.
                        result = Gson().fromJson<ObjectResultModel<RegisterModel>>(response, object : TypeToken<ObjectResultModel<RegisterModel>?>() {}.type)
                    }
                    ResponseCode.SERVER_201 -> {
                        // Waiting for a QR login is not reported as a failure
                        if (url != "/user/v1/qrlogin/status") {
                            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        }
                    }
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get<Int>("K_NEED_TO_LOGIN").post(1)
                    }
                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SERVER_501 -> {
                        EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SYSTEM_MAINTAIN -> {
                        LiveEventBus.get<Int>("K_MAINTAIN").post(1)
                    }
                    ResponseCode.BLOCK_USER -> {
                        LiveEventBus.get<Int>("K_BLOCK").post(1)
                    }
                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.NO_PHONE_VERIFY -> {

                    }
                    else -> {
                        if(baseResultModel.code > 20100000){
                            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)
                        }else {
                            // Here result is a plain BaseResultModel. The as? cast below keeps it
                            // only if it is also an ObjectResultModel; otherwise registerLD is
                            // left unchanged.
                            result = baseResultModel
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
            }

            // Handle UI updates and interaction with ViewModel here
            @Suppress("UNCHECKED_CAST")
            (result as? ObjectResultModel<RegisterModel>)?.let { registerLD.value = it }
        }
    }

    /**
     * Login sends the captcha ticket and randStr with the encoded password and publishes to
     * loginLD. A SERVER_401 reply from this call still posts K_NEED_TO_LOGIN, like any other code
     * in the shared table.
     */
    fun login(mobile: String, password: String, ticket: String, randStr: String) {
        requestScope.launch {
            // Perform network requests here
            var result: Any? = null

            val url = "/user/v1/login"

            val params = mutableListOf<Pair<String, String>>()
            params.add(Pair("mobile", mobile))
            params.add(Pair("password", PasswordUtil.getEncodePassword(password, SecretKeys.getLoginPSWKey("env_prd"))))
            params.add(Pair("ticket", ticket))
            params.add(Pair("randStr", randStr))

            try {
                val request = RequestUtil.getRequest(url, RequestUtil.HTTP_POST, params, false)
                val response = withContext(Dispatchers.IO) { request.awaitString() }

                val baseResultModel: BaseResultModel = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel?>() {}.type)

                when(baseResultModel.code) {
                    ResponseCode.SERVER_SUCCESS -> {
                        // The reply is read as ObjectResultModel<RegisterModel>, the same type
                        // register uses, so loginLD observers read the same fields as registerLD
                        // observers.
                        result = Gson().fromJson<ObjectResultModel<RegisterModel>>(response, object : TypeToken<ObjectResultModel<RegisterModel>?>() {}.type)
                    }
                    ResponseCode.SERVER_201 -> {
                        // Waiting for a QR login is not reported as a failure
                        if (url != "/user/v1/qrlogin/status") {
                            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        }
                    }
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get<Int>("K_NEED_TO_LOGIN").post(1)
                    }
                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SERVER_501 -> {
                        EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SYSTEM_MAINTAIN -> {
                        LiveEventBus.get<Int>("K_MAINTAIN").post(1)
                    }
                    ResponseCode.BLOCK_USER -> {
                        LiveEventBus.get<Int>("K_BLOCK").post(1)
                    }
                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.NO_PHONE_VERIFY -> {

                    }
                    else -> {
                        if(baseResultModel.code > 20100000){
                            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)
                        }else {
                            // As in register, this plain BaseResultModel reaches loginLD only if
                            // the as? cast below accepts it.
                            result = baseResultModel
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
            }

            // Handle UI updates and interaction with ViewModel here
            @Suppress("UNCHECKED_CAST")
            (result as? ObjectResultModel<RegisterModel>)?.let { loginLD.value = it }
        }
    }

    /**
     * Sends mobile, verifyCode and the new password, encoded as in register. resetPswLD receives
     * the reply on SERVER_SUCCESS or on an unlisted code at or below 20100000.
     */
    fun resetPassword(mobile: String, password: String, verifyCode: String) {
        requestScope.launch {
            // Perform network requests here
            var result: BaseResultModel? = null

            val url = "/user/v1/password"

            val params = mutableListOf<Pair<String, String>>()
            params.add(Pair("mobile", mobile))
            // The new password uses the same PasswordUtil encoding and env_prd key as login, so
            // the two must stay in step.
            params.add(Pair("password", PasswordUtil.getEncodePassword(password, SecretKeys.getLoginPSWKey("env_prd"))))
            params.add(Pair("verifyCode", verifyCode))

            try {
                val request = RequestUtil.getRequest(url, RequestUtil.HTTP_POST, params, false)
                val response = withContext(Dispatchers.IO) { request.awaitString() }

                val baseResultModel: BaseResultModel = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel?>() {}.type)

                when(baseResultModel.code) {
                    ResponseCode.SERVER_SUCCESS -> {
                        result = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel?>() {}.type)
                    }
                    ResponseCode.SERVER_201 -> {
                        // Waiting for a QR login is not reported as a failure
                        if (url != "/user/v1/qrlogin/status") {
                            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        }
                    }
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get<Int>("K_NEED_TO_LOGIN").post(1)
                    }
                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SERVER_501 -> {
                        EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SYSTEM_MAINTAIN -> {
                        LiveEventBus.get<Int>("K_MAINTAIN").post(1)
                    }
                    ResponseCode.BLOCK_USER -> {
                        LiveEventBus.get<Int>("K_BLOCK").post(1)
                    }
                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.NO_PHONE_VERIFY -> {

                    }
                    else -> {
                        if(baseResultModel.code > 20100000){
                            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)
                        }else {
                            // Because result is typed BaseResultModel here, this non-success model
                            // does reach resetPswLD, and observers must check its code.
                            result = baseResultModel
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
            }

            // Handle UI updates and interaction with ViewModel here
            result?.let { resetPswLD.value = it }
        }
    }

    /**
     * Fetches user info with a GET that carries no parameters. On success it stores the data in
     * UserInfoCache before posting the model to getUserInfoLD.
     */
    fun getUserInfo() {
        requestScope.launch {
            // Perform network requests here
            var result: Any? = null

            val url = "/user/v1/user/info"

            val params = mutableListOf<Pair<String, String>>()

            try {
                // Only this call passes true as the last getRequest argument, and it is also the
                // only GET in the class.
                val request = RequestUtil.getRequest(url, RequestUtil.HTTP_GET, params, true)
                val response = withContext(Dispatchers.IO) { request.awaitString() }
                Log.e("fuel", request.toString())
                Log.e("fuel", response)

                val baseResultModel: BaseResultModel = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel?>() {}.type)

                when(baseResultModel.code) {
                    ResponseCode.SERVER_SUCCESS -> {
                        // A successful reply is parsed as ObjectResultModel<UserInfoModel>, which
                        // is the only type the cast below accepts.
                        result = Gson().fromJson<ObjectResultModel<UserInfoModel>?>(response, object : TypeToken<ObjectResultModel<UserInfoModel>?>() {}.type)
                    }
                    ResponseCode.SERVER_201 -> {
                        // Waiting for a QR login is not reported as a failure
                        if (url != "/user/v1/qrlogin/status") {
                            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        }
                    }
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get<Int>("K_NEED_TO_LOGIN").post(1)
                    }
                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SERVER_501 -> {
                        EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SYSTEM_MAINTAIN -> {
                        LiveEventBus.get<Int>("K_MAINTAIN").post(1)
                    }
                    ResponseCode.BLOCK_USER -> {
                        LiveEventBus.get<Int>("K_BLOCK").post(1)
                    }
                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.NO_PHONE_VERIFY -> {

                    }
                    else -> {
                        // The toast message comes from the server. For example, code 20100005
                        // shows baseResultModel.message, and the block below then posts null.
                        if(baseResultModel.code > 20100000){
                            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)
                        }else {
                            result = baseResultModel
                        }
                    }
                }
            } catch (e: Exception) {
                // After an exception, result is still null, so the run block below also posts null
                // to getUserInfoLD.
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
            }
            // Handle UI updates and interaction with ViewModel here
            @Suppress("UNCHECKED_CAST")
            (result as? ObjectResultModel<UserInfoModel>)?.let {
                // The cache is written before the LiveData is set, so observers notified by that
                // assignment already find the new data in UserInfoCache. A model that fails
                // isSuccess() is still posted, but the cache is left unchanged.
                if (it.isSuccess()) {
                    UserInfoCache.getInstance().saveUserInfo(it.data)
                }
                // Observers get the same model instance whose data was just cached.
                getUserInfoLD.value = it
            } ?: run {
                // Failure has already been shown by a toast or event, or not at all for 501002
                // or an unlisted code at or below 20100000.
                // This null also replaces any earlier user info held by the LiveData.
                getUserInfoLD.value = null
            }
        }
    }

}
