/*
 * Gson type token for a ListResultModel parameterized with Any.
 */
package com.rentavel.hunterwallet.viewmodel

import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.network.ListResultModel

class HunterVMGetRecordListRequestData: TypeToken<ListResultModel<Any>>()
