package com.rentavel.hunterwallet.app.task

import android.os.AsyncTask

import com.rentavel.hunterwallet.model.AssetModel
import com.rentavel.hunterwallet.utils.LogUtil
import com.rentavel.hunterwallet.wallet.multichain.data.AddressBalance
import com.rentavel.hunterwallet.webservice.api.WalletApi

/**
 * Reads each asset's balance from the chain node at the asset's address. The result list is
 * fixed: the assets at index 0, their balances at index 1.
 */
abstract class AssetTask(private val assets: List<AssetModel>) : AsyncTask<Void, Void, List<Any?>>() {

    private val walletApi = WalletApi()

    override fun doInBackground(vararg params: Void?): List<Any?> {
        return listOf(assets, getAddressBalances())
    }

    /**
     * An asset the node lists no balance for gets a "0" entry. An asset whose request fails gets
     * none, so it keeps the amount it had.
     */
    private fun getAddressBalances(): List<AddressBalance> {
        val list = ArrayList<AddressBalance>()
        for (asset in assets) {
            try {
                val balances = walletApi.getAddressBalancesSync(asset.address).execute().body()!!.result!!
                val balance = balances.firstOrNull { it.name == asset.code } ?: AddressBalance().apply {
                    name = asset.code
                    qty = "0"
                }
                list.add(balance)
            } catch (e: Exception) {
                LogUtil.w(TAG, "get balance of '" + asset.code + "' fail: " + e)
            }
        }
        return list
    }

    companion object {
        private const val TAG = "AssetTask"
    }
}
