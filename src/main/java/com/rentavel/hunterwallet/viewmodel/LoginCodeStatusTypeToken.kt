/*
 * Gson type token for ObjectResultModel<ATMLoginStatusModel>, used to parse successful QR login
 * status responses.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.ATMLoginStatusModel
import com.rentavel.hunterwallet.network.ObjectResultModel

class LoginCodeStatusTypeToken : TypeToken<ObjectResultModel<ATMLoginStatusModel>>()
