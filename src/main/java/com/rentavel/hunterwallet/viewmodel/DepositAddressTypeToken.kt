/*
 * Named Gson TypeToken that keeps the full generic deposit-address result type available at
 * runtime.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.DepositAddressModel
import com.rentavel.hunterwallet.network.ObjectResultModel

class DepositAddressTypeToken : TypeToken<ObjectResultModel<DepositAddressModel>>()
