/*
 * Captures ListResultModel<AnnounceModel> as a TypeToken subclass so Gson can deserialize that
 * generic type.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.AnnounceModel
import com.rentavel.hunterwallet.network.ListResultModel

class AnnounceListType: TypeToken<ListResultModel<AnnounceModel>>() {
}
