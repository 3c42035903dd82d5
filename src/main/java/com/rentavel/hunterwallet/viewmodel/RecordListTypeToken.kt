/*
 * Gson type token for parsing a list envelope whose elements are ATMOrderModel items.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.ATMOrderModel
import com.rentavel.hunterwallet.network.ListResultModel

class RecordListTypeToken : TypeToken<ListResultModel<ATMOrderModel>>()
