/*
 * Captures ListResultModel<WithdrawConfigModel> for Gson, keeping the generic argument that a
 * plain class literal would lose.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.WithdrawConfigModel
import com.rentavel.hunterwallet.network.ListResultModel

class WithdrawConfigTypeToken: TypeToken<ListResultModel<WithdrawConfigModel>>()
