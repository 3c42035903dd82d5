/*
 * Serializable single NFT whose fields, attrs included, are all plain strings.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class NFTModel(
    var id: String,
    var code: String,
    var chain: String,
    var image: String,
    var description: String,
    var crypto: String,
    var attrs: String
) : Serializable
