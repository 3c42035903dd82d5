/*
 * Gson type token that captures BaseResultModel as its target type.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

class SetEmailRequestData : TypeToken<BaseResultModel>() {
}
