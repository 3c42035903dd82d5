/*
 * Keeps the full generic type ObjectResultModel<AnnounceDetailModel> so Gson can rebuild the
 * nested payload.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.AnnounceDetailModel
import com.rentavel.hunterwallet.network.ObjectResultModel

class AnnounceDetailResultToken: TypeToken<ObjectResultModel<AnnounceDetailModel>>()
