/*
 * Gson type token keeping the generic ListResultModel<DepositModel> type for parsing deposit
 * history.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.DepositModel
import com.rentavel.hunterwallet.network.ListResultModel

class DepositHistoryType : TypeToken<ListResultModel<DepositModel>>()
