/*
 * Captures the generic type ListResultModel<DepositLimitModel> so Gson can parse deposit limit
 * lists.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.DepositLimitModel
import com.rentavel.hunterwallet.network.ListResultModel

class DepositConfigType : TypeToken<ListResultModel<DepositLimitModel>>()
