package com.rentavel.hunterwallet.wallet.multichain.data;

/**
 * One element of the node's listassets answer. No caller reads its fields yet, so none are
 * declared; Gson skips the JSON members.
 */
public class AssetInfo {
}
