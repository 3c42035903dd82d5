/*
 * Loads the assets of one wallet with an HTTP GET and routes the JSON reply by its response code.
 * The reply is first decoded as BaseResultModel to read the code; only SERVER_SUCCESS decodes it
 * again, through AssetListTypeToken, as a ListResultModel of AssetModel. Other codes show toasts
 * or post LiveEventBus and system event bus signals. assetListLD is set only for that success
 * decode when isSuccess() is true, and doGetAssetList forwards to the extension function.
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
import com.rentavel.hunterwallet.model.AssetModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ListResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil

/**
 * Requests the assets of the given wallet and publishes a successful result to assetListLD.
 */
suspend fun HunterVM.loadAssetList(walletId: String) {
    // Holds whichever value a branch produces; it stays null on exceptions and on the branches
    // that do not assign it.
    var result: Any? = null
    try {

        val params : MutableList<Pair<String, Any?>> = mutableListOf()
        // walletId is passed through as given, with no check for an empty value.
        params.add(Pair("walletId",walletId))

        val api = "/crypto/v1/crypto"
        val request = RequestUtil.getRequest(api, RequestUtil.HTTP_GET, params, false)

        // Suspends until the body arrives; a thrown error here or in the decoding below is handled
        // by the catch block.
        val resultJsonString = request.awaitString()


        Log.e("fuel", request.toString())
        Log.e("fuel", resultJsonString)


        // Decoding only the envelope lets the code be checked before the reply is treated as an
        // asset list.
        val entity: BaseResultModel =
            Gson().fromJson(resultJsonString, object : TypeToken<BaseResultModel>() {}.type)
        // codes above this threshold carry a server message that is shown as-is
        if (entity.code > 20100000){
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            AppUtil.showToast(HunterWalletApplication.getContext(),entity.message)
        }else{
            // Each branch except SERVER_SUCCESS and the else branch either leaves result null or
            // sets it to null.
            when (entity.code) {

                ResponseCode.SERVER_SUCCESS -> {
                    // AssetListTypeToken carries the full generic type, so Gson creates AssetModel
                    // elements rather than generic maps.
                    result =
                        Gson().fromJson<ListResultModel<AssetModel>>(
                            resultJsonString,
                            AssetListTypeToken().type
                        )
                }

                ResponseCode.SERVER_201 -> {
                    if (api == "/user/v1/qrlogin/status") {
                        result = null
                    } else {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(
                            HunterWalletApplication.getContext(),
                            R.string.action_fail
                        )
                        result = null
                    }
                }

                // No result is stored here; the progress dialog is dismissed before the login
                // signal is posted.
                ResponseCode.SERVER_401 -> {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                }

                ResponseCode.SERVER_500 -> {
                    AppUtil.showToast(
                        HunterWalletApplication.getContext(),
                        R.string.action_fail
                    )
                    result = null
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }

                ResponseCode.SERVER_501 -> {
                    EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    result = null
                }

                // Maintenance, BLOCK_USER and NO_PHONE_VERIFY do not post
                // K_DISMISS_PROGRESS_DIALOG, unlike the other failure branches.
                ResponseCode.SYSTEM_MAINTAIN -> {
                    LiveEventBus.get("K_MAINTAIN").post(1)
                    result = null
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
                }

                else -> {
                    // The stored envelope is a BaseResultModel decode, so it reaches assetListLD
                    // only if that object passes the ListResultModel type check below.
                    result = entity
                }
            }
        }
    } catch (e: Exception) {
        // Request and decoding failures share one outcome: a generic failure toast, a dismissed
        // progress dialog and no update to assetListLD.
        e.printStackTrace()
        AppUtil.showToast(
            HunterWalletApplication.getContext(),
            R.string.action_fail
        )
        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)

    }
    // The is check guards the unchecked cast; the AssetModel element type is not verified at
    // runtime and relies on AssetListTypeToken in the success branch.
    if (result is ListResultModel<*> && (result as ListResultModel<AssetModel>).isSuccess()) {
        assetListLD.value = result as ListResultModel<AssetModel>
    }
}

/**
 * Body of HunterVM.getAssetList, which passes itself as vm.
 */
internal suspend fun doGetAssetList(walletId: String, vm: HunterVM) = vm.loadAssetList(walletId)
