/*
 * Serializable asset record in which visibility, deposit and withdraw permissions are kept as
 * strings. The helper methods turn these strings into booleans by exact string comparison.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class AssetModel(
    var icon: String,
    var code: String,
    var name: String,
    var visible: String,
    var address: String,
    var deposit: String,
    var withdraw: String,
    var type: String,
    var contract: String,
    var description: String,
    var amount: Double,
    var price: Double
) : Serializable {

    fun isVisible(): Boolean {
        // This is an exact, case-sensitive match, so "Visible", an empty string or any other value
        // counts as not visible.
        return visible == "visible"
    }

    fun allowDeposit(): Boolean {
        // Only the exact string "allow" enables deposit. allowWithdraw below applies the same rule
        // to withdraw.
        return deposit == "allow"
    }

    fun allowWithdraw(): Boolean {
        return withdraw == "allow"
    }
}
