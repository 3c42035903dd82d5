/*
 * Runs the wallet's account-security actions: captcha requests, payment and login password
 * changes, email and mobile changes, and fund and NFT withdrawals. Each action has its own
 * LiveData field for results. Most public methods hand their arguments, plus the view model
 * itself, to a separate body function inside runBlocking, so the caller waits until that function
 * returns. changeLoginPsw does all of its work here. It encodes both passwords, posts them,
 * decodes the reply, and turns each response code into toasts and LiveEventBus signals. Only a
 * surviving result model is pushed to changeLoginPswLD.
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
import com.rentavel.hunterwallet.app.util.PasswordUtil
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.model.WithdrawRequestModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.resources.SecretKeys
import com.rentavel.hunterwallet.utils.AppUtil
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SecurityVM : ViewModel() {

    /**
     * These fields are var, but observers attach to the instance that exists when they subscribe.
     * Assigning a new MutableLiveData to a field would leave those observers on the old one.
     */
    var mobileCaptchaLD = MutableLiveData<BaseResultModel>()
    var newMobileCaptchaLD = MutableLiveData<BaseResultModel>()
    var emailCaptchaLD = MutableLiveData<BaseResultModel>()
    var newEmailCaptchaLD = MutableLiveData<BaseResultModel>()
    var setPaymentPasswordLD = MutableLiveData<BaseResultModel>()
    var setEmailLD = MutableLiveData<BaseResultModel>()
    var changeMobileLD = MutableLiveData<BaseResultModel>()
    var withdrawLD = MutableLiveData<BaseResultModel>()
    var changeLoginPswLD = MutableLiveData<BaseResultModel>()
    var changePaymentPswLD = MutableLiveData<BaseResultModel>()
    var nftWithdrawLD = MutableLiveData<BaseResultModel>()

    fun getMobileCaptcha(subType: String) {
        // runBlocking blocks the calling thread until the body function finishes. this@SecurityVM
        // is needed because plain this inside the block is the CoroutineScope.
        runBlocking { getMobileCaptchaBody(subType, this@SecurityVM) }
    }

    fun getNewMobileCaptcha(subType: String, mobileNumber: String) {
        runBlocking { getNewMobileCaptchaBody(subType, mobileNumber, this@SecurityVM) }
    }

    fun getEmailCaptcha(subType: String) {
        runBlocking { getEmailCaptchaBody(subType, this@SecurityVM) }
    }

    fun getNewEmailCaptcha(subType: String, emailAddress: String) {
        runBlocking { getNewEmailCaptchaBody(subType, emailAddress, this@SecurityVM) }
    }

    fun setPaymentPassword(password: String, verifyCode: String, emailVerifyCode: String) {
        runBlocking { setPaymentPasswordBody(password, verifyCode, emailVerifyCode, this@SecurityVM) }
    }

    fun setEmail(type: String, email: String, emailVerifyCode: String, mobileVerifyCode: String, oldEmailVerifyCode: String) {
        runBlocking { setEmailBody(type, email, emailVerifyCode, mobileVerifyCode, oldEmailVerifyCode, this@SecurityVM) }
    }

    fun changeMobile(mobile: String, mobileVerifyCode: String, oldMobileVerifyCode: String, emailVerifyCode: String) {
        runBlocking { changeMobileBody(mobile, mobileVerifyCode, oldMobileVerifyCode, emailVerifyCode, this@SecurityVM) }
    }

    /**
     * Takes a ready-made WithdrawRequestModel instead of separate fields like the other actions.
     */
    fun fundWithdraw(withdrawRequestModel: WithdrawRequestModel) {
        runBlocking { fundWithdrawBody(withdrawRequestModel, this@SecurityVM) }
    }
    /**
     * Passes the NFT id and target address together with both verifyCode and emailVerifyCode.
     */
    fun ntfWithdraw(nftId: String, transferAddress: String, verifyCode: String, emailVerifyCode: String) {
        runBlocking { ntfWithdrawBody(nftId, transferAddress, verifyCode, emailVerifyCode, this@SecurityVM) }
    }

    fun changeLoginPsw(password: String, oldPassword: String) {
        // A fresh CoroutineScope on Dispatchers.Main means this call returns at once. The
        // coroutine is not tied to the view model's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            // Every handled error path leaves this null. Only a non-null value reaches
            // changeLoginPswLD at the end.
            var getData : Any?
            try {
                val response: String
                val params: MutableList<Pair<String, Any?>>
                val url = "/user/v1/user/password"
                val responseModel = object : TypeToken<BaseResultModel>() {}.type

                // Both the new and old passwords go through PasswordUtil with the same key from
                // SecretKeys.getLoginPSWKey("env_prd"). So params holds only the encoded forms.
                params = mutableListOf(
                    Pair("password", PasswordUtil.getEncodePassword(password, SecretKeys.getLoginPSWKey("env_prd"))),
                    Pair("oldPassword", PasswordUtil.getEncodePassword(oldPassword, SecretKeys.getLoginPSWKey("env_prd"))))
                val request = RequestUtil.getRequest(
                    url,
                    RequestUtil.HTTP_POST,
                    params,
                    true
                )

                // runs on Dispatchers.IO
                response = request.awaitString(Charset.defaultCharset())

                // Logs the endpoint and the whole response body at error level under the "fuel"
                // tag.
                Log.e("fuel", url)
                Log.e("fuel", response)
                // An empty response makes Gson return null. Reading result.code on the next check
                // then throws, which lands in the catch below.
                val result = Gson().fromJson<BaseResultModel>(response, responseModel)
                // Codes above 20100000 skip the when entirely: the server's own message is shown
                // and the dialog dismissed. For example, 20100001 lands here, while 20100000 falls
                // through to the when.
                if (result.code > 20100000) {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.getContext(), result.message)
                    getData = null
                } else {
                    when (result.code) {
                        ResponseCode.PARAMS_ERROR -> { // parameter error
                            getData = null
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }
                        ResponseCode.PARAMS_MISSING -> { // parameter null
                            getData = null
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }
                        // Parses the same response a second time into a new model with the same
                        // content as result.
                        ResponseCode.SERVER_SUCCESS -> { // success
                            val successType = object : TypeToken<BaseResultModel>() {}.type
                            getData = Gson().fromJson<BaseResultModel>(response, successType)
                        }
                        // No toast and no event here, so the progress dialog is not dismissed on
                        // this path.
                        ResponseCode.NO_PHONE_VERIFY -> {
                            getData = null
                        }
                        // Only K_BLOCK is posted; K_DISMISS_PROGRESS_DIALOG is not sent on this
                        // path.
                        ResponseCode.BLOCK_USER -> { // user blocked
                            getData = null
                            LiveEventBus.get("K_BLOCK").post(1)
                        }
                        // Dismisses the dialog first, then asks for a fresh login.
                        ResponseCode.SERVER_401 -> { // unauthorized
                            getData = null
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                        }
                        // Like the blocked case, posts K_MAINTAIN without dismissing the dialog.
                        ResponseCode.SYSTEM_MAINTAIN -> { // maintain
                            getData = null
                            LiveEventBus.get("K_MAINTAIN").post(1)
                        }
                        ResponseCode.SERVER_501 -> { // force upgrade
                            getData = null
                            // The upgrade signal goes through the separate system event bus, not
                            // LiveEventBus.
                            EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }
                        ResponseCode.SERVER_500 -> { // exception
                            getData = null
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }
                        ResponseCode.SERVER_201 -> { // not 200 situation
                            if(url != "/user/v1/qrlogin/status") {
                                getData = null
                                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                            } else {
                                getData = null
                            }

                        }
                        else -> { // not 200 situation
                            // Any other code not above 20100000 passes the decoded model through
                            // unchanged. Observers of changeLoginPswLD must check code themselves.
                            getData = result
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                getData = null
            }
            // Setting value is allowed here because the coroutine resumes on Dispatchers.Main
            // after awaitString.
            if (getData != null) {
                // The cast holds because both assignments that can be non-null are BaseResultModel
                // instances.
                changeLoginPswLD.value = getData as BaseResultModel
            }
        }
    }

    fun changePaymentPsw(password: String, oldPassword: String) {
        // Delegates in the same blocking way as the other actions, unlike changeLoginPsw just
        // above.
        runBlocking { changePaymentPswBody(password, oldPassword, this@SecurityVM) }
    }

}
