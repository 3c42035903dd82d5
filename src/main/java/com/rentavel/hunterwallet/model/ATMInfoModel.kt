/*
 * Serializable holder for one ATM machine: banner strings, address, coordinates, service text,
 * machine name and a usage count.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class ATMInfoModel(
    var banners: List<String>,
    var address: String,
    var latitude: Double,
    var longitude: Double,
    var serviceDesc: String,
    var machineName: String,
    var totalUsed: Int
) : Serializable
