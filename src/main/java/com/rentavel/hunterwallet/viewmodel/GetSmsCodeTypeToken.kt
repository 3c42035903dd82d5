/*
 * Gives Gson the BaseResultModel type used to parse SMS code replies.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

class GetSmsCodeTypeToken: TypeToken<BaseResultModel>()
