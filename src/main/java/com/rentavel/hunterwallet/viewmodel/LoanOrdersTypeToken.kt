/*
 * Captures ListResultModel<LoanOrderModel> as a full generic type, so Gson can parse loan order
 * lists.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.LoanOrderModel
import com.rentavel.hunterwallet.network.ListResultModel

class LoanOrdersTypeToken : TypeToken<ListResultModel<LoanOrderModel>>()
