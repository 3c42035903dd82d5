/*
 * Keeps a singleton cache in shared preferences, storing each value as Gson JSON under a fixed
 * key: wallet assets with their fiat total, NFT assets, imported addresses and fiat rates.
 * Imported addresses also live in memory. The getter loads them on first read, and the saver reads
 * them before appending. Saving the rates also stamps today's date, so the refresh check turns
 * true again once the day changes. getAssetModel looks up a single asset in the saved wallet asset
 * cache.
 */
package com.rentavel.hunterwallet.app.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.app.model.AssetCacheModel
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.model.AssetModel
import com.rentavel.hunterwallet.model.FiatPriceModel
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.utils.TimeUtil

class AssetCache private constructor() {

    private val prefsUtil = PrefsUtil(HunterWalletApplication.getContext())
    /**
     * Holds the in-memory imported addresses. An empty list counts as not loaded, so
     * importedAddress reads preferences again on every call until some address exists.
     */
    private val importAddress = mutableListOf<String>()

    fun saveAsset(totalAmount: String, assetList: List<AssetModel>) {
        val assetCacheModel = AssetCacheModel(totalAmount, assetList)
        val json = Gson().toJson(assetCacheModel)
        prefsUtil.saveJson("K_WALLET_ASSET_NEW", json)
    }

    fun getCacheAsset(): AssetCacheModel? {
        val json = prefsUtil.getJson("K_WALLET_ASSET_NEW", "")
        // An empty string means nothing was saved yet, so null is returned.
        if (json != "") {
            return Gson().fromJson(json, object : TypeToken<AssetCacheModel>() {}.type)
        }
        return null
    }

    fun saveNFTAsset(assetList: List<AssetModel>) {
        // The NFT cache has no fiat total, so the total is stored as an empty string.
        val assetCacheModel = AssetCacheModel("", assetList)
        val json = Gson().toJson(assetCacheModel)
        prefsUtil.saveJson("K_NFT_ASSET", json)
    }

    fun getNFTAsset(): AssetCacheModel? {
        val json = prefsUtil.getJson("K_NFT_ASSET", "")
        if (json != "") {
            return Gson().fromJson(json, object : TypeToken<AssetCacheModel>() {}.type)
        }
        return null
    }

    fun saveImportedAddress(addressList: List<String>) {
        // Appends rather than replaces, so an address passed twice is stored twice. The stored list
        // is read first, so the addresses saved before a restart stay.
        importedAddress
        importAddress.addAll(addressList)
        val result = Gson().toJson(importAddress)
        prefsUtil.saveJson("K_IMPORTED_ADDRESS", result)
    }

    val importedAddress: List<String> get() {
        if (importAddress.isEmpty()) {
            val json = prefsUtil.getJson("K_IMPORTED_ADDRESS", "")
            if (json != "") {
                val dataList: List<String> = Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
                importAddress.addAll(dataList)
            }
        }
        // Returns the live mutable list, so later saves show through a reference the caller
        // already holds.
        return importAddress
    }

    fun saveRate(rateList: List<FiatPriceModel>) {
        val json = Gson().toJson(rateList)
        prefsUtil.saveJson("K_RATE_FIAT", json)
        // The refresh check compares against this date string.
        prefsUtil.saveJson("K_RATE_REFRESH_TIME", TimeUtil.today)
    }

    fun needToRefreshFiatRate(): Boolean {
        // If no time was saved and getJson returns the null default, null differs from today and a
        // refresh is requested.
        val rateTime = prefsUtil.getJson("K_RATE_REFRESH_TIME", null)
        return rateTime != TimeUtil.today
    }

    val fiatRate: List<FiatPriceModel> get() {
        // The "[]" default yields an empty list before any rates are saved.
        val rateJson = prefsUtil.getJson("K_RATE_FIAT", "[]")
        return Gson().fromJson(rateJson, object : TypeToken<List<FiatPriceModel>>() {}.type)
    }

    val curFiat: String get() {
        return prefsUtil.getBaseCurrency().name
    }

    /**
     * Parses the whole cache on each call and returns the first asset whose code equals crypto. It
     * returns null when there is no cache or no match.
     */
    fun getAssetModel(crypto: String): AssetModel? {
        val cacheModel = getCacheAsset()
        if (cacheModel != null) {
            if (cacheModel.assetList.isNotEmpty()) {
                for (item in cacheModel.assetList) {
                    if (item.code == crypto) {
                        return item
                    }
                }
            }
        }
        return null
    }

    /**
     * The constructor is private, so this holder's value, exposed through instance and
     * getInstance, is the only instance.
     */
    private object AssetCacheHolder {
        val holder = AssetCache()
    }

    companion object {
        @JvmField val instance: AssetCache = AssetCacheHolder.holder
        fun getInstance() = instance
    }
}
