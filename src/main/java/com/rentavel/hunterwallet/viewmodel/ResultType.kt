/*
 * Gson type token for parsing server replies into BaseResultModel.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

class ResultType : TypeToken<BaseResultModel>()
