/*
 * A Gson TypeToken for ObjectResultModel of VersionModel, so parsing keeps the generic element
 * type.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.model.VersionModel
import com.rentavel.hunterwallet.network.ObjectResultModel

class HunterVMCheckLatestTypeToken : TypeToken<ObjectResultModel<VersionModel>>()
