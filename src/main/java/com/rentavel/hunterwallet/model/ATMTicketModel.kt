/*
 * Serializable ticket record: id, asset, amount kept as text, type, integer status and creation
 * time.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class ATMTicketModel(
    var id: Long,
    var asset: String,
    var amount: String,
    var type: String,
    var status: Int,
    var createTime: Long
) : Serializable
