/*
 * Captures the generic type ListResultModel<NFTModel> so that Gson can parse NFT list responses
 * despite type erasure.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.NFTModel
import com.rentavel.hunterwallet.network.ListResultModel

class NFTListResultTypeToken : TypeToken<ListResultModel<NFTModel>>()
