/*
 * Plain, non-serializable asset record with icon, names, withdraw address and deposit and withdraw
 * status strings.
 */
package com.rentavel.hunterwallet.model

class FundAssetModel(
    var icon: String,
    var crypto: String,
    var cryptoName: String,
    var depositStatus: String,
    var withdrawStatus: String,
    var withdrawAddress: String
)
