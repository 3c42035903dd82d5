/*
 * Gson type token that makes fromJson yield a BaseResultModel.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

class HunterVMSetCreditCardDefaultRequestServerType : TypeToken<BaseResultModel>()
