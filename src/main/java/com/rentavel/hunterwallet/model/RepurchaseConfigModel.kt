/*
 * Serializable repurchase settings that keep prices and limits as strings. The pending history
 * entries travel with the settings as one list.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class RepurchaseConfigModel(
    var crypto: String,
    var unitPrice: String,
    var maximumOrder: String,
    var maximumQuantity: String,
    var status: String,
    var description: String,
    var pendingList: List<RepurchaseHistoryModel>
) : Serializable {

}
