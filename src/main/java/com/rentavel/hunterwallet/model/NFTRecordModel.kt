/*
 * Serializable NFT transaction record. Price and status stay strings, and createdTime is its only
 * numeric field.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class NFTRecordModel(
    var code: String,
    var image: String,
    var category: String,
    //交易ID
    var orderNo: String,
    //交易hash
    var chainTxnHash: String,
    var status: String,
    var remark: String,
    var price: String,
    var currency: String,
    var createdTime: Long
) : Serializable
