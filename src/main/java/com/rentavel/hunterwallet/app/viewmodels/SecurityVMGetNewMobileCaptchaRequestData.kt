/*
 * A named TypeToken subclass that captures BaseResultModel as a Gson type.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

class SecurityVMGetNewMobileCaptchaRequestData : TypeToken<BaseResultModel>()
