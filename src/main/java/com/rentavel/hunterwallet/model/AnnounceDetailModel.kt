/*
 * Serializable announcement detail with title, content body and creation time.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class AnnounceDetailModel(
    var title: String,
    var content: String,
    var createdTime: Long
) : Serializable
