/*
 * Builds the wallet's fungible asset list with balances and fiat prices, then hands it to the UI
 * through LiveData and to AssetCache. getAssetList starts the chain: it fetches and splits the
 * list, imports new addresses through WalletApi, and starts an AssetTask. The task's completion
 * merges balances and calls getCryptoPrice, which converts prices with the cached fiat rates, then
 * posts and saves the list and its total. assetModelList is the shared state. Only getAssetList
 * sets it, the merges change its items in place, and the methods that read it with !! throw while
 * it is null.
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
import com.rentavel.hunterwallet.app.task.AssetTask
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.model.AddressModel
import com.rentavel.hunterwallet.model.AssetModel
import com.rentavel.hunterwallet.model.CryptoPriceModel
import com.rentavel.hunterwallet.model.FiatPriceModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ListResultModel
import com.rentavel.hunterwallet.network.ObjectResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.wallet.multichain.data.AddressBalance
import com.rentavel.hunterwallet.webservice.api.WalletApi
import com.rentavel.hunterwallet.webservice.rpc.Error
import com.rentavel.hunterwallet.webservice.rpc.RpcResponse
import com.rentavel.hunterwallet.webservice.subscriber.MultichainSubscriber

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Loads the wallet's assets, balances and prices and publishes them through LiveData. getFiatPrice
 * and getAssetList run in runBlocking, so the calling thread waits until the response has been
 * handled. getCryptoPrice and getAssetAddress run in a coroutine on the main dispatcher and return
 * at once.
 */
class AssetVM: ViewModel() {

    /**
     * Posted only by getCryptoPrice after prices are merged, and it carries the same list object
     * that later balance and price merges change in place.
     */
    var assetListLD = MutableLiveData<List<AssetModel>>()
    /**
     * Fungible assets from the last successful getAssetList. It is null before that, so
     * addBalance2Asset, addPrice2Asset and getCryptoPrice's success path throw if they run first.
     */
    private var assetModelList: List<AssetModel>? = null
    /**
     * Non-fungible assets. They are only saved to AssetCache and never get balances or prices.
     */
    private var nftAssetList:List<AssetModel>? = null
    private val walletApi = WalletApi()
    private val assetCache = AssetCache.getInstance()
    var totalAmountLD = MutableLiveData<String>()
    /**
     * Set to true after each successful price update, once the list and total have been saved.
     */
    var switchWalletLD = MutableLiveData<Boolean>()
    /**
     * getAssetAddress sets this to null right after starting an import. import_'s callbacks then
     * set it to the address on success or null on failure.
     */
    var addressLD = MutableLiveData<String>()
    var importStatusLD = MutableLiveData<BaseResultModel>()

    /**
     * Main-thread scope for getCryptoPrice and getAssetAddress. SupervisorJob keeps one failed
     * launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Cancelling stops pending launched requests. The runBlocking methods have already finished by
     * the time they return, so this does not affect them.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    /**
     * Fetches the user's assets. The response is first read as a BaseResultModel only to get code
     * and message. It is parsed into the typed list only for SERVER_SUCCESS, and every other path
     * leaves the cached lists untouched.
     */
    fun getAssetList() {
         // The calling thread waits here until the request, the parsing and the follow-up calls
         // below have all run. The balance and price steps started by refreshAssets continue after
         // this returns.
         runBlocking {
             // Holds the typed list on success, the BaseResultModel for unknown codes, or null.
             // Only a ListResultModel passes the later cast.
             var result: Any? = null
             try {
                 val parameters: MutableList<Pair<String, String>> = mutableListOf()
                 val api = "/crypto/v1/crypto"
                 val request = RequestUtil.getRequest(api, RequestUtil.HTTP_GET, parameters, true)
                 val response = request.awaitString()
                 Log.e("fuel", request.toString())
                 Log.e("fuel", response)
                 val baseResultModel = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel>() {}.type)
                 if (baseResultModel.code > 20100000) {
                     // codes above 20100000 carry a message from the server to show as is
                     LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                     AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)

                 } else when (baseResultModel.code) {
                     // The same code dispatch appears in each request method: known error codes
                     // show a toast and/or post LiveEventBus events, and only this branch produces
                     // typed data.
                     ResponseCode.SERVER_SUCCESS -> {
                         // The TypeToken subclass keeps the AssetModel type argument that Gson
                         // would otherwise lose to erasure.
                         result = Gson().fromJson<ListResultModel<AssetModel>>(
                             response,
                             AssetListResultTypeToken().type
                         )
                     }

                     ResponseCode.SERVER_201 -> {
                         if (api != "/user/v1/qrlogin/status") {
                             LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                             AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                         }
                     }
                     // Dismisses the dialog and asks the app to log in again through
                     // K_NEED_TO_LOGIN.
                     ResponseCode.SERVER_401 -> {
                         LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                         LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                     }
                     ResponseCode.SERVER_500 -> {
                         AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                         LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                     }
                     ResponseCode.SERVER_501 -> {
                         // The version prompt goes through the system event bus, not LiveEventBus.
                         EventBusInstance.getSystemEventBus().post(VersionUpdateEvent())
                         LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                     }
                     // Unlike most error branches, maintenance and blocked-user codes do not post
                     // K_DISMISS_PROGRESS_DIALOG.
                     ResponseCode.SYSTEM_MAINTAIN -> {
                         LiveEventBus.get("K_MAINTAIN").post(1)
                     }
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
                     // No toast or event for this code, and result stays null, so nothing further
                     // happens.
                     ResponseCode.NO_PHONE_VERIFY -> {
                 }
                 else -> {
                    // Unknown codes keep the BaseResultModel, which fails the ListResultModel cast
                    // below, so no update follows.
                    result = baseResultModel
                }
            }
            } catch (e: Exception) {
                // Network, parsing and any other exceptions end here with a toast and a dismissed
                // dialog, and result stays null.
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            }

            (result as? ListResultModel<AssetModel>)?.let { result ->
                result as ListResultModel<AssetModel>
                // A success code whose body has isSuccess false leaves assetModelList and
                // nftAssetList unchanged.
                if(result.isSuccess) {
                    // The filter matches the exact type strings. An asset of type "other" lands in
                    // neither list, and only the fungible list gets balances and prices.
                    assetModelList = getCryptoAsset(result.data,"fungible")
                    nftAssetList = getCryptoAsset(result.data,"non-fungible")
                    // importAddress only registers addresses not yet cached. refreshAssets starts
                    // the balance task whose completion also triggers the price request.
                    importAddress(assetModelList!!)
                    refreshAssets(assetModelList!!)
                    assetCache.saveNFTAsset(nftAssetList!!)
                }
            }
        }
    }


    /**
     * Does nothing for a null list. The task receives the list, and its result is expected to hold
     * assets at index 0 and balances at index 1.
     */
    fun refreshAssets(asset: List<AssetModel>?) {
        asset?.let {
            object: AssetTask(it) {
                override fun onPostExecute(objects: List<Any?>?) {
                    super.onPostExecute(objects)
                    objects?.let {
                    val assetBatch = it[0] as List<*>
                    // Needs at least two entries in objects. The unchecked cast means a wrong
                    // element type only fails later, when a balance is read.
                    val balanceBatch = it[1] as List<AddressBalance>
                        // Balances are merged into assetModelList, not into the list passed to
                        // refreshAssets, so the prices fetched next apply to assetModelList.
                        addBalance2Asset(balanceBatch)
                        getCryptoPrice()
                    }
                }
            }.execute()
        }
    }


    /**
     * For each balance, the first asset whose code equals the balance name takes its qty as
     * amount. Example: a balance named "BTC" with qty "0.5" sets the BTC asset's amount to 0.5.
     * Assets without a matching balance keep their old amount, and qty must not be null.
     */
    private fun addBalance2Asset(balanceList:List<AddressBalance>?) {
        balanceList?.let {
            if(it.isNotEmpty()) {
                it.forEach { addressBalance ->
                    for (assetModel in assetModelList!!) {
                        if (assetModel.code == addressBalance.name) {
                            assetModel.amount = addressBalance.qty!!.toDouble()
                            break

                        }
                    }
                }
            }
        }
    }


    /**
     * Converts USD and HKD quotes into the current fiat using the cached rates. An asset with no
     * quote keeps its previous price, and when several quotes match one asset, the last one in
     * cryptoPriceList wins.
     */
    private fun addPrice2Asset(cryptoPriceList: List<CryptoPriceModel>) {
        val rateList = assetCache.fiatRate
        val curFiat = assetCache.curFiat
        // twd takes the CNY rate and hkd the HKD rate. Each stays 0.0 if the cache lacks that
        // code.
        var twd = 0.0
        var hkd = 0.0
        rateList.forEach {
            if(it.code == "CNY") {
                twd = it.price.toDouble()
            }
            if(it.code == "HKD") {
                hkd = it.price.toDouble()
            }
        }
        // multiplySign converts USD quotes, multiplyUsd converts HKD quotes into the current fiat
        var multiplySign = twd
        // Double division by a zero hkd gives Infinity rather than throwing. The isFinite check
        // below then skips HKD quotes.
        var multiplyUsd = 1 / hkd
        // Example with CNY rate 7.0 and HKD rate 7.8 and CNY selected: a USD quote of 100 becomes
        // 700, and an HKD quote of 780 becomes 780 × 7.0 / 7.8 = 700. If the CNY rate is missing,
        // USD quotes become 0.
        if(curFiat == "CNY") {
            multiplyUsd = 1/hkd * twd
        }
        else if(curFiat == "HKD") {
            // With HKD selected, USD quotes are multiplied by the HKD rate and HKD quotes are used
            // as they are. Any other fiat uses USD quotes unchanged and HKD quotes divided by the
            // HKD rate.
            multiplySign = hkd
            multiplyUsd = 1.0
        }
        else {
            multiplySign = 1.0
        }


        assetModelList!!.forEach { assetModel ->
            cryptoPriceList.forEach { cryptoPriceModel ->
                if (cryptoPriceModel.currency == "USD" &&
                    assetModel.code == cryptoPriceModel.crypto
                ) {
                    assetModel.price = cryptoPriceModel.sellingPrice.toDouble() * multiplySign
                }

                // Skips HKD quotes whenever the HKD rate is missing, because the factor is then
                // infinite or NaN.
                if (cryptoPriceModel.currency == "HKD" && multiplyUsd.isFinite() &&
                    assetModel.code == cryptoPriceModel.crypto
                ) {
                    assetModel.price = cryptoPriceModel.sellingPrice.toDouble() * multiplyUsd
                }

            }
        }
    }

    /**
     * Collects non-empty addresses that are not in the imported cache and registers them in one
     * call. On success they are cached, so later runs skip them. On failure nothing is cached, so
     * the next getAssetList tries them again.
     */
    private fun importAddress(assetList:List<AssetModel>) {

        val addressList = ArrayList<String>()
        val importedAddress = assetCache.importedAddress
        assetList.forEach {
            // Only the cache is checked, so an address shared by two assets in this list is added
            // twice.
            if(!importedAddress.contains(it.address) && it.address != null && it.address != "") {
                addressList.add(it.address)
            }
        }

        if(addressList.isNotEmpty()) {
            walletApi.importAddressesNew(addressList, object :
                MultichainSubscriber<RpcResponse<Void?>?>() {
                override fun onSuccess(res: RpcResponse<Void?>?) {
                    super.onSuccess(res)
                    assetCache.saveImportedAddress(addressList)
                }
                override fun onFailure(error: Error?) {
                    super.onFailure(error)
                }
            })

        }
    }

    /**
     * Sums amount × price over the list. Example: 0.5 at 700 plus 2 at 30 gives 410.0 before
     * roundFiAt formats it. A null list returns "0.0" and posts nothing.
     */
    private fun getTotalAmount(assetList: List<AssetModel>?): String {
        var result = "0.0"
        assetList?.let {
            var totalAmount = 0.0
            it.forEach { it ->
                totalAmount += it.amount * it.price
            }
            result = StringUtil.roundFiAt(totalAmount)
            // postValue can be called from any thread and delivers on the main thread.
            totalAmountLD.postValue(result)

        }
        return result
    }

    /**
     * Fetches crypto prices without waiting. A successful response updates prices, LiveData, the
     * total and the cache in that order, and needs assetModelList to be already set.
     */
    fun getCryptoPrice() {
        scope.launch {
            var result: Any? = null
            try {
                val parameters: MutableList<Pair<String, String>> = mutableListOf()
                val api = "/crypto/v1/crypto/price"
                val request = RequestUtil.getRequest(api, RequestUtil.HTTP_GET, parameters, false)
                val response = request.awaitString()
                Log.e("fuel", request.toString())
                Log.e("fuel", response)
                val baseResultModel = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel>() {}.type)
                if (baseResultModel.code > 20100000) {
                    // codes above 20100000 carry a message from the server to show as is
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)

                } else when (baseResultModel.code) {
                    ResponseCode.SERVER_SUCCESS -> {
                        result = Gson().fromJson<ListResultModel<CryptoPriceModel>>(
                            response,
                            CryptoPriceResultTypeToken().type
                        )
                    }

                    ResponseCode.SERVER_201 -> {
                        if (api != "/user/v1/qrlogin/status") {
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        }
                    }
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                    }
                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SERVER_501 -> {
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
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.NO_PHONE_VERIFY -> {
                    }
                    else -> {
                        result = baseResultModel
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            }

            (result as? ListResultModel<CryptoPriceModel>)?.let { result ->
                result as ListResultModel<CryptoPriceModel>
                if(result.isSuccess) {
                    val cryptoPriceList = result.data
                    // Prices are applied to the items of assetModelList in place before the list
                    // is posted.
                    addPrice2Asset(cryptoPriceList)
                    assetListLD.postValue(assetModelList)
                    val totalAmount = getTotalAmount(assetModelList!!)
                    // The cache receives the formatted total string together with the priced list.
                    assetCache.saveAsset(totalAmount, assetModelList!!)

                    switchWalletLD.postValue(true)
                    Log.e("totalAmount", totalAmount)
                }
            }
        }
    }

    /**
     * Makes no request at all when AssetCache reports the stored rates as current. Otherwise it
     * waits on the calling thread like getAssetList.
     */
    fun getFiatPrice() {
        if(assetCache.needToRefreshFiatRate()) {
            runBlocking {
                var result: Any? = null
                try {
                    val parameters: MutableList<Pair<String, String>> = mutableListOf()
                    val api = "/crypto/v1/currency"
                    val request = RequestUtil.getRequest(api, RequestUtil.HTTP_GET, parameters, false)
                    val response = request.awaitString()
                    Log.e("fuel", request.toString())
                    Log.e("fuel", response)
                    val baseResultModel =
                        Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel>() {}.type)
                    if (baseResultModel.code > 20100000) {
                        // codes above 20100000 carry a message from the server to show as is
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)

                    } else when (baseResultModel.code) {
                        ResponseCode.SERVER_SUCCESS -> {
                            result = Gson().fromJson<ListResultModel<FiatPriceModel>>(
                                response,
                                FiatPriceResultTypeToken().type
                            )
                        }

                        ResponseCode.SERVER_201 -> {
                            if (api != "/user/v1/qrlogin/status") {
                                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                                AppUtil.showToast(
                                    HunterWalletApplication.getContext(),
                                    R.string.action_fail
                                )
                            }
                        }
                        ResponseCode.SERVER_401 -> {
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                        }
                        ResponseCode.SERVER_500 -> {
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        }
                        ResponseCode.SERVER_501 -> {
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
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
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
                            result = baseResultModel
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                }

                (result as? ListResultModel<FiatPriceModel>)?.let { result ->
                    result as ListResultModel<FiatPriceModel>
                    // Rates are saved only when the body reports success. addPrice2Asset reads
                    // them on the next price update.
                    if (result.isSuccess) {
                        val rateList = result.data
                        assetCache.saveRate(rateList)
                    }
                }
            }
        }
    }



    /**
     * Returns a new list holding the same AssetModel objects whose type equals the given string
     * exactly. An empty input gives an empty list.
     */
    private fun getCryptoAsset(list:List<AssetModel>, type:String):List<AssetModel> {
        val cryptoAssetList = ArrayList<AssetModel>()
        list.forEach {
            if(it.type == type) {
                cryptoAssetList.add(it)
            }
        }

        return cryptoAssetList
    }


    /**
     * Uses addressLD.value rather than postValue. LiveData only allows setValue on the main thread,
     * where this coroutine runs.
     */
    fun getAssetAddress(crypto:String) {
        scope.launch {
            var result: Any? = null
            try {
                // The requested crypto code is sent as the "crypto" query parameter.
                val parameters: MutableList<Pair<String, String>> = mutableListOf("crypto" to crypto)
                val api = "/user/v1/crypto/address"
                val request = RequestUtil.getRequest(api, RequestUtil.HTTP_GET, parameters, true)
                val response = request.awaitString()
                Log.e("fuel", request.toString())
                Log.e("fuel", response)
                val baseResultModel = Gson().fromJson<BaseResultModel>(response, object : TypeToken<BaseResultModel>() {}.type)
                if (baseResultModel.code > 20100000) {
                    // codes above 20100000 carry a message from the server to show as is
                    LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)

                } else when (baseResultModel.code) {
                    ResponseCode.SERVER_SUCCESS -> {
                        result = Gson().fromJson<ObjectResultModel<AddressModel>>(
                            response,
                            AddressResultTypeToken().type
                        )
                    }

                    ResponseCode.SERVER_201 -> {
                        if (api != "/user/v1/qrlogin/status") {
                            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        }
                    }
                    ResponseCode.SERVER_401 -> {
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                        LiveEventBus.get("K_NEED_TO_LOGIN").post(1)
                    }
                    ResponseCode.SERVER_500 -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.SERVER_501 -> {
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
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.NO_PHONE_VERIFY -> {
                    }
                    else -> {
                        result = baseResultModel
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
            }

            (result as? ObjectResultModel<AddressModel>)?.let { result ->
                result as ObjectResultModel<AddressModel>
                // A success with a non-empty address starts import_. For error codes and
                // exceptions, result is null, so addressLD is not touched at all.
                if(result.isSuccess && !StringUtil.isNullOrEmpty(result.data.address)) {
                    import_(result.data.address)
                    // This null is set before import_'s callback runs, so observers may see null
                    // first and then the address.
                    addressLD.value = null
                }
                else {
                    addressLD.value = null
                }

            }
        }
    }

    /**
     * Imports this one address without checking the cache first. On success the address is cached
     * and published to addressLD, and on failure addressLD is set to null.
     */
    fun import_(address:String) {
        val addressList = ArrayList<String>()
        addressList.add(address)

            walletApi.importAddressesNew(addressList, object :
                MultichainSubscriber<RpcResponse<Void?>?>() {
                override fun onSuccess(res: RpcResponse<Void?>?) {
                    super.onSuccess(res)
                    assetCache.saveImportedAddress(addressList)
                    addressLD.value = address
                }
                override fun onFailure(error: Error?) {
                    super.onFailure(error)
                    addressLD.value = null
                }
            })

    }


    /**
     * Returns true only when the address equals a cached imported address exactly. An empty cache
     * gives false.
     */
    fun checkAddressImportStatus(address:String):Boolean {
        val importedAddress = assetCache.importedAddress
        importedAddress.forEach {
            if(address == it) {
                return true
            }
        }
        return false
    }


}
