/*
 * Posts a new bank card for a wallet to /user/v1/bankcard and turns the JSON reply into a value
 * for the view model's addCreditCardLD. The extension builds string form fields and awaits the
 * Fuel request in the caller's coroutine. It then parses the body with Gson into BaseResultModel
 * and branches on its code. Error codes end in toasts and LiveEventBus signals, such as closing
 * the progress dialog or asking for login. Only a reply that survives this branching is stored,
 * and doAddCreditCard reaches this extension through its import alias.
 */
package com.rentavel.hunterwallet.viewmodel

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
import java.util.concurrent.CancellationException
import com.rentavel.hunterwallet.viewmodel.addCreditCard as addCreditCardExt

suspend fun HunterVM.addCreditCard(
    walletId: String, userName: String,
    bankName: String, subBankName: String,
    bankcardNumber: String, bankcardPicture: String,
    defaultable: Int
) {
    // Every field is a string pair, so the Int defaultable is sent as its decimal text; for
    // example, 1 becomes "1".
    val params = mutableListOf(
        "walletId" to walletId,
        "userName" to userName,
        "bankName" to bankName,
        "subBankName" to subBankName,
        "bankcardNumber" to bankcardNumber,
        "bankcardPicture" to bankcardPicture,
        "defaultable" to defaultable.toString()
    )
    // Stays null on every error branch and on exceptions, so the final assignment is skipped and
    // addCreditCardLD keeps whatever it held before.
    var hmm: BaseResultModel? = null
    try {
        val path = "/user/v1/bankcard"
        val request = RequestUtil.getRequest(path, RequestUtil.HTTP_POST, params, false)
        // Suspends until the whole response body has been read as text; a failed request throws
        // here and is handled by the catch blocks below.
        val body = request.awaitString()
        // Only method and url are logged; the request itself carries card data and auth headers
        Log.e("fuel", "${request.method} ${request.url}")
        Log.e("fuel", body)
        // This first parse is used only for code and message; the branch taken depends on code
        // alone.
        val model: BaseResultModel = Gson().fromJson(body, object : TypeToken<BaseResultModel>() {}.type)
        // The test is strict: code 20100001 shows the server's message, while 20100000 itself
        // falls through to the when below, and hmm stays null here.
        if (model.code > 20100000) {
            // Codes in this range carry a message meant for the user
            LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(HunterWalletApplication.getContext(), model.message)
        } else {
            // Only SERVER_SUCCESS and codes matching none of the listed constants give a non-null
            // result; every named error code maps to null after its side effects.
            hmm = when (model.code) {
                // The body is parsed a second time through HunterVMAddCreditCardTypeToken, which
                // gives a fresh BaseResultModel instead of reusing model.
                ResponseCode.SERVER_SUCCESS -> Gson().fromJson(body, HunterVMAddCreditCardTypeToken().type)
                ResponseCode.SERVER_201 -> {
                    if (path != "/user/v1/qrlogin/status") {
                        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    }
                    null
                }
                // No toast is shown here; the dialog is closed first, then K_NEED_TO_LOGIN is
                // posted.
                ResponseCode.SERVER_401 -> {
                    LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    LiveEventBus.get<Int>("K_NEED_TO_LOGIN").post(1)
                    null
                }
                ResponseCode.SERVER_500 -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    null
                }
                ResponseCode.SERVER_501 -> {
                    // This goes to the system event bus, not LiveEventBus, so only listeners on
                    // that bus see the version update request.
                    EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                    LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    null
                }
                // Unlike most error branches, maintenance and block do not post
                // K_DISMISS_PROGRESS_DIALOG; any dismissal is left to observers of K_MAINTAIN or
                // K_BLOCK.
                ResponseCode.SYSTEM_MAINTAIN -> {
                    LiveEventBus.get<Int>("K_MAINTAIN").post(1)
                    null
                }
                ResponseCode.BLOCK_USER -> {
                    LiveEventBus.get<Int>("K_BLOCK").post(1)
                    null
                }
                ResponseCode.PARAMS_ERROR -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                    LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    null
                }
                ResponseCode.PARAMS_MISSING -> {
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                    LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
                    null
                }
                // No toast and no event, so nothing visible happens for this code.
                ResponseCode.NO_PHONE_VERIFY -> null
                else -> model
            }
        }
    } catch (e: CancellationException) {
        // Rethrown before the generic handler so a cancelled coroutine stops instead of showing a
        // failure toast; kotlinx.coroutines' CancellationException is this same
        // java.util.concurrent type.
        throw e
    } catch (e: Exception) {
        // Any other failure, such as a network error or JSON that Gson cannot parse, shows the
        // generic failure toast and closes the dialog.
        e.printStackTrace()
        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
        LiveEventBus.get<Int>("K_DISMISS_PROGRESS_DIALOG").post(1)
    }
    // Assigned only for success or an unlisted code, so observers get no new value after an error.
    if (hmm != null)
        addCreditCardLD.value = hmm
}


/**
 * A named TypeToken subclass; Gson reads BaseResultModel from its generic superclass when parsing
 * a successful reply.
 */
class HunterVMAddCreditCardTypeToken : TypeToken<BaseResultModel>()

/**
 * Body of HunterVM.addCreditCard. The alias reaches the extension; the same-named member
 * would win over it and recurse.
 */
internal suspend fun doAddCreditCard(walletId: String, userName: String, bankName: String, subBankName: String, bankcardNumber: String, bankcardPicture: String, defaultable: Int, vm: HunterVM) =
    vm.addCreditCardExt(walletId, userName, bankName, subBankName, bankcardNumber, bankcardPicture, defaultable)
