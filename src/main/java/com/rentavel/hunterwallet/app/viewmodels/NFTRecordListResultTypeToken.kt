/*
 * Captures ListResultModel<NFTRecordModel> as a full generic type so that Gson can parse record
 * list responses.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.NFTRecordModel
import com.rentavel.hunterwallet.network.ListResultModel

class NFTRecordListResultTypeToken : TypeToken<ListResultModel<NFTRecordModel>>()
