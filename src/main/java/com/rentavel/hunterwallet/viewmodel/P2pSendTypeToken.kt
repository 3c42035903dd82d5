/*
 * Gson type token used to parse a successful transfer reply.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

class P2pSendTypeToken : TypeToken<BaseResultModel>()
