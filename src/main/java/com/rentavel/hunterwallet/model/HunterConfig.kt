/*
 * Serializable configuration bundling the deposit limit list with a storage settings object.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class HunterConfig(
    var depositLimitList: List<DepositLimitModel>,
    var storageTicket: AWSConfigModel
) : Serializable
