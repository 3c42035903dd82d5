/*
 * Gives Gson the generic BaseResultModel type for deserializing reply bodies.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

class EmailCaptchaResultType: TypeToken<BaseResultModel>() // 验证码接口
