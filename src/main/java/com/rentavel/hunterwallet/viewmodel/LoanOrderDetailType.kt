/*
 * Gson type token keeping the generic ObjectResultModel<LoanOrderDetailModel> type for loan order
 * detail replies.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.LoanOrderDetailModel
import com.rentavel.hunterwallet.network.ObjectResultModel

class LoanOrderDetailType : TypeToken<ObjectResultModel<LoanOrderDetailModel>>()
