/*
 * Gives Gson a concrete runtime type for parsing a ListResultModel of LabelModel entries.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.LabelModel
import com.rentavel.hunterwallet.network.ListResultModel

class ATMLabelListType : TypeToken<ListResultModel<LabelModel>>()
