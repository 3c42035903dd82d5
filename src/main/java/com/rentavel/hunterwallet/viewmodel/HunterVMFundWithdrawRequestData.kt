/*
 * Gson type token for parsing a response body as BaseResultModel.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

class HunterVMFundWithdrawRequestData : TypeToken<BaseResultModel>()
