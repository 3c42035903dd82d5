/*
 * Pairs a fiat total string with an asset list for JSON caching.
 */
package com.rentavel.hunterwallet.app.model

import com.rentavel.hunterwallet.model.AssetModel

class AssetCacheModel(
    var totalFiatAmount: String,
    var assetList: List<AssetModel>
)
