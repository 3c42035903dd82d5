/*
 * Backs an exchange screen. Each network method launches a coroutine on the main dispatcher and
 * requests an endpoint through RequestUtil. It parses the JSON body with Gson, first as
 * BaseResultModel to read its code. It then either publishes a typed result to one of the LiveData
 * fields or reacts to the code with toasts and LiveEventBus posts such as
 * K_DISMISS_PROGRESS_DIALOG, K_NEED_TO_LOGIN, K_MAINTAIN and K_BLOCK. The three request methods
 * repeat the same code-dispatch block and differ only in endpoint, parameters and what they do
 * with a successful body, while getSendAssetModel is synchronous and reads AssetCache instead of
 * the network.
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
import com.rentavel.hunterwallet.app.cache.AssetCache
import com.rentavel.hunterwallet.app.util.PasswordUtil
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.model.AssetModel
import com.rentavel.hunterwallet.model.ExchangeSymbolModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ListResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.resources.SecretKeys
import com.rentavel.hunterwallet.utils.AppUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.nio.charset.Charset

/**
 * Callers observe exchangeCryptoListLD, exchangeModelLD and exchangeLD instead of receiving return
 * values. The exchange config list and the asset list are kept in fields between calls, and each
 * successful load replaces them rather than merging.
 */
class ExchangeFragmentVM : ViewModel() {

    var exchangeModelLD = MutableLiveData<ExchangeSymbolModel>() // the config entry matching the requested symbol

    /**
     * Both getExchangeAllConfig and getExchangeConfig replace this on a successful response, so it
     * holds the list from whichever of the two succeeded last.
     */
    private var exchangeCryptoList: List<ExchangeSymbolModel>? = null
    var exchangeCryptoListLD = MutableLiveData<List<ExchangeSymbolModel>>() // all exchange configs

    /**
     * Only getSendAssetModel fills this, from AssetCache, and it keeps its previous value when the
     * cache returns null.
     */
    private var assetList: List<AssetModel>? = null

    var exchangeLD = MutableLiveData<BaseResultModel>() // result of an exchange transaction

    /**
     * SupervisorJob keeps one failed request coroutine from cancelling the others launched here,
     * and Dispatchers.Main lets the LiveData fields be assigned with value instead of postValue.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCleared() {
        // Cancelling the scope stops any request still suspended, so none of the LiveData fields
        // is set after the ViewModel is cleared.
        scope.cancel()
        super.onCleared()
    }


    /**
     * Downloads every exchange config entry and publishes the full list on exchangeCryptoListLD.
     * On any error path the LiveData keeps its previous value.
     */
    fun getExchangeAllConfig() {
        // The request runs in a coroutine on the main dispatcher, so this returns at once and
        // exchangeCryptoListLD.value is set on the main thread.
        scope.launch {
            val requestUrl = "/crypto/v1/crypto/exchange/config"
            // This stays null on every error branch and after an exception, which turns the
            // publishing step at the end into a no-op.
            var resultModel: Any? = null
            // The config request takes no parameters, so this list is passed empty.
            val getParameterList: MutableList<Pair<String, Any?>> = ArrayList()
            try {
                val request = RequestUtil.getRequest(requestUrl, RequestUtil.HTTP_GET, getParameterList, true)
                // Suspends until the body arrives as a string, and a network or HTTP failure
                // throws into the catch block below.
                val result = request.awaitString(Charset.defaultCharset())
                Log.e("fuel", result)
                // The body is parsed here as BaseResultModel only to read code and message. On
                // success the same string is parsed again into the typed list.
                val baseModel = Gson().fromJson<BaseResultModel>(
                    result,
                    object : TypeToken<BaseResultModel>() {}.type
                )
                // Codes above 20100000 skip the when and show the server's own message. For
                // example, code 20100005 dismisses the progress dialog and toasts
                // baseModel.message, while lower codes are matched against ResponseCode.
                if (baseModel.code > 20100000) {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.getContext(), baseModel.message)
                } else {
                    when (baseModel.code) {
                        ResponseCode.SERVER_SUCCESS -> {
                            // ExchangeAllConfigType supplies the full generic type, so Gson builds
                            // ExchangeSymbolModel elements rather than untyped maps.
                            resultModel = Gson().fromJson<ListResultModel<ExchangeSymbolModel>>(
                                result,
                                ExchangeAllConfigType().type
                            )
                        }
                        // This code shows the generic failure toast and dismisses the dialog, and
                        // resultModel is cleared so nothing is published.
                        ResponseCode.SERVER_201 -> {
                            if (requestUrl != "/user/v1/qrlogin/status") {
                                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                                AppUtil.showToast(
                                    HunterWalletApplication.getContext(),
                                    R.string.action_fail
                                )
                            }
                            resultModel = null
                        }
                        //401
                        ResponseCode.SERVER_401 -> {
                            // The progress dialog is dismissed before the login request is posted,
                            // and resultModel stays null so no list is published.
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                        }
                        //500
                        ResponseCode.SERVER_500 -> {
                            AppUtil.showToast(
                                HunterWalletApplication.getContext(),
                                R.string.action_fail
                            )

                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }
                        //501
                        ResponseCode.SERVER_501 -> {
                            // The version update request goes through the system event bus,
                            // separate from LiveEventBus.
                            EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }
                        //502
                        ResponseCode.SYSTEM_MAINTAIN -> {
                            // The maintenance and blocked-user branches post only their own event
                            // and do not post K_DISMISS_PROGRESS_DIALOG.
                            LiveEventBus.get("K_MAINTAIN").post(1)
                        }
                        //200101 USER STATUS LOCK
                        ResponseCode.BLOCK_USER -> {
                            LiveEventBus.get("K_BLOCK").post(1)
                        }
                        //internal variable errors
                        //500100
                        ResponseCode.PARAMS_ERROR -> {
                            // Each parameter error maps to its own string resource, and the dialog
                            // is dismissed after the toast.
                            AppUtil.showToast(
                                HunterWalletApplication.getContext(),
                                R.string.params_error
                            )
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }

                        //missing variables error
                        //500101
                        ResponseCode.PARAMS_MISSING -> {
                            AppUtil.showToast(
                                HunterWalletApplication.getContext(),
                                R.string.params_missing
                            )
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }

                        // Matching this code keeps it out of the else branch, so it produces no
                        // toast, no event and no published result.
                        ResponseCode.NO_PHONE_VERIFY -> {
                        }

                        else -> {
                            // Unlisted codes keep the BaseResultModel, but the safe cast below
                            // turns it into null, so exchangeCryptoListLD is not updated.
                            resultModel = baseModel
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                // Parse failures end up here as well as network failures, for example when the
                // body is not JSON.
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            }
            if (null != resultModel) {
                // Because the cast is safe, a non-list result ends this path without an exception.
                // The type argument is not checked at runtime.
                val connectModel = resultModel as? ListResultModel<ExchangeSymbolModel>
                // The list is published only when isSuccess() is true, and a false result leaves
                // exchangeCryptoListLD unchanged.
                if (connectModel?.isSuccess() == true) {
                    exchangeCryptoList = connectModel.data
                    exchangeCryptoListLD.value = exchangeCryptoList
                }
            }
        }
    }

    // get currentExchangeCrypto config
    fun getExchangeConfig(symbol: String) {
        // The request runs in a coroutine on the main dispatcher. The LiveData assignment below
        // uses setValue, which Android requires on the main thread, where this coroutine runs.
        scope.launch {
            // This is the same endpoint as getExchangeAllConfig, but only the entry matching the
            // symbol is handed to observers.
            val requestUrl = "/crypto/v1/crypto/exchange/config"
            var resultModel: Any? = null
            val getParameterList: MutableList<Pair<String, Any?>> = ArrayList()
            try {
                val request = RequestUtil.getRequest(requestUrl, RequestUtil.HTTP_GET, getParameterList, false)
                val result = request.awaitString(Charset.defaultCharset())
                Log.e("fuel", result)
                val baseModel = Gson().fromJson<BaseResultModel>(
                    result,
                    object : TypeToken<BaseResultModel>() {}.type
                )
                if (baseModel.code > 20100000) {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.getContext(), baseModel.message)
                } else {
                    when (baseModel.code) {
                        ResponseCode.SERVER_SUCCESS -> {
                            // ExchangeConfigType declares the same generic type as
                            // ExchangeAllConfigType, so both methods parse the body identically.
                            resultModel = Gson().fromJson<ListResultModel<ExchangeSymbolModel>>(
                                result,
                                ExchangeConfigType().type
                            )
                        }
                        ResponseCode.SERVER_201 -> {
                            if (requestUrl != "/user/v1/qrlogin/status") {
                                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                                AppUtil.showToast(
                                    HunterWalletApplication.getContext(),
                                    R.string.action_fail
                                )
                            }
                            resultModel = null
                        }
                        //401
                        ResponseCode.SERVER_401 -> {
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                        }
                        //500
                        ResponseCode.SERVER_500 -> {
                            AppUtil.showToast(
                                HunterWalletApplication.getContext(),
                                R.string.action_fail
                            )

                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }
                        //501
                        ResponseCode.SERVER_501 -> {
                            EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }
                        //502
                        ResponseCode.SYSTEM_MAINTAIN -> {
                            LiveEventBus.get("K_MAINTAIN").post(1)
                        }
                        //200101 USER STATUS LOCK
                        ResponseCode.BLOCK_USER -> {
                            LiveEventBus.get("K_BLOCK").post(1)
                        }
                        //internal variable errors
                        //500100
                        ResponseCode.PARAMS_ERROR -> {
                            AppUtil.showToast(
                                HunterWalletApplication.getContext(),
                                R.string.params_error
                            )
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }

                        //missing variables error
                        //500101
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
                            resultModel = baseModel
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            }
            if (null != resultModel) {
                val connectModel = resultModel as? ListResultModel<ExchangeSymbolModel>
                if (connectModel?.isSuccess() == true) {
                    // The whole list is still cached in exchangeCryptoList, but this method never
                    // posts exchangeCryptoListLD.
                    exchangeCryptoList = connectModel.data
                    // Publishes the first entry whose symbol equals the argument exactly, with
                    // case counting. For example, with entries AAA and BBB and argument BBB only
                    // BBB is posted, and with no match exchangeModelLD keeps its old value.
                    for (entity in exchangeCryptoList!!) {
                        if (entity.symbol == symbol) {
                            exchangeModelLD.value = entity
                            break
                        }
                    }
                }
            }
        }
    }


    // transaction exchange
    fun exchange(
        symbol: String,
        direction: String,
        quantity: String,
        chargeRatio: String,
        buyingPrice: String,
        sellingPrice: String,
        password: String
    ) {
        // The request runs in a coroutine on the main dispatcher, so this returns at once and
        // exchangeLD.value is assigned on the main thread.
        scope.launch {
            // Places an exchange order and publishes the outcome on exchangeLD. Both a success and
            // any unlisted code are published there.
            val requestUrl = "/crypto/v1/exchange"

            var resultModel: Any? = null
            val postParameterList: MutableList<Pair<String, Any?>> = ArrayList()
            postParameterList.add(Pair("symbol", symbol))
            postParameterList.add(Pair("direction", direction))
            postParameterList.add(Pair("quantity", quantity))
            postParameterList.add(Pair("chargeRatio", chargeRatio))
            // The password is sent only in the form PasswordUtil.getEncodePassword returns,
            // encoded with the key SecretKeys gives for the environment name.
            postParameterList.add(
                Pair("password", PasswordUtil.getEncodePassword(
                    password,
                    SecretKeys.getPaymentPSWKey("env_prd")
                ))
            )
            // An empty price is left out of the request instead of being sent blank. For example,
            // buyingPrice "10" with sellingPrice "" sends only buyingPrice.
            if ("" != buyingPrice) {
                postParameterList.add(Pair("buyingPrice", buyingPrice))
            }
            if ("" != sellingPrice) {
                postParameterList.add(Pair("sellingPrice", sellingPrice))
            }

            try {
                val request = RequestUtil.getRequest(requestUrl, RequestUtil.HTTP_POST, postParameterList, true)
                val result = request.awaitString(Charset.defaultCharset())
                Log.e("fuel", result)
                val baseModel = Gson().fromJson<BaseResultModel>(
                    result,
                    object : TypeToken<BaseResultModel>() {}.type
                )
                if (baseModel.code > 20100000) {
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.getContext(), baseModel.message)
                } else {
                    when (baseModel.code) {
                        ResponseCode.SERVER_SUCCESS -> {
                            // ExchangeResultType is a plain TypeToken<BaseResultModel>, so this
                            // second parse yields the same type as baseModel.
                            resultModel = Gson().fromJson<BaseResultModel>(
                                result,
                                ExchangeResultType().type
                            )
                        }
                        ResponseCode.SERVER_201 -> {
                            if (requestUrl != "/user/v1/qrlogin/status") {
                                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                                AppUtil.showToast(
                                    HunterWalletApplication.getContext(),
                                    R.string.action_fail
                                )
                            }
                            resultModel = null
                        }
                        //401
                        ResponseCode.SERVER_401 -> {
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                        }
                        //500
                        ResponseCode.SERVER_500 -> {
                            AppUtil.showToast(
                                HunterWalletApplication.getContext(),
                                R.string.action_fail
                            )

                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }
                        //501
                        ResponseCode.SERVER_501 -> {
                            EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }
                        //502
                        ResponseCode.SYSTEM_MAINTAIN -> {
                            LiveEventBus.get("K_MAINTAIN").post(1)
                        }
                        //200101 USER STATUS LOCK
                        ResponseCode.BLOCK_USER -> {
                            LiveEventBus.get("K_BLOCK").post(1)
                        }
                        //internal variable errors
                        //500100
                        ResponseCode.PARAMS_ERROR -> {
                            AppUtil.showToast(
                                HunterWalletApplication.getContext(),
                                R.string.params_error
                            )
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }

                        //missing variables error
                        //500101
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
                            // Unlike the config methods, unlisted codes reach exchangeLD, so
                            // observers must check the code rather than assume success.
                            resultModel = baseModel
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            }
            if (null != resultModel) {
                // The hard cast holds because both branches that set resultModel store a
                // BaseResultModel.
                exchangeLD.value = resultModel as BaseResultModel
            }
        }
    }

    //Get the crypto information of the purchase target according to the crypto of the transaction
    fun getSendAssetModel(crypto: String): AssetModel? {
        var assetModel: AssetModel? = null

        // Reads AssetCache synchronously on the calling thread, and no request is made.
        val assetCache =
            AssetCache.getInstance().getCacheAsset()
        // A null cache leaves assetList as an earlier call set it, so a previously read list may
        // still be searched.
        assetCache?.let {
            assetList = it.assetList
        }
        // Returns null when neither this call nor an earlier one left a list to search.
        if (null == assetList) {
            return null
        }
        assetList?.let {
            // Returns the first asset whose code equals crypto exactly, or null when none matches.
            // Later duplicates are ignored.
            for (asset in it) {
                if (asset.code == crypto) {
                    assetModel = asset
                    break
                }
            }
        }
        return assetModel
    }
}
