/*
 * A single reusable Gson TypeToken describing BaseResultModel, for parsing reply bodies.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

object FundWithdrawResult : TypeToken<BaseResultModel>()
