/*
 * Serializable app version record with a numeric code, a name, a link, a description and a
 * forced-update flag.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class VersionModel(
    var code: Int,
    var name: String,
    var link: String,
    var forcibly: Int,
    var description: String
): Serializable{
    /**
     * Only the value 1 forces the update, so 0, 2 or -1 all read as not forced.
     */
    val isForcibly: Boolean get() {
        return forcibly == 1
    }
}
