/*
 * Gson type token that keeps the AssetModel element type when decoding a ListResultModel reply.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.AssetModel
import com.rentavel.hunterwallet.network.ListResultModel

class AssetListTypeToken : TypeToken<ListResultModel<AssetModel>>()
