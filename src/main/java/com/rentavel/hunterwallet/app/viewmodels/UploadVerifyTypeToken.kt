/*
 * Gson type token for parsing an identity-upload response as BaseResultModel.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

class UploadVerifyTypeToken : TypeToken<BaseResultModel>()
