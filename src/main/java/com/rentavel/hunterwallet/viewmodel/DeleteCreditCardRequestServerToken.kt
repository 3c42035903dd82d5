/*
 * Gson type token that lets a response body be parsed as BaseResultModel.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

class DeleteCreditCardRequestServerToken : TypeToken<BaseResultModel>()
