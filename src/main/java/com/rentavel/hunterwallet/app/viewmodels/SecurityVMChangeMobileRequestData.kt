/*
 * A named Gson TypeToken subclass whose captured type is BaseResultModel.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

class SecurityVMChangeMobileRequestData : TypeToken<BaseResultModel>()
