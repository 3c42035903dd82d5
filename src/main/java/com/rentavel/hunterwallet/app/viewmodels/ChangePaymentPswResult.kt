/*
 * Gives a reusable Gson type token for parsing BaseResultModel replies.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

object ChangePaymentPswResult : TypeToken<BaseResultModel>()
