/*
 * Gives Gson the full generic type of a storage-config response, including AWSConfigModel data.
 */
package com.rentavel.hunterwallet.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.AWSConfigModel
import com.rentavel.hunterwallet.network.ObjectResultModel

class StorageConfigTypeToken : TypeToken<ObjectResultModel<AWSConfigModel>>()
