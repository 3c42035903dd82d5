/*
 * Gives Gson the BaseResultModel type for the success parse in getSmsCode.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

internal class SmsCodeTypeToken : TypeToken<BaseResultModel>()
