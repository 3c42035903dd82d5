/*
 * Serializable announcement list entry: id, title, display-type string and creation time.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class AnnounceModel(
    var id: String,
    var title: String,
    var showType: String,
    var createdTime: Long
) : Serializable
