/*
 * Gson type token for parsing replies into a bare BaseResultModel envelope.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.BaseResultModel

class LoanStatusTypeToken : TypeToken<BaseResultModel>()
