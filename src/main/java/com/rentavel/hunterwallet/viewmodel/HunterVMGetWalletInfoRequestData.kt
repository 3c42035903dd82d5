/*
 * Gson type token for an ObjectResultModel carrying UserInfoModel, keeping the generic argument
 * available at runtime.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.UserInfoModel
import com.rentavel.hunterwallet.network.ObjectResultModel

class HunterVMGetWalletInfoRequestData: TypeToken<ObjectResultModel<UserInfoModel>>()
