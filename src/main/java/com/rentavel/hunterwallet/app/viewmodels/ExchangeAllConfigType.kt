package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.ExchangeSymbolModel
import com.rentavel.hunterwallet.network.ListResultModel

/**
 * Easy and quick method to represent generic class to deserialize.
 */
class ExchangeAllConfigType :
    TypeToken<ListResultModel<ExchangeSymbolModel>>()
