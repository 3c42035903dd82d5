/*
 * Captures ListResultModel<WithdrawHistoryModel> as a runtime type so Gson can build withdraw
 * history pages.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.WithdrawHistoryModel
import com.rentavel.hunterwallet.network.ListResultModel

class WithdrawHistoryTypeToken : TypeToken<ListResultModel<WithdrawHistoryModel>>()
