/*
 * Checks whether an address string is valid for an asset, with the asset matched by its symbol or
 * its full name. Bitcoin addresses are parsed as Base58 against the public Bitcoin network
 * parameters. The eth, hkt, djb and usdt assets all use the same Ethereum-style address check.
 * Empty input or an unrecognised asset gives false; parse failures are logged and give false,
 * except a wrong-network error, which is rethrown as the app's own WrongNetworkException.
 */
package com.rentavel.hunterwallet.app.util

import com.rentavel.hunterwallet.wallet.PersistentParams
import org.bitcoinj.core.Address
import org.bitcoinj.core.WrongNetworkException

class AddressUtils {

    companion object {
        fun isValidPubChainAddress(assetId: String, address: String): Boolean {
            var currency = assetId

            if (currency.isEmpty() || address.isEmpty()) {
                return false
            }

            // For example "BTC" and "Bitcoin" both become values that match the Bitcoin branch.
            currency = currency.toLowerCase()

            // The symbol and the full name are both compared in lower case.
            if ("btc".equals(currency) || "bitcoin".equals(currency)) {
                return validBitcoinAddress(address)
            } else if ("eth".equals(currency) || "ethereum".equals(currency)) {
                return validEthereumAddress(address)
            } else if ("hkt".equals(currency) || "hunter king token".equals(currency)) {
                return validHktAddress(address)
            } else if ("djb".equals(currency) || "digital jin bi".equals(currency)) {
                return validHktAddress(address)
            } else if ("usdt".equals(currency) || "tether usd".equals(currency)) {
                return validHktAddress(address)
            } else {
                return false
            }
        }

        private fun validBitcoinAddress(address: String): Boolean {
            var e: Exception? = null
            try {
                Address.fromBase58(PersistentParams.getInstance().getPublicBitcoinParams(), address)
            } catch (wne: WrongNetworkException) {
                // An address for a different Bitcoin network is not reported as false; it reaches
                // the caller as a wrapped exception.
                throw com.rentavel.hunterwallet.flux.store.wallet.exception.WrongNetworkException(wne)
            } catch (ex: Exception) {
                e = ex
                e.printStackTrace()
            }

            // Valid only when fromBase58 returned without throwing; the parsed address itself is
            // discarded.
            return e == null
        }

        private fun validEthereumAddress(address: String): Boolean {
            var isValid = false
            try {
                // Any exception thrown by the check is logged and counts as invalid.
                isValid = com.rentavel.wallet_core.eth.Address.isValidAddress(address)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return isValid
        }

        private fun validHktAddress(address: String): Boolean {
            var isValid = false
            try {
                isValid = com.rentavel.wallet_core.eth.Address.isValidAddress(address)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return isValid
        }
    }
}
