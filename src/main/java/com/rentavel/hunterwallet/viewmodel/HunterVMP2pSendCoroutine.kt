/*
 * Sends a crypto transfer to /crypto/v1/transfer and hands the parsed reply to vm.transferLD.
 * invokeSuspend builds the form fields, encoding the password first, then calls requestAndHandle,
 * which awaits the POST, parses the body into a BaseResultModel and turns each server code into
 * either a UI side effect with a null result or a returned model. Exceptions are caught in
 * invokeSuspend and shown as a failure toast with the progress dialog dismissed. Only a non-null
 * model is stored on vm.
 */
package com.rentavel.hunterwallet.viewmodel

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
import java.math.BigDecimal
import java.nio.charset.Charset

/**
 * Holds one transfer's inputs; doP2pSend builds a fresh instance for each call, and the raw
 * password is kept only until invokeSuspend encodes it.
 */
class HunterVMP2pSendCoroutine(
	private val crypto: String,
	private val address: String,
	private val quantity: BigDecimal,
	private val password: String,
	private val vm: HunterVM
) {

	suspend fun invokeSuspend() {
		val params = mutableListOf<Pair<String, String>>()
		params += Pair("crypto", crypto)
		params += Pair("address", address)
        // toPlainString avoids exponent notation, e.g. BigDecimal("1E-8") is sent as "0.00000001"
        // rather than "1E-8".
        params += Pair("quantity", quantity.toPlainString())
        // The password field carries only the output of PasswordUtil.getEncodePassword with the
        // key from SecretKeys.getPaymentPSWKey, never the raw text.
        params += Pair("password", PasswordUtil.getEncodePassword(
            password,
            SecretKeys.getPaymentPSWKey("env_prd")))

		// Network, read and parse failures all end here with null, so transferLD keeps its
		// previous value.
		val baseResultModel = try {
			requestAndHandle(params)
		} catch (e: Exception) {
			e.printStackTrace()
			AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
			LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)

			null
		}

		// Unlisted codes at or below 20100000 also get here, so observers must check the code
		// themselves.
		baseResultModel?.let {
			vm.transferLD.value = baseResultModel
		}

	}

	private suspend fun requestAndHandle(params: List<Pair<String, String>>): BaseResultModel? {
		val path = "/crypto/v1/transfer"
		val request = RequestUtil.getRequest(path, RequestUtil.HTTP_POST, params, true)

		val charset = Charset.defaultCharset()
		val json = request.awaitString(charset)
		Log.e("fuel", json)

		val baseResultModel: BaseResultModel =
			Gson().fromJson(json, object : TypeToken<BaseResultModel>() {}.type)

		//check code in next block

		if (baseResultModel.code > 20100000) {
			// Any code above 20100000, e.g. 20100001, shows the server message and skips the when
			// below.
			LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
			AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)

			return null
		}

		when (baseResultModel.code) {

			//200 為成功
			ResponseCode.SERVER_SUCCESS -> {

				// Parses json a second time through P2pSendTypeToken, which also targets
				// BaseResultModel.
				val type = P2pSendTypeToken().type

				return Gson().fromJson<BaseResultModel>(json, type)
			}

			//201 is silent only for the status path
			ResponseCode.SERVER_201 -> {
				when (path) {
					"/user/v1/qrlogin/status" -> {
						return null
					}
					else -> {
						// For this transfer path a 201 closes the dialog and shows the generic
						// failure toast.
						LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
						AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)

						return null
					}
				}

			}

			//Dismiss the dialog and go to the login page
			ResponseCode.SERVER_401 -> {
				LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
				LiveEventBus.get("K_NEED_TO_LOGIN").post(1)

				return null
			}

			//伺服器內部錯誤
			ResponseCode.SERVER_500 -> {
				AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
				LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)

				return null
			}

			//強制更新APP
			ResponseCode.SERVER_501 -> {
				EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
				LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
				return null
			}
			//系統正在進行維護
			ResponseCode.SYSTEM_MAINTAIN -> {
				// Maintenance and block codes post only their own key, with no toast and no dialog
				// dismissal.
				LiveEventBus.get("K_MAINTAIN").post(1)
				return null
			}

			//被封鎖
			ResponseCode.BLOCK_USER -> {
				LiveEventBus.get("K_BLOCK").post(1)
				return null
			}

			//參數錯誤
			ResponseCode.PARAMS_ERROR -> {
				AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
				LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
				return null
			}

			//參數缺失
			ResponseCode.PARAMS_MISSING -> {
				AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
				LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
				return null
			}

			ResponseCode.NO_PHONE_VERIFY -> {
				return null
			}

			else -> return baseResultModel

		}

	}
}

/**
 * Runs the body for HunterVM.p2pSend.
 */
internal suspend fun doP2pSend(crypto: String, address: String, quantity: BigDecimal, password: String, vm: HunterVM) =
    HunterVMP2pSendCoroutine(crypto, address, quantity, password, vm).invokeSuspend()
