/*
 * A Gson TypeToken that captures plain BaseResultModel, with no generic parameter.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

class WithdrawVerifyCodeTypeToken : TypeToken<BaseResultModel>()
