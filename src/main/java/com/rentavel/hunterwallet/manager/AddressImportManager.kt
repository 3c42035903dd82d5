/*
 * Holds the BaseActivity it is built with and offers importAddress, which takes a list of address
 * strings.
 */
package com.rentavel.hunterwallet.manager

import com.rentavel.hunterwallet.ui.activity.BaseActivity

class AddressImportManager(
    val activity: BaseActivity
) {

    fun importAddress(addressList: List<String>) {

    }

}
