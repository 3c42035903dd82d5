/*
 * Gson type token that keeps the CreditCardModel element type when decoding a ListResultModel
 * reply.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.CreditCardModel
import com.rentavel.hunterwallet.network.ListResultModel

class CreditCardListTypeToken : TypeToken<ListResultModel<CreditCardModel>>()
