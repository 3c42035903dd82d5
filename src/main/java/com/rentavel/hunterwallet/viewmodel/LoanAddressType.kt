/*
 * Gson type token keeping the generic ObjectResultModel<PledgeAddressModel> type for pledge
 * address replies.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.PledgeAddressModel
import com.rentavel.hunterwallet.network.ObjectResultModel

class LoanAddressType : TypeToken<ObjectResultModel<PledgeAddressModel>>()
