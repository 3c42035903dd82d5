/*
 * Gson type token that keeps ATMLoginModel as the generic payload type of ObjectResultModel.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.ATMLoginModel
import com.rentavel.hunterwallet.network.ObjectResultModel

class LoginCodeTypeToken : TypeToken<ObjectResultModel<ATMLoginModel>>()
