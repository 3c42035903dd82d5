package com.rentavel.hunterwallet.model

/**
 * One "name=value" entry of an NFT's attributes.
 */
class NFTPropertyModel(
    var name: String,
    var value: String
)
