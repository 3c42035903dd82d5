/*
 * Keeps the generic ObjectResultModel<TransactionTokenModel> type past erasure, so Gson can parse
 * verifyCode's success reply.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.TransactionTokenModel
import com.rentavel.hunterwallet.network.ObjectResultModel

internal class VerifyCodeTypeToken : TypeToken<ObjectResultModel<TransactionTokenModel>>()
