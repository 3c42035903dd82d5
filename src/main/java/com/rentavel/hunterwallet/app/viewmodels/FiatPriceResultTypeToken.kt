/*
 * Gson type token so fiat rate responses parse into ListResultModel with FiatPriceModel elements.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.FiatPriceModel
import com.rentavel.hunterwallet.network.ListResultModel

class FiatPriceResultTypeToken : TypeToken<ListResultModel<FiatPriceModel>>() {
}
