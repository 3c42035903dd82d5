/*
 * Fetches NFTs from the "/crypto/v1/nft" endpoint, groups them under collections taken from the
 * cached NFT asset list, and publishes the groups through nftCollectionLD. getNFTCollection
 * launches a coroutine in a scope that the view model owns and that onCleared cancels. The
 * response is read first as a BaseResultModel to route on its code. Error codes become toasts and
 * LiveEventBus posts, while the success code and unlisted codes are parsed again as a typed list
 * result. Only that typed result feeds the grouping step.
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
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.VersionUpdateEvent
import com.rentavel.hunterwallet.model.NFTCollectionModel
import com.rentavel.hunterwallet.model.NFTModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.network.ListResultModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.utils.AppUtil

import java.nio.charset.Charset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NFTFragmentVM : ViewModel() {

    /**
     * A value is set only on calls that yield a parsed list result, and that list can be empty.
     * Caught errors and handled error codes leave the value unchanged.
     */
    var nftCollectionLD: MutableLiveData<List<NFTCollectionModel>> = MutableLiveData()

    /**
     * With SupervisorJob, one failed launch does not cancel the scope, so later calls still run.
     * With Dispatchers.Main, the block can set LiveData.value directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Cancelling before super stops a request that is still waiting, so nothing is written after
     * the view model is cleared.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    /**
     * The request and parsing run in a coroutine on the main dispatcher, so this returns at once
     * and LiveData.value is set on the main thread.
     */
    fun getNFTCollection() = scope.launch {
        // Holds the parsed list result, for code 200 and for unhandled codes
        var result: Any? = null

        // A Fuel failure from awaitString or a Gson parse error goes to the catch below, which
        // leaves result null so the LiveData is not touched.
        try {
            val path = "/crypto/v1/nft"
            val paramList = ArrayList<Pair<String, String>>()

            val request = RequestUtil.getRequest(path, RequestUtil.HTTP_GET, paramList, true)
            val responseString = request.awaitString(Charset.defaultCharset())

            Log.e("fuel", request.toString())
            Log.e("fuel", responseString)

            // This first parse reads only the code and message used for routing. The typed list is
            // parsed from the same string once the code is known.
            val baseResultModel: BaseResultModel = Gson().fromJson(responseString, object : TypeToken<BaseResultModel>() {}.type)

            // Codes above 20100000 skip the when entirely: the server's message is shown and
            // nothing is published.
            if (baseResultModel.code > 20100000) {
                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                AppUtil.showToast(HunterWalletApplication.getContext(), baseResultModel.message)
            } else {
                when (baseResultModel.code) {
                    ResponseCode.SERVER_SUCCESS -> result = Gson().fromJson<ListResultModel<NFTModel>>(responseString, NFTListResultTypeToken().type)
                    ResponseCode.SERVER_201 -> {
                        when  {
                            path == "/user/v1/qrlogin/status" -> {}
                            else -> {
                                LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                                AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
                            }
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
                    // The maintenance, block and phone-verify branches post no dismiss event and
                    // set no result.
                    ResponseCode.SYSTEM_MAINTAIN -> LiveEventBus.get("K_MAINTAIN").post(1)
                    ResponseCode.BLOCK_USER -> LiveEventBus.get("K_BLOCK").post(1)
                    ResponseCode.PARAMS_ERROR -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_error)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.PARAMS_MISSING -> {
                        AppUtil.showToast(HunterWalletApplication.getContext(), R.string.params_missing)
                        LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
                    }
                    ResponseCode.NO_PHONE_VERIFY -> {}
                    else -> result = Gson().fromJson<ListResultModel<NFTModel>>(responseString, NFTListResultTypeToken().type)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.action_fail)
            LiveEventBus.get("K_DISMISS_PROGRESS_DIALOG").post(1)
        }

    if (result != null) {
        // The unchecked cast holds because result is only ever assigned a
        // ListResultModel<NFTModel> in this function.
        val model = result as ListResultModel<NFTModel>
        val data = model.data

        val list = ArrayList<NFTCollectionModel>()
        // If isSuccess is false or data is empty, the empty list is still published.
        if (model.isSuccess) {
            if ((data != null) && data.isNotEmpty()) {
                val nftDataList: List<NFTModel> = model.data!!

                // Collections come from the cached assets and not from the response, so their
                // order follows the cache.
                val assetList = AssetCache.getInstance().getNFTAsset()?.assetList

                assetList!!.forEach {
                    val collection = NFTCollectionModel(
                        it.code,
                        it.icon,
                        "",
                        it.description,
                        ArrayList()
                    )

                    // Each asset scans every NFT and keeps those whose crypto equals the
                    // collection's name exactly. For example, assets A and B with NFTs whose
                    // crypto is A, A and C give collection A with two NFTs, leave B empty, and
                    // drop C.
                    nftDataList.forEach { nft ->
                        if (nft.crypto == collection.name) {
                            collection.nftList.add(nft)
                        }
                    }

                    // Assets with no matching NFT are skipped, so the published list holds only
                    // non-empty collections.
                    if (collection.nftList.size > 0) {
                        list.add(collection)
                    }
                }
            }
        }

        nftCollectionLD.value = list
    }

    }
}
