package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.LoanSettingAssetModel
import com.rentavel.hunterwallet.network.ListResultModel

/**
 * Subclassing keeps the generic element type at runtime for Gson.
 */
class LoanSettingTypeToken : TypeToken<ListResultModel<LoanSettingAssetModel>>()
