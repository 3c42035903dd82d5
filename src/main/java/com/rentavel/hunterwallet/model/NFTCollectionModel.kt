/*
 * Serializable NFT collection with display fields and its NFTModel entries in a mutable list.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class NFTCollectionModel(
    var name: String,
    var logo: String,
    var image: String,
    var description: String,
    var nftList: MutableList<NFTModel>
) : Serializable
