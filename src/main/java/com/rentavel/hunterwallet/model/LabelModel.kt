package com.rentavel.hunterwallet.model

import java.io.Serializable

/**
 * An ATM label; its id filters the ATM list.
 */
class LabelModel(
    var id: Long,
    var name: String
) : Serializable
