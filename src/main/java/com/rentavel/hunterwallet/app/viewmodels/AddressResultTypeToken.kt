/*
 * Gson type token that keeps the AddressModel type argument when parsing ObjectResultModel
 * responses.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.AddressModel
import com.rentavel.hunterwallet.network.ObjectResultModel

class AddressResultTypeToken : TypeToken<ObjectResultModel<AddressModel>>() {
}
