/*
 * Gson type token so price responses parse into ListResultModel with CryptoPriceModel elements.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.CryptoPriceModel
import com.rentavel.hunterwallet.network.ListResultModel

class CryptoPriceResultTypeToken : TypeToken<ListResultModel<CryptoPriceModel>>() {
}
