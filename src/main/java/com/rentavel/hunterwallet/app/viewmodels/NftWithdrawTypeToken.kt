/*
 * Gson type token for BaseResultModel, used to parse a successful withdraw reply.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

class NftWithdrawTypeToken : TypeToken<BaseResultModel>() {

}
