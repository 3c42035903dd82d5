package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

/**
 * Easy and quick method to represent generic class to deserialize.
 */
class ExchangeResultType :
    TypeToken<BaseResultModel>()
