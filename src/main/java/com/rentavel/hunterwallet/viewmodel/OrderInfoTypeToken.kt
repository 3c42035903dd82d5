/*
 * Gson type token keeping ATMOrderModel as the payload type; fetchOrderInfo uses it for its
 * successful parse.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.ATMOrderModel
import com.rentavel.hunterwallet.network.ObjectResultModel

class OrderInfoTypeToken : TypeToken<ObjectResultModel<ATMOrderModel>>()
